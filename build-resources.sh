#!/usr/bin/env bash
# Resource step of the build (run by pom.xml before compiling): compiles src/main/res and the
# libraries' res/ (unpacked by libs/pom.xml) with Debian's aapt2, links them against
# framework-res.apk with the ids that src/main/java/com/syneza/funnysound/R.java gives, writes the
# R classes of the library packages, and the resource APK and test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aapt
libs=libs/target/aar
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out" target/generated-sources/r
mkdir -p "$out/flat" target/generated-sources/r target/generated-test-resources/com/android/tools

# R.java's constants as stable ids, so that every resource keeps the id the code was built with.
awk '/public static final class/ { type = $5 }
     /public static final int / { gsub(/;/, ""); printf "com.syneza.funnysound:%s/%s = 0x%08x\n", type, $5, $7 }' \
    src/main/java/com/syneza/funnysound/R.java > "$out/stable-ids.txt"

overlays=()
packages=()
for dir in "$libs"/*/; do
    name=$(basename "$dir")
    [ -d "$dir/res" ] || continue
    aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
    overlays+=(-R "$out/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt2 compile --dir src/main/res -o "$out/flat/app.zip"

aapt2 link -o "$out/resources.apk" -I "$framework" --manifest src/main/AndroidManifest.xml \
    "${overlays[@]}" -R "$out/flat/app.zip" --auto-add-overlay \
    --stable-ids "$out/stable-ids.txt" --java target/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" --no-version-vectors
# The app's own R class is the checked-in R.java.
rm target/generated-sources/r/com/syneza/funnysound/R.java

mkdir -p "$out/assets"
cat > target/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$out/assets
android_custom_package=com.syneza.funnysound
PROPS
