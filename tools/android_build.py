#!/usr/bin/env python3
"""Build step that Gradle's Android plugin would do: unpacks the AARs, makes R with Debian's aapt,
relocates the Kotlin compiler plugins for the plain compiler and tells Robolectric where the
resources are. Run by Maven (generate-sources) from the project root."""
import glob, os, re, struct, subprocess, sys, zipfile

T = sys.argv[1] if len(sys.argv) > 1 else "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.torvavex.app", "com.pelvilin.scriptkilluser", "com.pelvilin.module_im",
                "com.pelvilin.app.uiframework", "com.pelvilin.app.common"]


def unpack_aars():
    dirs = []
    for aar in sorted(glob.glob(T + "/aars/*.aar")):
        out = T + "/aar/" + os.path.basename(aar)[:-4]
        stamp = out + "/.done"
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [out + "/classes.jar"] + glob.glob(out + "/libs/*.jar"):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(T + "/classes", [n for n in z.namelist() if not n.startswith("META-INF") or n.endswith(".kotlin_module")])
            for xml in glob.glob(out + "/res/values*/*.xml"):
                repair_values(xml)
            open(stamp, "w").close()
        dirs.append(out)
    return dirs


def unpack_test_aars():
    """AARs that only the tests use (androidx.test): their classes, not their resources."""
    for aar in sorted(glob.glob(T + "/test-aars/*.aar")):
        if not os.path.exists(T + "/aars/" + os.path.basename(aar)):
            with zipfile.ZipFile(aar) as z, zipfile.ZipFile(z.open("classes.jar")) as jar:
                jar.extractall(T + "/test-classes", [n for n in jar.namelist() if not n.startswith("META-INF")])


def repair_values(path):
    with open(path, encoding="utf-8") as f:
        s = f.read()
    s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", s)
    s = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", s)
    with open(path, "w", encoding="utf-8") as f:
        f.write(s)


def declare_ids(res_dirs):
    ids = set()
    for d in res_dirs:
        for xml in glob.glob(d + "/*/*.xml"):
            with open(xml, encoding="utf-8", errors="replace") as f:
                ids.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", f.read()))
    os.makedirs(T + "/res-ids/values", exist_ok=True)
    with open(T + "/res-ids/values/ids.xml", "w") as f:
        f.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")


def run_aapt(res_dirs):
    gen = T + "/generated-sources/r"
    os.makedirs(gen, exist_ok=True)
    os.makedirs(T + "/r-txt", exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-J", gen, "-F", T + "/resources.ap_", "--output-text-symbols", T + "/r-txt",
           "--extra-packages", ":".join(APP_PACKAGES[1:])]
    for d in res_dirs + [T + "/res-ids"]:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)


def read_symbols(path):
    rows = []
    with open(path) as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                rows.append(parts)
    return rows


def write_library_r(aar_dirs):
    values = {(t, n): (k, v) for k, t, n, v in read_symbols(T + "/r-txt/R.txt")}
    for d in aar_dirs:
        if not os.path.exists(d + "/R.txt"):
            continue
        with open(d + "/AndroidManifest.xml", encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package in APP_PACKAGES:
            continue
        types = {}
        for kind, typ, name, _ in read_symbols(d + "/R.txt"):
            kind, value = values.get((typ, name), (kind, "{ }" if kind == "int[]" else "0"))
            types.setdefault(typ, []).append("    public static %s %s = %s;\n" % (kind, name, value))
        out = T + "/generated-sources/r/" + package.replace(".", "/")
        os.makedirs(out, exist_ok=True)
        with open(out + "/R.java", "w") as f:
            f.write("package %s;\npublic final class R {\n" % package)
            for typ, fields in types.items():
                f.write("  public static final class %s {\n%s  }\n" % (typ, "".join(fields)))
            f.write("}\n")


def relocate(data, old, new):
    """Rewrites the UTF-8 constants of a class file, replacing old with new."""
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for o, w in zip(old, new):
                text = text.replace(o, w)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + sizes[tag]])
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)


def relocate_plugins():
    old = [b"org/jetbrains/kotlin/com/intellij/", b"org.jetbrains.kotlin.com.intellij."]
    new = [b"com/intellij/", b"com.intellij."]
    os.makedirs(T + "/kplugins", exist_ok=True)
    for jar in glob.glob(T + "/kplugins-orig/*.jar"):
        target = T + "/kplugins/" + re.sub(r"-[0-9.]+\.jar$", ".jar", os.path.basename(jar))
        with zipfile.ZipFile(jar) as zin, zipfile.ZipFile(target, "w") as zout:
            for item in zin.infolist():
                data = zin.read(item)
                if item.filename.endswith(".class"):
                    data = relocate(data, old, new)
                elif not item.is_dir():
                    for o, w in zip(old, new):
                        data = data.replace(o, w)
                zout.writestr(item, data)


def robolectric_config():
    os.makedirs(T + "/test-classes/com/android/tools", exist_ok=True)
    root = os.path.abspath(".")
    with open(T + "/test-classes/com/android/tools/test_config.properties", "w") as f:
        f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\n" % root)
        f.write("android_resource_apk=%s/resources.ap_\n" % os.path.abspath(T))
        f.write("android_custom_package=com.torvavex.app\n")


if __name__ == "__main__":
    aar_dirs = unpack_aars()
    order = sorted(aar_dirs, key=lambda d: "material" not in os.path.basename(d))
    res_dirs = ["src/main/res"] + [d + "/res" for d in order if os.path.isdir(d + "/res")]
    declare_ids(res_dirs)
    run_aapt(res_dirs)
    write_library_r(aar_dirs)
    relocate_plugins()
    robolectric_config()
    unpack_test_aars()
