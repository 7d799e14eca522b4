#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin has
# copied every AAR of the build into target/aar/. It
#  1. unpacks each AAR and puts its classes.jar (and libs/*.jar) into target/classes, so the
#     classes are on the compile and test class paths (Maven puts no AAR on a class path); on a
#     duplicate class the first AAR in name order wins (androidx.* before com.android.support.*);
#  2. compiles src/main/res and each AAR's res/ with aapt2 (Debian package aapt) and links them
#     against Debian's framework-res.apk (API 29) into target/resources.ap_, together with the
#     AARs' assets/ and src/main/assets; the app's resources override the libraries';
#  3. writes R.java for the app package and for every library package whose classes use its R;
#     src/main/stable-ids.txt keeps each resource id that the Java sources came with at its given number.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
APP_PKG=$(manifest_pkg src/main/AndroidManifest.xml)

rm -rf "$T/classes" "$T/aar-unpacked" "$T/aapt2" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/aapt2" "$T/classes" "$T/generated-sources/r"
overlays=() assets=() candidates=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aar-unpacked/$name"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -n "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$T/aapt2/$name.zip"
    overlays+=(-R "$T/aapt2/$name.zip")
  fi
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then candidates+=("$(manifest_pkg "$d/AndroidManifest.xml")"); fi
done
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$T/aapt2/app.zip"
  overlays+=(-R "$T/aapt2/app.zip")
fi
if [ -d src/main/assets ]; then assets+=(-A src/main/assets); fi

# R classes: only for library packages whose classes (or the app's sources) refer to <pkg>.R
extra=()
for pkg in $(printf '%s\n' "${candidates[@]}" | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  if grep -rqaF --include='*.class' --exclude='R.class' --exclude='R$*.class' "${pkg//.//}/R\$" "$T/classes" ||
     grep -rqE "${pkg//./\\.}\\.R[.;]" src/main/java; then
    extra+=("$pkg")
  fi
done

extra_arg=()
if [ ${#extra[@]} -gt 0 ]; then extra_arg=(--extra-packages "$(IFS=:; echo "${extra[*]}")"); fi

set -x
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --stable-ids src/main/stable-ids.txt \
  "${overlays[@]}" --auto-add-overlay "${assets[@]}" \
  --java "$T/generated-sources/r" "${extra_arg[@]}"
