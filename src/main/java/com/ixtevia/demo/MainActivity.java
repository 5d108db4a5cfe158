/*
 * Android activity that adds no code and uses Capacitor's BridgeActivity behavior unchanged.
 */
package com.ixtevia.demo;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
