#!/usr/bin/env python3
"""Usage: resolve-aars.py android-deps.txt pom.xml
Walks the POMs of the Android roots below (Maven Central) and prints the flat dependency list
for pom.xml: every AAR and androidx jar of the tree at one version each (pins below), so that
Maven needs no transitive resolution for them (Gradle-made POMs name AAR dependencies as jars).
Other jars met on the way are printed as ordinary (transitive) dependencies."""
import re, sys, urllib.request, xml.etree.ElementTree as ET, functools

CENTRAL = "https://repo.maven.apache.org/maven2"
GROUP_PINS = {"org.jetbrains.kotlin": "2.2.0", "com.google.android.material:material": "1.6.0", "androidx.navigation": "2.8.5", "androidx.lifecycle": "2.8.3", "androidx.annotation:annotation": "1.7.0", "androidx.collection": "1.4.0", "androidx.compose.ui": "1.7.6", "androidx.compose.runtime": "1.7.6", "androidx.compose.foundation": "1.7.6", "androidx.compose.animation": "1.7.6", "org.jetbrains.kotlinx:kotlinx-coroutines": "1.8.1"}
ROOTS = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]


@functools.lru_cache(None)
def fetch(g, a, v, ext="pom"):
    url = f"{CENTRAL}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    try:
        return urllib.request.urlopen(url, timeout=60).read()
    except Exception as e:
        raise SystemExit(f"cannot fetch {url}: {e}")


def strip(t):
    return re.sub(r"\{[^}]*\}", "", t)


def pin(g, a, v):
    if g.startswith("org.jetbrains.kotlinx") and a.startswith("kotlinx-coroutines"):
        return GROUP_PINS["org.jetbrains.kotlinx:kotlinx-coroutines"]
    p = GROUP_PINS.get(f"{g}:{a}", GROUP_PINS.get(g))
    v = re.sub(r"^[\[(]([^,\])]*).*$", r"\1", v or "")
    return p or v


@functools.lru_cache(None)
def served(g, a):
    url = f"{CENTRAL}/{g.replace('.', '/')}/{a}/maven-metadata.xml"
    return re.findall(r"<version>([^<]*)</version>", urllib.request.urlopen(url, timeout=60).read().decode())


def available(g, a, v):
    """The version itself where the registry serves it, else the nearest served one above (else below)."""
    vs = [x for x in served(g, a) if "-" not in x or "-" in v]
    if v in vs:
        return v
    above = sorted((x for x in vs if vkey(x) > vkey(v)), key=vkey)
    return above[0] if above else sorted(vs, key=vkey)[-1]


@functools.lru_cache(None)
def pom(g, a, v):
    root = ET.fromstring(fetch(g, a, v))
    for e in root.iter():
        e.tag = strip(e.tag)
    props = {"project.version": v, "version": v}
    par = root.find("parent")
    if par is not None:
        pp = pom(par.findtext("groupId"), par.findtext("artifactId"), par.findtext("version"))
        props.update(pp["props"])
        props["project.version"] = v
    for p in root.findall("properties/*"):
        props[p.tag] = p.text or ""
    pack = root.findtext("packaging") or "jar"
    deps = []
    for d in root.findall("dependencies/dependency"):
        scope = d.findtext("scope") or "compile"
        if scope not in ("compile", "runtime") or (d.findtext("optional") or "") == "true":
            continue
        sub = lambda s: re.sub(r"\$\{([^}]*)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        deps.append((sub(d.findtext("groupId")), sub(d.findtext("artifactId")), sub(d.findtext("version")), d.findtext("type")))
    return {"props": props, "pack": pack, "deps": deps}


def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r"[.-]", v)]


android = {}   # (g,a) -> (v, type)
plain = {}     # (g,a) -> v
queue = [(g, a, v) for g, a, v in ROOTS]
while queue:
    g, a, v = queue.pop()
    v = available(g, a, pin(g, a, v))
    if (g, a) in android and vkey(android[(g, a)][0]) >= vkey(v):
        continue
    p = pom(g, a, v)
    t = "aar" if p["pack"] == "aar" else "jar"
    if p["pack"] == "pom":
        android[(g, a)] = (v, "pom")
        queue.extend(p["deps"][i][:3] for i in range(len(p["deps"])))
        continue
    if t == "jar" and not g.startswith("androidx.") and not g.startswith("com.google.android"):
        if (g, a) not in plain or vkey(plain[(g, a)]) < vkey(v):
            plain[(g, a)] = v
        continue
    android[(g, a)] = (v, t)
    for dg, da, dv, dt in p["deps"]:
        if da.endswith("-bom") or not dv:
            if not dv:
                continue
        queue.append((dg, da, dv))

out = []
for (g, a), (v, t) in sorted(android.items()):
    if t != "pom":
        ty = "\n      <type>aar</type>" if t == "aar" else ""
        out.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{ty}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
for (g, a), v in sorted(plain.items()):
    print(f"jar met on the way (declare it in pom.xml if the code needs it): {g}:{a}:{v}", file=sys.stderr)
pom_path = sys.argv[2]
text = open(pom_path).read()
a, b = text.index("<!-- android-deps:start"), text.index("<!-- android-deps:end")
a = text.index("\n", a) + 1
open(pom_path, "w").write(text[:a] + "\n".join(out) + "\n    " + text[b:])
