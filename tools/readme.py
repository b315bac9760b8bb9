#!/usr/bin/env python3
# Rewrites README's "Not in the build" section from the pom's source list.
# Reasons come from tools/not-in-build.txt, lines "path<TAB>reason" (a path may be a folder prefix).
import re,subprocess,os
t=open('pom.xml').read()
m=re.search(r'<argument>tools/sources.sh</argument>\n(.*?)              </arguments>',t,re.S)
listed=re.findall(r'<argument>([^<]*)</argument>',m.group(1))
first=subprocess.run(['git','ls-tree','-r','--name-only',subprocess.run(['git','rev-list','--max-parents=0','HEAD'],capture_output=True,text=True).stdout.split()[-1]],capture_output=True,text=True).stdout.split()
def inb(p): return any(p==l or p.startswith(l.rstrip('/')+'/') for l in listed)
reasons=[]
if os.path.exists('tools/not-in-build.txt'):
    for line in open('tools/not-in-build.txt'):
        if '\t' in line: a,b=line.rstrip('\n').split('\t',1); reasons.append((a,b))
default='needs classes or resources still missing'
out=[]
for p in sorted(first):
    if not (p.endswith('.java') or p.endswith('.kt')) or inb(p): continue
    r=default
    for a,b in reasons:
        if p==a or p.startswith(a): r=b; break
    out.append('- `%s`: %s' % (p.replace('src/main/java/',''), r))
r=open('README.md').read()
i=r.index('## Not in the build')
j=r.find('\n## ',i+5)
sec='## Not in the build\n\nPaths under `src/main/java/`. %d of the first commit\'s %d source files are built; these are not:\n\n' % (sum(1 for p in first if (p.endswith('.java') or p.endswith('.kt')) and inb(p)), sum(1 for p in first if p.endswith('.java') or p.endswith('.kt'))) + '\n'.join(out)+'\n'
r=r[:i]+sec+(r[j:] if j>=0 else '')
open('README.md','w').write(r)
