#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes, their resources for aapt),
# then links the app's resources with Debian's aapt: R.java for the app and the library packages, and target/app.ap_
# that Robolectric reads (see src/test/resources/com/android/tools/test_config.properties, written here).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$base/target}"
aar="$t/aar"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/aar-x"
res_args=()
pkgs=()
for f in "$aar"/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar)
  x="$t/aar-x/$name"
  if [ ! -d "$x" ] || [ "$f" -nt "$x" ]; then
    rm -rf "$x"; mkdir -p "$x"
    (cd "$x" && unzip -qo "$f")
    if [ -f "$x/classes.jar" ]; then (cd "$t/classes" && unzip -qo "$x/classes.jar" -x 'META-INF/*' 2>/dev/null || true); fi
    if [ -d "$x/libs" ]; then for j in "$x"/libs/*.jar; do [ -e "$j" ] && (cd "$t/classes" && unzip -qo "$j" -x 'META-INF/*' 2>/dev/null || true); done; fi
    touch "$x"
  fi
  # the old support library (only for ucrop's classes to load): classes, no resources
  case "$name" in appcompat-v7-*|support-*|runtime-1.*|viewmodel-1.*) continue ;; esac
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then res_args+=(-S "$x/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# library packages whose R the project's own code imports
pkgs+=(com.salario.drawview)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.valtarex.assettracking$' | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/app.ap_" --extra-packages "$extra"
# rm.com.audiowave.R is the project's own file: keep its numbers
rm -rf "$t/generated-sources/r/rm"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.valtarex.assettracking
PROPS
