#!/usr/bin/env python3
"""Build step between dependency copy and compile (run by exec-maven-plugin, argument: target dir).

Unpacks each AAR that maven-dependency-plugin copied to target/aars, applies the resource fix-ups
Debian's aapt needs, runs aapt over the app's res and every AAR's res, writes the R classes (the
app's packages and each library's own) and compiles them into target/classes, and unpacks each
AAR's classes.jar and libs/*.jar into target/classes (test AARs into target/test-aar-classes).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = sys.argv[1]
ROOT = os.path.dirname(TARGET)
APP_PACKAGE = 'com.video.widget.zwh.videowidget.app'
APP_R_PACKAGES = [APP_PACKAGE, 'com.dalvanex.picturewidget.common', 'com.dalvanex.picturewidget']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
WORK = os.path.join(TARGET, 'aar')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
CLASSES = os.path.join(TARGET, 'classes')


def unpack(aar, into):
    if os.path.isdir(into) and os.path.getmtime(into) >= os.path.getmtime(aar):
        return False
    shutil.rmtree(into, ignore_errors=True)
    zipfile.ZipFile(aar).extractall(into)
    return True


def fix_resources(res):
    """The fix-ups R1-R7 of shared/NOTES.md, in place on an unpacked AAR's res."""
    macros = {}
    for d in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)', os.path.basename(d))
        if m and int(m.group(1)) >= 31:  # R1
            shutil.rmtree(d)
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s):  # R7
            macros[name] = value
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        t = s
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)  # R2
            t = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<declare-styleable.*?</declare-styleable>', fix_styleable, t, flags=re.S)  # R3
            t = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)  # R4
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')  # R5
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)  # R7
        else:
            t = t.replace('"@id/', '"@+id/')  # R6
        if macros:
            t = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)


def fix_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        if 'name="android:' in line:
            line = re.sub(r'\s*format="[^"]*"', '', line)
        out.append(line)
    return '\n'.join(out)


def aar_package(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1)


def read_symbols(path):
    """R.txt lines: '<java type> <res type> <name> <value>'."""
    rows = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            rows.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return rows


def write_r(package, rows, final_values):
    by_type = {}
    for jtype, rtype, name, value in rows:
        value = final_values.get((rtype, name), value)
        by_type.setdefault(rtype, []).append((jtype, name, value))
    out = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        out.append('  public static final class %s {' % rtype)
        for jtype, name, value in by_type[rtype]:
            if jtype == 'int[]':
                out.append('    public static final int[] %s = %s;' % (name, value))
            else:
                out.append('    public static final int %s = %s;' % (name, value))
        out.append('  }')
    out.append('}')
    path = os.path.join(GEN, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(out) + '\n')
    return path


def main():
    os.makedirs(WORK, exist_ok=True)
    os.makedirs(CLASSES, exist_ok=True)
    libraries = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        d = os.path.join(WORK, os.path.basename(aar)[:-4])
        if unpack(aar, d) and os.path.isdir(os.path.join(d, 'res')):
            fix_resources(os.path.join(d, 'res'))
        libraries.append(d)
    test_classes = os.path.join(TARGET, 'test-aar-classes')
    os.makedirs(test_classes, exist_ok=True)
    test_libraries = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'test-aars', '*.aar'))):
        d = os.path.join(WORK, 'test-' + os.path.basename(aar)[:-4])
        unpack(aar, d)
        test_libraries.append(d)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for d in libraries:
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', GEN, '-F', os.path.join(TARGET, 'res.ap_'), '--output-text-symbols', GEN]
    subprocess.run(cmd, check=True)

    app_rows = read_symbols(os.path.join(GEN, 'R.txt'))
    final_values = {(rtype, name): value for _, rtype, name, value in app_rows}
    sources = []
    for package in APP_R_PACKAGES:
        sources.append(write_r(package, app_rows, final_values))
    done = set(APP_R_PACKAGES)
    for d in libraries:
        package, symbols = aar_package(d), os.path.join(d, 'R.txt')
        if package in done or not os.path.isfile(symbols):
            continue
        done.add(package)
        rows = [r for r in read_symbols(symbols) if (r[1], r[2]) in final_values]
        sources.append(write_r(package, rows, final_values))
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', CLASSES] + sources, check=True)

    for d, into in [(d, CLASSES) for d in libraries] + [(d, test_classes) for d in test_libraries]:
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if not name.startswith('META-INF/') or name.endswith('.kotlin_module'):
                            z.extract(name, into)


if __name__ == '__main__':
    main()
