#!/usr/bin/env python3
"""Finds the largest set of a module's sources that compiles on its own and writes the rest as the
compiler's <excludes> in the module's pom.xml (whole folders where a whole folder fails).
usage: python3 .ci/excludes.py <module>   (after `mvn -DskipTests -Dmaven.main.skip install`)"""
import glob, os, re, subprocess, sys, tempfile

mod = sys.argv[1].rstrip('/')
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(os.path.join(root, mod))
src = 'src/main/java'
cpfile = tempfile.mktemp()
subprocess.run(['mvn', '-q', '-B', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile],
               check=True, stdout=subprocess.DEVNULL)
cp = open(cpfile).read().strip().split(':')
cp = [c for c in cp if not c.endswith('.aar') and '/suite/stubs/' not in c]
cp += glob.glob('target/aar/*/classes.jar') + glob.glob('target/aar/*/libs/*.jar')
stubs = os.path.join(root, 'stubs/target/classes')
cp.append(stubs)
pom = open('pom.xml').read()
always = re.findall(r'<exclude>(.*?)</exclude>\s*<!-- always', pom)
def matches(rel, pat):
    rx = re.escape(pat).replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
    return re.fullmatch(rx, rel) is not None
files = []
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith('.java'):
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel.count('.') == 1 and not any(matches(rel, p) for p in always):
                files.append(rel)
gen = [os.path.join(d, f) for d, _, fs in os.walk('target/generated-sources/r') for f in fs]
keep = set(files)
out = tempfile.mkdtemp()
while True:
    lst = tempfile.mktemp()
    open(lst, 'w').write('\n'.join([os.path.join(src, f) for f in sorted(keep)] + gen))
    r = subprocess.run(['javac', '-d', out, '-proc:none', '--release', '8', '-nowarn', '-encoding', 'UTF-8',
                        '-Xmaxerrs', '1000000', '-sourcepath', '', '-cp', ':'.join(cp), '@' + lst],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    bad = set()
    for m in re.finditer(r'^(\S+\.java):\d+: error:', r.stdout, re.M):
        p = m.group(1)
        if p.startswith(src + '/'):
            bad.add(p[len(src) + 1:])
    print(f'{len(keep)} files, {len(bad)} with errors', file=sys.stderr)
    if r.returncode == 0:
        break
    if not bad:
        print(r.stdout[-3000:]); sys.exit(1)
    keep -= bad
excluded = sorted(set(files) - keep)
# whole folders where every file below a folder is excluded
dirs = {}
for f in files:
    parts = f.split('/')[:-1]
    for i in range(1, len(parts) + 1):
        dirs.setdefault('/'.join(parts[:i]), []).append(f in keep)
full = {d for d, v in dirs.items() if not any(v)}
pats, seen = [], set()
for f in excluded:
    parts = f.split('/')[:-1]
    top = next(('/'.join(parts[:i]) for i in range(1, len(parts) + 1) if '/'.join(parts[:i]) in full), None)
    p = top + '/**' if top else f
    if p not in seen:
        seen.add(p); pats.append(p)
lines = ''.join(f'            <exclude>{p}</exclude>  <!-- always -->\n' for p in always)
lines += ''.join(f'            <exclude>{p}</exclude>\n' for p in pats)
pom = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{mod}: {len(keep)} of {len(files)} files compile, {len(excluded)} excluded in {len(pats)} patterns')
