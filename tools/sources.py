#!/usr/bin/env python3
# Adds paths to, or removes them from, the source list of the pom's "sources" execution:
#   tools/sources.py add|remove PATH...
import sys,re,os
mode=sys.argv[1]; paths=sys.argv[2:]
t=open('pom.xml').read()
m=re.search(r'(<argument>tools/sources.sh</argument>\n)(.*?)(              </arguments>)',t,re.S)
cur=re.findall(r'<argument>([^<]*)</argument>',m.group(2))
s=set(cur)
if mode=='add': s|=set(paths)
else: s-=set(paths)
body=''.join('                <argument>%s</argument>\n'%p for p in sorted(s))
t=t[:m.start(2)]+body+t[m.end(2):]
open('pom.xml','w').write(t)
