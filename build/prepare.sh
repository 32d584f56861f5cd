#!/usr/bin/env bash
# Build step before javac: the Cordova framework from npm, the AARs' classes and resources,
# and R plus the resource APK from Debian's aapt.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk

# Cordova framework sources (cordova-android 8.1.0, plain Android)
if [ ! -d "$t/cordova/package/framework/src" ]; then
  mkdir -p "$t/cordova"
  (cd "$t/cordova" && npm pack --silent cordova-android@8.1.0 >/dev/null && tar xzf cordova-android-8.1.0.tgz)
fi

# each AAR: classes.jar onto the class path (target/classes, test-only ones to target/test-classes), res/ for aapt
mkdir -p "$t/classes" "$t/test-classes" "$t/aar-x"
resargs=() pkgs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar-x/$name
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && unzip -q -o "$aar" -d "$x"
  fi
  out=$t/classes
  case $name in androidx.test*) out=$t/test-classes ;; esac
  [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d "$out"
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    # AndroidX resources repeat the support library's names: their R comes from those
    case $name in androidx.*) ;; *) resargs+=(-S "$x/res") ;; esac
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done

# R (final ids) for the app and the AARs, and the APK Robolectric reads
mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]:-}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -J "$t/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resargs[@]}" \
  ${extra:+--extra-packages "$extra"} \
  "${assets[@]}" \
  -I "$fw" \
  -F "$t/resources.apk"
