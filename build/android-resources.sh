#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the class path, runs aapt over the app's and the
# libraries' resources (R for each package + the resource APK Robolectric loads), and writes
# Robolectric's test_config.properties. Called by Maven (exec-maven-plugin) in generate-sources.
set -euo pipefail
: "${BASEDIR:?}" "${ANDROID_PACKAGE:?}" "${FRAMEWORK_RES:?}"
T="$BASEDIR/target"

unpack() { # kind list classes_dir
  local kind=$1 list=$2 classes=$3 dir="$T/aar/$1" stamp="$T/aar/$1.list"
  mkdir -p "$dir" "$classes"
  local sorted; sorted=$(tr ':' '\n' <<<"$list" | grep -v '^$' | sort || true)
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" != "$sorted" ]; then
    rm -rf "$dir" "$classes"; mkdir -p "$dir" "$classes"
  fi
  printf '%s' "$sorted" >"$stamp"
  local aar
  for aar in $sorted; do
    local rel; rel=$(dirname "$aar"); rel=${rel#*/repository/}
    local out="$dir/$rel"
    if [ -f "$out/.unpacked" ] && [ "$out/.unpacked" -nt "$aar" ]; then continue; fi
    rm -rf "$out"; mkdir -p "$out"
    unzip -qqo "$aar" AndroidManifest.xml R.txt classes.jar 'libs/*.jar' 'res/*' 'assets/*' -d "$out" || [ $? -eq 11 ]
    local jar
    for jar in "$out/classes.jar" "$out"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qqo "$jar" -x 'META-INF/MANIFEST.MF' -d "$classes" || [ $? -eq 11 ]
    done
    touch "$out/.unpacked"
  done
}
unpack main "${AARS_MAIN:-}" "$T/classes"
unpack test "${AARS_TEST:-}" "$T/test-classes"

# aapt: the app's res first, then each library's res as an overlay.
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES")
[ -d "$BASEDIR/src/main/res" ] && cmd+=(-S "$BASEDIR/src/main/res")
pkgs=()
while IFS= read -r res; do
  [ -n "$(ls -A "$res")" ] && [ -f "$(dirname "$res")/AndroidManifest.xml" ] || continue
  cmd+=(-S "$res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$(dirname "$res")/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done < <(find "$T/aar/main" -mindepth 1 -type d -name res -path '*/res' | sort)
[ -d "$BASEDIR/src/main/assets" ] && cmd+=(-A "$BASEDIR/src/main/assets")
while IFS= read -r assets; do cmd+=(-A "$assets"); done < <(find "$T/aar/main" -type d -name assets | sort)
cmd+=(-J "$T/generated-sources/r" -F "$T/android/resources.ap_")
[ ${#pkgs[@]} -gt 0 ] && cmd+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")

mkdir -p "$T/android" "$T/generated-sources/r"
stampfile="$T/android/aapt-command.txt"
newer=""
if [ -f "$stampfile" ] && [ "$(cat "$stampfile")" == "${cmd[*]}" ]; then
  newer=$(find "$BASEDIR/src/main/AndroidManifest.xml" "$BASEDIR/src/main/res" "$BASEDIR/src/main/assets" "$T/aar/main" \
          -newer "$stampfile" -print -quit 2>/dev/null || true)
else
  newer=yes
fi
if [ -n "$newer" ]; then
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  "${cmd[@]}"
  printf '%s' "${cmd[*]}" >"$stampfile"
fi

cfg="$T/generated-test-resources/android/com/android/tools"
mkdir -p "$cfg"
cat >"$cfg/test_config.properties" <<CFG
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=$ANDROID_PACKAGE
CFG
