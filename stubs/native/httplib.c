/*
 * Stand-in for the product's native library libhttplib.so, which backs
 * com.obdarex.sdk.http.HttpLib. It hides nothing and reveals nothing: the real
 * library holds the HTTP signing key, and no key is invented here. Signing is
 * off (HttpSDK.SIGNENABLE is false), so getHttpSignKey returns an empty string,
 * which SignConstructor takes as the (unused) "key" sign parameter.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_obdarex_sdk_http_HttpLib_getHttpSignKey(JNIEnv *env, jobject self)
{
    (void) self;
    return (*env)->NewStringUTF(env, "");
}
