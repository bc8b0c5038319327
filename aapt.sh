#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources) after the AARs are copied to target/aars and target/test-aars:
# unpacks each AAR, puts its classes on the main or test class path, and has Debian's aapt compile the
# app's res with the libraries' into the R classes and target/resources.ap_ that Robolectric reads.
set -e
mkdir -p target/aar target/classes target/test-classes target/generated-sources/aapt
S=; P=
for a in target/aars/*.aar target/test-aars/*.aar; do
  d=target/aar/$(basename "$a" .aar); c=target/classes
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  case $a in
    */test-aars/*) c=target/test-classes ;;
    *) [ ! -d "$d/res" ] || S="$S -S $d/res"
       P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1) ;;
  esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$c"; done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $S \
  --extra-packages "${P#:}" -J target/generated-sources/aapt -F target/resources.ap_
