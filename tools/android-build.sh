#!/usr/bin/env bash
# Brings the Android side into the Maven build: unpacks the served AARs (classes into target/classes,
# res/ for aapt), runs Debian's aapt to make R and target/resources.ap_, and writes Robolectric's test config.
set -euo pipefail
base=$1
target=$base/target
cd "$base"
rm -rf "$target/aar-x" "$target/generated-sources/r" "$target/test-aar-classes"
mkdir -p "$target/aar-x" "$target/classes" "$target/generated-sources/r" "$target/test-aar-classes" \
    "$target/generated-test-resources/com/android/tools"

res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar-x/$name
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# AARs that only the tests use (androidx.test:monitor, which Robolectric pulls in)
for aar in "$target"/test-aar/*.aar; do
    name=$(basename "$aar" .aar)
    [ -f "$target/aar/$name.aar" ] && continue
    dir=$target/aar-x/test-$name
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/test-aar-classes"
done

asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" "${asset_args[@]}" \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=cz.obroria.smartpos
PROPS
