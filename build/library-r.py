"""Writes one R class per library package: the symbols of the library's R.txt with the ids of the app's
merged R.txt (aapt --output-text-symbols). Usage: library-r.py merged/R.txt gen-dir pkg=lib/R.txt ..."""
import os
import sys

merged_txt, gen = sys.argv[1], sys.argv[2]


def read(path):
    out = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


merged = read(merged_txt)
by_pkg = {}
for arg in sys.argv[3:]:
    pkg, txt = arg.split('=', 1)
    if pkg == 'com.calvavo':
        continue
    by_pkg.setdefault(pkg, {}).update(read(txt))
for pkg, symbols in by_pkg.items():
    types = {}
    for (rtype, name), (jtype, value) in symbols.items():
        jtype, value = merged.get((rtype, name), (jtype, value))
        types.setdefault(rtype, []).append((jtype, name, value))
    lines = [f'package {pkg};', '', 'public final class R {']
    for rtype in sorted(types):
        lines.append(f'  public static final class {rtype} {{')
        for jtype, name, value in sorted(types[rtype], key=lambda e: e[1]):
            if jtype == 'int[]':
                value = 'new int[] ' + value
            lines.append(f'    public static {jtype} {name} = {value};')
        lines.append('  }')
    lines.append('}')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')
