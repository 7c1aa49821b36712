#!/bin/sh
# Builds the JNI stand-in libhttplib.so into the directory given as $1 (default: .);
# run the JVM with -Djava.library.path=<that directory>.
# JAVA_HOME defaults to the JDK that holds the javac on the PATH.
set -e
out=${1:-.}
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$out/libhttplib.so" "$(dirname "$0")/httplib.c"
