/* Stand-in for the game's native library: logs each purchase result that reaches the game. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_cynovio_xingxingyj_jniHelper_BuyResultCode(JNIEnv *env, jclass cls, jint code) {
	char text[32];
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	snprintf(text, sizeof text, "BuyResultCode %d", code);
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}
