#!/bin/bash
# Unpacks the AARs that Maven copied into the build folder, puts their classes on the class path,
# and compiles src/main/res with every AAR's res, and src/main/assets, into the resources apk that
# Robolectric loads; writes R for com.belbevo, com.belbevo.activities and each AAR's package.
# Argument: the build folder.
set -e
out="$1"; args=(); packages=com.belbevo.activities
mkdir -p "$out/aars" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
for f in "$out"/test-aars/*.aar; do
  [ -f "$f" ] && unzip -q -o "$f" classes.jar -d "$out/test-aars/${f##*/}.d" && unzip -q -o "$out/test-aars/${f##*/}.d/classes.jar" -d "$out/test-classes"
done
for f in "$out"/aar-files/*.aar; do
  aar="$out/aars/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$aar"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out/classes"
  done
  [ -d "$aar/res" ] && args+=(-S "$aar/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && packages="$packages:$package"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$packages"
