#!/usr/bin/env python3
"""Resource step of the build (run by Maven in generate-sources; see ../../shared/BUILD.md section 3).

usage: android_res.py TARGET_DIR ANDROID_ALL_JAR APP_PACKAGE

Unpacks the AARs that Maven copied to TARGET/aar-files/{main,test} (classes into TARGET/classes or
TARGET/test-classes), rewrites the libraries' res for Debian's aapt (v1), compiles them with
src/main/res and src/main/assets through aapt, writes R for the app and library packages into
TARGET/generated-sources/r and the test_config.properties Robolectric loads.
"""
import hashlib, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET, ANDROID_ALL, PACKAGE = sys.argv[1:4]
MANIFEST, RES, ASSETS = (os.path.join(ROOT, "src/main", p) for p in ("AndroidManifest.xml", "res", "assets"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
T = lambda *p: os.path.join(TARGET, *p)
R_DIR, APK, PROPS = T("generated-sources/r"), T("aapt/resources.ap_"), T("generated-test-resources/com/android/tools/test_config.properties")


def log(msg):
    print("[android-res] " + msg, flush=True)


def ensure_tools():
    if shutil.which("aapt") and os.path.exists(FRAMEWORK):
        return
    env = dict(os.environ, DEBIAN_FRONTEND="noninteractive")
    install = ["apt-get", "install", "-y", "-q", "aapt", "android-framework-res"]
    if subprocess.run(install, env=env).returncode:
        subprocess.run(["apt-get", "update", "-q"], env=env, check=True)
        subprocess.run(install, env=env, check=True)


def files(*tops):
    for top in tops:
        if os.path.isfile(top):
            yield top
        for d, _, fs in sorted(os.walk(top)):
            for f in sorted(fs):
                yield os.path.join(d, f)


def aars(kind):
    d = T("aar-files", kind)
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith(".aar")) if os.path.isdir(d) else []


def unpack(kind, classes_dir):
    """Unzips each AAR; its classes.jar and libs/*.jar go into classes_dir. Returns {name: unpacked dir}."""
    out = {}
    for aar in aars(kind):
        name = os.path.basename(aar)[:-4]
        dest = out[name] = T("aar", kind, name)
        shutil.rmtree(dest, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(dest)
        for jar in [os.path.join(dest, "classes.jar")] + sorted(files(os.path.join(dest, "libs"))):
            if jar.endswith(".jar") and os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.endswith("/") and not n.startswith("META-INF/")])
    return out


def r_packages(jar):
    """Packages of the R classes a jar's bytecode names (CONSTANT_Class entries)."""
    found = set()
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if not n.endswith(".class"):
                continue
            data, utf, classes, i, k = z.read(n), {}, [], 10, 1
            count = struct.unpack(">H", data[8:10])[0]
            while k < count:
                tag = data[i]
                if tag == 1:
                    size = struct.unpack(">H", data[i + 1:i + 3])[0]
                    utf[k] = data[i + 3:i + 3 + size].decode("utf-8", "replace")
                    i += 3 + size
                elif tag == 7:
                    classes.append(struct.unpack(">H", data[i + 1:i + 3])[0])
                    i += 3
                elif tag in (5, 6):
                    i, k = i + 9, k + 1
                else:
                    i += {8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
                k += 1
            for c in classes:
                m = re.match(r"^([\w/]+)/R(\$\w+)?$", utf.get(c, ""))
                if m:
                    found.add(m.group(1).replace("/", "."))
    return found


def rewrite_res(libs):
    """Copies each library's res to TARGET/aar-res/<name>, rewriting what aapt v1 cannot read."""
    macros, out = {}, []
    for d in libs.values():
        for f in files(os.path.join(d, "res")):
            if "/values" in f:
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for name, d in libs.items():
        src, dst = os.path.join(d, "res"), T("aar-res", name)
        shutil.rmtree(dst, ignore_errors=True)
        if not any(files(src)):
            continue
        out.append(dst)
        for f in files(src):
            target = os.path.join(dst, os.path.relpath(f, src))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy(f, target)
                continue
            s = open(f, encoding="utf-8").read()
            for _ in range(5):
                s = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], s)
            if "/values" in f:
                s = re.sub(r"<macro [^>]*>.*?</macro>", "", s, flags=re.S)
                s = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', s)
                s = re.sub(r"<id name=(\"[^\"]+\")\s*>\s*</id>", r'<item type="id" name=\1/>', s)
                s = re.sub(r'(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"', r"\1", s)
                s = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", s)
                s = re.sub(r"<dimen name=(\"[^\"]+\")>([^<]*%)</dimen>", r'<item name=\1 type="dimen">\2</item>', s)
                s = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, s, flags=re.S)
            else:
                s = s.replace('="@id/', '="@+id/')
            open(target, "w", encoding="utf-8").write(s)
    return out


def dedupe_styleable(m):
    seen = set()
    def keep(a):
        if a.group(1) in seen:
            return ""
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'<attr name="(android:[^"]+)"\s*/>', keep, m.group(0))


def framework_stub(res_dirs):
    """An "android" package with the API-35 ids of the framework names newer than framework-res.apk (API 29)."""
    wanted = set()
    for f in files(MANIFEST, *res_dirs):
        if f.endswith(".xml"):
            s = open(f, encoding="utf-8", errors="replace").read()
            wanted.update(("attr", n) for n in re.findall(r"\sandroid:(\w+)\s*=", s))
            wanted.update(("attr", n) for n in re.findall(r'name="android:(\w+)"', s))
            wanted.update(("attr", n) for n in re.findall(r"\?android:(?:attr/)?(\w+)", s))
            wanted.update(re.findall(r"@android:(\w+)/([\w.]+)", s))
            wanted.update(("style", n) for n in re.findall(r'parent="(?:@android:style/|android:)([\w.]+)"', s))
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r"spec resource 0x\w+ android:(\w+)/([\w.]+):", dump))
    missing = sorted(wanted - have)
    if not missing:
        return []
    ids = {}
    types = sorted({t for t, _ in missing})
    javap = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL] + ["android.R$" + t for t in types],
                           capture_output=True, text=True).stdout
    cur = None
    for line in javap.splitlines():
        m = re.match(r"public final class android\.R\$(\w+)", line)
        cur = m.group(1) if m else cur
        m = re.search(r"static final int (\w+) = (-?\d+);", line)
        if m:
            ids[(cur, m.group(1))] = int(m.group(2)) & 0xFFFFFFFF
    stub = T("aapt/framework-stub")
    shutil.rmtree(stub, ignore_errors=True)
    os.makedirs(stub + "/res/values")
    values, public = [], []
    body = {"attr": '<attr name="%s"/>', "color": '<color name="%s">#000000</color>', "dimen": '<dimen name="%s">0dp</dimen>',
            "style": '<style name="%s"/>', "string": '<string name="%s"></string>', "integer": '<integer name="%s">0</integer>',
            "bool": '<bool name="%s">false</bool>', "drawable": '<drawable name="%s">#00000000</drawable>',
            "id": '<item type="id" name="%s"/>'}
    for t, n in missing:
        key = (t, n.replace(".", "_"))
        if key in ids and t in body:
            values.append(body[t] % n)
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, n, ids[key]))
    open(stub + "/res/values/values.xml", "w").write("<resources>\n%s\n</resources>\n" % "\n".join(values))
    open(stub + "/res/values/public.xml", "w").write("<resources>\n%s\n</resources>\n" % "\n".join(public))
    open(stub + "/AndroidManifest.xml", "w").write('<manifest package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", stub + "/AndroidManifest.xml", "-S", stub + "/res",
                    "-F", stub + "/framework-stub.apk"], check=True)
    log("framework stub: %d names newer than API 29" % len(public))
    return ["-I", stub + "/framework-stub.apk"]


def main():
    ensure_tools()
    inputs = list(files(MANIFEST, RES, ASSETS, T("aar-files"), os.path.abspath(__file__)))
    stamp = hashlib.sha1(repr(([(f, os.stat(f).st_size, os.stat(f).st_mtime_ns) for f in inputs], sys.argv)).encode()).hexdigest()
    stamp_file = T("aapt/stamp")
    outputs = [APK, PROPS, os.path.join(R_DIR, *PACKAGE.split("."), "R.java")]
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and all(map(os.path.exists, outputs)) \
            and os.path.exists(T("aapt/sample-classes")) and all(os.path.exists(p) for p in open(T("aapt/sample-classes")).read().split()):
        log("up to date")
        return
    os.makedirs(T("aapt"), exist_ok=True)
    main_libs = unpack("main", T("classes"))
    unpack("test", T("test-classes"))
    lib_res = rewrite_res(main_libs)
    extra = set()
    for d in main_libs.values():
        extra |= r_packages(os.path.join(d, "classes.jar")) if os.path.exists(os.path.join(d, "classes.jar")) else set()
    extra -= {PACKAGE, "android"}
    app_res = [RES] if os.path.isdir(RES) else []
    stub = framework_stub(app_res + lib_res)
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "--custom-package", PACKAGE]
    for d in app_res + lib_res:
        cmd += ["-S", d]
    cmd += ["-A", ASSETS] if os.path.isdir(ASSETS) else []
    cmd += ["-I", FRAMEWORK] + stub + ["-J", R_DIR, "-F", APK, "--extra-packages", ":".join(sorted(extra))]
    open(T("aapt/aapt-command.txt"), "w").write(" ".join(cmd) + "\n")
    r = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r"ResTable_typeSpec entry count inconsistent|is beyond type entryCount|Package not found for resource|is larger than entry count")
    lines = (r.stdout + r.stderr).splitlines()
    shown = [l for l in lines if not noise.search(l)]
    if shown:
        print("\n".join(shown), flush=True)
    if len(shown) < len(lines):
        log("hid %d ResTable warnings about the two 'android' packages" % (len(lines) - len(shown)))
    if r.returncode:
        sys.exit("[android-res] aapt failed (exit %d)" % r.returncode)
    for f in files(R_DIR):
        s = open(f, encoding="utf-8").read()
        open(f, "w", encoding="utf-8").write(re.sub(r"[ \t]*/\*\*.*?\*/\n?", "", s, flags=re.S))
    os.makedirs(os.path.dirname(PROPS), exist_ok=True)
    open(PROPS, "w").write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                           % (os.path.abspath(MANIFEST), os.path.abspath(APK), PACKAGE))
    samples = []
    for kind, classes in (("main", "classes"), ("test", "test-classes")):
        for aar in aars(kind):
            with zipfile.ZipFile(aar) as z:
                if "classes.jar" in z.namelist():
                    with zipfile.ZipFile(z.open("classes.jar")) as c:
                        names = [n for n in c.namelist() if n.endswith(".class")]
                        samples += [T(classes, names[0])] if names else []
    open(T("aapt/sample-classes"), "w").write("\n".join(samples))
    open(stamp_file, "w").write(stamp)
    log("R for %s and %d library packages" % (PACKAGE, len(extra)))


main()
