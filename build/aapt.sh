#!/bin/bash
# Unpacks the AARs' classes into target/classes and their res/ beside, then has Debian's aapt make
# one id table: R for the app, for the own UI library and for every AAR package, and the resource apk.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar-res
res=() pkgs=(com.zalnonix.ui com.nordemex.multichoicerecyclerview)
for aar in $T/aar/*.aar; do
  n=$(basename $aar .aar)
  unzip -qo $aar classes.jar -d $T/aar-res/$n 2>/dev/null && unzip -qo $T/aar-res/$n/classes.jar -d $T/classes -x 'META-INF/*' >/dev/null 2>&1
  if unzip -l $aar 'res/*' >/dev/null 2>&1; then unzip -qo $aar 'res/*' -d $T/aar-res/$n; res+=(-S $T/aar-res/$n/res); fi
  unzip -qo $aar AndroidManifest.xml -d $T/aar-res/$n
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-res/$n/AndroidManifest.xml | head -1)
  [ -n "$p" ] && [ -d $T/aar-res/$n/res ] && pkgs+=($p)
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$extra"
