set -e
npm ci
C=$PWD/node_modules/@capacitor/android/capacitor/src/main M=$PWD/src/main T=classes/com/android/tools
mkdir -p build/lib build/$T; cd build
java -jar /usr/share/java/ivy.jar -ivy ../ivy.xml -cachepath cp -error
cp $(tr : ' ' <cp) lib
for f in lib/*.aar; do unzip -qo $f -d $f.d; mv $f.d/classes.jar $f.jar; done
sed -i 's/<id /<item type="id" /' lib/*/res/values/*.xml
aapt package -fm --auto-add-overlay -M $M/AndroidManifest.xml -S $M/res -S $C/res $(printf ' -S %s' lib/*/res) -A $M/assets -A $C/assets \
  -I lib/android-all-*.jar -F app.apk -J classes --custom-package com.getcapacitor.android \
  --extra-packages $(grep -hoP '(?<=package=")[^"]*' lib/*/AndroidManifest.xml | paste -sd:)
echo android_resource_apk=$PWD/app.apk >$T/test_config.properties
javac -d classes -cp 'lib/*' $(find ../src $C/java classes -name '*.java')
java -cp 'classes:lib/*' org.junit.runner.JUnitCore com.ixtevia.demo.MainActivityTest
