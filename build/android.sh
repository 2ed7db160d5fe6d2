#!/usr/bin/env bash
# Android steps of the Maven build (phase initialize), run from the project's root:
#  1. unpacks every AAR that Maven resolved (target/aar-main.txt, target/aar-test.txt) and merges its classes
#     into target/classes (test-only AARs into target/test-classes);
#  2. links src/main/res with the AARs' res through Debian's aapt into target/resources.ap_, com.calvavo.R
#     and one R class per library package;
#  3. writes the test_config.properties through which Robolectric finds the manifest and resources.
# Usage: build/android.sh <framework-res.apk> <local maven repository>
set -euo pipefail
FRAMEWORK=$1
REPO=$2
T=target
AARS=$T/aars
GEN=$T/generated-sources/r
WORK=$T/res-work
rm -rf "$T/classes" "$AARS" "$GEN" "$WORK" "$T/kapt-classes"
mkdir -p "$T/classes" "$T/test-classes" "$AARS" "$GEN" "$WORK"

# 1. AARs ------------------------------------------------------------------------------------------------
main_aars=$(tr ':' '\n' < $T/aar-main.txt | grep . || true)
test_aars=$(tr ':' '\n' < $T/aar-test.txt | grep . | grep -vxF -f <(echo "$main_aars") || true)
unpack() { # aar, classes dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$out" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' 2>/dev/null || true
    # Kotlin module files are merged under a unique name, or one library's top-level functions hide another's.
    for km in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      mkdir -p "$out/META-INF"
      unzip -p "$jar" "$km" > "$out/META-INF/$name-$(basename "$km")"
    done
  done
}
for aar in $main_aars; do unpack "$aar" "$T/classes"; done
for aar in $test_aars; do unpack "$aar" "$T/test-classes"; done

# 2. Resources -------------------------------------------------------------------------------------------
# aapt 1 reads older resource syntax: each res folder is copied and rewritten before linking.
fix_res() { # src dir, dest dir
  cp -r "$1" "$2"
  find "$2" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[^>]*>[^<]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
  find "$2" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  # Graphs are linked as xml (below), so a layout's reference to a graph names the xml resource.
  find "$2" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@navigation/#"@xml/#g'
  # Macros are inlined where they are used; percentages are fractions.
  python3 - "$2" <<'PY'
import os, re, sys
files = [os.path.join(r, f) for r, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macro = re.compile(r'<macro name="([^"]*)">([^<]*)</macro>')
macros = {}
for f in files:
    if '/values' in f:
        macros.update(macro.findall(open(f, errors='ignore').read()))
frac = re.compile(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>')
fractions = set()
for f in files:
    if '/values' in f:
        s = open(f, errors='ignore').read()
        fractions.update(n for n, _ in frac.findall(s))
        if frac.search(s):
            open(f, 'w').write(frac.sub(r'<item name="\1" type="fraction">\2</item>', s))
if fractions:
    ref = re.compile(r'@dimen/(' + '|'.join(map(re.escape, fractions)) + r')\b')
    for f in files:
        s = open(f, errors='ignore').read()
        if ref.search(s):
            open(f, 'w').write(ref.sub(r'@fraction/\1', s))
if macros:
    use = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    for f in files:
        s = open(f, errors='ignore').read()
        t = macro.sub('', s)
        while use.search(t):
            t = use.sub(lambda m: macros[m.group(1)], t)
        if t != s:
            open(f, 'w').write(t)
PY
  # aapt 1 knows no navigation type: graphs are linked as xml, and R gets a navigation class below.
  if [ -d "$2/navigation" ]; then mkdir -p "$2/xml"; mv "$2"/navigation/*.xml "$2/xml/"; rmdir "$2/navigation"; fi
}
res_args=()
asset_args=()
if [ -d src/main/res ]; then fix_res src/main/res "$WORK/app"; res_args+=(-S "$WORK/app"); fi
n=0
libs=()
for aar in $main_aars; do
  dir=$AARS/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    n=$((n + 1)); fix_res "$dir/res" "$WORK/lib$n"; res_args+=(-S "$WORK/lib$n")
  fi
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    libs+=("$pkg=$dir/R.txt")
  fi
done

# The Debian framework is API 29; current AndroidX and Material name a few public framework resources of
# later APIs. A small supplement package "android" declares them with the ids that android-all gives.
SUPP=$T/framework-supplement.apk
bash build/framework-supplement.sh "$FRAMEWORK" "$REPO" "$SUPP" "${res_args[@]}"

[ -d src/main/assets ] && asset_args=(-A src/main/assets "${asset_args[@]}")
mkdir -p $T/r-symbols
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -I "$SUPP" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" --output-text-symbols $T/r-symbols -F $T/resources.ap_ 2>&1 |
  grep -v -e 'entry count inconsistent' -e 'Package not found for resource #0101' -e 'ResourceType W' -e '^\s*$' >&2 || true
[ -f "$GEN/com/calvavo/R.java" ] || { echo "aapt failed" >&2; exit 1; }

# R.navigation: the graphs linked as xml keep their ids under the navigation type.
nav=$(ls src/main/res/navigation 2>/dev/null | sed 's/\.xml$//' || true)
if [ -n "$nav" ]; then
  body=$(for g in $nav; do grep -E "public static final int $g=" "$GEN/com/calvavo/R.java" | tail -1; done)
  python3 - "$GEN/com/calvavo/R.java" "$body" <<'PY'
import sys
p, body = sys.argv[1], sys.argv[2]
s = open(p).read()
i = s.rstrip().rfind('}')
s = s[:i] + '    public static final class navigation {\n' + body + '\n    }\n' + s[i:]
open(p, 'w').write(s)
PY
fi

# One R per library package, from its R.txt, with the merged ids.
python3 build/library-r.py $T/r-symbols/R.txt "$GEN" "${libs[@]}"

# 3. Robolectric ------------------------------------------------------------------------------------------
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.calvavo
EOF
