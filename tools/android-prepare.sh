#!/usr/bin/env bash
# Part of the Maven build (pom.xml, generate-sources): unpacks every AAR that
# dependency:copy-dependencies left in target/aars, puts their classes on the class paths
# (androidx.test's monitor on the test class path), then runs aapt over the app's resources and
# the AARs' resources to make every R class and target/resources.ap_, which Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/generated-sources/r"

res_args=()
packages=com.prinorio.tencentim
while IFS= read -r aar; do
  rel=${aar#"$target/aars/"}
  name=$(dirname "$(dirname "$rel")" | tr / .)
  dir=$target/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  dest=$target/classes
  case $name in androidx.test.*) dest=$target/test-classes ;; esac
  if [ ! -f "$dest/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$dest" || [ $? = 11 ]; }
    done
    touch "$dest/.aar-$name"
  fi
  case $name in androidx.test.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages=$packages:$pkg
  fi
done < <(find -L "$target/aars" -name '*.aar' | sort)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "${APP_RES:-$base/src/main/res}" "${res_args[@]}" \
  --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The app keeps its own com.prinorio.cooperate.Manifest (its permission names); aapt's copy would clash.
rm -f "$target/generated-sources/r/com/prinorio/cooperate/Manifest.java"
