#!/bin/sh
# Unpacks the AARs given as arguments into target/classes, makes R and the resource APK with aapt,
# and the show server stand-in's certificate with the hosts file that points its name here.
set -e
t=target fw=/usr/share/android-framework-res/framework-res.apk res= pk=
mkdir -p $t/aar $t/gen $t/classes $t/test-classes/com/android/tools
for a in "$@"; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -I $fw -S src/main/res $res -J $t/gen -F $t/res.ap_ --extra-packages ${pk#:}
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $PWD/$t/res.ap_ $PWD/src/main/AndroidManifest.xml > $t/test-classes/com/android/tools/test_config.properties
echo 127.0.0.1 apps.studio.example > $t/hosts
[ -f $t/trust.p12 ] && exit
k="keytool -storetype PKCS12 -storepass changeit -noprompt"
$k -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=apps.studio.example -ext SAN=dns:apps.studio.example -keystore $t/server.p12 -keypass changeit
$k -exportcert -alias server -keystore $t/server.p12 -file $t/server.cer
$k -importcert -alias server -file $t/server.cer -keystore $t/trust.p12
