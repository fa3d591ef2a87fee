#!/usr/bin/env bash
# Unpacks the support-library AARs onto the class path and makes R and the resource APK with aapt.
set -euo pipefail
T=target; A=$T/aar
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for f in $A/*.aar; do
  d=${f%.aar}; mkdir -p $d; (cd $d && jar xf ../$(basename $f))
  case $(basename $d) in androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  if [ -f $d/classes.jar ]; then (cd $out && jar xf $OLDPWD/$d/classes.jar); fi
done
rm -rf $T/classes/META-INF $T/test-classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -S $A/com.android.support.appcompat-v7/res -S $A/com.android.support.support-compat/res \
  -S $A/com.android.support.recyclerview-v7/res -S $A/com.android.support.coordinatorlayout/res -A src/main/assets \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.v7.recyclerview:android.support.coordinatorlayout:android.support.coreui:android.support.fragment:android.support.graphics.drawable \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.valvolix.laptop.photoframe\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
