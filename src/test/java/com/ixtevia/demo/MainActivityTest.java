package com.ixtevia.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.*;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainActivityTest {
    @Test
    public void launchShowsBundledWebApp() throws Exception {
        // Registers a WebView provider package on the shadow before the activity is created.
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.webview";
        provider.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(provider);
        WebView webView = Robolectric.setupActivity(MainActivity.class).getBridge().getWebView();
        assertEquals("https://localhost", shadowOf(webView).getLastLoadedUrl());
        // The proxy answers getUrl with the root URL and every other method with an empty Map,
        // which matches getRequestHeaders; a method with another return type would throw
        // ClassCastException.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {WebResourceRequest.class},
            (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("https://localhost/") : Map.of());
        // Reads the whole intercepted response body and decodes it with the default charset.
        assertTrue(new String(shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request)
            .getData().readAllBytes()).contains("Ixtevia Demo"));
    }
}
