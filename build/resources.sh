#!/usr/bin/env bash
# Builds the Android resources with aapt2 (Maven Central's, an x86_64 binary: run through
# qemu-user elsewhere), writes R, unpacks the AARs' classes onto the class path and tells
# Robolectric where the manifest and resource package are. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar-x" "$T/res-compiled" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/res-compiled" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

unzip -o -q "$T/tools/aapt2-linux.jar" aapt2 -d "$T/tools"
chmod +x "$T/tools/aapt2"
aapt2() {
    if [ "$(uname -m)" = x86_64 ]; then
        "$T/tools/aapt2" "$@"
    else
        qemu-x86_64 -L /usr/x86_64-linux-gnu -E LD_LIBRARY_PATH=/usr/x86_64-linux-gnu/lib "$T/tools/aapt2" "$@"
    fi
}

libs=()
packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    unzip -o -q "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -o -q "$dir/classes.jar" -d "$T/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -o -q "$jar" -d "$T/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/res-compiled/$name.zip"
        libs+=(-R "$T/res-compiled/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt2 compile --dir src/main/res -o "$T/res-compiled/app.zip"
aapt2 link -o "$T/resources.ap_" -I "$T/tools/android-all.jar" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay "${libs[@]}" -R "$T/res-compiled/app.zip" -A src/main/assets \
    --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=flc.ast
PROPS
