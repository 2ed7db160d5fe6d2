#!/usr/bin/env bash
# Builds the framework supplement (package "android"): the public framework resources of API 30-35 that the
# linked res name and Debian's API 29 framework-res.apk lacks, with the ids of android-all's android.R.
# Usage: build/framework-supplement.sh <framework-res.apk> <local maven repository> <out.apk> -S dir ...
set -euo pipefail
FRAMEWORK=$1 REPO=$2 OUT=$3
shift 3
dirs=()
while [ $# -gt 0 ]; do [ "$1" = -S ] && dirs+=("$2"); shift 2; done
ALL=$(ls "$REPO"/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar)
W=target/framework-supplement
rm -rf "$W"; mkdir -p "$W/res/values" "$W/ids"
aapt dump resources "$FRAMEWORK" 2>/dev/null | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' |
  sed -E 's/.*android:([a-z]+)\/(.*)/\1 \2/' | sort -u > "$W/have.txt"
for t in attr color dimen style drawable string integer bool id; do
  javap -constants -cp "$ALL" "android.R\$$t" 2>/dev/null |
    sed -nE "s/.*public static final int ([A-Za-z0-9_]+) = (-?[0-9]+);/$t \1 \2/p" >> "$W/ids.txt" || true
done
python3 - "$W" "${dirs[@]}" <<'PY'
import os, re, sys
w, dirs = sys.argv[1], sys.argv[2:]
have = set(tuple(l.split()) for l in open(f'{w}/have.txt'))
ids = {}
for l in open(f'{w}/ids.txt'):
    t, n, v = l.split()
    ids[(t, n.replace('_', '.') if t == 'style' else n)] = int(v) & 0xffffffff
    ids[(t, n)] = int(v) & 0xffffffff
used = set()
for d in dirs:
    for root, _, files in os.walk(d):
        for f in files:
            if not f.endswith('.xml'): continue
            s = open(os.path.join(root, f), errors='ignore').read()
            for m in re.finditer(r'[@?]android:(?:(attr|color|dimen|style|drawable|string|integer|bool|id)/)?([A-Za-z0-9_.]+)', s):
                used.add((m.group(1) or 'attr', m.group(2)))
            for m in re.finditer(r'\sandroid:([A-Za-z0-9_]+)=', s):
                used.add(('attr', m.group(1)))
            for m in re.finditer(r'name="android:([A-Za-z0-9_]+)"', s):
                used.add(('attr', m.group(1)))
need = sorted(k for k in used if k not in have and k in ids)
pub, vals = [], []
for t, n in need:
    pub.append(f'  <public type="{t}" name="{n}" id="0x{ids[(t, n)]:08x}"/>')
    if t == 'attr':
        vals.append(f'  <attr name="{n}" format="reference|color|boolean|integer|float|dimension|fraction|string"/>')
    elif t in ('color', 'drawable'):
        vals.append(f'  <item type="{t}" name="{n}">#ff808080</item>')
    elif t == 'dimen':
        vals.append(f'  <dimen name="{n}">0dp</dimen>')
    elif t == 'style':
        vals.append(f'  <style name="{n}"/>')
    elif t == 'string':
        vals.append(f'  <string name="{n}">{n}</string>')
    elif t == 'integer':
        vals.append(f'  <integer name="{n}">0</integer>')
    elif t == 'bool':
        vals.append(f'  <bool name="{n}">false</bool>')
    else:
        vals.append(f'  <item type="id" name="{n}"/>')
open(f'{w}/res/values/public.xml', 'w').write('<resources>\n' + '\n'.join(pub) + '\n</resources>\n')
open(f'{w}/res/values/values.xml', 'w').write('<resources>\n' + '\n'.join(vals) + '\n</resources>\n')
PY
cat > "$W/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
aapt package -f -x -M "$W/AndroidManifest.xml" -S "$W/res" -I "$FRAMEWORK" -F "$OUT" 2>&1 | grep -v -e 'entry count inconsistent' >&2 || true
[ -f "$OUT" ]
