#!/usr/bin/env bash
# Build step (run by Maven in `initialize`): puts each AAR's classes.jar on the class path, compiles and
# links the app's and the AARs' resources with Debian's aapt2 (R.java for the app and each library whose
# code reads its R) and writes the Robolectric config that points at the linked apk, manifest and assets.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$out/aars
mkdir -p "$aars" "$out/classes" "$out/res" "$out/generated-sources/r" "$out/test-classes/com/android/tools"

# classes.jar (and libs/*.jar) of every AAR, unpacked once into the output classes
if [ ! -f "$out/classes/.aars" ]; then
  for aar in "$out"/aar-files/*.aar; do
    unzip -qo "$aar" -d "$aars/$(basename "$aar" .aar)"
  done
  for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  touch "$out/classes/.aars"
fi

# compile each AAR's res (core's android:lStar attr is API 31, newer than Debian's framework)
sed -i '/<attr name="android:lStar"\/>/d' "$aars"/core/res/values/values.xml
libs=() packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$out/res/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$out/res/$name.zip"
    libs+=(-R "$out/res/$name.zip")
    packages+=("$pkg")
  fi
done
aapt2 compile --dir "$root/src/main/res" -o "$out/res/app.zip"

extra=$(printf '%s:' "${packages[@]}" com.evbelor.lib.mvvm)
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  --stable-ids "$root/build/stable-ids.txt" --auto-add-overlay --no-version-vectors \
  -A "$root/src/main/assets" "${libs[@]}" -R "$out/res/app.zip" \
  --java "$out/generated-sources/r" --extra-packages "${extra%:}" -o "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.evbelor.scales
PROPS
