#!/bin/bash
# Android resources without the SDK, run by Maven in generate-sources (after target/aars.txt was written).
#  1. unpack each AAR listed in target/aars.txt to target/aars/<name>/, its classes.jar (+ libs/*.jar) into target/classes
#  2. Debian's aapt (Android 10) over src/main/res + every AAR's res/ + src/main/assets:
#     target/generated-sources/r/**/R.java and target/resources.ap_ (the binary resources Robolectric loads)
#  3. target/test-classes/com/android/tools/test_config.properties pointing Robolectric at that APK and the manifest
set -euo pipefail
app_pkg=com.lordalin.es.miwifi
t=$PWD/target
rm -rf "$t/main-src"   # the copy of the sources that compile is made anew after this (pom.xml)

# dependency set changed since the last run: start over (drops stale library classes)
if ! cmp -s "$t/aars.txt" "$t/aars/aars.txt"; then rm -rf "$t/aars" "$t/classes" "$t/generated-sources/r"; fi
mkdir -p "$t/aars" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res=() pkgs=()
IFS=: read -ra aar_files < "$t/aars.txt" || true   # the file has no trailing newline
for f in "${aar_files[@]}"; do
  d=$t/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi   # keep META-INF/*.kotlin_module (Kotlin top-level functions)
    done
    # aapt2-only syntax that aapt1 rejects: <id name=".."/>, a format on android: attrs, forward @id/ references
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"); fi
done
cp "$t/aars.txt" "$t/aars/aars.txt"

assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -J "$t/generated-sources/r" \
  -F "$t/resources.ap_"

# Each library package gets a tiny R whose nested classes extend the app's (made non-final) ones: AAR bytecode
# reads e.g. androidx.appcompat.R$attr.x, which the JVM resolves in com.lordalin.es.miwifi.R$attr.
# (aapt --extra-packages would write a full 2 MB copy of R.java per package instead.)
app_r=$t/generated-sources/r/${app_pkg//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"
kinds=$(sed -n 's/^    public static class \([a-z_]*\) {$/\1/p' "$app_r")
for p in "${pkgs[@]}"; do
  if [ "$p" = "$app_pkg" ]; then continue; fi
  mkdir -p "$t/generated-sources/r/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $app_pkg.R.$k {}"; done
    echo "}"; } > "$t/generated-sources/r/${p//.//}/R.java"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$app_pkg
PROPS
