#!/bin/sh
# Lays out the sources that the build compiles: each argument (a file or a folder under
# src/main/java or stubs/<name>) is linked into target/sources at its package path, so that
# kotlinc and javac compile the listed first-commit files and the stand-ins, and nothing else.
set -eu
D=target/sources
rm -rf "$D"; mkdir -p "$D"
for p in "$@"; do
  [ -e "$p" ] || { echo "sources.sh: no such file: $p" >&2; exit 1; }
  case $p in
    src/main/java/*) rel=${p#src/main/java/} ;;
    stubs/*/*) rel=${p#stubs/*/} ;;
    stubs/*) rel= ;;
    *) echo "sources.sh: not under src/main/java or stubs/: $p" >&2; exit 1 ;;
  esac
  if [ -d "$p" ]; then
    (cd "$p" && find . -name '*.java' -o -name '*.kt') | while read -r f; do
      f=${f#./}; t="$D/${rel:+$rel/}$f"
      mkdir -p "$(dirname "$t")"; ln -sf "$PWD/$p/$f" "$t"
    done
  else
    mkdir -p "$(dirname "$D/$rel")"; ln -sf "$PWD/$p" "$D/$rel"
  fi
done
