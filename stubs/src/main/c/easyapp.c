/*
 * Stand-in for the native library of the com.garsadex SDK (libeasyapp.so). It is not the real
 * tunnel: each function does the plain thing its Java side asks for. The log functions write
 * lines to the log file; the session functions keep the gateway address and session id that the
 * VPN login hands over; the request functions send plain HTTP to that gateway (the VPN gateway
 * stand-in, stubs.server.vpn) and return its answer.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <errno.h>
#include <fcntl.h>
#include <pthread.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <sys/types.h>
#include <sys/socket.h>
#include <netdb.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static FILE *log_file = NULL;
static int log_level = 4;
static char vpn_url[512] = "";
static char twf_id[256] = "";
static char relogin_session[1024] = "";
static char data_dir[512] = "";
static jobject auth_info = NULL;

static char *dup_string(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

static void make_dirs(const char *path) {
    char buf[1024];
    snprintf(buf, sizeof buf, "%s", path);
    for (char *p = buf + 1; *p; p++) {
        if (*p == '/') { *p = 0; mkdir(buf, 0755); *p = '/'; }
    }
}

/* ---- com.garsadex.bugreport.logger.Log ---- */

JNIEXPORT jboolean JNICALL Java_com_garsadex_bugreport_logger_Log_initLogFile(JNIEnv *env, jclass cls, jstring file, jint type) {
    char *path = dup_string(env, file);
    if (path == NULL) return JNI_FALSE;
    make_dirs(path);
    /* the crash logs go beside the process logs: <base>/process/<name>.log gives <base>/crash */
    char crash[1024];
    snprintf(crash, sizeof crash, "%s", path);
    char *slash = strrchr(crash, '/');
    if (slash != NULL) { *slash = 0; slash = strrchr(crash, '/'); }
    if (slash != NULL && (size_t)(slash - crash) + 7 < sizeof crash) { strcpy(slash + 1, "crash"); mkdir(crash, 0755); }
    pthread_mutex_lock(&lock);
    if (log_file != NULL) fclose(log_file);
    log_file = fopen(path, "a");
    pthread_mutex_unlock(&lock);
    free(path);
    return log_file != NULL ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_garsadex_bugreport_logger_Log_setLogLevel(JNIEnv *env, jclass cls, jint level) {
    log_level = level;
}

JNIEXPORT void JNICALL Java_com_garsadex_bugreport_logger_Log_nativeLog(JNIEnv *env, jclass cls, jint level, jstring tag, jstring msg) {
    static const char levels[] = "??VDIWEA";
    if (level < log_level) return;
    char *t = dup_string(env, tag), *m = dup_string(env, msg);
    char stamp[32];
    time_t now = time(NULL);
    strftime(stamp, sizeof stamp, "%Y-%m-%d %H:%M:%S", localtime(&now));
    pthread_mutex_lock(&lock);
    FILE *out = log_file != NULL ? log_file : stderr;
    fprintf(out, "%s %c/%s: %s\n", stamp, level >= 0 && level < 8 ? levels[level] : '?', t ? t : "", m ? m : "");
    fflush(out);
    pthread_mutex_unlock(&lock);
    free(t);
    free(m);
}

/* ---- plain HTTP to the gateway ---- */

/* Sends one request to base_url + path ("http://host:port"); returns the body (malloc'd) or NULL. */
static char *http_request(const char *url, const char *method, const char *headers, const char *body, int timeout) {
    char host[256] = "", path[1024] = "/";
    int port = 80;
    const char *p = strstr(url, "://");
    p = p ? p + 3 : url;
    const char *slash = strchr(p, '/');
    size_t hostlen = slash ? (size_t)(slash - p) : strlen(p);
    if (hostlen >= sizeof host) return NULL;
    memcpy(host, p, hostlen);
    host[hostlen] = 0;
    if (slash) snprintf(path, sizeof path, "%s", slash);
    char *colon = strchr(host, ':');
    if (colon) { *colon = 0; port = atoi(colon + 1); }

    struct addrinfo hints, *res = NULL;
    memset(&hints, 0, sizeof hints);
    hints.ai_family = AF_INET;
    hints.ai_socktype = SOCK_STREAM;
    char portstr[16];
    snprintf(portstr, sizeof portstr, "%d", port);
    if (getaddrinfo(host, portstr, &hints, &res) != 0) return NULL;
    int fd = socket(res->ai_family, res->ai_socktype, 0);
    if (fd < 0) { freeaddrinfo(res); return NULL; }
    if (timeout > 0) {
        struct timeval tv = { timeout, 0 };
        setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof tv);
        setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
    }
    if (connect(fd, res->ai_addr, res->ai_addrlen) != 0) { close(fd); freeaddrinfo(res); return NULL; }
    freeaddrinfo(res);

    size_t blen = body ? strlen(body) : 0;
    size_t cap = 2048 + strlen(path) + (headers ? strlen(headers) : 0) + blen;
    char *req = malloc(cap);
    int n = snprintf(req, cap, "%s %s HTTP/1.0\r\nHost: %s:%d\r\n%sContent-Length: %zu\r\nContent-Type: %s\r\n\r\n",
                     method, path, host, port, headers ? headers : "", blen,
                     strcmp(method, "POST") == 0 && body && body[0] == '{' ? "application/json" : "application/x-www-form-urlencoded");
    if (blen) { memcpy(req + n, body, blen); n += blen; }
    ssize_t sent = 0;
    while (sent < n) {
        ssize_t w = write(fd, req + sent, n - sent);
        if (w <= 0) break;
        sent += w;
    }
    free(req);

    size_t size = 0, rcap = 8192;
    char *resp = malloc(rcap);
    for (;;) {
        if (size + 4096 >= rcap) { rcap *= 2; resp = realloc(resp, rcap); }
        ssize_t r = read(fd, resp + size, rcap - size - 1);
        if (r <= 0) break;
        size += r;
    }
    close(fd);
    resp[size] = 0;
    char *start = strstr(resp, "\r\n\r\n");
    if (start == NULL || strncmp(resp, "HTTP/", 5) != 0) { free(resp); return NULL; }
    char *out = strdup(start + 4);
    free(resp);
    return out;
}

static char *session_headers(void) {
    char *h = malloc(600);
    snprintf(h, 600, "TWFID: %s\r\nCookie: TWFID=%s\r\n", twf_id, twf_id);
    return h;
}

/* ---- com.garsadex.ssl.vpn.utils.network.SSLHttpRequest ---- */

JNIEXPORT jstring JNICALL Java_com_garsadex_ssl_vpn_utils_network_SSLHttpRequest_nGetTwfId(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, twf_id);
}

JNIEXPORT jstring JNICALL Java_com_garsadex_ssl_vpn_utils_network_SSLHttpRequest_nGetVpnUrl(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, vpn_url);
}

JNIEXPORT jobject JNICALL Java_com_garsadex_ssl_vpn_utils_network_SSLHttpRequest_nSendRequest(JNIEnv *env, jclass cls,
        jstring url, jobjectArray keyValues, jint length, jint methodType, jstring attachData, jint timeout) {
    char *u = dup_string(env, url), *data = dup_string(env, attachData);
    size_t hcap = 256, hlen = 0;
    char *headers = malloc(hcap);
    headers[0] = 0;
    for (int i = 0; i + 1 < length; i += 2) {
        char *k = dup_string(env, (jstring)(*env)->GetObjectArrayElement(env, keyValues, i));
        char *v = dup_string(env, (jstring)(*env)->GetObjectArrayElement(env, keyValues, i + 1));
        size_t need = hlen + strlen(k ? k : "") + strlen(v ? v : "") + 8;
        if (need >= hcap) { hcap = need * 2; headers = realloc(headers, hcap); }
        hlen += sprintf(headers + hlen, "%s: %s\r\n", k ? k : "", v ? v : "");
        free(k);
        free(v);
    }
    char *body = http_request(u, methodType == 1 ? "POST" : "GET", headers, data, timeout);
    free(u);
    free(data);
    free(headers);
    if (body == NULL) return NULL;

    jclass rc = (*env)->FindClass(env, "com/garsadex/ssl/vpn/utils/network/SSLHttpRequest$HttpRequestResult");
    jobject result = (*env)->AllocObject(env, rc);
    jfieldID f = (*env)->GetFieldID(env, rc, "mResponse", "Ljava/lang/String;");
    (*env)->SetObjectField(env, result, f, (*env)->NewStringUTF(env, body));
    free(body);
    return result;
}

/* SsoSession, the caller, hands the address first and the JSON second. */
JNIEXPORT jstring JNICALL Java_com_garsadex_ssl_vpn_utils_network_SSLHttpRequest_nSendRequestForJson(JNIEnv *env, jclass cls,
        jstring url, jstring json, jbyteArray fileContent) {
    char *j = dup_string(env, json), *u = dup_string(env, url);
    char full[1600];
    snprintf(full, sizeof full, "%s%s", strncmp(u ? u : "", "http", 4) == 0 ? "" : vpn_url, u ? u : "");
    char *headers = session_headers();
    char *body = http_request(full, "POST", headers, j, 30);
    free(headers);
    free(j);
    free(u);
    if (body == NULL) return NULL;
    jstring r = (*env)->NewStringUTF(env, body);
    free(body);
    return r;
}

/* ---- com.garsadex.ssl.easyapp.GarsadexAuthForward ---- */

JNIEXPORT void JNICALL Java_com_garsadex_ssl_easyapp_GarsadexAuthForward_initNativeEnvironment(JNIEnv *env, jclass cls, jstring dir) {
    char *d = dup_string(env, dir);
    snprintf(data_dir, sizeof data_dir, "%s", d ? d : "");
    free(d);
}

JNIEXPORT void JNICALL Java_com_garsadex_ssl_easyapp_GarsadexAuthForward_nSetVpnSession(JNIEnv *env, jclass cls, jstring url, jstring twfid) {
    char *u = dup_string(env, url), *t = dup_string(env, twfid);
    pthread_mutex_lock(&lock);
    snprintf(vpn_url, sizeof vpn_url, "%s", u ? u : "");
    snprintf(twf_id, sizeof twf_id, "%s", t ? t : "");
    pthread_mutex_unlock(&lock);
    free(u);
    free(t);
}

/* op 1 stores the relogin session, also in the session file, whose path goes to the SDK's
 * ObjectStore as Settings_SessionFile (the lock screen takes a missing file for a lost session);
 * op 0 returns it. */
JNIEXPORT jstring JNICALL Java_com_garsadex_ssl_easyapp_GarsadexAuthForward_vpnSessionCallback(JNIEnv *env, jclass cls, jint op, jstring value) {
    if (op == 1) {
        char *v = dup_string(env, value);
        char path[600];
        snprintf(path, sizeof path, "%s/vpn_session", data_dir);
        pthread_mutex_lock(&lock);
        snprintf(relogin_session, sizeof relogin_session, "%s", v ? v : "");
        FILE *f = data_dir[0] ? fopen(path, "w") : NULL;
        if (f != NULL) { fputs(relogin_session, f); fclose(f); }
        pthread_mutex_unlock(&lock);
        free(v);
        if (f != NULL) {
            jclass sc = (*env)->FindClass(env, "com/garsadex/ssl/vpn/common/ObjectStore");
            jmethodID get = (*env)->GetStaticMethodID(env, sc, "getInstance", "()Lcom/garsadex/ssl/vpn/common/ObjectStore;");
            jobject store = (*env)->CallStaticObjectMethod(env, sc, get);
            jmethodID put = (*env)->GetMethodID(env, sc, "put", "(Ljava/lang/String;Ljava/lang/Object;)V");
            (*env)->CallVoidMethod(env, store, put, (*env)->NewStringUTF(env, "Settings_SessionFile"), (*env)->NewStringUTF(env, path));
        }
    }
    return (*env)->NewStringUTF(env, relogin_session);
}

JNIEXPORT void JNICALL Java_com_garsadex_ssl_easyapp_GarsadexAuthForward_nNotifySessionChanged(JNIEnv *env, jclass cls) {
    /* the session lives in Java (ObjectStore); nothing else to refresh here */
}

JNIEXPORT jboolean JNICALL Java_com_garsadex_ssl_easyapp_GarsadexAuthForward_canConnectTo(JNIEnv *env, jclass cls, jstring host, jshort port) {
    char *h = dup_string(env, host);
    char portstr[16];
    snprintf(portstr, sizeof portstr, "%d", (unsigned short)port);
    struct addrinfo hints, *res = NULL;
    memset(&hints, 0, sizeof hints);
    hints.ai_socktype = SOCK_STREAM;
    int ok = 0;
    if (h && getaddrinfo(h, portstr, &hints, &res) == 0) {
        int fd = socket(res->ai_family, res->ai_socktype, 0);
        struct timeval tv = { 5, 0 };
        setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
        ok = fd >= 0 && connect(fd, res->ai_addr, res->ai_addrlen) == 0;
        if (fd >= 0) close(fd);
        freeaddrinfo(res);
    }
    free(h);
    return ok ? JNI_TRUE : JNI_FALSE;
}

/* A file name for the user's lock settings: FNV-1a of user and device, as hex. */
JNIEXPORT jstring JNICALL Java_com_garsadex_ssl_easyapp_GarsadexAuthForward_generateFileName(JNIEnv *env, jclass cls, jstring user, jstring device) {
    char *u = dup_string(env, user), *d = dup_string(env, device);
    unsigned long long h = 1469598103934665603ULL;
    const char *parts[2] = { u ? u : "", d ? d : "" };
    for (int i = 0; i < 2; i++) {
        for (const unsigned char *c = (const unsigned char *)parts[i]; *c; c++) { h ^= *c; h *= 1099511628211ULL; }
        h ^= '@';
    }
    free(u);
    free(d);
    char name[32];
    snprintf(name, sizeof name, "%016llx", h);
    return (*env)->NewStringUTF(env, name);
}

/* ---- com.garsadex.sso.AuthInfo / CustomValue ---- */

JNIEXPORT jobject JNICALL Java_com_garsadex_sso_AuthInfo_nCreateAuthInfo(JNIEnv *env, jclass cls, jstring user, jstring password, jstring randCode) {
    if (user == NULL || password == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;Ljava/lang/String;)V");
    jobject info = (*env)->NewObject(env, cls, init, user, password);
    pthread_mutex_lock(&lock);
    if (auth_info != NULL) (*env)->DeleteGlobalRef(env, auth_info);
    auth_info = (*env)->NewGlobalRef(env, info);
    pthread_mutex_unlock(&lock);
    return info;
}

JNIEXPORT jobject JNICALL Java_com_garsadex_sso_AuthInfo_nGetAuthInfo(JNIEnv *env, jclass cls) {
    return auth_info != NULL ? (*env)->NewLocalRef(env, auth_info) : NULL;
}

/* The SSO custom values file of the user whose SSO auth info is held: "custom_" + FNV-1a of the name. */
JNIEXPORT jstring JNICALL Java_com_garsadex_sso_CustomValue_nGetCustomFileName(JNIEnv *env, jclass cls) {
    unsigned long long h = 1469598103934665603ULL;
    if (auth_info != NULL) {
        jclass ic = (*env)->GetObjectClass(env, auth_info);
        jmethodID getUser = (*env)->GetMethodID(env, ic, "getUser", "()Ljava/lang/String;");
        char *user = dup_string(env, (jstring)(*env)->CallObjectMethod(env, auth_info, getUser));
        for (const unsigned char *c = (const unsigned char *)(user ? user : ""); *c; c++) { h ^= *c; h *= 1099511628211ULL; }
        free(user);
    }
    char name[40];
    snprintf(name, sizeof name, "custom_%016llx", h);
    return (*env)->NewStringUTF(env, name);
}

/* ---- com.garsadex.auth.AuthNativesManager ---- */

JNIEXPORT jboolean JNICALL Java_com_garsadex_auth_AuthNativesManager_nIsFitAuth(JNIEnv *env, jclass cls, jint clientRank, jint serverRank) {
    return serverRank >= clientRank ? JNI_TRUE : JNI_FALSE;
}

/* Asks the gateway for the authorization rank ("result interval rank") and hands it to AuthorManager. */
JNIEXPORT void JNICALL Java_com_garsadex_auth_AuthNativesManager_nRequetAuthorCheck(JNIEnv *env, jobject self) {
    char url[700];
    snprintf(url, sizeof url, "%s/authorization", vpn_url);
    char *headers = session_headers();
    char *body = http_request(url, "GET", headers, NULL, 10);
    free(headers);
    int result = -1, interval = 0, rank = 0;
    if (body != NULL) {
        sscanf(body, "%d %d %d", &result, &interval, &rank);
        free(body);
    }
    jclass mc = (*env)->FindClass(env, "com/garsadex/auth/AuthorManager");
    jmethodID get = (*env)->GetStaticMethodID(env, mc, "getInstance", "()Lcom/garsadex/auth/AuthorManager;");
    jobject manager = (*env)->CallStaticObjectMethod(env, mc, get);
    jmethodID set = (*env)->GetMethodID(env, mc, "setAuthorizationResult", "(III)V");
    (*env)->CallVoidMethod(env, manager, set, result, interval, rank);
    jmethodID report = (*env)->GetMethodID(env, mc, "reportAuthorizationResult", "()V");
    (*env)->CallVoidMethod(env, manager, report);
}

/* ---- com.garsadex.ssl.easyapp.CryptoFilesManager ---- */

/* An encrypted file of the sandbox ends with the 8-byte marker "GSDXENC1". */
JNIEXPORT jboolean JNICALL Java_com_garsadex_ssl_easyapp_CryptoFilesManager_nativeIsRemoteFileEncrypted(JNIEnv *env, jclass cls, jobject descriptor, jboolean checkFooter) {
    jclass fdc = (*env)->FindClass(env, "java/io/FileDescriptor");
    jfieldID f = (*env)->GetFieldID(env, fdc, "descriptor", "I");
    int fd = (*env)->GetIntField(env, descriptor, f);
    char tail[8];
    off_t size = lseek(fd, 0, SEEK_END);
    if (size < 8 || !checkFooter) return JNI_FALSE;
    ssize_t r = pread(fd, tail, 8, size - 8);
    return r == 8 && memcmp(tail, "GSDXENC1", 8) == 0 ? JNI_TRUE : JNI_FALSE;
}
