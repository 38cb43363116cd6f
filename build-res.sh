#!/usr/bin/env bash
# Unpacks the AARs in target/aar into target/classes (androidx.test's into test-classes); aapt
# makes R for the app and each AAR, and the resource apk that Robolectric reads.
set -e
cd target
mkdir -p classes test-classes generated-sources/r
res="-S ../src/main/res" pkgs=""
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  out=classes
  case $a in aar/androidx.test*) out=test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "${pkgs#:}" -F resources.ap_
