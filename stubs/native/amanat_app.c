/*
 * Stand-in for the native core library amanat_app, which is not part of this repository.
 * Each JNI function of dev.syrovo.Native hands its call to the Java class amanat.CoreStandIn
 * (stubs/java), which keeps the data directory, the sent messages, a small store and downloads.
 */
#include <jni.h>

static jclass core(JNIEnv *env) {
    return (*env)->FindClass(env, "amanat/CoreStandIn");
}

static jmethodID method(JNIEnv *env, jclass cls, const char *name, const char *sig) {
    return cls == NULL ? NULL : (*env)->GetStaticMethodID(env, cls, name, sig);
}

JNIEXPORT jstring JNICALL Java_dev_syrovo_Native_call(JNIEnv *env, jclass self, jstring json) {
    jclass cls = core(env);
    jmethodID m = method(env, cls, "call", "(Ljava/lang/String;)Ljava/lang/String;");
    return m == NULL ? NULL : (jstring) (*env)->CallStaticObjectMethod(env, cls, m, json);
}

JNIEXPORT void JNICALL Java_dev_syrovo_Native_send(JNIEnv *env, jclass self, jstring json) {
    jclass cls = core(env);
    jmethodID m = method(env, cls, "send", "(Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, json);
}

JNIEXPORT void JNICALL Java_dev_syrovo_Native_start(JNIEnv *env, jclass self, jstring dataDir,
        jstring clientJson, jstring deviceName) {
    jclass cls = core(env);
    jmethodID m = method(env, cls, "start", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, dataDir, clientJson, deviceName);
}

JNIEXPORT jlong JNICALL Java_dev_syrovo_Native_dlBegin(JNIEnv *env, jclass self, jstring name,
        jstring mimeType, jstring meta) {
    jclass cls = core(env);
    jmethodID m = method(env, cls, "dlBegin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)J");
    return m == NULL ? 0 : (*env)->CallStaticLongMethod(env, cls, m, name, mimeType, meta);
}

JNIEXPORT jboolean JNICALL Java_dev_syrovo_Native_dlWrite(JNIEnv *env, jclass self, jlong handle,
        jbyteArray data, jint offset, jint length) {
    jclass cls = core(env);
    jmethodID m = method(env, cls, "dlWrite", "(J[BII)Z");
    return m == NULL ? JNI_FALSE : (*env)->CallStaticBooleanMethod(env, cls, m, handle, data, offset, length);
}

JNIEXPORT jstring JNICALL Java_dev_syrovo_Native_dlEnd(JNIEnv *env, jclass self, jlong handle, jboolean ok) {
    jclass cls = core(env);
    jmethodID m = method(env, cls, "dlEnd", "(JZ)Ljava/lang/String;");
    return m == NULL ? NULL : (jstring) (*env)->CallStaticObjectMethod(env, cls, m, handle, ok);
}
