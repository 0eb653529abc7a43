#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <GLES2/gl2.h>

/* Makes a GL ES 2 texture of the captured bitmap and hands its name to the game through
 * WebViewTexture's own sendMessage, as NativeEventArgs(eventHandlerId, 1, "<texture name>"). */
JNIEXPORT void JNICALL
Java_com_pelmelor_webviewtexture_WebViewTexture_createExternalTexture(JNIEnv *env, jobject thiz,
                                                                     jint eventHandlerId, jobject bitmap) {
    // Nothing has been captured yet.
    if (bitmap == NULL) {
        return;
    }

    jclass bitmapClass = (*env)->GetObjectClass(env, bitmap);
    jint width = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bitmapClass, "getWidth", "()I"));
    jint height = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bitmapClass, "getHeight", "()I"));
    jint count = width * height;
    jintArray pixels = (*env)->NewIntArray(env, count);
    jmethodID getPixels = (*env)->GetMethodID(env, bitmapClass, "getPixels", "([IIIIIII)V");
    (*env)->CallVoidMethod(env, bitmap, getPixels, pixels, 0, width, 0, 0, width, height);
    if ((*env)->ExceptionCheck(env)) {
        return;
    }

    // Bitmap pixels are ARGB ints; GL takes RGBA bytes.
    jint *argb = (*env)->GetIntArrayElements(env, pixels, NULL);
    unsigned char *rgba = malloc((size_t) count * 4);
    for (jint i = 0; i < count; i++) {
        unsigned int pixel = (unsigned int) argb[i];
        rgba[i * 4] = (pixel >> 16) & 0xff;
        rgba[i * 4 + 1] = (pixel >> 8) & 0xff;
        rgba[i * 4 + 2] = pixel & 0xff;
        rgba[i * 4 + 3] = (pixel >> 24) & 0xff;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, argb, JNI_ABORT);

    GLuint texture;
    glGenTextures(1, &texture);
    glBindTexture(GL_TEXTURE_2D, texture);
    glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
    glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
    glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE, rgba);
    free(rgba);

    char name[16];
    snprintf(name, sizeof(name), "%u", texture);
    jclass argsClass = (*env)->FindClass(env, "com/pelrivia/utils/NativeEventArgs");
    jmethodID argsInit = (*env)->GetMethodID(env, argsClass, "<init>", "(IILjava/lang/String;)V");
    jobject args = (*env)->NewObject(env, argsClass, argsInit, eventHandlerId, 1, (*env)->NewStringUTF(env, name));
    jmethodID sendMessage = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, thiz), "sendMessage",
                                                "(Lcom/pelrivia/utils/NativeEventArgs;)V");
    (*env)->CallVoidMethod(env, thiz, sendMessage, args);
}
