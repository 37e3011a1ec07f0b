#!/bin/bash
# Runs in generate-sources: copies src/main/java to target/src (hard links), less every file that
# tools/exclude.txt names. That one list keeps a file out of both kotlinc and javac until it compiles.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/src; mkdir -p target/src
cp -al src/main/java/. target/src/
grep -v -e '^[[:space:]]*#' -e '^[[:space:]]*$' tools/exclude.txt | sed 's#^src/main/java/##' | tr '\n' '\0' \
  | (cd target/src && xargs -0 -r rm -f --)
