#!/usr/bin/env python3
"""Resolves the packages of .ci/roots.txt into a flat dependency list and writes it into pom.xml.

Gradle-made Android POMs name AARs without <type> and use hard ranges, so Maven can't resolve them
transitively. This walks their POMs the way Gradle would (newest version per group:artifact wins,
[x] reads as x, pins override) and lists every Android artifact flat, with its type and all
transitive dependencies excluded. Plain Java jars outside that world are listed as they are and
resolved by Maven as usual. Run it by hand after changing roots.txt: python3 .ci/deps.py
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
POM = os.path.join(HERE, '..', 'pom.xml')
M2 = os.path.expanduser('~/.m2/repository')
WALK = ('androidx.', 'com.google.android.', 'com.google.mlkit', 'com.google.firebase', 'io.coil-kt',
        'com.google.accompanist', 'io.noties', 'org.jetbrains.kotlinx', 'com.lyft', 'net.zetetic',
        'com.makeramen', 'com.github.bumptech', 'com.google.android.datatransport')


def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit():
            out.append((1, int(p), ''))
        else:
            rank = 0 if re.match(r'(alpha|beta|rc|dev|m\d)', p.lower()) else 2
            out.append((rank, 0, p))
    return out + [(1.5, 0, '')]


def clean(v):
    v = v.strip()
    m = re.fullmatch(r'\[([^,\]]+)(,\s*\1)?\]', v)
    if m:
        return m.group(1)
    m = re.fullmatch(r'[\[(]([^,]*),([^\])]*)[\])]', v)
    if m:
        return (m.group(2) or m.group(1)).strip()
    return v


def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(coords):
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    f'<groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>{deps}'
                    '</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve',
                            '-Dmdep.skip=false'], capture_output=True, text=True)
        if r.returncode:
            for c in coords:  # one at a time, to name the one that fails
                if not os.path.exists(pom_path(*c)):
                    r2 = subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={c[0]}:{c[1]}:{c[2]}:pom',
                                         '-Dtransitive=false'], capture_output=True, text=True)
                    if r2.returncode:
                        sys.exit(f'not served: {":".join(c)}\n{r2.stdout[-800:]}')


def read(g, a, v):
    ns = {'m': 'http://maven.apache.org/POM/4.0.0'}
    root = ET.parse(pom_path(g, a, v)).getroot()
    def t(e, p):
        x = e.find(p, ns)
        return x.text.strip() if x is not None and x.text else None
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    for p in root.findall('m:properties/*', ns):
        props[p.tag.split('}')[1]] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    packaging = t(root, 'm:packaging') or 'jar'
    deps = []
    for d in root.findall('m:dependencies/m:dependency', ns):
        if (t(d, 'm:scope') or 'compile') not in ('compile', 'runtime') or t(d, 'm:optional') == 'true':
            continue
        dv = sub(t(d, 'm:version'))
        if not dv or '${' in dv:
            continue
        deps.append((sub(t(d, 'm:groupId')), t(d, 'm:artifactId'), clean(dv), t(d, 'm:type')))
    cons = []
    for d in root.findall('m:dependencyManagement/m:dependencies/m:dependency', ns):
        dv = sub(t(d, 'm:version'))
        if dv and '${' not in dv and t(d, 'm:type') != 'pom':
            cons.append((sub(t(d, 'm:groupId')), t(d, 'm:artifactId'), clean(dv)))
    return packaging, deps, cons


def main():
    kotlin = re.search(r'<kotlin.version>([^<]+)<', open(POM).read()).group(1)
    roots, pins, drops = [], {}, set()
    for line in open(os.path.join(HERE, 'roots.txt')):
        line = line.split('#')[0].strip().replace('${kotlin}', kotlin)
        if not line:
            continue
        parts = line.split()
        g, a, v = parts[0].split(':')
        if v == 'drop':
            drops.add((g, a))
        elif 'pin' in parts:
            pins[(g, a)] = v
        else:
            roots.append((g, a, v, 'test' in parts))
    pins[('org.jetbrains.kotlin', 'kotlin-stdlib')] = kotlin
    def pinned(g, a, v):
        return pins.get((g, a), pins.get((g, '*'), v))
    best, scope, ptype, cons, done, redirect = {}, {}, {}, {}, set(), set()
    for g, a, v, test in roots:
        best[(g, a)] = pinned(g, a, v)
        scope[(g, a)] = 'test' if test else 'compile'
    while True:
        todo = [(g, a, v) for (g, a), v in best.items() if (g, a, v) not in done and (g, a) not in drops]
        if not todo:
            break
        fetch(todo)
        for g, a, v in todo:
            done.add((g, a, v))
            packaging, deps, cs = read(g, a, v)
            ptype[(g, a)] = packaging
            if not (g.startswith(WALK) or packaging == 'aar'):
                continue  # a plain Java jar: Maven resolves its own dependencies
            for cg, ca, cv in cs:
                if cg.startswith(WALK) and vkey(cv) > vkey(cons.get((cg, ca), '0')):
                    cons[(cg, ca)] = cv
            for dg, da, dv, dt in deps:
                if (dg, da) in drops:
                    continue
                if da in (a + '-android', a + '-jvm') and dg == g:
                    redirect.add((g, a))
                dv = pinned(dg, da, dv)
                if (dg, da) not in best or vkey(dv) > vkey(best[(dg, da)]) and (dg, da) not in pins:
                    best[(dg, da)] = pinned(dg, da, dv)
                if scope.get((g, a)) == 'compile' or (dg, da) not in scope:
                    scope[(dg, da)] = scope[(g, a)]
        for k, cv in cons.items():
            if k in best and vkey(cv) > vkey(best[k]) and k not in pins and (k[0], '*') not in pins:
                best[k] = cv
    out = []
    for (g, a), v in sorted(best.items()):
        if (g, a) in drops or (g, a) in redirect or ptype.get((g, a)) == 'pom':
            continue
        walked = g.startswith(WALK) or ptype.get((g, a)) == 'aar'
        typ = ptype.get((g, a))
        s = f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        if typ == 'aar':
            s += '<type>aar</type>'
        if scope[(g, a)] == 'test':
            s += '<scope>test</scope>'
        if walked:
            s += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
        out.append(s + '</dependency>')
    text = open(POM).read()
    text = re.sub(r'(<!-- deps:begin[^>]*-->\n).*?(\s*<!-- deps:end -->)', lambda m: m.group(1) + '\n'.join(out) + m.group(2),
                  text, flags=re.S)
    open(POM, 'w').write(text)
    print(f'{len(out)} dependencies, {sum(1 for k in best if ptype.get(k) == "aar")} AARs')


if __name__ == '__main__':
    main()
