#!/usr/bin/env bash
# Unpacks every AAR, puts its classes in target/classes (androidx.test's monitor, for the tests only,
# in target/monitor-classes) and makes R.java for draderel.com and every AAR (one set of ids), the
# resource APK and Robolectric's test_config.properties.
# Arguments: the AAR folder, the generated-source folder.
set -euo pipefail
aars=$1 gen=$2
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
res=() pkgs=()
for a in "$aars"/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  out=$target/classes
  [ "$(basename "$d")" = monitor ] && out=$target/monitor-classes
  unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$gen" "$target/test-classes/com/android/tools"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=draderel.com
PROPS
