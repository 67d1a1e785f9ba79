#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: unpacks the AARs (classes into target/classes or
# target/test-classes, res/ rewritten for aapt v1), runs Debian's aapt on the app's res/ and the libraries' res/
# to make the app's R (final ids) and resources.ap_, writes each library's R class, and points Robolectric at it all.
# Usage: android-prep.sh <basedir> <target dir> <android-all jar>
set -euo pipefail
base=$1; target=$2; androidall=$3
out=$target/android; gen=$target/generated-sources/aapt
fw=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes"
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "android-prep: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

stamp=$(cat "$out/aars-main.txt" "$out/aars-test.txt" "$0" <(echo "$androidall") | md5sum | cut -d' ' -f1)
if [ -z "${ANDROID_PREP_FORCE:-}" ] && [ -f "$out/stamp" ] && [ "$(cat "$out/stamp")" = "$stamp" ] && [ -f "$out/resources.ap_" ] \
   && [ -z "$(find "$manifest" "$base/src/main/res" "$base/src/main/assets" -newer "$out/resources.ap_" 2>/dev/null | head -1)" ]; then
  echo "android-prep: up to date"; exit 0
fi

# 1. unpack the AARs, in classpath order
resdirs=(); assetdirs=(); libs=()
unpack() { # list file, classes dir
  local aar name dir
  tr ':' '\n' < "$1" | while read -r aar; do [ -n "$aar" ] && echo "$aar"; done > "$out/$(basename "$1").lines"
  while read -r aar; do
    name=$(basename "$aar" .aar); dir=$target/aar/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
      if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
      for j in "$dir"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
      if [ -d "$dir/res" ]; then
        cp -r "$dir/res" "$target/aar-res/$name"
        find "$target/aar-res/$name" -name '*.xml' -path '*values*' -exec sed -i -E \
          's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g
          s#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} + # API 31's attr, newer than Debian's framework-res
        find "$target/aar-res/$name" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      fi
    fi
    echo "$name"
  done < "$out/$(basename "$1").lines"
}
mkdir -p "$target/aar-res"
mapfile -t mainaars < <(unpack "$out/aars-main.txt" "$target/classes")
mapfile -t testaars < <(unpack "$out/aars-test.txt" "$target/test-classes")
for name in "${mainaars[@]}" "${testaars[@]}"; do
  [ -d "$target/aar-res/$name" ] && resdirs+=(-S "$target/aar-res/$name")
  [ -d "$target/aar/$name/assets" ] && assetdirs+=(-A "$target/aar/$name/assets")
  [ -s "$target/aar/$name/R.txt" ] && libs+=("$name")
done
[ -d "$base/src/main/assets" ] && assetdirs=(-A "$base/src/main/assets" "${assetdirs[@]}")

# 2. aapt: the app's R with final ids, and the resource apk
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$base/src/main/res" "${resdirs[@]}" "${assetdirs[@]}" \
  -I "$fw" -J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_" 2>&1 \
  | { grep -v -e 'entry count inconsistent' -e 'Package not found for resource' || true; }
[ "${PIPESTATUS[0]}" = 0 ] || { echo "android-prep: aapt failed" >&2; exit 1; }

# 3. each library's R class, with the app's final ids
for name in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$target/aar/$name/AndroidManifest.xml" | head -1)
  [ -z "$pkg" ] || [ "$pkg" = com.taldano.speech ] && continue
  dir=$gen/${pkg//.//}; mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR==NR { if ($1=="int[]") { v=$0; sub(/^[^{]*/,"",v); ids[$2" "$3]=v } else ids[$2" "$3]=$4; next }
    { key=$2" "$3; if (!(key in ids)) next; t[$2]=t[$2] (($1=="int[]") ? "    public static final int[] " $3 " = " ids[key] ";\n" : "    public static final int " $3 " = " ids[key] ";\n") }
    END { printf "package %s;\n\npublic final class R {\n", pkg; for (k in t) printf "  public static final class %s {\n%s  }\n", k, t[k]; print "}" }
  ' "$out/R.txt" "$target/aar/$name/R.txt" > "$dir/R.java"
done

# 4. Robolectric reads the manifest, the resource apk and the package from here
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.taldano.speech\n' \
  "$manifest" "$out/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
echo "$stamp" > "$out/stamp"
echo "android-prep: R for com.taldano.speech and ${#libs[@]} libraries"
