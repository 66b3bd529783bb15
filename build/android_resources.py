#!/usr/bin/env python3
"""The Android part of the Maven build (what Gradle's Android plugin would do).

Unpacks every AAR that Maven resolved, puts its classes on the class path, links the app's and the
libraries' resources with Debian's aapt (the committed R.java's ids pinned by a generated
public.xml), and writes the config that Robolectric reads from the test class path.
"""
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.zenvolin.ffffskinzonestool.vipffskintools"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
R_JAVA = os.path.join(ROOT, "src/main/java", *APP_PACKAGE.split("."), "R.java")
GENERATED_R = os.path.join(TARGET, "generated-sources/r")
PUBLIC_RES = os.path.join(TARGET, "public-res")
APK = os.path.join(TARGET, "resources.ap_")


def aar_paths(scope):
    with open(os.path.join(TARGET, "aars-%s.txt" % scope)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack(aar, classes_dir):
    """Unpacks one AAR, copies its classes into classes_dir, returns (package, res folder or None)."""
    out = os.path.join(TARGET, "aars", os.path.basename(aar)[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in filter(os.path.exists, jars):
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes_dir, [n for n in z.namelist() if n != "module-info.class"])
    with open(os.path.join(out, "AndroidManifest.xml")) as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    res = os.path.join(out, "res")
    if not os.path.isdir(res):
        return package, None
    # aapt2 writes <id name="x"/>; aapt v1 reads only <item type="id" name="x"/>.
    for folder, _, files in os.walk(res):
        for name in files:
            if folder.split(os.sep)[-1].startswith("values") and name.endswith(".xml"):
                path = os.path.join(folder, name)
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                fixed = re.sub(r"<id\s+name=", '<item type="id" name=', text)
                if fixed != text:
                    with open(path, "w", encoding="utf-8") as f:
                        f.write(fixed)
    return package, res


def aapt(res_dirs, packages, apk, r_dir=None):
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-I", FRAMEWORK, "-M", MANIFEST, "-A", ASSETS, "-F", apk]
    for res in res_dirs:
        cmd += ["-S", res]
    if r_dir:
        cmd += ["-m", "-J", r_dir, "--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)


def committed_ids():
    """(type, name, id) of every entry of the committed R.java."""
    entries, kind = [], None
    with open(R_JAVA) as f:
        for line in f:
            m = re.search(r"class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.search(r"int (\w+) = (0x[0-9a-f]+);", line)
            if m:
                entries.append((kind, m.group(1), m.group(2)))
    return entries


def write_public_xml(present):
    """Pins each committed id whose resource exists; R.java's '_' stands for a name's '.'."""
    lines = []
    for kind, name, value in committed_ids():
        real = present.get((kind, name))
        if kind == "id":
            lines.append('    <item type="id" name="%s"/>' % name)
            real = name
        if real:
            lines.append('    <public type="%s" name="%s" id="%s"/>' % (kind, real, value))
    os.makedirs(os.path.join(PUBLIC_RES, "values"), exist_ok=True)
    with open(os.path.join(PUBLIC_RES, "values/public.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(lines))


def main():
    runtime = aar_paths("runtime")
    packages, res_dirs = ["com.example.samplestickerapp"], [RES]
    for aar in runtime:
        package, res = unpack(aar, os.path.join(TARGET, "classes"))
        packages.append(package)
        if res:
            res_dirs.append(res)
    for aar in aar_paths("test"):
        if aar not in runtime:
            unpack(aar, os.path.join(TARGET, "test-classes"))

    # A first pass tells which of R.java's resources exist; the second pins their ids.
    shutil.rmtree(PUBLIC_RES, ignore_errors=True)
    aapt(res_dirs, packages, APK)
    dump = subprocess.run(["aapt", "dump", "resources", APK], check=True, capture_output=True, text=True).stdout
    present = {}
    for kind, name in re.findall(r"spec resource 0x\w+ [\w.]+:(\w+)/(\S+):", dump):
        present[(kind, name.replace(".", "_"))] = name
    write_public_xml(present)
    shutil.rmtree(GENERATED_R, ignore_errors=True)
    os.makedirs(GENERATED_R)
    aapt([RES, PUBLIC_RES] + res_dirs[1:], sorted(set(packages)), APK, GENERATED_R)
    os.remove(os.path.join(GENERATED_R, *APP_PACKAGE.split("."), "R.java"))

    config = os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\n" % (MANIFEST, APK))


if __name__ == "__main__":
    main()
