/* Stand-in for libservice.so, the native core of the bandwidth-sharing service
 * com.pelnodex.manager.Service: the six native methods it declares. The stand-in shares nothing:
 * it keeps no state, starts no network thread and has no id to hand out (an empty one). */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_pelnodex_manager_Service_create(JNIEnv *env, jobject self,
        jstring dataDirectory, jint sdkInt, jstring partnerId) {}

JNIEXPORT jstring JNICALL Java_com_pelnodex_manager_Service_getId(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_pelnodex_manager_Service_start(JNIEnv *env, jobject self) {}

JNIEXPORT void JNICALL Java_com_pelnodex_manager_Service_stop(JNIEnv *env, jobject self) {}

JNIEXPORT void JNICALL Java_com_pelnodex_manager_Service_networksThread(JNIEnv *env, jobject self) {}

JNIEXPORT void JNICALL Java_com_pelnodex_manager_Service_destroy(JNIEnv *env, jobject self) {}
