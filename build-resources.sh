#!/usr/bin/env bash
# Links the Android resources with Debian's aapt2 (called by pom.xml in generate-sources).
# target/aar holds the AARs: their classes go to target/classes, their res are linked with
# src/main/res into target/scoping.ap_, with the R classes in target/generated-sources/r and the
# test_config.properties that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
flat=$target/flat
rm -rf "$flat" "$target/generated-sources/r"
mkdir -p "$flat" "$target/classes" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"

packages=()
overlays=()
for file in "$target"/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar=$target/aar/$name
  rm -rf "$aar" && unzip -qq "$file" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$aar" 2>/dev/null || true
  [ -f "$aar/classes.jar" ] && unzip -qqo "$aar/classes.jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null
  # Kotlin finds the top-level functions (the -ktx extensions) through META-INF/*.kotlin_module.
  [ -f "$aar/classes.jar" ] && { unzip -qqo "$aar/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # The API 29 framework here has no android:lStar: core's use of it becomes a local attr.
    { grep -rl 'android:lStar' "$aar/res" || true; } | xargs -r sed -i \
      's/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/'
    aapt2 compile --dir "$aar/res" -o "$flat/$name.zip"
    overlays+=(-R "$flat/$name.zip")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && packages+=("$package")
done

aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link --warn-manifest-validation -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  -o "$target/scoping.ap_" --java "$target/generated-sources/r" --auto-add-overlay \
  --extra-packages "$extra" "${overlays[@]}" -R "$flat/app.zip"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/scoping.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=net.dorbetix.scoping
PROPS
