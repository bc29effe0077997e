#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars and target/test-aars (their classes into
# target/classes and target/test-classes), then makes R and the resources file <module>.ap_ with
# Debian's aapt from the module's manifest, res/ and assets/ and every AAR's res/.
# usage: aapt.sh <module dir> <module name> <extra R packages, colon-separated>
set -euo pipefail
mod=$1; name=$2; extra=${3:-}
t=$mod/target
unpack() { # <aar> <classes dir>
  local d=$t/aar/$(basename "$1" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
    mkdir -p "$2"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    touch "$d/.done"
  fi
}
res=(); pkgs=()
for a in "$t"/aars/*.aar; do
  [ -f "$a" ] || continue
  unpack "$a" "$t/classes"
  d=$t/aar/$(basename "$a" .aar)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
for a in "$t"/test-aars/*.aar; do
  [ -f "$a" ] || continue
  [ -f "$t/aars/$(basename "$a")" ] && continue
  unpack "$a" "$t/test-classes"
done
[ -n "$extra" ] && pkgs+=(${extra//:/ })
mkdir -p "$t/generated-sources/r" "$mod/src/main/res" "$mod/src/main/assets"
list=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$mod/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$mod/src/main/assets" \
  -S "$mod/src/main/res" "${res[@]}" ${list:+--extra-packages "$list"} \
  -J "$t/generated-sources/r" -F "$t/$name.ap_"
