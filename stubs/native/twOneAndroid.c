/* Plain stand-in for the unavailable native library twOneAndroid: it renders nothing and talks to no server; each native returns at once with a plain value; it lets a host deliver notifications and read back what it was sent. */
/*
 * Build: gcc -shared -fPIC -O2 -Wall -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *            -o libtwOneAndroid.so stubs/native/twOneAndroid.c -lpthread
 * Host side (Java: com.velvara.host.NativeStandIn):
 *   post(code, payload) queues a notification; the next nativeRunLooper/nativeRun call (the app's
 *   "ActivityMain" thread) delivers it as NativeCaller.NativeClientNotify(handle) on the object given
 *   to nativeSetJNI; the app reads it through Client2App and frees it with End (nativeDestroyNotify).
 *   sent() returns the last (up to 64) "code:payload" strings given to nativeSendEvent, joined by '\n',
 *   and clears them. Text is kept as standard UTF-8 (a U+0000 inside a payload ends the text).
 *   calls() does the same for what the 3D view fed the engine (surface, size, touches, keys,
 *   resume/pause), one "name:args" line each, e.g. "touchBegin:0,10.0,20.0".
 */
#define _POSIX_C_SOURCE 200809L
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>

#define NC(ret, name) JNIEXPORT ret JNICALL Java_com_velvara_meeting3d_nativecaller_NativeCaller_##name
#define CA(ret, name) JNIEXPORT ret JNICALL Java_com_velvara_meeting3d_Notify_Client2App_##name
#define RING 64

typedef struct { short protocol; char *text; } Notify;          /* what a jlong handle points to */
typedef struct Item { int code; char *text; struct Item *next; } Item;

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;      /* guards everything below */
static JavaVM *g_vm;
static jobject g_caller;                                         /* global ref to the NativeCaller */
static Item *g_head, *g_tail;                                    /* pending notifications */
static char *g_sent[RING];                                       /* ring of "code:payload" */
static int g_sent_start, g_sent_count;
static char *g_calls[RING];                                      /* ring of "name:args" */
static int g_calls_start, g_calls_count;
static char *g_save_path, *g_package;                           /* the engine's data folder: <save path><package>/media/ */

/* Java string (UTF-16) -> malloc'd standard UTF-8; null -> "". Lone surrogates become U+FFFD. */
static char *to_utf8(JNIEnv *env, jstring js) {
    if (!js) return strdup("");
    jsize n = (*env)->GetStringLength(env, js);
    const jchar *u = (*env)->GetStringChars(env, js, NULL);
    char *out = u ? malloc((size_t)n * 3 + 1) : NULL;
    size_t k = 0;
    for (jsize i = 0; out && i < n; i++) {
        uint32_t c = u[i];
        if (c >= 0xD800 && c <= 0xDBFF && i + 1 < n && u[i + 1] >= 0xDC00 && u[i + 1] <= 0xDFFF)
            c = 0x10000 + ((c - 0xD800) << 10) + (u[++i] - 0xDC00);
        else if (c >= 0xD800 && c <= 0xDFFF)
            c = 0xFFFD;
        if (c < 0x80) out[k++] = (char)c;
        else if (c < 0x800) { out[k++] = (char)(0xC0 | c >> 6); out[k++] = (char)(0x80 | (c & 0x3F)); }
        else if (c < 0x10000) {
            out[k++] = (char)(0xE0 | c >> 12); out[k++] = (char)(0x80 | (c >> 6 & 0x3F));
            out[k++] = (char)(0x80 | (c & 0x3F));
        } else {
            out[k++] = (char)(0xF0 | c >> 18); out[k++] = (char)(0x80 | (c >> 12 & 0x3F));
            out[k++] = (char)(0x80 | (c >> 6 & 0x3F)); out[k++] = (char)(0x80 | (c & 0x3F));
        }
    }
    if (u) (*env)->ReleaseStringChars(env, js, u);
    if (out) out[k] = 0;
    return out;
}

/* Standard UTF-8 -> Java string, decoded to UTF-16 here (so 4-byte chars work); bad bytes -> U+FFFD. */
static jstring from_utf8(JNIEnv *env, const char *s) {
    size_t n = strlen(s), i = 0, k = 0;
    jchar *u = malloc((n + 1) * sizeof(jchar));     /* never more UTF-16 units than bytes */
    if (!u) return NULL;
    while (i < n) {
        const unsigned char *p = (const unsigned char *)s + i;
        uint32_t c = p[0], need, min, j;
        if (c < 0x80) { u[k++] = (jchar)c; i++; continue; }
        if (c >= 0xC2 && c <= 0xDF) { need = 1; c &= 0x1F; min = 0x80; }
        else if (c >= 0xE0 && c <= 0xEF) { need = 2; c &= 0x0F; min = 0x800; }
        else if (c >= 0xF0 && c <= 0xF4) { need = 3; c &= 0x07; min = 0x10000; }
        else { u[k++] = 0xFFFD; i++; continue; }
        for (j = 1; j <= need && (p[j] & 0xC0) == 0x80; j++) c = c << 6 | (p[j] & 0x3F);  /* stops at NUL */
        if (j <= need || c < min || c > 0x10FFFF || (c >= 0xD800 && c <= 0xDFFF)) {
            u[k++] = 0xFFFD; i++; continue;
        }
        i += need + 1;
        if (c >= 0x10000) { c -= 0x10000; u[k++] = (jchar)(0xD800 + (c >> 10)); u[k++] = (jchar)(0xDC00 + (c & 0x3FF)); }
        else u[k++] = (jchar)c;
    }
    jstring r = (*env)->NewString(env, u, (jsize)k);
    free(u);
    return r;
}

/* Appends s (malloc'd, taken over) to a ring, dropping the oldest when full. */
static void ring_push(char **ring, int *start, int *count, char *s) {
    if (!s) return;
    pthread_mutex_lock(&g_lock);
    if (*count == RING) { free(ring[*start]); *start = (*start + 1) % RING; (*count)--; }
    ring[(*start + (*count)++) % RING] = s;
    pthread_mutex_unlock(&g_lock);
}

/* Records one engine call of the 3D view as "name:args". */
static void record(const char *name, const char *args) {
    char *s = malloc(strlen(name) + strlen(args) + 2);
    if (s) sprintf(s, "%s:%s", name, args);
    ring_push(g_calls, &g_calls_start, &g_calls_count, s);
}

/* Records a touch call with all its pointers as "id,x,y;id,x,y". */
static void record_touches(JNIEnv *env, const char *name, jintArray ids, jfloatArray xs, jfloatArray ys) {
    jsize n = ids ? (*env)->GetArrayLength(env, ids) : 0;
    if (!xs || !ys || (*env)->GetArrayLength(env, xs) < n || (*env)->GetArrayLength(env, ys) < n) n = 0;
    char *buf = malloc((size_t)n * 48 + 1);
    if (!buf) return;
    buf[0] = 0;
    jint *id = n ? (*env)->GetIntArrayElements(env, ids, NULL) : NULL;
    jfloat *x = n ? (*env)->GetFloatArrayElements(env, xs, NULL) : NULL, *y = n ? (*env)->GetFloatArrayElements(env, ys, NULL) : NULL;
    for (jsize i = 0; id && x && y && i < n; i++)
        sprintf(buf + strlen(buf), "%s%d,%.1f,%.1f", i ? ";" : "", (int)id[i], (double)x[i], (double)y[i]);
    if (id) (*env)->ReleaseIntArrayElements(env, ids, id, JNI_ABORT);
    if (x) (*env)->ReleaseFloatArrayElements(env, xs, x, JNI_ABORT);
    if (y) (*env)->ReleaseFloatArrayElements(env, ys, y, JNI_ABORT);
    record(name, buf);
    free(buf);
}

/* Delivers the notifications pending at entry, in order, via NativeClientNotify(J)V on the
 * stored NativeCaller (or thiz if nativeSetJNI was never called). Returns 1 if any was pending.
 * If the Java side throws, the undelivered rest goes back to the front of the queue and the
 * exception is left pending, so it surfaces from the native call in Java. */
static int drain(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&g_lock);
    Item *list = g_head;
    g_head = g_tail = NULL;
    jobject obj = g_caller ? (*env)->NewLocalRef(env, g_caller) : NULL;
    pthread_mutex_unlock(&g_lock);
    if (!list) { if (obj) (*env)->DeleteLocalRef(env, obj); return 0; }
    if (!obj) obj = (*env)->NewLocalRef(env, thiz);
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID mid = (*env)->GetMethodID(env, cls, "NativeClientNotify", "(J)V");
    (*env)->DeleteLocalRef(env, cls);
    while (mid && list) {
        Item *it = list;
        Notify *h = malloc(sizeof *h);
        if (!h) break;
        list = it->next;
        h->protocol = (short)it->code;
        h->text = it->text;
        free(it);
        (*env)->CallVoidMethod(env, obj, mid, (jlong)(intptr_t)h);
        if ((*env)->ExceptionCheck(env)) break;
    }
    (*env)->DeleteLocalRef(env, obj);
    if (list) {                                      /* put the rest back in front */
        Item *last = list;
        while (last->next) last = last->next;
        pthread_mutex_lock(&g_lock);
        last->next = g_head;
        if (!g_head) g_tail = last;
        g_head = list;
        pthread_mutex_unlock(&g_lock);
    }
    return 1;
}

/* Once both the save path and the package are known, creates the engine's data folder, or the
 * folder of the file sub names in it ("cam/first.jpg": media/cam/), every missing level. */
static void make_data_dir(const char *sub) {
    if (!g_save_path || !g_package) return;
    char *dir = malloc(strlen(g_save_path) + strlen(g_package) + strlen(sub) + 8);
    if (!dir) return;
    sprintf(dir, "%s%s/media/%s", g_save_path, g_package, sub);
    char *last = strrchr(dir, '/');
    last[1] = 0;
    for (char *p = dir + 1; *p; p++) if (*p == '/') { *p = 0; mkdir(dir, 0777); *p = '/'; }
    free(dir);
}

/* ---- host entry: com.velvara.host.NativeStandIn ---- */
JNIEXPORT void JNICALL Java_com_velvara_host_NativeStandIn_post(JNIEnv *env, jclass cls, jint code, jstring payload) {
    Item *it = malloc(sizeof *it);
    char *text = to_utf8(env, payload);
    if (!it || !text) { free(it); free(text); return; }
    it->code = code; it->text = text; it->next = NULL;
    if (code == 201 || code == 202) {                /* a photo for the engine: "x:type:w:h:<folder>/<name>" */
        const char *f = text;
        for (int i = 0; i < 4 && f; i++) { f = strchr(f, ':'); if (f) f++; }
        if (f) make_data_dir(f);
    }
    pthread_mutex_lock(&g_lock);
    if (g_tail) g_tail->next = it; else g_head = it;
    g_tail = it;
    pthread_mutex_unlock(&g_lock);
}

/* Joins a ring's lines with '\n' into a Java string and clears the ring. */
static jstring ring_take(JNIEnv *env, char **ring, int *start, int *count) {
    pthread_mutex_lock(&g_lock);
    size_t len = 1;
    for (int i = 0; i < *count; i++) len += strlen(ring[(*start + i) % RING]) + 1;
    char *buf = malloc(len), *p = buf;
    for (int i = 0; i < *count; i++) {
        char *s = ring[(*start + i) % RING];
        if (buf) { if (i) *p++ = '\n'; size_t l = strlen(s); memcpy(p, s, l); p += l; }
        free(s);
    }
    *start = *count = 0;
    pthread_mutex_unlock(&g_lock);
    if (!buf) return NULL;
    *p = 0;
    jstring r = from_utf8(env, buf);
    free(buf);
    return r;
}

JNIEXPORT jstring JNICALL Java_com_velvara_host_NativeStandIn_sent(JNIEnv *env, jclass cls) {
    return ring_take(env, g_sent, &g_sent_start, &g_sent_count);
}

JNIEXPORT jstring JNICALL Java_com_velvara_host_NativeStandIn_calls(JNIEnv *env, jclass cls) {
    return ring_take(env, g_calls, &g_calls_start, &g_calls_count);
}

/* ---- com.velvara.meeting3d.nativecaller.NativeCaller ---- */
NC(void, nativeSetJNI)(JNIEnv *env, jobject thiz) {
    jobject ref = (*env)->NewGlobalRef(env, thiz), old;
    JavaVM *vm = NULL;
    (*env)->GetJavaVM(env, &vm);
    pthread_mutex_lock(&g_lock);
    old = g_caller; g_caller = ref; g_vm = vm;
    pthread_mutex_unlock(&g_lock);
    if (old) (*env)->DeleteGlobalRef(env, old);
}
NC(jboolean, nativeRunLooper)(JNIEnv *env, jobject thiz) { drain(env, thiz); return JNI_TRUE; }
NC(jboolean, nativeRun)(JNIEnv *env, jobject thiz) {
    if (!drain(env, thiz)) {                          /* idle: the app calls this in a tight loop */
        struct timespec ts = { 0, 10 * 1000 * 1000 };
        nanosleep(&ts, NULL);
    }
    return JNI_TRUE;
}
NC(void, nativeSendEvent)(JNIEnv *env, jobject thiz, jint event, jstring param) {
    char *p = to_utf8(env, param), *s = p ? malloc(strlen(p) + 16) : NULL;
    if (s) sprintf(s, "%d:%s", (int)event, p);
    ring_push(g_sent, &g_sent_start, &g_sent_count, s);
    free(p);
}
NC(void, nativeNV21ToYuv420p)(JNIEnv *env, jobject thiz, jbyteArray src, jbyteArray dst, jint w, jint h) {
    if (!src || !dst || w <= 0 || h <= 0) return;      /* NV21 (Y, VU interleaved) -> I420 (Y, U, V) */
    int64_t ysz = (int64_t)w * h, csz = (int64_t)((w + 1) / 2) * ((h + 1) / 2);
    if ((*env)->GetArrayLength(env, src) < ysz + 2 * csz || (*env)->GetArrayLength(env, dst) < ysz + 2 * csz) return;
    jbyte *s = (*env)->GetPrimitiveArrayCritical(env, src, NULL);
    jbyte *d = s ? (*env)->GetPrimitiveArrayCritical(env, dst, NULL) : NULL;
    if (d) {
        memcpy(d, s, (size_t)ysz);
        for (int64_t i = 0; i < csz; i++) { d[ysz + i] = s[ysz + 2 * i + 1]; d[ysz + csz + i] = s[ysz + 2 * i]; }
        (*env)->ReleasePrimitiveArrayCritical(env, dst, d, 0);
    }
    if (s) (*env)->ReleasePrimitiveArrayCritical(env, src, s, JNI_ABORT);
}
NC(jboolean, nativePause)(JNIEnv *env, jobject thiz) { record("pause", ""); return JNI_TRUE; }
NC(void, nativeSetWindowInfo)(JNIEnv *env, jobject thiz, jboolean first) {}
NC(void, nativeResume)(JNIEnv *env, jobject thiz) { record("resume", ""); }
NC(void, nativeSetAssetManager)(JNIEnv *env, jobject thiz, jobject assetManager) {}
NC(void, nativeSetApkPackageName)(JNIEnv *env, jobject thiz, jstring pkgName) {
    free(g_package);
    g_package = to_utf8(env, pkgName);
    make_data_dir("");
}
NC(void, nativeDone)(JNIEnv *env, jobject thiz) {}
NC(void, nativeExit)(JNIEnv *env, jobject thiz) {}
NC(void, nativePauseAudio)(JNIEnv *env, jobject thiz) {}
NC(void, nativePauseLiveShow)(JNIEnv *env, jobject thiz) {}
NC(void, nativeResumeAudio)(JNIEnv *env, jobject thiz) {}
NC(void, nativeResumeLiveShow)(JNIEnv *env, jobject thiz) {}
NC(void, nativeResize)(JNIEnv *env, jobject thiz, jint w, jint h, jint orientation, jint rotation) {
    char a[64];
    sprintf(a, "%d,%d,%d,%d", (int)w, (int)h, (int)orientation, (int)rotation);
    record("resize", a);
}
NC(void, nativeSetLoudspeaker)(JNIEnv *env, jobject thiz, jboolean on) {}
NC(void, nativeChoicePhoto)(JNIEnv *env, jobject thiz, jint photoType) {}
NC(void, nativeSetSaveFilePath)(JNIEnv *env, jobject thiz, jstring path) {
    free(g_save_path);
    g_save_path = to_utf8(env, path);
    make_data_dir("");
}
NC(void, nativeSetSurface)(JNIEnv *env, jobject thiz, jobject surface) { record("setSurface", surface ? "surface" : "null"); }
NC(void, nativeOpenAppCamera)(JNIEnv *env, jobject thiz, jint facing, jint width, jint height) {}
NC(void, nativeCloseAppCamera)(JNIEnv *env, jobject thiz) {}
NC(void, nativeWriterAppCameraData)(JNIEnv *env, jobject thiz, jbyteArray data, jint len) {}
NC(void, nativeStartLiveShow)(JNIEnv *env, jobject thiz) {}
NC(void, nativeExitLiveShow)(JNIEnv *env, jobject thiz) {}
NC(void, nativeTouchesBegin)(JNIEnv *env, jobject thiz, jint id, jfloat x, jfloat y) {
    char a[64];
    sprintf(a, "%d,%.1f,%.1f", (int)id, (double)x, (double)y);
    record("touchBegin", a);
}
NC(void, nativeTouchesEnd)(JNIEnv *env, jobject thiz, jint id, jfloat x, jfloat y) {
    char a[64];
    sprintf(a, "%d,%.1f,%.1f", (int)id, (double)x, (double)y);
    record("touchEnd", a);
}
NC(void, nativeTouchesMove)(JNIEnv *env, jobject thiz, jintArray ids, jfloatArray x, jfloatArray y) { record_touches(env, "touchMove", ids, x, y); }
NC(void, nativeTouchesCancel)(JNIEnv *env, jobject thiz, jintArray ids, jfloatArray x, jfloatArray y) { record_touches(env, "touchCancel", ids, x, y); }
NC(void, nativeInputKey)(JNIEnv *env, jobject thiz, jint unicodeChar, jint action, jint keyCode, jint source) {
    char a[64];
    sprintf(a, "%d,%d,%d,%d", (int)unicodeChar, (int)action, (int)keyCode, (int)source);
    record("inputKey", a);
}
NC(void, nativeKeyboardHeight)(JNIEnv *env, jobject thiz, jint height) {}
NC(void, nativeKeyboardResume)(JNIEnv *env, jobject thiz) {}
NC(void, nativeKeysPressed)(JNIEnv *env, jobject thiz, jstring keys) {
    char *k = to_utf8(env, keys);
    if (k) record("keysPressed", k);
    free(k);
}
NC(void, nativeSendUUIDName)(JNIEnv *env, jobject thiz, jstring uuid, jstring name) {}
NC(void, nativeSend3DMeeting)(JNIEnv *env, jobject thiz, jstring type, jstring path1, jstring path2) {}
NC(void, nativeSend3DMyZone)(JNIEnv *env, jobject thiz, jstring type, jstring path) {}
NC(void, nativeSend3DPeopleDressUp)(JNIEnv *env, jobject thiz, jstring type, jstring path) {}

/* ---- com.velvara.meeting3d.Notify.Client2App ---- */
#define HANDLE(x) ((Notify *)(intptr_t)(x))
CA(void, nativeDestroyNotify)(JNIEnv *env, jobject thiz, jlong h) {
    if (h) { free(HANDLE(h)->text); free(HANDLE(h)); }
}
CA(jshort, nativeGetProtocol)(JNIEnv *env, jobject thiz, jlong h) { return h ? HANDLE(h)->protocol : 0; }
CA(jstring, nativeReadString)(JNIEnv *env, jobject thiz, jlong h) {
    return h && HANDLE(h)->text ? from_utf8(env, HANDLE(h)->text) : NULL;
}
CA(jboolean, nativeReadBoolean)(JNIEnv *env, jobject thiz, jlong h) { return JNI_FALSE; }
CA(jlong, nativeReadLong)(JNIEnv *env, jobject thiz, jlong h) { return 0; }
CA(jfloat, nativeReadFloat)(JNIEnv *env, jobject thiz, jlong h) { return 0; }
CA(jint, nativeReadInt)(JNIEnv *env, jobject thiz, jlong h) { return 0; }
CA(jshort, nativeReadShort)(JNIEnv *env, jobject thiz, jlong h) { return 0; }
CA(jchar, nativeReadChar)(JNIEnv *env, jobject thiz, jlong h) { return 0; }
