#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources:  aar.sh BASEDIR TARGETDIR APP_PACKAGE [OWN_PACKAGES]
# OWN_PACKAGES: colon-separated packages of the app's own code that import an R of their own
# In : target/aar/<groupId>.<artifactId>.aar   every AAR of the build (maven-dependency-plugin copy-dependencies)
# Out: target/classes/                         contents of each AAR's classes.jar and libs/*.jar
#      target/generated-sources/r/             R.java for APP_PACKAGE and for every AAR package that has res/
#      target/resources.ap_                    resource apk: binary manifest + resources.arsc + res/ (+ assets/)
#      target/test-classes/com/android/tools/test_config.properties   tells Robolectric where these are
set -euo pipefail
base=$1 target=$2 pkg=$3 own=${4:-}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "aar.sh: needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

manifest=$base/src/main/AndroidManifest.xml
gen=$target/generated-sources/r
cfg=$target/test-classes/com/android/tools
rm -rf "$gen"; mkdir -p "$gen" "$target/classes" "$cfg"

res=(); extra=()
if [ -n "$own" ]; then IFS=: read -ra extra <<< "$own"; fi
if [ -d "$base/src/main/res" ]; then res+=(-S "$base/src/main/res"); fi   # first -S wins: app overrides libraries
for a in "$target"/aar/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  rm -rf "$d"
  # exit code 11 = some of the names are absent (no libs/, no res/): fine
  unzip -qo "$a" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null ||
    [ $? -eq 11 ] || { echo "aar.sh: cannot unzip $a" >&2; exit 1; }
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done

opts=()
if [ ${#extra[@]} -gt 0 ]; then opts+=(--extra-packages "$(IFS=:; echo "${extra[*]}")"); fi
if [ -d "$base/src/main/assets" ]; then opts+=(-A "$base/src/main/assets"); fi

aapt package -f -m --auto-add-overlay -M "$manifest" -I "$fw" "${res[@]}" "${opts[@]}" \
  -J "$gen" -F "$target/resources.ap_"

cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
CFG
echo "aar.sh: ${#extra[@]} AAR res dirs merged; R.java for $pkg and ${extra[*]}"
