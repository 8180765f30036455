#!/bin/sh
# usage: aapt.sh <basedir> <build dir> <R package>
# Runs after dependency:copy-dependencies (+ Jetify) put every .aar into <build dir>/aar.
set -e
B=$1; T=$2; cd "$T"; S=""; rm -rf assets; mkdir -p assets generated-sources/r test-classes/com/android/tools
for f in aar/*.aar; do
  d=aar/$(basename "$f" .aar); rm -rf "$d"; unzip -qo "$f" -d "$d"
  if [ -d "$d/assets" ]; then cp -rn "$d/assets/." assets/; fi
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    # aapt2-isms that aapt 1 rejects: <id name=../>, format= on android: attrs in styleables, forward @id/ refs
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      's#<id name=#<item type="id" name=#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
if [ -d "$B/src/main/assets" ]; then cp -r "$B/src/main/assets/." assets/; fi
# an R class for every library whose R.txt is not empty (library code reads its own R at runtime)
P=$(for d in aar/*/; do if [ -s "$d/R.txt" ] || [ ! -f "$d/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"; fi; done | sort -u | paste -sd: -)
# R fields the app names from libraries no registry serves (ShadowLayout, AgentWeb): made from the app's own resources
P="$P:com.lihang:com.just.agentweb"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $S -A assets \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages "$P" -F resources.ap_
find generated-sources/r -name R.java -exec perl -0777 -pi -e 's#/\*.*?\*/##gs' {} +  # drop javadoc: 109 MB -> 20 MB
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$T/resources.ap_" "$3" > test-classes/com/android/tools/test_config.properties
