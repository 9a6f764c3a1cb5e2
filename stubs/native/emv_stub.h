/*
 * Stand-in helpers shared by the two native EMV kernel stand-ins (libmonet-clsemv-kernel and
 * libmonet-ctemv-kernel), which stand in for the vendor's native kernels that cannot be had:
 * BER-TLV data stores, data object lists and the APDUs the stand-ins send to the card.
 */
#ifndef EMV_STUB_H
#define EMV_STUB_H

#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>
#include <time.h>

#define STORE_ITEMS 48
#define STORE_VALUE 256
#define MAX_AIDS 16
#define APDU_MAX 1024

typedef struct {
    uint32_t tag;
    int len;
    uint8_t val[STORE_VALUE];
} item_t;

/* One value per tag, in the order the tags were first set. */
typedef struct {
    item_t items[STORE_ITEMS];
    int count;
} store_t;

typedef struct {
    uint8_t aid[16];
    int aid_len;
    store_t data;
} aid_t;

static void store_clear(store_t *s) { s->count = 0; }

static const item_t *store_get(const store_t *s, uint32_t tag) {
    for (int i = 0; i < s->count; i++)
        if (s->items[i].tag == tag) return &s->items[i];
    return NULL;
}

static int store_set(store_t *s, uint32_t tag, const uint8_t *val, int len) {
    item_t *it = (item_t *) store_get(s, tag);
    if (len < 0 || len > STORE_VALUE) return 0;
    if (!it) {
        if (s->count == STORE_ITEMS) return 0;
        it = &s->items[s->count++];
        it->tag = tag;
    }
    memcpy(it->val, val, len);
    it->len = len;
    return 1;
}

/* Reads one tag and length at *pos; returns the value's offset or -1 on malformed data. */
static int tlv_head(const uint8_t *p, int len, int *pos, uint32_t *tag, int *vlen) {
    int i = *pos;
    if (i >= len) return -1;
    uint32_t t = p[i++];
    if ((t & 0x1F) == 0x1F) {
        do {
            if (i >= len) return -1;
            t = (t << 8) | p[i];
        } while (p[i++] & 0x80);
    }
    if (i >= len) return -1;
    int l = p[i++];
    if (l & 0x80) {
        int n = l & 0x7F;
        if (n > 2) return -1;
        l = 0;
        while (n--) {
            if (i >= len) return -1;
            l = (l << 8) | p[i++];
        }
    }
    if (i + l > len) return -1;
    *tag = t;
    *vlen = l;
    *pos = i + l;
    return i;
}

static int tag_constructed(uint32_t tag) {
    while (tag > 0xFF) tag >>= 8;
    return (tag & 0x20) != 0;
}

/* Stores every tag of a BER-TLV block, descending into constructed tags; 0 on malformed data. */
static int store_load(store_t *s, const uint8_t *p, int len) {
    int pos = 0;
    while (pos < len) {
        uint32_t tag;
        int vlen;
        if (p[pos] == 0x00 || p[pos] == 0xFF) { pos++; continue; } /* padding between objects */
        int off = tlv_head(p, len, &pos, &tag, &vlen);
        if (off < 0) return 0;
        if (tag_constructed(tag)) {
            if (!store_load(s, p + off, vlen)) return 0;
        } else {
            store_set(s, tag, p + off, vlen);
        }
    }
    return 1;
}

/* Finds a tag in a BER-TLV block, descending into constructed tags. */
static const uint8_t *tlv_find(const uint8_t *p, int len, uint32_t tag, int *vlen) {
    int pos = 0;
    while (pos < len) {
        uint32_t t;
        int l;
        int off = tlv_head(p, len, &pos, &t, &l);
        if (off < 0) return NULL;
        if (t == tag) { *vlen = l; return p + off; }
        if (tag_constructed(t)) {
            const uint8_t *r = tlv_find(p + off, l, tag, vlen);
            if (r) return r;
        }
    }
    return NULL;
}

static int tlv_put(uint8_t *out, int max, int pos, uint32_t tag, const uint8_t *val, int len) {
    uint8_t head[8];
    int n = 0;
    for (int shift = 24; shift > 0; shift -= 8)
        if (tag >> shift) head[n++] = (uint8_t) (tag >> shift);
    head[n++] = (uint8_t) tag;
    if (len > 255) { head[n++] = 0x82; head[n++] = (uint8_t) (len >> 8); }
    else if (len > 127) head[n++] = 0x81;
    head[n++] = (uint8_t) len;
    if (pos < 0 || pos + n + len > max) return -1;
    memcpy(out + pos, head, n);
    memcpy(out + pos + n, val, len);
    return pos + n + len;
}

static int store_serialize(const store_t *s, uint8_t *out, int max) {
    int pos = 0;
    for (int i = 0; i < s->count && pos >= 0; i++)
        pos = tlv_put(out, max, pos, s->items[i].tag, s->items[i].val, s->items[i].len);
    return pos;
}

/* Answers a list of tags (as getData takes it) from the stores, first store first. */
static int stores_get_data(const store_t **stores, int n, const uint8_t *req, int reqlen,
                           uint8_t *out, int max) {
    int pos = 0, i = 0;
    while (i < reqlen && pos >= 0) {
        uint32_t tag = req[i++];
        if ((tag & 0x1F) == 0x1F) {
            do { if (i >= reqlen) return -1; tag = (tag << 8) | req[i]; } while (req[i++] & 0x80);
        }
        for (int k = 0; k < n; k++) {
            const item_t *it = store_get(stores[k], tag);
            if (it) { pos = tlv_put(out, max, pos, tag, it->val, it->len); break; }
        }
    }
    return pos;
}

/* Fills a data object list (tag, length pairs) from the stores; missing values are zeros. */
static int dol_fill(const store_t **stores, int n, const uint8_t *dol, int dollen,
                    uint8_t *out, int max) {
    int i = 0, pos = 0;
    while (i < dollen) {
        uint32_t tag = dol[i++];
        if ((tag & 0x1F) == 0x1F) {
            do { if (i >= dollen) return -1; tag = (tag << 8) | dol[i]; } while (dol[i++] & 0x80);
        }
        if (i >= dollen) return -1;
        int l = dol[i++];
        if (pos + l > max) return -1;
        memset(out + pos, 0, l);
        for (int k = 0; k < n; k++) {
            const item_t *it = store_get(stores[k], tag);
            if (it) {
                /* numeric values are right-aligned, all others left-aligned and cut */
                int c = it->len < l ? it->len : l;
                if (tag == 0x9F02 || tag == 0x9F03 || tag == 0x5F2A || tag == 0x9F1A)
                    memcpy(out + pos + l - c, it->val + it->len - c, c);
                else
                    memcpy(out + pos, it->val, c);
                break;
            }
        }
        pos += l;
    }
    return pos;
}

static int aid_find(const aid_t *aids, int count, const uint8_t *aid, int len) {
    for (int i = 0; i < count; i++)
        if (aids[i].aid_len == len && memcmp(aids[i].aid, aid, len) == 0) return i;
    return -1;
}

/* A configured AID selects a card application whose name starts with it (partial selection). */
static inline int aid_match(const aid_t *aids, int count, const uint8_t *card_aid, int len) {
    for (int i = 0; i < count; i++)
        if (aids[i].aid_len <= len && memcmp(aids[i].aid, card_aid, aids[i].aid_len) == 0) return i;
    return -1;
}

static int apdu_select(uint8_t *cmd, const uint8_t *name, int len) {
    cmd[0] = 0x00; cmd[1] = 0xA4; cmd[2] = 0x04; cmd[3] = 0x00; cmd[4] = (uint8_t) len;
    memcpy(cmd + 5, name, len);
    cmd[5 + len] = 0x00;
    return len + 6;
}

static int apdu_gpo(uint8_t *cmd, const uint8_t *pdol_data, int len) {
    cmd[0] = 0x80; cmd[1] = 0xA8; cmd[2] = 0x00; cmd[3] = 0x00; cmd[4] = (uint8_t) (len + 2);
    cmd[5] = 0x83; cmd[6] = (uint8_t) len;
    memcpy(cmd + 7, pdol_data, len);
    cmd[7 + len] = 0x00;
    return len + 8;
}

static int apdu_read_record(uint8_t *cmd, int sfi, int record) {
    cmd[0] = 0x00; cmd[1] = 0xB2; cmd[2] = (uint8_t) record; cmd[3] = (uint8_t) ((sfi << 3) | 0x04);
    cmd[4] = 0x00;
    return 5;
}

static int sw_ok(const uint8_t *resp, int len) {
    return len >= 2 && resp[len - 2] == 0x90 && resp[len - 1] == 0x00;
}

/* Unpredictable number 9F37 for the card's data object lists. */
static void unpredictable_number(uint8_t *un) {
    static uint32_t seed;
    if (!seed) seed = (uint32_t) time(NULL) | 1;
    seed = seed * 1103515245u + 12345u;
    for (int i = 0; i < 4; i++) un[i] = (uint8_t) (seed >> (8 * i));
}

/* The traces setDebug asks for: each command and the card's answer, on standard error. */
static void trace_apdu(const uint8_t *cmd, int len, const uint8_t *resp, int rlen) {
    fprintf(stderr, "kernel C-APDU:");
    for (int i = 0; i < len; i++) fprintf(stderr, " %02X", cmd[i]);
    fprintf(stderr, "\nkernel R-APDU:");
    for (int i = 0; i < rlen; i++) fprintf(stderr, " %02X", resp[i]);
    fprintf(stderr, "\n");
}

static jbyteArray new_bytes(JNIEnv *env, const uint8_t *p, int len) {
    jbyteArray a = (*env)->NewByteArray(env, len);
    if (a && len) (*env)->SetByteArrayRegion(env, a, 0, len, (const jbyte *) p);
    return a;
}

/* Copies a Java byte array into buf; returns its length, -1 for null or too long. */
static int get_bytes(JNIEnv *env, jbyteArray a, uint8_t *buf, int max) {
    if (!a) return -1;
    int len = (*env)->GetArrayLength(env, a);
    if (len > max) return -1;
    (*env)->GetByteArrayRegion(env, a, 0, len, (jbyte *) buf);
    return len;
}

static int put_bytes(JNIEnv *env, jbyteArray a, const uint8_t *p, int len) {
    if (!a || (*env)->GetArrayLength(env, a) < len) return -1;
    (*env)->SetByteArrayRegion(env, a, 0, len, (const jbyte *) p);
    return len;
}

#endif
