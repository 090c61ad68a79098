#!/usr/bin/env python3
# Resolves a flat dependency closure the way Gradle would (highest version wins, KMP roots followed
# through their POMs), prints <dependency> entries with all transitive deps excluded.
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
IGNORE = re.compile(r"^(org\.jetbrains\.compose\..*:.*|org\.jetbrains\.skiko:.*|org\.jetbrains\.androidx\..*:.*|org\.jetbrains\.kotlin:kotlin-(stdlib-common|test.*|stdlib-jdk[78])|.*:.*-lint|org\.jetbrains\.kotlin:kotlin-stdlib-jdk.*|com\.google\.guava:listenablefuture|org\.jspecify:.*|com\.google\.errorprone:.*|org\.checkerframework:.*|com\.google\.code\.findbugs:.*|com\.google\.j2objc:.*)$")

def path(g, a, v, ext):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"

def fetch(gav_ext):
    g, a, v, ext = gav_ext
    if os.path.exists(path(g, a, v, ext)):
        return True
    r = subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:{ext}", "-Dtransitive=false"],
                       capture_output=True)
    return r.returncode == 0

def fetch_all(items):
    items = [i for i in items if not os.path.exists(path(*i))]
    with ThreadPoolExecutor(8) as ex:
        return dict(zip(items, ex.map(fetch, items)))

def txt(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

pom_cache = {}
def load_pom(g, a, v):
    key = (g, a, v)
    if key in pom_cache:
        return pom_cache[key]
    p = path(g, a, v, "pom")
    if not os.path.exists(p):
        fetch((g, a, v, "pom"))
    root = ET.parse(p).getroot()
    props = {"project.version": v, "project.groupId": g, "version": v, "pom.version": v}
    dm = {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pg, pa, pv = txt(parent, "groupId"), txt(parent, "artifactId"), txt(parent, "version")
        pp = load_pom(pg, pa, pv)
        props.update({k: val for k, val in pp["props"].items() if not k.startswith("project.")})
        props["project.parent.version"] = pv
        dm.update(pp["dm"])
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def sub(s):
        for _ in range(5):
            if s and "${" in s:
                s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dme = root.find(NS + "dependencyManagement")
    if dme is not None:
        for d in dme.iter(NS + "dependency"):
            dg, da, dv = sub(txt(d, "groupId")), sub(txt(d, "artifactId")), sub(txt(d, "version"))
            if txt(d, "scope") == "import":
                try:
                    dm.update(load_pom(dg, da, dv)["dm"])
                except Exception:
                    pass
            else:
                dm[(dg, da)] = dv
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            dg, da = sub(txt(d, "groupId")), sub(txt(d, "artifactId"))
            dv = sub(txt(d, "version")) or dm.get((dg, da))
            scope = txt(d, "scope") or "compile"
            if scope in ("test", "provided", "system") or txt(d, "optional") == "true":
                continue
            deps.append((dg, da, dv, txt(d, "type") or "jar"))
    res = {"props": props, "dm": dm, "deps": deps, "packaging": txt(root, "packaging") or "jar"}
    pom_cache[key] = res
    return res

def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r"[.\-]", v)]

def clean(v):
    if v is None:
        return None
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]*)[,\])]", v)
    if m:
        v = m.group(1) or v
    return v

seeds = [l.split() [0] for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]
chosen = {}
pinned = {}
for s in seeds:
    g, a, v = s.split(":")[:3]
    pinned[(g, a)] = v
frontier = [tuple(s.split(":")[:3]) for s in seeds]
while frontier:
    fetch_all([(g, a, v, "pom") for g, a, v in frontier])
    nxt = []
    for g, a, v in frontier:
        if IGNORE.match(f"{g}:{a}"):
            continue
        cur = chosen.get((g, a))
        if cur and vkey(cur) >= vkey(v):
            continue
        if (g, a) in pinned and v != pinned[(g, a)]:
            v = pinned[(g, a)]
            if chosen.get((g, a)) == v:
                continue
        chosen[(g, a)] = v
        try:
            p = load_pom(g, a, v)
        except Exception as e:
            print(f"<!-- no pom {g}:{a}:{v}: {e} -->", file=sys.stderr)
            continue
        for dg, da, dv, dt in p["deps"]:
            dv = clean(dv)
            if dv is None:
                print(f"<!-- no version {dg}:{da} from {g}:{a} -->", file=sys.stderr)
                continue
            c = chosen.get((dg, da))
            if c is None or vkey(dv) > vkey(c):
                nxt.append((dg, da, dv))
    frontier = nxt

# find the files
want = []
for (g, a), v in chosen.items():
    want += [(g, a, v, "aar"), (g, a, v, "jar")]
have = {}
for (g, a), v in chosen.items():
    if os.path.exists(path(g, a, v, "aar")):
        have[(g, a)] = "aar"
    elif os.path.exists(path(g, a, v, "jar")):
        have[(g, a)] = "jar"
def pk(g, a, v):
    try:
        return load_pom(g, a, v)["packaging"]
    except Exception:
        return None
todo = [(g, a, v, "aar") for (g, a), v in chosen.items() if (g, a) not in have and pk(g, a, v) == "aar"]
r = fetch_all(todo)
for (g, a, v, e), ok in r.items():
    if ok:
        have[(g, a)] = "aar"
todo = [(g, a, v, "jar") for (g, a), v in chosen.items() if (g, a) not in have and pk(g, a, v) not in (None, "pom")]
r = fetch_all(todo)
for (g, a, v, e), ok in r.items():
    if ok:
        have[(g, a)] = "jar"
for (g, a), v in sorted(chosen.items()):
    t = have.get((g, a))
    if not t:
        print(f"<!-- pom only: {g}:{a}:{v} -->", file=sys.stderr)
        continue
    print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
          + (f"<type>aar</type>" if t == "aar" else "")
          + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
