#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into target/classes,
# androidx.test:monitor into target/test-aar-classes, res kept apart), then links src/main/res with
# the libraries' res against the framework with Debian's aapt. aapt's own R for the app is dropped:
# the committed R.java stands, and res/values/public.xml pins its ids.
set -euo pipefail
framework=$1
t=${2:-target}
mkdir -p $t/classes $t/aar-classes $t/test-aar-classes $t/aar $t/generated-sources/aapt
res_args=()
pkgs=()
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        dest=$t/aar-classes
        case $name in monitor-*) dest=$t/test-aar-classes ;; esac
        # The served SmartRefreshLayout 2.0.5 AARs name the old support library: map it to AndroidX.
        case $name in refresh-*)
            java -jar $t/tools/jarjar-1.3.jar process build/support-to-androidx.rules "$dir/classes.jar" "$dir/classes-x.jar"
            mv "$dir/classes-x.jar" "$dir/classes.jar" ;;
        esac
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$dest"; fi
        done
        # aapt v1 reads neither the <id name/> shorthand, nor a format on a framework attr, nor an
        # @id/ used before its @+id/ in a library's layout: rewrite those in the unpacked copy.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
                -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[a-z|]*" name="android:#<attr name="android:#g' {} +
            find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
cp -r -n $t/aar-classes/. $t/classes/
ap=$t/app.ap_
if [ -f $ap ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer $ap 2>/dev/null | head -1)" ]; then
    exit 0
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $t/generated-sources/aapt/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    "${assets[@]}" -I "$framework" -F $ap -J $t/generated-sources/aapt \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm -f $t/generated-sources/aapt/com/veldalix/joyofo/R.java
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $ap)
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
PROPS
