/* Stand-in for the native library s3dvsurface_jni, no 3D panel behind it: logs each setting. */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *format, jint a, jint b, jint c) {
    char line[64];
    sprintf(line, format, a, b, c);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "3DVSTAR"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_telvomex_s3dvsurface_S3DVSurface_native_1SetV3DType(
        JNIEnv *env, jobject self, jobject surface, jint inputType, jint outType, jint swapEyes) {
    report(env, "V3DType %d %d %d", inputType, outType, swapEyes);
}

JNIEXPORT void JNICALL Java_com_telvomex_s3dvsurface_S3DVSurface_native_1SetV3DPara(
        JNIEnv *env, jobject self, jobject surface, jint parallax) {
    report(env, "V3DPara %d", parallax, 0, 0);
}
