#!/usr/bin/env bash
# Stand-in: builds the plain stand-in native libraries of this folder for the machine it runs on
# (Arm or x86: gcc's own target) into the folder $2, with the JNI headers of the JDK in $1.
# The real libraries are Android builds that can't load on a desktop JVM.
set -euo pipefail
jdk=$1; out=$2; src=$(dirname "$0")
mkdir -p "$out"
build() { gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$1.so" "$src/$2"; }
# SplashActivity loads these two player cores; the code declares no native method of theirs.
build ijkjni empty.c
build vlcffmpeg empty.c
# LibVLC (org.videolan.android:libvlc-all) loads c++_shared, vlc and vlcjni before its first native call.
build c++_shared empty.c
build vlc empty.c
build vlcjni vlcjni.c
# com.pelnodex.manager.Service
build service service.c
