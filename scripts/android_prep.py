#!/usr/bin/env python3
"""Android build steps that Maven lacks; exec-maven-plugin runs this in generate-sources.

 1. unpack the AARs Maven resolved (path lists written by dependency:build-classpath)
 2. unzip their classes.jar (and libs/*.jar) into target/classes (main AARs) and
    target/test-classes (test-only AARs): kotlinc, javac and surefire all read those
 3. make the AARs' res/ readable by aapt 1 (it predates aapt2's <macro>, <id>,
    <aapt:attr> and tolerance for duplicate attrs in a styleable)
 4. ONE aapt call: R.java for the app package and for every library package that has
    an R.txt, plus resources.ap_ (compiled resources), so their ids agree
 5. com/android/tools/test_config.properties, where Robolectric looks for them
 6. the source tree that kotlinc and javac compile: links to src/main/java and stubs/*/
    (stubs/server is test code), less the files that README lists as not yet in the build

Needs python3, Debian's aapt, and a framework to link against (-I): the android-all
14 jar (API 34) or Debian's framework-res.apk (API 29, with --api29).
"""
import argparse
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile
from xml.dom import minidom

AAPT_NS = 'http://schemas.android.com/aapt'


def log(msg):
    print('android-prep: ' + msg, flush=True)


def read_list(path):
    if not os.path.isfile(path):
        return []
    text = open(path, encoding='utf-8').read().strip()
    return [p for p in text.split(os.pathsep) if p]


def aar_name(path):
    # .../<group-last>/<artifact>/<version>/<artifact>-<version>.aar -> group-last_artifact-version
    parts = os.path.normpath(path).split(os.sep)
    group_last = parts[-4] if len(parts) >= 4 else 'x'
    return group_last + '_' + os.path.basename(path)[:-len('.aar')]


# ---------------------------------------------------------------- unpacking
def unpack_all(aars, work_aar, class_dir, seen):
    dirs = []
    for path in aars:
        d = os.path.join(work_aar, aar_name(path))
        os.makedirs(d, exist_ok=True)
        with zipfile.ZipFile(path) as z:
            z.extractall(d)
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, f) for f in sorted(os.listdir(libs)) if f.endswith('.jar')]
        for j in jars:
            if not os.path.isfile(j):
                continue
            with zipfile.ZipFile(j) as z:
                for info in z.infolist():
                    n = info.filename
                    if info.is_dir() or n == 'META-INF/MANIFEST.MF':
                        continue
                    if n.endswith('.class') and n in seen and seen[n] != path:
                        log('duplicate class %s in %s and %s' % (n, seen[n], path))
                    seen[n] = path
                    z.extract(info, class_dir)
        dirs.append(d)
    return dirs


# ------------------------------------------------------ aapt 1 compatibility
MACRO_RE = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
STYLEABLE_RE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_RE = re.compile(r'<attr\b[^>]*?/>|<attr\b[^>]*>.*?</attr>', re.S)
ATTR_NAME_RE = re.compile(r'name="([^"]+)"')


def xml_files(res_dir):
    for root, _, files in os.walk(res_dir):
        for f in files:
            if f.endswith('.xml'):
                yield os.path.join(root, f)


def fix_values_text(text, macros):
    # aapt2's <id name="x"/> shorthand -> <item type="id" name="x"/>
    text = re.sub(r'<id(\s)', r'<item type="id"\1', text)
    text = text.replace('</id>', '</item>')

    # <macro> (aapt2 only): remember and drop; references get inlined later
    def take_macro(m):
        macros[m.group(1)] = m.group(2).strip()
        return ''
    text = MACRO_RE.sub(take_macro, text)

    # <attr format="dimension" name="android:translationX"/>: aapt 1 reads a format on a
    # framework attr as a second definition
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)

    # <dimen name="x">30%</dimen>: aapt 1 wants the fraction said out loud
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    # the same attr twice in one declare-styleable: aapt 1 refuses, keep the first
    def dedupe(m):
        seen = set()

        def one(a):
            nm = ATTR_NAME_RE.search(a.group(0))
            if nm and nm.group(1) in seen:
                return ''
            if nm:
                seen.add(nm.group(1))
            return a.group(0)
        return m.group(1) + ATTR_RE.sub(one, m.group(2)) + m.group(3)
    return STYLEABLE_RE.sub(dedupe, text)


def extract_inline(path, res_dir):
    """<aapt:attr name="android:drawable"><vector .../></aapt:attr> -> own file + reference."""
    doc = minidom.parse(path)
    root = doc.documentElement
    rtype = os.path.basename(os.path.dirname(path)).split('-')[0]
    base = os.path.basename(path)[:-4]
    count = 0
    new_files = []
    while True:
        inl = [e for e in doc.getElementsByTagName('*') if e.namespaceURI == AAPT_NS and e.localName == 'attr']
        if not inl:
            break
        e = inl[0]
        child = next((c for c in e.childNodes if c.nodeType == c.ELEMENT_NODE), None)
        name = '%s__%d' % (base, count)
        count += 1
        if child is not None:
            sub = minidom.Document()
            node = sub.importNode(child, True)
            sub.appendChild(node)
            for k, v in root.attributes.items():
                if k.startswith('xmlns:') and not node.hasAttribute(k):
                    node.setAttribute(k, v)
            out = os.path.join(os.path.dirname(path), name + '.xml')
            with open(out, 'wb') as f:
                f.write(sub.toxml(encoding='utf-8'))
            new_files.append(out)
            e.parentNode.setAttribute(e.getAttribute('name'), '@%s/%s' % (rtype, name))
        e.parentNode.removeChild(e)
    with open(path, 'wb') as f:
        f.write(doc.toxml(encoding='utf-8'))
    for nf in new_files:               # inline inside inline
        if 'aapt:attr' in open(nf, encoding='utf-8').read():
            extract_inline(nf, res_dir)


def fix_res(res_dirs, api29):
    macros = {}
    for res in res_dirs:
        for d in sorted(os.listdir(res)):
            full = os.path.join(res, d)
            if api29:
                # Debian's framework-res is API 29: resources for API 30+ may name
                # framework resources it lacks (@android:color/system_*, android:lStar)
                m = re.search(r'-v(\d+)(-|$)', d)
                if m and int(m.group(1)) > 29:
                    shutil.rmtree(full)
                    continue
            if d.startswith('values'):
                for f in os.listdir(full):
                    p = os.path.join(full, f)
                    t = open(p, encoding='utf-8').read()
                    t2 = fix_values_text(t, macros)
                    if api29:
                        # keep the R field ColorStateListItem_android_lStar that androidx.core reads
                        t2 = t2.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                    if t2 != t:
                        open(p, 'w', encoding='utf-8').write(t2)
    for res in res_dirs:
        for p in xml_files(res):
            t = open(p, encoding='utf-8').read()
            t2 = t
            for _ in range(5):                       # macros may name macros
                if '@macro/' not in t2:
                    break
                t2 = re.sub(r'@macro/([A-Za-z0-9_.]+)',
                            lambda m: macros.get(m.group(1), m.group(0)).replace('"', '&quot;'), t2)
            if t2 != t:
                open(p, 'w', encoding='utf-8').write(t2)
            if os.path.basename(os.path.dirname(p)).startswith('values'):
                continue
            # forward references: aapt 2 takes @id/x before x is defined, aapt 1 wants @+id/x
            t2 = t2.replace('"@id/', '"@+id/')
            if t2 != t:
                open(p, 'w', encoding='utf-8').write(t2)
            if 'aapt:attr' in t2:
                extract_inline(p, res)


# ------------------------------------------------------------- source tree
def out_of_build(readme):
    """README lines '- `src/main/java/...`: why' under the heading of files not yet in the build."""
    if not os.path.isfile(readme):
        return set()
    return set(re.findall(r'^- `(src/main/java/[^`]+)`', open(readme, encoding='utf-8').read(), re.M))


def link_sources(root, dest, readme, also):
    shutil.rmtree(dest, ignore_errors=True)
    left_out = out_of_build(readme) - set(p.strip() for p in also.split(',') if p.strip())
    trees = [os.path.join(root, 'src', 'main', 'java')]
    stubs = os.path.join(root, 'stubs')
    if os.path.isdir(stubs):
        trees += [os.path.join(stubs, d) for d in sorted(os.listdir(stubs))
                  if d != 'server' and os.path.isdir(os.path.join(stubs, d))]
    count = 0
    for tree in trees:
        for d, _, files in os.walk(tree):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                p = os.path.join(d, f)
                if os.path.relpath(p, root) in left_out:
                    continue
                target = os.path.join(dest, os.path.relpath(p, tree))
                if os.path.exists(target):
                    sys.exit('android-prep: %s stands twice in the source trees' % os.path.relpath(p, tree))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(p, target)
                count += 1
    log('%d source files linked, %d left out' % (count, len(left_out)))


# ---------------------------------------------------------------------- aapt
def run_aapt(a, aar_dirs, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, 'r'))
    assets = os.path.join(out, 'assets')
    os.makedirs(assets)

    # the "merged" manifest: the app's, plus package= and <uses-sdk> when missing
    if os.path.isfile(a.manifest):
        m = open(a.manifest, encoding='utf-8').read()
    else:
        log('no %s: using an empty <application/>' % a.manifest)
        m = ('<manifest xmlns:android="http://schemas.android.com/apk/res/android">\n'
             '    <application />\n</manifest>\n')
    if 'package="' not in m:
        m = re.sub(r'<manifest\b', '<manifest package="%s"' % a.namespace, m, count=1)
    if '<uses-sdk' not in m:
        m = re.sub(r'(<application\b)', '<uses-sdk android:minSdkVersion="%s" android:targetSdkVersion="%s" />\n    \\1'
                   % (a.min_sdk, a.target_sdk), m, count=1)
    manifest = os.path.join(out, 'AndroidManifest.xml')
    open(manifest, 'w', encoding='utf-8').write(m)

    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
            '-M', manifest, '-I', a.framework, '-J', os.path.join(out, 'r'),
            '-F', os.path.join(out, 'resources.ap_'), '--output-text-symbols', out]
    if a.extra_packages:
        args += ['--extra-packages', a.extra_packages]
    if os.path.isdir(a.res):
        # the app's res may use aapt 2 syntax too: fix a copy (errors name the copy)
        app_res = os.path.join(out, 'app-res')
        shutil.copytree(a.res, app_res)
        fix_res([app_res], a.api29)
        args += ['-S', app_res]
    pkgs = {}                                # library package -> its R.txt files
    for d in aar_dirs:                       # Maven's order: a library before its dependencies
        if os.path.isdir(os.path.join(d, 'res')):
            args += ['-S', os.path.join(d, 'res')]
        if os.path.isdir(os.path.join(d, 'assets')):
            shutil.copytree(os.path.join(d, 'assets'), assets, dirs_exist_ok=True)
        rtxt = os.path.join(d, 'R.txt')
        mf = os.path.join(d, 'AndroidManifest.xml')
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0 and os.path.isfile(mf):
            p = re.search(r'package="([^"]+)"', open(mf, encoding='utf-8').read())
            if p and p.group(1) != a.namespace:
                pkgs.setdefault(p.group(1), []).append(rtxt)
    if os.path.isdir(a.assets):
        shutil.copytree(a.assets, assets, dirs_exist_ok=True)
    if os.listdir(assets):
        args += ['-A', assets]
    log('aapt: -I %s' % os.path.basename(a.framework))
    r = subprocess.run(args)
    if r.returncode != 0:
        sys.exit('android-prep: aapt failed (%d)' % r.returncode)
    write_library_rs(out, pkgs)


def read_symbols(path):
    """R.txt lines 'int attr foo 0x7f010001' / 'int[] styleable Foo { 0x.., 0x.. }'."""
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_library_rs(out, pkgs):
    """R.java for each library package: the names its own R.txt lists, with the app's ids
    (as the Android Gradle plugin does; aapt's --extra-packages would copy every id into
    every package: ~15x the source for javac to chew)."""
    app = read_symbols(os.path.join(out, 'R.txt'))
    missing = 0
    for pkg, rtxts in sorted(pkgs.items()):
        names = {}
        for rt in rtxts:
            for (typ, name) in read_symbols(rt):
                if (typ, name) in app:
                    names.setdefault(typ, set()).add(name)
                else:
                    missing += 1            # e.g. only defined in a dropped -v30+ folder
        src = ['package %s;' % pkg, '', 'public final class R {', '  private R() {}']
        for typ in sorted(names):
            src.append('  public static final class %s {' % typ)
            src.append('    private %s() {}' % typ)
            for name in sorted(names[typ]):
                jtype, value = app[(typ, name)]
                src.append('    public static final %s %s = %s;' % (jtype, name, value if jtype == 'int' else 'new int[]' + value))
            src.append('  }')
        src.append('}')
        d = os.path.join(out, 'r', *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('\n'.join(src) + '\n')
    log('R.java for the app and %d library packages%s' % (
        len(pkgs), ' (%d names from libraries\' R.txt have no resource here: left out)' % missing if missing else ''))


def newest_mtime(paths):
    t = 0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        elif os.path.isdir(p):
            for root, dirs, files in os.walk(p):
                t = max(t, os.path.getmtime(root))
                for f in files:
                    t = max(t, os.path.getmtime(os.path.join(root, f)))
    return t


def main():
    ap = argparse.ArgumentParser()
    for k in ('namespace', 'manifest', 'res', 'assets', 'main-aars', 'test-aars', 'work',
              'classes', 'test-classes', 'framework'):
        ap.add_argument('--' + k, required=True)
    ap.add_argument('--min-sdk', default='21')
    ap.add_argument('--extra-packages', default='')
    ap.add_argument('--src', required=True)
    ap.add_argument('--readme', required=True)
    ap.add_argument('--also', default='')
    ap.add_argument('--target-sdk', default='34')
    ap.add_argument('--api29', action='store_true',
                    help="framework is Debian's framework-res.apk (API 29): drop -v30+ resources")
    a = ap.parse_args()
    if os.path.basename(a.framework) == 'framework-res.apk':
        a.api29 = True                     # Debian's android-framework-res is Android 10
    if shutil.which('aapt') is None:
        sys.exit('android-prep: aapt missing: apt-get install aapt')
    if os.path.isdir(a.framework):
        # resources.arsc + AndroidManifest.xml unpacked from an android-all jar: aapt wants a zip
        apk = a.framework.rstrip('/') + '.apk'
        if not os.path.isfile(apk) or os.path.getmtime(apk) < newest_mtime([a.framework]):
            with zipfile.ZipFile(apk, 'w', zipfile.ZIP_DEFLATED) as z:
                for n in ('resources.arsc', 'AndroidManifest.xml'):
                    z.write(os.path.join(a.framework, n), n)
        a.framework = apk
    if not os.path.isfile(a.framework):
        sys.exit('android-prep: no framework to link against: ' + a.framework)

    main_aars, test_aars = read_list(a.main_aars), read_list(a.test_aars)
    sig = hashlib.md5(repr((main_aars, test_aars, a.api29, a.framework, a.namespace, a.min_sdk, a.target_sdk,
                            os.path.getmtime(__file__))).encode()).hexdigest()
    sig_file = os.path.join(a.work, 'aars.sig')
    work_aar = os.path.join(a.work, 'aar')
    out = os.path.join(a.work, 'aapt')
    marks = [os.path.join(a.classes, '.aar-classes'), os.path.join(a.test_classes, '.aar-classes')]
    old = open(sig_file).read() if os.path.isfile(sig_file) else ''
    if old != sig or not all(os.path.isfile(m) for m in marks):
        log('unpacking %d main and %d test AARs' % (len(main_aars), len(test_aars)))
        shutil.rmtree(work_aar, ignore_errors=True)
        shutil.rmtree(out, ignore_errors=True)
        for d in (a.classes, a.test_classes):       # no stale classes after a version change
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
        seen = {}
        main_dirs = unpack_all(main_aars, os.path.join(work_aar, 'main'), a.classes, seen)
        unpack_all(test_aars, os.path.join(work_aar, 'test'), a.test_classes, seen)
        fix_res([os.path.join(d, 'res') for d in main_dirs if os.path.isdir(os.path.join(d, 'res'))], a.api29)
        open(os.path.join(a.work, 'main-aar-dirs.txt'), 'w').write('\n'.join(main_dirs))
        for m in marks:
            open(m, 'w').close()
        open(sig_file, 'w').write(sig)
    main_dirs = [l for l in open(os.path.join(a.work, 'main-aar-dirs.txt')).read().split('\n') if l]

    link_sources(os.path.dirname(os.path.abspath(a.readme)), a.src, a.readme, a.also)

    stamp = os.path.join(out, '.stamp')
    if os.path.isfile(stamp) and newest_mtime([a.manifest, a.res, a.assets, __file__]) <= os.path.getmtime(stamp):
        log('resources up to date')
    else:
        run_aapt(a, main_dirs, out)
        open(stamp, 'w').close()

    # Robolectric (binary resources) reads this from the test class path
    cfg = os.path.join(a.test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(out, 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(out, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % a.namespace)


if __name__ == '__main__':
    main()
