#!/bin/sh
# Puts the AARs' classes on the class path and makes R with Debian's aapt.
# $1: target folder, $2: framework-res.apk
set -e
T="$1"; FW="$2"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-res" "$T/generated-sources/r"
unpack() { # aar, folder for classes
  n=$(basename "$1" .aar)
  d="$T/aar-res/$n"
  [ -f "$d/.done" ] && return 0
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
  if [ -d "$d/res" ]; then
    # aapt 1 knows no framework attributes newer than its framework-res
    grep -rlE 'android:(lStar|fontVariationSettings)' "$d/res" | xargs -r sed -i -E '/android:(lStar|fontVariationSettings)/d'
    # nor the <id name=""/> shorthand
    grep -rl '<id ' "$d/res" | xargs -r sed -i -E 's/<id name="([^"]*)"[^/]*\/>/<item type="id" name="\1"\/>/g'
  fi
  touch "$d/.done"
}
for a in "$T"/aars/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done
S=""; P=""
for a in "$T"/aars/*.aar; do
  d="$T/aar-res/$(basename "$a" .aar)"
  [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && S="$S -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && P="$P:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I "$FW" --extra-packages "${P#:}" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"
# Robolectric reads the manifest and the resource package from here
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.vivi.music.desktop\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/app.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
