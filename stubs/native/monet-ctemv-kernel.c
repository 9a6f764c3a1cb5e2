/*
 * Stand-in for the vendor's native contact EMV kernel (libmonet-ctemv-kernel.so), which cannot be
 * had: the JNI side of cz.obroria.ogar.MonetContactEMVKernel, as plain as the contactless one.
 * init keeps the callbacks (and sets the Java field `callbacks`), addAID keeps the AIDs (tag 9F06
 * in the data, none for terminal-wide data); processSelection powers the card on, selects each
 * configured AID and lets callbacks.selectApp choose; processOffline runs GET PROCESSING OPTIONS
 * and READ RECORD, checks the blacklist, asks for the CA key and the first CVM, and asks for
 * online authorisation; processOnline takes the host's answer (8A) and powers the card off.
 * The outcome (MONEMV_CT_OUTCOME_*) is left under 9F918507 and the online result under DF39.
 */
#include "emv_stub.h"

/* MonetContactEMVKernel.MONEMV_CT_KERNEL_STATUS_* */
#define ST_OK 0
#define ST_INVALID_INPUT_DATA 3
#define ST_LACK_OF_MEMORY 5
#define ST_COMMUNICATION_ERROR 6
#define ST_MISSING_INPUT_DATA 7
#define ST_ICC_MISSING_DATA 8
#define ST_ICC_DATA_FORMAT_ERROR 11
#define ST_UNKNOWN_SW 16
#define ST_OFFLINE_DECLINED 19
#define ST_ONLINE_AUTHORISATION 20
#define ST_CANCELLED 21
#define ST_INTERNAL_ERROR 26
#define ST_LIB_INTERFACE_ERROR 27
#define ST_CARD_UNKNOWN 30
#define ST_ERROR_SEQUENCE 33

#define TAG_OUTCOME 0x9F918507u
#define TAG_ONLINE_RESULT 0xDF39u
#define OUTCOME_APPROVED 1
#define OUTCOME_ONLINE_REQUEST 2
#define OUTCOME_DECLINED 3
#define DEBUG_TRACES 0x02

static jobject g_cb;
static jmethodID m_select_app, m_process_apdu, m_power_on, m_power_off, m_check_blacklist, m_get_ca_key, m_process_cvm;
static int g_debug;
static store_t g_term;
static aid_t g_aids[MAX_AIDS];
static int g_aid_count;
static store_t g_out;   /* transaction data and what was read from the card */
static int g_stage;     /* 0 idle, 1 started, 2 selected, 3 waiting for the online result */
static uint8_t g_aid[16];
static int g_aid_len;

static int failed(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return 1;
    }
    return 0;
}

static int exchange(JNIEnv *env, const uint8_t *cmd, int len, uint8_t *resp) {
    jbyteArray in = new_bytes(env, cmd, len);
    jbyteArray out = (*env)->NewByteArray(env, APDU_MAX);
    int rlen = (*env)->CallIntMethod(env, g_cb, m_process_apdu, in, out);
    if (failed(env) || rlen < 2 || rlen > APDU_MAX) rlen = -1;
    else (*env)->GetByteArrayRegion(env, out, 0, rlen, (jbyte *) resp);
    if (g_debug & DEBUG_TRACES) trace_apdu(cmd, len, resp, rlen);
    (*env)->DeleteLocalRef(env, in);
    (*env)->DeleteLocalRef(env, out);
    return rlen;
}

static int power_off(JNIEnv *env, int status) {
    (*env)->CallIntMethod(env, g_cb, m_power_off);
    (*env)->ExceptionClear(env);
    g_stage = 0;
    return status;
}

static void set_byte(uint32_t tag, uint8_t v) { store_set(&g_out, tag, &v, 1); }

JNIEXPORT void JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_nativeInit(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
}

static void release(JNIEnv *env, jobject self) {
    if (g_cb) (*env)->DeleteGlobalRef(env, g_cb);
    g_cb = NULL;
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "callbacks",
                                    "Lcz/obroria/ogar/MonetContactEMVKernel$KernelCallbacks;");
    if (f) (*env)->SetObjectField(env, self, f, NULL);
    else (*env)->ExceptionClear(env);
    store_clear(&g_term);
    store_clear(&g_out);
    g_aid_count = 0;
    g_stage = 0;
}

JNIEXPORT jboolean JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_init(JNIEnv *env, jobject self, jobject callbacks) {
    if (!callbacks) return JNI_FALSE;
    jclass cb = (*env)->GetObjectClass(env, callbacks);
    m_select_app = (*env)->GetMethodID(env, cb, "selectApp", "(I[Lcz/obroria/ogar/MonetContactEMVKernel$KernelCallbacks$AppInfo;)I");
    m_process_apdu = (*env)->GetMethodID(env, cb, "processAPDU", "([B[B)I");
    m_power_on = (*env)->GetMethodID(env, cb, "powerOn", "(I[B)I");
    m_power_off = (*env)->GetMethodID(env, cb, "powerOff", "()I");
    m_check_blacklist = (*env)->GetMethodID(env, cb, "checkBlacklist", "([B[B)Z");
    m_get_ca_key = (*env)->GetMethodID(env, cb, "getCAKey", "([B[B)I");
    m_process_cvm = (*env)->GetMethodID(env, cb, "processCVM", "([B[B)I");
    if (failed(env)) return JNI_FALSE;
    release(env, self);
    g_cb = (*env)->NewGlobalRef(env, callbacks);
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "callbacks",
                                    "Lcz/obroria/ogar/MonetContactEMVKernel$KernelCallbacks;");
    if (!f) { (*env)->ExceptionClear(env); return JNI_FALSE; }
    (*env)->SetObjectField(env, self, f, callbacks);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_done(JNIEnv *env, jobject self) {
    release(env, self);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_nativeDone(JNIEnv *env, jobject self, jobject obj) {
    (void) self;
    release(env, obj);
}

JNIEXPORT jboolean JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_setDebug(JNIEnv *env, jobject self, jint flags) {
    (void) env; (void) self;
    g_debug = flags;
    return JNI_TRUE;
}

JNIEXPORT jstring JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_getVersion(JNIEnv *env, jobject self) {
    (void) self;
    return (*env)->NewStringUTF(env, "contact kernel stand-in 1.0");
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_addAID(JNIEnv *env, jobject self, jbyteArray data, jbyteArray status) {
    (void) self;
    uint8_t buf[2048], st = ST_OK;
    store_t tmp;
    store_clear(&tmp);
    int len = get_bytes(env, data, buf, sizeof buf);
    int rc = len < 0 || !store_load(&tmp, buf, len) ? ST_INTERNAL_ERROR : ST_OK;
    const item_t *aid = rc == ST_OK ? store_get(&tmp, 0x9F06) : NULL;
    if (rc == ST_OK && !aid) {
        for (int i = 0; i < tmp.count; i++) store_set(&g_term, tmp.items[i].tag, tmp.items[i].val, tmp.items[i].len);
    } else if (rc == ST_OK) {
        int i = aid->len > 16 ? -2 : aid_find(g_aids, g_aid_count, aid->val, aid->len);
        if (i == -1 && g_aid_count < MAX_AIDS) i = g_aid_count++;
        if (i < 0) {
            rc = ST_INTERNAL_ERROR;
        } else {
            memcpy(g_aids[i].aid, aid->val, aid->len);
            g_aids[i].aid_len = aid->len;
            g_aids[i].data = tmp;
        }
    }
    st = (uint8_t) rc;
    if (status && (*env)->GetArrayLength(env, status) > 0) (*env)->SetByteArrayRegion(env, status, 0, 1, (jbyte *) &st);
    return rc;
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_clearAID(JNIEnv *env, jobject self, jbyteArray aid) {
    (void) self;
    uint8_t a[16];
    int len = aid ? get_bytes(env, aid, a, sizeof a) : 0;
    if (len <= 0) {
        g_aid_count = 0;
        return ST_OK;
    }
    int i = aid_find(g_aids, g_aid_count, a, len);
    if (i < 0) return ST_INTERNAL_ERROR;
    g_aids[i] = g_aids[--g_aid_count];
    return ST_OK;
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_startTransaction(JNIEnv *env, jobject self, jbyteArray amount_data) {
    (void) self;
    uint8_t buf[1024];
    store_clear(&g_out);
    g_stage = 0;
    int len = get_bytes(env, amount_data, buf, sizeof buf);
    if (len < 0) return ST_MISSING_INPUT_DATA;
    if (!store_load(&g_out, buf, len)) return ST_INVALID_INPUT_DATA;
    if (!store_get(&g_out, 0x81) && !store_get(&g_out, 0x9F02)) return ST_MISSING_INPUT_DATA;
    g_stage = 1;
    return ST_OK;
}

static jobject app_info(JNIEnv *env, jclass cls, const uint8_t *aid, int aid_len, const uint8_t *fci, int fci_len) {
    jobject info = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    int vlen;
    const uint8_t *v;
    jbyteArray a = new_bytes(env, aid, aid_len);
    (*env)->SetObjectField(env, info, (*env)->GetFieldID(env, cls, "aidValue", "[B"), a);
    (*env)->SetByteField(env, info, (*env)->GetFieldID(env, cls, "aidLen", "B"), (jbyte) aid_len);
    if ((v = tlv_find(fci, fci_len, 0x50, &vlen)) && vlen <= 32)
        (*env)->SetObjectField(env, info, (*env)->GetFieldID(env, cls, "label", "[B"), new_bytes(env, v, vlen));
    if ((v = tlv_find(fci, fci_len, 0x9F12, &vlen)) && vlen <= 32)
        (*env)->SetObjectField(env, info, (*env)->GetFieldID(env, cls, "prefName", "[B"), new_bytes(env, v, vlen));
    if ((v = tlv_find(fci, fci_len, 0x87, &vlen)) && vlen == 1) {
        (*env)->SetByteField(env, info, (*env)->GetFieldID(env, cls, "priority", "B"), (jbyte) v[0]);
        (*env)->SetBooleanField(env, info, (*env)->GetFieldID(env, cls, "confirm", "Z"), (v[0] & 0x80) != 0);
    }
    return info;
}

/* Application selection by the list of AIDs: each configured AID the card answers is offered. */
JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_processSelection(JNIEnv *env, jobject self) {
    (void) self;
    uint8_t cmd[64], resp[APDU_MAX];
    if (!g_cb) return ST_LIB_INTERFACE_ERROR;
    if (g_stage != 1) return ST_ERROR_SEQUENCE;
    jbyteArray atr = (*env)->NewByteArray(env, 64);
    int on = (*env)->CallIntMethod(env, g_cb, m_power_on, 1, atr);
    if (failed(env) || on < 0) return power_off(env, ST_COMMUNICATION_ERROR);

    jclass cls = (*env)->FindClass(env, "cz/obroria/ogar/MonetContactEMVKernel$KernelCallbacks$AppInfo");
    if (!cls) { (*env)->ExceptionClear(env); return power_off(env, ST_LIB_INTERFACE_ERROR); }
    jobjectArray infos = (*env)->NewObjectArray(env, MAX_AIDS, cls, NULL);
    int found[MAX_AIDS], n = 0;
    for (int i = 0; i < g_aid_count; i++) {
        int len = exchange(env, cmd, apdu_select(cmd, g_aids[i].aid, g_aids[i].aid_len), resp);
        if (len < 0) return power_off(env, ST_COMMUNICATION_ERROR);
        if (!sw_ok(resp, len)) continue;
        (*env)->SetObjectArrayElement(env, infos, n, app_info(env, cls, g_aids[i].aid, g_aids[i].aid_len, resp, len - 2));
        found[n++] = i;
    }
    if (n == 0) return power_off(env, ST_CARD_UNKNOWN);
    int chosen = (*env)->CallIntMethod(env, g_cb, m_select_app, n, infos);
    if (failed(env) || chosen < 0 || chosen >= n) return power_off(env, ST_CANCELLED);

    const aid_t *app = &g_aids[found[chosen]];
    int len = exchange(env, cmd, apdu_select(cmd, app->aid, app->aid_len), resp);
    if (len < 0) return power_off(env, ST_COMMUNICATION_ERROR);
    if (!sw_ok(resp, len)) return power_off(env, ST_UNKNOWN_SW);
    store_set(&g_out, 0x84, app->aid, app->aid_len);
    int vlen;
    const uint8_t *v;
    if ((v = tlv_find(resp, len - 2, 0x50, &vlen))) store_set(&g_out, 0x50, v, vlen);
    if ((v = tlv_find(resp, len - 2, 0x9F38, &vlen))) store_set(&g_out, 0x9F38, v, vlen);
    memcpy(g_aid, app->aid, app->aid_len);
    g_aid_len = app->aid_len;
    g_stage = 2;
    return ST_OK;
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_processOffline(JNIEnv *env, jobject self) {
    (void) self;
    uint8_t cmd[300], resp[APDU_MAX], buf[256];
    int len, pdol_len = 0;
    if (!g_cb) return ST_LIB_INTERFACE_ERROR;
    if (g_stage != 2) return ST_ERROR_SEQUENCE;
    int ai = aid_find(g_aids, g_aid_count, g_aid, g_aid_len);
    store_t empty;
    store_clear(&empty);
    const store_t *sources[] = {&g_out, ai >= 0 ? &g_aids[ai].data : &empty, &g_term};
    uint8_t un[4];
    unpredictable_number(un);
    store_set(&g_out, 0x9F37, un, 4);
    const item_t *pdol = store_get(&g_out, 0x9F38);
    if (pdol) pdol_len = dol_fill(sources, 3, pdol->val, pdol->len, buf, 250);
    if (pdol_len < 0) return power_off(env, ST_ICC_DATA_FORMAT_ERROR);
    len = exchange(env, cmd, apdu_gpo(cmd, buf, pdol_len), resp);
    if (len < 0) return power_off(env, ST_COMMUNICATION_ERROR);
    if (!sw_ok(resp, len)) return power_off(env, ST_UNKNOWN_SW);
    if (len > 4 && resp[0] == 0x80) {
        if (resp[1] >= 2) {
            store_set(&g_out, 0x82, resp + 2, 2);
            store_set(&g_out, 0x94, resp + 4, resp[1] - 2);
        }
    } else if (!store_load(&g_out, resp, len - 2)) {
        return power_off(env, ST_ICC_DATA_FORMAT_ERROR);
    }
    const item_t *afl = store_get(&g_out, 0x94);
    for (int i = 0; afl && i + 3 < afl->len; i += 4) {
        for (int rec = afl->val[i + 1]; rec <= afl->val[i + 2]; rec++) {
            len = exchange(env, cmd, apdu_read_record(cmd, afl->val[i] >> 3, rec), resp);
            if (len < 0) return power_off(env, ST_COMMUNICATION_ERROR);
            if (!sw_ok(resp, len)) return power_off(env, ST_UNKNOWN_SW);
            if (!store_load(&g_out, resp, len - 2)) return power_off(env, ST_ICC_DATA_FORMAT_ERROR);
        }
    }
    const item_t *pan = store_get(&g_out, 0x5A);
    if (!pan || !store_get(&g_out, 0x57)) return power_off(env, ST_ICC_MISSING_DATA);

    uint8_t tvr[5] = {0};
    uint8_t indices[10] = {0};
    jboolean black = (*env)->CallBooleanMethod(env, g_cb, m_check_blacklist, new_bytes(env, pan->val, pan->len), new_bytes(env, indices, 10));
    if (failed(env)) return power_off(env, ST_CANCELLED);
    if (black) tvr[0] |= 0x10;
    const item_t *ca = store_get(&g_out, 0x8F);
    if (ca && g_aid_len >= 5) {
        int keylen = (*env)->CallIntMethod(env, g_cb, m_get_ca_key, new_bytes(env, g_aid, 5), new_bytes(env, ca->val, 1));
        if (failed(env)) return power_off(env, ST_CANCELLED);
        if (keylen <= 0) tvr[0] |= 0x80;
    } else {
        tvr[0] |= 0x80;
    }
    const item_t *cvm_list = store_get(&g_out, 0x8E);
    if (cvm_list && cvm_list->len >= 10) { /* amounts X and Y, then the first CVM rule */
        jbyteArray verified = (*env)->NewByteArray(env, 1);
        (*env)->CallIntMethod(env, g_cb, m_process_cvm, new_bytes(env, cvm_list->val + 8, 2), verified);
        if (failed(env)) return power_off(env, ST_CANCELLED);
        store_set(&g_out, 0x9F34, cvm_list->val + 8, 2);
    }
    store_set(&g_out, 0x95, tvr, 5);
    if (black) {
        set_byte(TAG_OUTCOME, OUTCOME_DECLINED);
        return power_off(env, ST_OFFLINE_DECLINED);
    }
    set_byte(TAG_OUTCOME, OUTCOME_ONLINE_REQUEST);
    g_stage = 3;
    return ST_ONLINE_AUTHORISATION;
}

/* The host's answer: 8A "00" approves, anything else declines. */
JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_processOnline(JNIEnv *env, jobject self, jbyteArray online_result) {
    (void) self;
    uint8_t buf[1024];
    store_t res;
    if (g_stage != 3) return ST_ERROR_SEQUENCE;
    store_clear(&res);
    int len = get_bytes(env, online_result, buf, sizeof buf);
    if (len < 0 || !store_load(&res, buf, len)) return ST_INVALID_INPUT_DATA;
    const item_t *arc = store_get(&res, 0x8A);
    if (!arc) return ST_MISSING_INPUT_DATA;
    for (int i = 0; i < res.count; i++) store_set(&g_out, res.items[i].tag, res.items[i].val, res.items[i].len);
    int approved = arc->len == 2 && arc->val[0] == '0' && arc->val[1] == '0';
    set_byte(TAG_OUTCOME, approved ? OUTCOME_APPROVED : OUTCOME_DECLINED);
    set_byte(TAG_ONLINE_RESULT, approved ? 0 : 1);
    return power_off(env, ST_OK);
}

JNIEXPORT void JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_stopTransaction(JNIEnv *env, jobject self) {
    (void) self;
    if (g_stage > 1 && g_cb) power_off(env, ST_CANCELLED);
    g_stage = 0;
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_getAllData(JNIEnv *env, jobject self, jbyteArray data) {
    (void) self;
    uint8_t out[STORE_ITEMS * (STORE_VALUE + 8)];
    int len = store_serialize(&g_out, out, sizeof out);
    return len < 0 ? ST_INTERNAL_ERROR : put_bytes(env, data, out, len) < 0 ? ST_INTERNAL_ERROR : len;
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetContactEMVKernel_getData(JNIEnv *env, jobject self, jbyteArray data, jbyteArray value) {
    (void) self;
    uint8_t req[256], out[4096];
    int rlen = get_bytes(env, data, req, sizeof req);
    if (rlen < 0) return ST_INTERNAL_ERROR;
    const store_t *sources[] = {&g_out, &g_term};
    int len = stores_get_data(sources, 2, req, rlen, out, sizeof out);
    return len < 0 ? ST_INTERNAL_ERROR : put_bytes(env, value, out, len) < 0 ? ST_INTERNAL_ERROR : len;
}
