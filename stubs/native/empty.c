/* Stand-in for a native library that the code loads but whose functions it never calls
 * (libijkjni, libvlcffmpeg, libc++_shared, libvlc): it only loads. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
