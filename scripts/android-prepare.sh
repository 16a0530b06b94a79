#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R for the app and each library package.
# Called by Maven (exec-maven-plugin, initialize phase): android-prepare.sh BASEDIR BUILDDIR FRAMEWORK_RES JAVA_HOME
set -euo pipefail
base=$1; target=$2; framework=$3; jdk=$4
aars=$target/aars; unpacked=$target/aar-unpacked; gen=$target/generated-sources/aapt
stamp=$target/android-prepare.stamp

# Nothing to do when no AAR, resource or manifest is newer than the last run.
if [ -f "$stamp" ] && [ -z "$(find "$aars" "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/test-classes"

res_args=(); packages=()
for aar in "$aars"/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir=$unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir" && (cd "$dir" && "$jdk/bin/jar" xf "$aar")
  out=$target/classes
  [ "$scope" = test ] && out=$target/test-classes
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$out" && "$jdk/bin/jar" xf "$jar")
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects these forms, which newer library res use.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

find "$gen" -name R.java > "$target/r-sources.txt"
"$jdk/bin/javac" -nowarn -d "$target/classes" @"$target/r-sources.txt"
touch "$stamp"
