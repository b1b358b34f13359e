#!/usr/bin/env python3
"""Android build step for Maven (no Android Gradle plugin here): explodes the AARs that
maven-dependency-plugin copied, makes their resources readable for Debian's aapt 1, runs aapt on the
app's and the libraries' resources (R classes and the resources APK that Robolectric reads) and puts
the AAR classes on the class path.

usage: android.py <project dir> <build dir> <framework-res.apk>
"""
import glob, os, re, shutil, subprocess, sys, time, zipfile

base, target, framework = sys.argv[1:4]
APP_PACKAGE = 'com.prirero.android'
# R classes of the app's other packages, generated from the app's own resources.
APP_EXTRA = ['com.prirero.wipo', 'com.prirero.player']
# R classes the first commit ships itself (src/main/java); aapt must not write them again.
GIVEN_R = {os.path.dirname(os.path.relpath(p, os.path.join(base, 'src/main/java'))).replace('/', '.')
           for p in glob.glob(os.path.join(base, 'src/main/java/**/R.java'), recursive=True)}


def explode(src_dir, out_dir):
    """Unpacks each AAR once; returns {name: dir}."""
    done = {}
    for aar in sorted(glob.glob(os.path.join(src_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(out_dir, name)
        stamp = os.path.join(d, '.stamp')
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                for n in z.namelist():
                    if n == 'classes.jar' or n.startswith(('libs/', 'res/')) or n in ('AndroidManifest.xml', 'R.txt'):
                        z.extract(n, d)
            if os.path.isdir(os.path.join(d, 'res')):
                fix_res(os.path.join(d, 'res'))
            open(stamp, 'w').close()
        done[name] = d
    return done


def fix_res(res):
    """Rewrites what aapt 1 can't read in a library's resources."""
    for sub in os.listdir(res):
        if any(int(q[1:]) > 29 for q in sub.split('-')[1:] if re.fullmatch(r'v\d+', q)):
            shutil.rmtree(os.path.join(res, sub))
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*/*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value
    for f in glob.glob(os.path.join(res, '*/*.xml')):
        s = open(f, encoding='utf-8').read()
        t = s
        if macros:
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if '/values' in f:
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
            t = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")', r'\1\2', t)
            t = re.sub(r'<dimen name="([^"]+)">([\d.]+%p?)</dimen>', r'<item type="dimen" name="\1">\2</item>', t)
            t = t.replace('"android:lStar"', '"aapt1_android_lStar"')
        elif '/layout' in f:
            t = re.sub(r'"@id/', '"@+id/', t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)


def manifest_package(d):
    m = os.path.join(d, 'AndroidManifest.xml')
    if os.path.exists(m):
        return re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read()).group(1)


def run_aapt(libs):
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages, symbols = [], {}
    # stand-in for framework attributes newer than the framework aapt links against
    fix = os.path.join(target, 'aapt-fix', 'res', 'values')
    os.makedirs(fix, exist_ok=True)
    with open(os.path.join(fix, 'attrs.xml'), 'w') as f:
        f.write('<resources><attr name="aapt1_android_lStar" format="float"/></resources>\n')
    # what the build knows of itself, read by MainApplication
    branch = subprocess.run(['git', '-C', base, 'rev-parse', '--abbrev-ref', 'HEAD'], capture_output=True, text=True).stdout.strip()
    commit = subprocess.run(['git', '-C', base, 'rev-parse', '--short', 'HEAD'], capture_output=True, text=True).stdout.strip()
    with open(os.path.join(fix, 'build.xml'), 'w') as f:
        f.write('<resources><string name="build_date" translatable="false">%s</string>'
                '<string name="build_branch" translatable="false">%s</string>'
                '<string name="build_commit" translatable="false">%s</string></resources>\n'
                % (time.strftime('%Y-%m-%d'), branch or 'unknown', commit or 'unknown'))
    # aapt 1 knows no navigation resources: the graphs go in as xml resources, and R.navigation
    # is written from their ids below.
    app_res = os.path.join(target, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(base, 'src/main/res'), app_res, ignore=lambda d, names: ['navigation'] if d == os.path.join(base, 'src/main/res') else [])
    graphs = sorted(glob.glob(os.path.join(base, 'src/main/res/navigation/*.xml')))
    os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
    for g in graphs:
        shutil.copy(g, os.path.join(app_res, 'xml'))
    res_dirs = [app_res] + glob.glob(os.path.join(base, 'stubs/res')) + [os.path.dirname(fix)]
    for name, d in sorted(libs.items()):
        if os.path.isdir(os.path.join(d, 'res')):
            res_dirs.append(os.path.join(d, 'res'))
        pkg = manifest_package(d)
        rtxt = os.path.join(d, 'R.txt')
        if pkg and pkg not in GIVEN_R and os.path.exists(rtxt) and os.path.getsize(rtxt):
            packages.append(pkg)
            symbols.setdefault(pkg, set()).update(
                (l.split()[1], l.split()[2]) for l in open(rtxt) if len(l.split()) > 2)
    pin_types(app_res, res_dirs)
    stub_pkgs = [l.strip() for l in open(os.path.join(base, 'stubs/res/packages.txt'))] \
        if os.path.exists(os.path.join(base, 'stubs/res/packages.txt')) else []
    extra = sorted(set(packages + APP_EXTRA + stub_pkgs) - {APP_PACKAGE})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           # stubs/res/packages.txt is a list, not a resource
           '--ignore-assets', '!packages.txt:!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', framework,
           '-J', gen, '--extra-packages', ':'.join(extra), '-F', os.path.join(target, 'resources.ap_')]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(os.path.join(base, 'src/main/assets')):
        cmd += ['-A', os.path.join(base, 'src/main/assets')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stderr[-6000:])
    # aapt 1 writes every symbol into every R: keep each library's own symbols only.
    for pkg, syms in symbols.items():
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        filter_r(path, syms)
    for pkg in [APP_PACKAGE] + APP_EXTRA:
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        t = open(path, encoding='utf-8').read()
        fields = ''.join('        public static final int %s=%s;\n' % (n, re.search(
            r'public static final int %s\s*=\s*(0x[0-9a-f]+);' % n, t.split('class xml', 1)[1]).group(1))
            for n in (os.path.basename(g)[:-4] for g in graphs))
        t = t.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n%s    }' % fields, 1)
        open(path, 'w', encoding='utf-8').write(t)
    # core's styleable keeps its framework name in the bytecode
    for path in glob.glob(os.path.join(gen, '**/R.java'), recursive=True):
        s = open(path, encoding='utf-8').read()
        t = re.sub(r'(public static (?:final )?int )(\w+)_aapt1_android_lStar(\s*=\s*\d+;)',
                   r'\1\2_aapt1_android_lStar\3\n      \1\2_android_lStar\3', s)
        if t != s:
            open(path, 'w', encoding='utf-8').write(t)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=' + os.path.join(target, 'resources.ap_') + '\n')
        f.write('android_custom_package=' + APP_PACKAGE + '\n')


def pin_types(app_res, res_dirs):
    """public.xml gives attr the number 0x04 of the given R classes, but aapt 1 puts the first type without a
    fixed number at 0x01 and refuses any type there but attr: every type public.xml leaves open gets a number
    here (through one resource of it), so 0x01 stays empty."""
    public = open(os.path.join(app_res, 'values', 'public.xml'), encoding='utf-8').read()
    pinned = dict(re.findall(r'<public type="(\w+)" name="[^"]+" id="0x7f(..)', public))
    found = {}
    for r in res_dirs:
        for sub in sorted(d for d in os.listdir(r) if os.path.isdir(os.path.join(r, d))):
            typ = sub.split('-')[0]
            for f in sorted(n for n in os.listdir(os.path.join(r, sub)) if not n.startswith('.')):
                if typ != 'values':
                    found.setdefault(typ, f.split('.')[0])
                    continue
                s = re.sub(r'<!--.*?-->', '', open(os.path.join(r, sub, f), encoding='utf-8').read(), flags=re.S)
                for tag, attrs in re.findall(r'<([\w-]+)(\s[^>]*)>', s):
                    name = re.search(r'\bname="([^":]+)"', attrs)
                    typ2 = re.search(r'\btype="(\w+)"', attrs)
                    typ2 = typ2.group(1) if tag == 'item' and typ2 else 'array' if tag.endswith('array') else tag
                    if name and typ2 in ('string', 'color', 'dimen', 'style', 'bool', 'integer', 'plurals',
                                         'fraction', 'array', 'id', 'drawable', 'layout', 'attr', 'mipmap'):
                        found.setdefault(typ2, name.group(1))
    free = [i for i in range(2, 256) if '%02x' % i not in pinned.values()]
    with open(os.path.join(app_res, 'values', 'aapt1_types.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '<public type="%s" name="%s" id="0x7f%02x0000"/>\n' % (t, found[t], free.pop(0))
            for t in sorted(found) if t not in pinned))


def filter_r(path, syms):
    if not os.path.exists(path):
        return
    out, keep_class, typ = [], True, None
    names = {}
    for t, n in syms:
        names.setdefault(t, set()).add(n)
    text = re.sub(r'/\*.*?\*/', '', open(path, encoding='utf-8').read(), flags=re.S)
    lines = [l for l in text.split('\n') if l.strip()]
    i = 0
    while i < len(lines):
        line = lines[i]
        m = re.match(r'\s*public static final class (\w+) \{', line)
        if m:
            typ = m.group(1)
        f = re.match(r'\s*public static (?:final )?int(\[\])? (\w+)\s*=', line)
        if f and typ:
            name = f.group(2)
            ok = name in names.get(typ, ()) or (typ == 'styleable' and (
                name in names.get('styleable', ()) or any(name.startswith(p + '_') for p in names.get('styleable', ()))))
            if not ok:
                # skip this (possibly multi-line) field
                while not lines[i].rstrip().endswith(';'):
                    i += 1
                i += 1
                continue
        out.append(line)
        i += 1
    open(path, 'w', encoding='utf-8').write('\n'.join(out))


def unzip_classes(libs, dest):
    stamp = os.path.join(dest, '.aar-classes')
    names = '\n'.join(sorted(libs))
    if os.path.exists(stamp):
        if open(stamp).read() == names:
            return  # the same libraries as last time: their classes are in place
        shutil.rmtree(dest)  # another set: no class of a dropped library may stay; the compilers refill it
    os.makedirs(dest, exist_ok=True)
    for d in libs.values():
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('/') or n in ('META-INF/MANIFEST.MF',) or n.endswith('.version') \
                            or n.startswith(('META-INF/proguard/', 'META-INF/com.android.tools/')):
                        continue
                    z.extract(n, dest)
    with open(stamp, 'w') as f:
        f.write(names)


def main():
    libs = explode(os.path.join(target, 'aar-files'), os.path.join(target, 'aar'))
    test_libs = explode(os.path.join(target, 'aar-files-test'), os.path.join(target, 'aar-test'))
    unzip_classes(libs, os.path.join(target, 'classes'))
    unzip_classes(test_libs, os.path.join(target, 'test-classes'))
    run_aapt({**libs, **test_libs})


main()
