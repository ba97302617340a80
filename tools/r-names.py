#!/usr/bin/env python3
"""Resource names the code uses (R, R2, alletec R/R2, vpn.R/VpnR, compat.R, vlcplayer R), checked
against the R.txt that aapt2 wrote (target/android/R.txt). Usage: python3 tools/r-names.py [--list]"""
import os, re, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
NESTED = {'Id': 'id', 'Layouts': 'layout', 'Strings': 'string', 'Drawables': 'drawable', 'Colors': 'color',
          'Dimens': 'dimen', 'Plurals': 'plurals', 'Style': 'style', 'Styles': 'style'}
REF = re.compile(r'(?<![\w.])((?:[a-z]\w*\.)*(?:R2?|VpnR))\.(\w+)\.(\w+)')
uses = {}  # (class, nested, name) -> first file
for d, _, fs in os.walk(SRC):
    for f in fs:
        if not f.endswith(('.kt', '.java')): continue
        p = os.path.join(d, f); t = open(p, encoding='utf-8', errors='replace').read()
        t = re.sub(r'("(?:\\.|[^"\\\n])*")|/\*.*?\*/|//[^\n]*', lambda m: m.group(1) or '', t, flags=re.S)
        imp = dict((m.group(2) or m.group(1).rsplit('.', 1)[1], m.group(1))
                   for m in re.finditer(r'^import\s+([\w.]+\.(?:R2?))(?:\s+as\s+(\w+))?\s*;?\s*$', t, re.M))
        for m in REF.finditer(t):
            q, nested, name = m.groups()
            if q.startswith('android.'): continue
            cls = imp.get(q, q if '.' in q else 'com.example.purpleiptv.' + q)
            uses.setdefault((cls, nested, name), os.path.relpath(p, SRC))
def rtype(cls, nested):
    if cls.endswith('R2') or nested == 'Drawables': return NESTED.get(nested, nested)
    return nested
have = set()
rtxt = os.path.join(ROOT, 'target/android/R.txt')
for line in open(rtxt) if os.path.exists(rtxt) else []:
    parts = line.split()
    if len(parts) >= 3: have.add((parts[1], parts[2]))
missing = 0
for (cls, nested, name), f in sorted(uses.items()):
    t = rtype(cls, nested)
    key = (t, name)
    if '--list' in sys.argv: print(f'{cls}\t{nested}\t{name}\t{t}\t{f}'); continue
    if key not in have:
        missing += 1; print(f'missing {t}/{name}  ({cls}.{nested}.{name}, {f})')
if '--list' not in sys.argv: print(f'{len(uses)} uses, {missing} missing from R.txt'); sys.exit(1 if missing else 0)
