#!/usr/bin/env bash
# Builds the native EMV kernel stand-ins (stubs/native) with gcc for this machine's own architecture
# into target/native, where System.loadLibrary finds them through -Djava.library.path.
set -euo pipefail
base=$1
java_home=$2
out=$base/target/native
mkdir -p "$out"
for lib in monet-clsemv-kernel monet-ctemv-kernel; do
    gcc -std=gnu99 -O2 -Wall -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
        -o "$out/lib$lib.so" "$base/stubs/native/$lib.c"
done
