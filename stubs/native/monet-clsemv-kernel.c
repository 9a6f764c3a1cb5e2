/*
 * Stand-in for the vendor's native contactless EMV kernel (libmonet-clsemv-kernel.so), which
 * cannot be had: the JNI side of cz.obroria.ogar.MonetClessEMVKernel. Plain, but it does the work
 * the Java side relies on: init keeps the callbacks (and sets the Java field `callbacks`), the AID
 * calls keep the configuration, and doTransaction talks to the card through callbacks.processAPDU
 * (SELECT PPSE, SELECT AID, GET PROCESSING OPTIONS, READ RECORD), reports progress through
 * changeGUI and leaves the card's data and the outcome (9F918507) in what getAllData returns.
 * No offline data authentication, no risk management: every card read asks for online approval,
 * unless the card is on the terminal's blacklist. One kernel per process, as the vendor's.
 */
#include "emv_stub.h"

/* MonetClessEMVKernel.MONEMV_CLS_KERNEL_STATUS_* */
#define ST_OK 256
#define ST_INVALID_INPUT_DATA 259
#define ST_LACK_OF_MEMORY 261
#define ST_COMMUNICATION_ERROR 262
#define ST_MISSING_INPUT_DATA 263
#define ST_ICC_MISSING_DATA 264
#define ST_ICC_DATA_FORMAT_ERROR 267
#define ST_UNKNOWN_SW 272
#define ST_CANCELLED 277
#define ST_NOT_ALLOWED 279
#define ST_LIB_INTERFACE_ERROR 283
#define ST_CARD_UNKNOWN 286

#define TAG_KERNEL_TO_USE 0x9F928101u
#define TAG_CARD_TYPE 0x9F918416u
#define TAG_PAN_IN_BLACK_LIST 0x9F918415u
#define TAG_OUTCOME 0x9F918507u

#define OUTCOME_ONLINE_REQUEST 0x02
#define OUTCOME_DECLINED 0x03
#define OUTCOME_END_APPLICATION 0x05

/* changeGUI(what, state), as emv.KernelCallbacksImpl reads it: what = text, LEDs or beeper;
 * state = a text id of devices.TextState, the LedState or the BeeperState by its order. */
#define GUI_TEXT 1
#define GUI_LEDS 2
#define GUI_BEEPER 3
#define TEXT_READY 1
#define TEXT_READ_OK 2
#define TEXT_OTH_CARD 4
#define TEXT_ONLINE 7
#define TEXT_TAP_AGAIN 9
#define TEXT_WAIT 10
#define TEXT_DENIED 12
#define LEDS_NONE 0
#define LEDS_READY 2
#define LEDS_PROGRESS1 3
#define LEDS_PROGRESS2 4
#define LEDS_DONE 5
#define BEEP_SUCCESS 0
#define BEEP_ALERT 1

#define DEBUG_TRACES 0x2

static jobject g_cb;
static jmethodID m_power_on, m_power_off, m_process_apdu, m_get_ca_key, m_check_blacklist, m_change_gui;
static int g_debug;
static store_t g_term;      /* terminal-wide data: addAID(null, data) */
static aid_t g_aids[MAX_AIDS];
static int g_aid_count;
static store_t g_trn;       /* startTransaction / doPreprocess data */
static store_t g_out;       /* what the last transaction read: getAllData */
static int g_started, g_preprocessed;
static volatile int g_stop;

static int failed(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return 1;
    }
    return 0;
}

/* A Java exception thrown by a callback (changeGUI may throw InterruptedException) cancels, and
 * so does stopTransaction. */
static int cancelled(JNIEnv *env) {
    return failed(env) || g_stop;
}

static int gui(JNIEnv *env, int what, int state) {
    (*env)->CallVoidMethod(env, g_cb, m_change_gui, what, state);
    return cancelled(env) ? -1 : 0;
}

/* Sends one command to the card; returns the response length (status word included) or -1. */
static int exchange(JNIEnv *env, const uint8_t *cmd, int len, uint8_t *resp) {
    jbyteArray in = new_bytes(env, cmd, len);
    jbyteArray out = (*env)->NewByteArray(env, APDU_MAX);
    int rlen = (*env)->CallIntMethod(env, g_cb, m_process_apdu, in, out);
    if (cancelled(env) || rlen < 2 || rlen > APDU_MAX) rlen = -1;
    else (*env)->GetByteArrayRegion(env, out, 0, rlen, (jbyte *) resp);
    if (g_debug & DEBUG_TRACES) trace_apdu(cmd, len, resp, rlen);
    (*env)->DeleteLocalRef(env, in);
    (*env)->DeleteLocalRef(env, out);
    return rlen;
}

static void set_byte(store_t *s, uint32_t tag, uint8_t v) { store_set(s, tag, &v, 1); }

/* Ends a card read that did not get the card's data: card off, outcome, message. */
static int end_read(JNIEnv *env, int status, int text) {
    (*env)->CallIntMethod(env, g_cb, m_power_off);
    (*env)->ExceptionClear(env);
    set_byte(&g_out, TAG_OUTCOME, OUTCOME_END_APPLICATION);
    gui(env, GUI_LEDS, LEDS_NONE);
    gui(env, GUI_BEEPER, BEEP_ALERT);
    gui(env, GUI_TEXT, text);
    return g_stop ? ST_CANCELLED : status;
}

static int read_card(JNIEnv *env) {
    uint8_t cmd[300], resp[APDU_MAX], buf[APDU_MAX];
    int len, vlen;
    const uint8_t *v;

    jbyteArray atr = (*env)->NewByteArray(env, 64);
    int on = (*env)->CallIntMethod(env, g_cb, m_power_on, 0, atr);
    (*env)->DeleteLocalRef(env, atr);
    if (cancelled(env) || on < 0) return end_read(env, ST_COMMUNICATION_ERROR, TEXT_TAP_AGAIN);
    if (gui(env, GUI_LEDS, LEDS_PROGRESS1) || gui(env, GUI_TEXT, TEXT_WAIT)) return end_read(env, ST_CANCELLED, TEXT_TAP_AGAIN);

    /* SELECT PPSE; the first application the terminal is configured for wins */
    len = exchange(env, cmd, apdu_select(cmd, (const uint8_t *) "2PAY.SYS.DDF01", 14), resp);
    if (len < 0) return end_read(env, ST_COMMUNICATION_ERROR, TEXT_TAP_AGAIN);
    if (!sw_ok(resp, len)) return end_read(env, ST_CARD_UNKNOWN, TEXT_OTH_CARD);
    const uint8_t *dir = tlv_find(resp, len - 2, 0xBF0C, &vlen);
    int dirlen = dir ? vlen : 0, pos = 0, aid_index = -1;
    uint8_t card_aid[16];
    int card_aid_len = 0;
    while (pos < dirlen && aid_index < 0) {
        uint32_t tag;
        int off = tlv_head(dir, dirlen, &pos, &tag, &vlen);
        if (off < 0) return end_read(env, ST_ICC_DATA_FORMAT_ERROR, TEXT_OTH_CARD);
        int alen;
        const uint8_t *a = tag == 0x61 ? tlv_find(dir + off, vlen, 0x4F, &alen) : NULL;
        if (a && alen <= 16 && (aid_index = aid_match(g_aids, g_aid_count, a, alen)) >= 0) {
            memcpy(card_aid, a, alen);
            card_aid_len = alen;
        }
    }
    if (aid_index < 0) return end_read(env, ST_CARD_UNKNOWN, TEXT_OTH_CARD);
    const store_t *aid_data = &g_aids[aid_index].data;

    /* SELECT AID */
    len = exchange(env, cmd, apdu_select(cmd, card_aid, card_aid_len), resp);
    if (len < 0) return end_read(env, ST_COMMUNICATION_ERROR, TEXT_TAP_AGAIN);
    if (!sw_ok(resp, len)) return end_read(env, ST_UNKNOWN_SW, TEXT_OTH_CARD);
    if ((v = tlv_find(resp, len - 2, 0x84, &vlen))) store_set(&g_out, 0x84, v, vlen);
    else store_set(&g_out, 0x84, card_aid, card_aid_len);
    if ((v = tlv_find(resp, len - 2, 0x50, &vlen))) store_set(&g_out, 0x50, v, vlen);
    const item_t *kernel = store_get(aid_data, TAG_KERNEL_TO_USE);
    set_byte(&g_out, TAG_CARD_TYPE, kernel ? kernel->val[kernel->len - 1] : 0);

    /* GET PROCESSING OPTIONS with the card's PDOL filled from the transaction and the AID data */
    uint8_t un[4];
    unpredictable_number(un);
    store_set(&g_out, 0x9F37, un, 4);
    const store_t *sources[] = {&g_out, &g_trn, aid_data, &g_term};
    int pdol_len = 0;
    if ((v = tlv_find(resp, len - 2, 0x9F38, &vlen)))
        pdol_len = dol_fill(sources, 4, v, vlen, buf, 250);
    if (pdol_len < 0) return end_read(env, ST_ICC_DATA_FORMAT_ERROR, TEXT_OTH_CARD);
    len = exchange(env, cmd, apdu_gpo(cmd, buf, pdol_len), resp);
    if (len < 0) return end_read(env, ST_COMMUNICATION_ERROR, TEXT_TAP_AGAIN);
    if (!sw_ok(resp, len)) return end_read(env, ST_UNKNOWN_SW, TEXT_OTH_CARD);
    if (len > 4 && resp[0] == 0x80) { /* format 1: AIP then AFL */
        if ((v = tlv_find(resp, len - 2, 0x80, &vlen)) && vlen >= 2) {
            store_set(&g_out, 0x82, v, 2);
            store_set(&g_out, 0x94, v + 2, vlen - 2);
        }
    } else if (!store_load(&g_out, resp, len - 2)) {
        return end_read(env, ST_ICC_DATA_FORMAT_ERROR, TEXT_OTH_CARD);
    }
    if (gui(env, GUI_LEDS, LEDS_PROGRESS2)) return end_read(env, ST_CANCELLED, TEXT_TAP_AGAIN);

    /* READ RECORD for each record the AFL names */
    const item_t *afl = store_get(&g_out, 0x94);
    for (int i = 0; afl && i + 3 < afl->len; i += 4) {
        for (int rec = afl->val[i + 1]; rec <= afl->val[i + 2]; rec++) {
            len = exchange(env, cmd, apdu_read_record(cmd, afl->val[i] >> 3, rec), resp);
            if (len < 0) return end_read(env, ST_COMMUNICATION_ERROR, TEXT_TAP_AGAIN);
            if (!sw_ok(resp, len)) return end_read(env, ST_UNKNOWN_SW, TEXT_OTH_CARD);
            if (!store_load(&g_out, resp, len - 2)) return end_read(env, ST_ICC_DATA_FORMAT_ERROR, TEXT_OTH_CARD);
        }
    }
    (*env)->CallIntMethod(env, g_cb, m_power_off);
    if (cancelled(env)) return end_read(env, ST_CANCELLED, TEXT_TAP_AGAIN);

    const item_t *pan = store_get(&g_out, 0x5A);
    if (!pan || !store_get(&g_out, 0x57) || !store_get(&g_out, 0x5F24))
        return end_read(env, ST_ICC_MISSING_DATA, TEXT_OTH_CARD);

    /* terminal verification results: CA key of the card's index known? card on the blacklist? */
    uint8_t tvr[5] = {0};
    const item_t *ca_index = store_get(&g_out, 0x8F);
    if (ca_index && card_aid_len >= 5) {
        uint8_t index_data[6];
        memcpy(index_data, card_aid, 5);
        index_data[5] = ca_index->val[0];
        jbyteArray idx = new_bytes(env, index_data, 6);
        jbyteArray capk = (*env)->NewByteArray(env, 512);
        int keylen = (*env)->CallIntMethod(env, g_cb, m_get_ca_key, idx, capk);
        if (cancelled(env)) return end_read(env, ST_CANCELLED, TEXT_TAP_AGAIN);
        if (keylen <= 0) tvr[0] |= 0x80; /* offline data authentication not performed */
        (*env)->DeleteLocalRef(env, idx);
        (*env)->DeleteLocalRef(env, capk);
    } else {
        tvr[0] |= 0x80;
    }
    const item_t *psn = store_get(&g_out, 0x5F34);
    jbyteArray jpan = new_bytes(env, pan->val, pan->len);
    jbyteArray jpsn = new_bytes(env, psn ? psn->val : NULL, psn ? psn->len : 0);
    jboolean black = (*env)->CallBooleanMethod(env, g_cb, m_check_blacklist, jpan, jpsn);
    if (cancelled(env)) return end_read(env, ST_CANCELLED, TEXT_TAP_AGAIN);
    if (black) tvr[0] |= 0x10; /* card appears on the terminal exception file */
    store_set(&g_out, 0x95, tvr, 5);
    set_byte(&g_out, TAG_PAN_IN_BLACK_LIST, black ? 1 : 0);
    set_byte(&g_out, TAG_OUTCOME, black ? OUTCOME_DECLINED : OUTCOME_ONLINE_REQUEST);

    if (gui(env, GUI_LEDS, LEDS_DONE) || gui(env, GUI_BEEPER, BEEP_SUCCESS) || gui(env, GUI_TEXT, TEXT_READ_OK)
            || gui(env, GUI_TEXT, black ? TEXT_DENIED : TEXT_ONLINE))
        return ST_CANCELLED;
    return ST_OK;
}

JNIEXPORT void JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_nativeInit(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
}

static void release(JNIEnv *env, jobject self) {
    if (g_cb) (*env)->DeleteGlobalRef(env, g_cb);
    g_cb = NULL;
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID f = (*env)->GetFieldID(env, cls, "callbacks", "Lcz/obroria/ogar/MonetClessEMVKernel$KernelCallbacks;");
    if (f) (*env)->SetObjectField(env, self, f, NULL);
    store_clear(&g_term);
    store_clear(&g_trn);
    store_clear(&g_out);
    g_aid_count = 0;
    g_started = g_preprocessed = 0;
}

JNIEXPORT jboolean JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_init(JNIEnv *env, jobject self, jobject callbacks) {
    if (!callbacks) return JNI_FALSE;
    jclass cb = (*env)->GetObjectClass(env, callbacks);
    m_power_on = (*env)->GetMethodID(env, cb, "powerOn", "(I[B)I");
    m_power_off = (*env)->GetMethodID(env, cb, "powerOff", "()I");
    m_process_apdu = (*env)->GetMethodID(env, cb, "processAPDU", "([B[B)I");
    m_get_ca_key = (*env)->GetMethodID(env, cb, "getCAKey", "([B[B)I");
    m_check_blacklist = (*env)->GetMethodID(env, cb, "checkBlacklist", "([B[B)Z");
    m_change_gui = (*env)->GetMethodID(env, cb, "changeGUI", "(II)V");
    if (failed(env) || !m_power_on || !m_power_off || !m_process_apdu || !m_get_ca_key
            || !m_check_blacklist || !m_change_gui)
        return JNI_FALSE;
    release(env, self);
    g_cb = (*env)->NewGlobalRef(env, callbacks);
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "callbacks",
                                    "Lcz/obroria/ogar/MonetClessEMVKernel$KernelCallbacks;");
    if (!f) { (*env)->ExceptionClear(env); return JNI_FALSE; }
    (*env)->SetObjectField(env, self, f, callbacks);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_done(JNIEnv *env, jobject self) {
    release(env, self);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_nativeDone(JNIEnv *env, jobject self, jobject obj) {
    (void) self;
    release(env, obj);
}

JNIEXPORT jboolean JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_setDebug(JNIEnv *env, jobject self, jint debug) {
    (void) env; (void) self;
    g_debug = debug;
    return JNI_TRUE;
}

JNIEXPORT jstring JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_getVersion(JNIEnv *env, jobject self) {
    (void) self;
    return (*env)->NewStringUTF(env, "contactless kernel stand-in 1.0");
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_clearAID(JNIEnv *env, jobject self, jbyteArray aid) {
    (void) self;
    uint8_t a[16];
    if (!aid) { /* null clears every AID and the terminal-wide data */
        g_aid_count = 0;
        store_clear(&g_term);
        return ST_OK;
    }
    int len = get_bytes(env, aid, a, sizeof a);
    int i = len < 0 ? -1 : aid_find(g_aids, g_aid_count, a, len);
    if (i < 0) return ST_INVALID_INPUT_DATA;
    g_aids[i] = g_aids[--g_aid_count];
    return ST_OK;
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_addAID(JNIEnv *env, jobject self, jbyteArray aid, jbyteArray aid_data) {
    (void) self;
    uint8_t a[16], data[2048];
    store_t tmp;
    int dlen = get_bytes(env, aid_data, data, sizeof data);
    store_clear(&tmp);
    if (dlen < 0 || !store_load(&tmp, data, dlen)) return ST_INVALID_INPUT_DATA;
    if (!aid) { /* terminal-wide data */
        for (int i = 0; i < tmp.count; i++) store_set(&g_term, tmp.items[i].tag, tmp.items[i].val, tmp.items[i].len);
        return ST_OK;
    }
    int len = get_bytes(env, aid, a, sizeof a);
    if (len < 5) return ST_INVALID_INPUT_DATA;
    int i = aid_find(g_aids, g_aid_count, a, len);
    if (i < 0) {
        if (g_aid_count == MAX_AIDS) return ST_LACK_OF_MEMORY;
        i = g_aid_count++;
    }
    memcpy(g_aids[i].aid, a, len);
    g_aids[i].aid_len = len;
    g_aids[i].data = tmp;
    return ST_OK;
}

JNIEXPORT jboolean JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_clearData(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    store_clear(&g_trn);
    store_clear(&g_out);
    g_started = g_preprocessed = 0;
    return JNI_TRUE;
}

static int load_trn(JNIEnv *env, jbyteArray trn_data) {
    uint8_t data[1024];
    int len = get_bytes(env, trn_data, data, sizeof data);
    if (len < 0) return ST_MISSING_INPUT_DATA;
    if (!store_load(&g_trn, data, len)) return ST_INVALID_INPUT_DATA;
    if (!store_get(&g_trn, 0x9F02)) return ST_MISSING_INPUT_DATA;
    return ST_OK;
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_startTransaction(JNIEnv *env, jobject self, jbyteArray trn_data) {
    (void) self;
    store_clear(&g_trn);
    store_clear(&g_out);
    g_preprocessed = 0;
    g_stop = 0;
    int st = load_trn(env, trn_data);
    g_started = st == ST_OK;
    return st;
}

/* Pre-processing: the amount must be there and some AID configured; then the reader is ready. */
JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_doPreprocess(JNIEnv *env, jobject self, jbyteArray prep_data) {
    (void) self;
    if (!g_cb) return ST_LIB_INTERFACE_ERROR;
    if (prep_data) {
        int st = load_trn(env, prep_data);
        if (st != ST_OK) return st;
    } else if (!g_started) {
        return ST_MISSING_INPUT_DATA;
    }
    if (g_aid_count == 0) return ST_NOT_ALLOWED;
    g_started = g_preprocessed = 1;
    if (gui(env, GUI_LEDS, LEDS_READY) || gui(env, GUI_TEXT, TEXT_READY)) return ST_CANCELLED;
    return ST_OK;
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_doTransaction(JNIEnv *env, jobject self) {
    (void) self;
    if (!g_cb) return ST_LIB_INTERFACE_ERROR;
    if (!g_preprocessed) return ST_MISSING_INPUT_DATA;
    store_clear(&g_out);
    for (int i = 0; i < g_trn.count; i++) store_set(&g_out, g_trn.items[i].tag, g_trn.items[i].val, g_trn.items[i].len);
    int st = read_card(env);
    g_preprocessed = 0;
    return st;
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_stopTransaction(JNIEnv *env, jobject self) {
    (void) env; (void) self;
    g_stop = 1;
    g_started = g_preprocessed = 0;
    return ST_OK;
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_getAllData(JNIEnv *env, jobject self, jbyteArray data_rsp) {
    (void) self;
    uint8_t out[STORE_ITEMS * (STORE_VALUE + 8)];
    int len = store_serialize(&g_out, out, sizeof out);
    return len < 0 ? -1 : put_bytes(env, data_rsp, out, len);
}

JNIEXPORT jint JNICALL Java_cz_obroria_ogar_MonetClessEMVKernel_getData(JNIEnv *env, jobject self, jbyteArray data_req, jbyteArray data_rsp) {
    (void) self;
    uint8_t req[256], out[4096];
    int rlen = get_bytes(env, data_req, req, sizeof req);
    if (rlen < 0) return -1;
    const store_t *sources[] = {&g_out, &g_trn, &g_term};
    int len = stores_get_data(sources, 3, req, rlen, out, sizeof out);
    return len < 0 ? -1 : put_bytes(env, data_rsp, out, len);
}
