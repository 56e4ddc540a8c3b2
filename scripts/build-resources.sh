#!/usr/bin/env bash
# Unpacks the AARs, puts their classes on two class folders and runs Debian's aapt (v1):
# R.java for the app and each library package, and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for scope in main test; do
  rm -rf "$T/aars/$scope" "$T/aar-classes/$scope"
  mkdir -p "$T/aars/$scope" "$T/aar-classes/$scope"
  for aar in "$T/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aars/$scope/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$T/aar-classes/$scope"
    done
    # aapt v1 does not know aapt2's <id name="x"/> shorthand
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  done
  rm -rf "$T/aar-classes/$scope/META-INF"
done
res_args=(-S src/main/res)
packages=()
for d in $(ls -d "$T"/aars/main/* | sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.elnorio.mdzhengjianzhao' | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/aapt" && mkdir -p "$T/generated-sources/aapt" "$T/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" -A src/main/assets --extra-packages "$extra" \
  -J "$T/generated-sources/aapt" -F "$T/aapt/resources.ap_"
