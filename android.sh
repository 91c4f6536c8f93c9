#!/usr/bin/env bash
# Run by Maven (pom.xml): unpacks the AARs that maven-dependency-plugin copied under target/aar.
#   main <framework-res.apk>: their classes into target/classes, then aapt makes R and target/resources.ap_,
#     and the assets are added to it
#   test: the test AARs' classes into target/test-classes, and Robolectric's pointer to resources.ap_
set -euo pipefail
cd "$(dirname "$0")"
t=target
if [ "$1" = main ]; then
  mkdir -p $t/classes $t/generated-sources/r
  res=() pkgs=()
  for aar in $t/aar/main/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    if [ -d "$d/res" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$2" -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
  # aapt refuses names outside ASCII, as the songs' are: jar stores the assets uncompressed (openFd needs that).
  jar -u -0 -M -f $t/resources.ap_ -C src/main assets
else
  mkdir -p $t/test-classes/com/android/tools
  for aar in $t/aar/test/*.aar; do
    unzip -qo "$aar" classes.jar -d "${aar%.aar}"
    unzip -qo "${aar%.aar}/classes.jar" -d $t/test-classes
  done
  echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
fi
