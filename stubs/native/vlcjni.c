/* Stand-in for libvlcjni.so, the native core under the LibVLC Java API
 * (org.videolan.android:libvlc-all): it decodes, plays and renders nothing. When loaded it binds
 * every native method of the LibVLC classes to a function that does nothing and returns zero,
 * false or null, whatever the method's return type. */
#include <jni.h>
#include <string.h>

static jlong none(void) { return 0; }
static jfloat none_float(void) { return 0; }
static jdouble none_double(void) { return 0; }

static const char *const classes[] = {
    "org/videolan/libvlc/AWindow", "org/videolan/libvlc/Dialog",
    "org/videolan/libvlc/Dialog$IdDialog", "org/videolan/libvlc/Dialog$LoginDialog",
    "org/videolan/libvlc/Dialog$QuestionDialog", "org/videolan/libvlc/LibVLC",
    "org/videolan/libvlc/Media", "org/videolan/libvlc/MediaDiscoverer",
    "org/videolan/libvlc/MediaList", "org/videolan/libvlc/MediaPlayer",
    "org/videolan/libvlc/MediaPlayer$Equalizer", "org/videolan/libvlc/RendererDiscoverer",
    "org/videolan/libvlc/RendererItem", "org/videolan/libvlc/VLCObject",
};

static const char *const primitives[][2] = {
    {"void", "V"}, {"boolean", "Z"}, {"byte", "B"}, {"char", "C"}, {"short", "S"},
    {"int", "I"}, {"long", "J"}, {"float", "F"}, {"double", "D"},
};

/* Appends the JNI descriptor of the java.lang.Class `type` to `out`. */
static void append_descriptor(JNIEnv *env, jobject type, jmethodID getName, char *out) {
    jstring jname = (*env)->CallObjectMethod(env, type, getName);
    const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
    char *end = out + strlen(out);
    int primitive = 0;
    for (size_t i = 0; i < sizeof primitives / sizeof primitives[0]; i++) {
        if (strcmp(name, primitives[i][0]) == 0) {
            strcpy(end, primitives[i][1]);
            primitive = 1;
        }
    }
    if (!primitive) {
        /* arrays are named in descriptor form already ("[I", "[Ljava.lang.String;") */
        if (name[0] == '[') {
            strcpy(end, name);
        } else {
            end[0] = 'L';
            strcpy(end + 1, name);
            strcat(end, ";");
        }
        for (char *c = end; *c; c++) {
            if (*c == '.') *c = '/';
        }
    }
    (*env)->ReleaseStringUTFChars(env, jname, name);
    (*env)->DeleteLocalRef(env, jname);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jclass methodClass = (*env)->FindClass(env, "java/lang/reflect/Method");
    jmethodID getDeclaredMethods = (*env)->GetMethodID(env, classClass, "getDeclaredMethods",
            "()[Ljava/lang/reflect/Method;");
    jmethodID getName = (*env)->GetMethodID(env, classClass, "getName", "()Ljava/lang/String;");
    jmethodID methodName = (*env)->GetMethodID(env, methodClass, "getName", "()Ljava/lang/String;");
    jmethodID getModifiers = (*env)->GetMethodID(env, methodClass, "getModifiers", "()I");
    jmethodID getParameterTypes = (*env)->GetMethodID(env, methodClass, "getParameterTypes",
            "()[Ljava/lang/Class;");
    jmethodID getReturnType = (*env)->GetMethodID(env, methodClass, "getReturnType",
            "()Ljava/lang/Class;");

    for (size_t i = 0; i < sizeof classes / sizeof classes[0]; i++) {
        jclass type = (*env)->FindClass(env, classes[i]);
        if (type == NULL) {
            (*env)->ExceptionClear(env);
            continue;
        }
        jobjectArray methods = (*env)->CallObjectMethod(env, type, getDeclaredMethods);
        jsize count = (*env)->GetArrayLength(env, methods);
        for (jsize m = 0; m < count; m++) {
            jobject method = (*env)->GetObjectArrayElement(env, methods, m);
            if ((*env)->CallIntMethod(env, method, getModifiers) & 0x100 /* Modifier.NATIVE */) {
                char signature[1024] = "(";
                jobjectArray params = (*env)->CallObjectMethod(env, method, getParameterTypes);
                for (jsize p = 0; p < (*env)->GetArrayLength(env, params); p++) {
                    jobject param = (*env)->GetObjectArrayElement(env, params, p);
                    append_descriptor(env, param, getName, signature);
                    (*env)->DeleteLocalRef(env, param);
                }
                strcat(signature, ")");
                jobject returnType = (*env)->CallObjectMethod(env, method, getReturnType);
                append_descriptor(env, returnType, getName, signature);
                char result = signature[strlen(signature) - 1];
                jstring jname = (*env)->CallObjectMethod(env, method, methodName);
                const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
                JNINativeMethod binding = {(char *) name, signature,
                        result == 'F' ? (void *) none_float : result == 'D' ? (void *) none_double : (void *) none};
                (*env)->RegisterNatives(env, type, &binding, 1);
                (*env)->ReleaseStringUTFChars(env, jname, name);
                (*env)->DeleteLocalRef(env, jname);
                (*env)->DeleteLocalRef(env, returnType);
                (*env)->DeleteLocalRef(env, params);
            }
            (*env)->DeleteLocalRef(env, method);
        }
        (*env)->DeleteLocalRef(env, methods);
        (*env)->DeleteLocalRef(env, type);
    }
    return JNI_VERSION_1_6;
}
