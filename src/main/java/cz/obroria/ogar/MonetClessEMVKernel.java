/*
 * Wraps a native contactless EMV kernel for Java. Loading the class loads the shared library and
 * runs nativeInit once, and the instance methods then pass each public operation straight to
 * native code. The caller supplies a KernelCallbacks implementation through init, which gives the
 * kernel access to card power, APDU exchange, CA key lookup, blacklist checks and GUI changes. The
 * constant groups name the values shared with the native side: status codes, tag identifiers,
 * debug bits, outcomes and kernel identifiers. finalize asks for native cleanup only when the
 * callbacks field is non-null.
 */
package cz.obroria.ogar;

public class MonetClessEMVKernel {

    /**
     * Only finalize reads this field, to decide whether nativeDone runs. No Java statement here
     * assigns it, so finalize skips nativeDone while it stays null.
     */
    private KernelCallbacks callbacks = null;
    private static native void nativeInit();

    static {
        System.loadLibrary("monet-clsemv-kernel");
        nativeInit();
    }

    /**
     * Returns a boolean success flag, unlike the int-returning transaction and AID calls below.
     */
    public native boolean init(KernelCallbacks callbacks);
    public native int startTransaction(byte[] trn_data);
    public native int doPreprocess(byte[] prep_data);
    public native int doTransaction();
    public native int stopTransaction();
    public native int addAID(byte[] aid, byte[] aid_data);
    public native int clearAID(byte[] aid);
    public native boolean clearData();
    public native boolean setDebug(int debug);
    /**
     * Both data getters write into an array the caller allocates, so the caller must size the
     * response buffer before the call.
     */
    public native int getAllData(byte[] data_rsp);
    public native int getData(byte[] data_req, byte[] data_rsp);
    public native boolean done();
    public native String getVersion();
    /**
     * Receives the Java object itself (finalize passes this), typed as Object.
     */
    private native void nativeDone(Object object);

    @Override
    public void finalize() throws Throwable {
        // When callbacks is null, no native cleanup happens and only the superclass finalizer
        // runs.
        if (callbacks != null)
            nativeDone(this);

        super.finalize();
    }

    /**
     * The status codes run without gaps from 256 (OK) to 287 (MOBILE). UNKNOWN is apart at 383, so
     * a range check over 256..287 leaves it out.
     */
    public static final int MONEMV_CLS_KERNEL_STATUS_OK = 256;
    public static final int MONEMV_CLS_KERNEL_STATUS_SERVICE_NOT_AVAILABLE = 257;
    public static final int MONEMV_CLS_KERNEL_STATUS_DATABASE_ERROR = 258;
    public static final int MONEMV_CLS_KERNEL_STATUS_INVALID_INPUT_DATA = 259;
    public static final int MONEMV_CLS_KERNEL_STATUS_NOT_SUPPORTED = 260;
    public static final int MONEMV_CLS_KERNEL_STATUS_LACK_OF_MEMORY = 261;
    public static final int MONEMV_CLS_KERNEL_STATUS_COMMUNICATION_ERROR = 262;
    public static final int MONEMV_CLS_KERNEL_STATUS_MISSING_INPUT_DATA = 263;
    public static final int MONEMV_CLS_KERNEL_STATUS_ICC_MISSING_DATA = 264;
    public static final int MONEMV_CLS_KERNEL_STATUS_ICC_INVALID_DATA = 265;
    public static final int MONEMV_CLS_KERNEL_STATUS_ICC_REDUNDANT_DATA = 266;
    public static final int MONEMV_CLS_KERNEL_STATUS_ICC_DATA_FORMAT_ERROR = 267;
    public static final int MONEMV_CLS_KERNEL_STATUS_TERM_MISSING_DATA = 268;
    public static final int MONEMV_CLS_KERNEL_STATUS_CARD_BLOCKED = 269;
    public static final int MONEMV_CLS_KERNEL_STATUS_APPLICATION_BLOCKED = 270;
    public static final int MONEMV_CLS_KERNEL_STATUS_REMOVE_AID = 271;
    public static final int MONEMV_CLS_KERNEL_STATUS_UNKNOWN_SW = 272;
    public static final int MONEMV_CLS_KERNEL_STATUS_COND_OF_USE_NOT_SATISFIED = 273;
    public static final int MONEMV_CLS_KERNEL_STATUS_OFFLINE_APPROVED = 274;
    public static final int MONEMV_CLS_KERNEL_STATUS_OFFLINE_DECLINED = 275;
    public static final int MONEMV_CLS_KERNEL_STATUS_ONLINE_AUTHORISATION = 276;
    public static final int MONEMV_CLS_KERNEL_STATUS_CANCELLED = 277;
    public static final int MONEMV_CLS_KERNEL_STATUS_USE_CONTACT_INTERFACE = 278;
    public static final int MONEMV_CLS_KERNEL_STATUS_NOT_ALLOWED = 279;
    public static final int MONEMV_CLS_KERNEL_STATUS_CONTINUE = 280;
    public static final int MONEMV_CLS_KERNEL_STATUS_SUSPEND = 281;
    public static final int MONEMV_CLS_KERNEL_STATUS_INTERNAL_ERROR = 282;
    public static final int MONEMV_CLS_KERNEL_STATUS_LIB_INTERFACE_ERROR = 283;
    public static final int MONEMV_CLS_KERNEL_STATUS_EXPIRED_CERTIFICATE = 284;
    public static final int MONEMV_CLS_KERNEL_STATUS_REVOKED_CERTIFICATE = 285;
    public static final int MONEMV_CLS_KERNEL_STATUS_CARD_UNKNOWN = 286;
    public static final int MONEMV_CLS_KERNEL_STATUS_MOBILE = 287;
    public static final int MONEMV_CLS_KERNEL_STATUS_UNKNOWN = 383;

    /**
     * These are tag identifiers. The four-byte ones have the top bit set and so are negative as
     * Java ints, for example 0x9f928100 == -1617788672. An ordered comparison therefore puts them
     * below two-byte tags such as 0xdf07, so match tags with == rather than < or >.
     */
    public static final int MONEMV_CLS_AID_OPTIONS = 0x9f928100;
    public static final int MONEMV_CLS_KERNEL_TO_USE = 0x9f928101;
    public static final int MONEMV_CLS_THRESHOLD_VALUE = 0xdf07;
    public static final int MONEMV_CLS_TARGET_PERCENT = 0xdf08;
    public static final int MONEMV_CLS_MAX_TARGET_PERCENT = 0xdf09;
    public static final int MONEMV_CLS_TAC_DEFAULT = 0xdf03;
    public static final int MONEMV_CLS_TAC_DENIAL = 0xdf04;
    public static final int MONEMV_CLS_TAC_ONLINE = 0xdf05;
    public static final int MONEMV_CLS_CAKEY_MODULUS = 0xdf1f;
    public static final int MONEMV_CLS_CAKEY_EXPONENT = 0xdf7f;
    public static final int MONEMV_CLS_DEFAULT_DDOL = 0xdf15;
    public static final int MONEMV_CLS_DEFAULT_TDOL = 0xdf18;

    public static final int MONEMV_CLS_TERMCAP_CVM_REQ = 0x9f918504;
    public static final int MONEMV_CLS_TERMCAP_NO_CVM_REQ = 0x9f918505;
    public static final int MONEMV_CLS_UNPREDICTABLE_NUMBER = 0x9f92810c;
    public static final int MONEMV_CLS_CVM_REQUIRED_LIMIT = 0x9f92810e;
    public static final int MONEMV_CLS_FLOOR_LIMIT = 0x9f92810f;
    public static final int MONEMV_CLS_TRANSACTION_LIMIT = 0x9f92810d;
    public static final int MONEMV_CLS_ADDITIONAL_SELECT_RESULTS = 0x9f928104;

    public static final int MONEMV_CLS_CAPK_INDEX_LIST = 0x9f918517;

    public static final int MONEMV_CLS_KERNEL_CARD_TYPE = 0x9f918416;
    public static final int MONEMV_CLS_KERNEL_PAN_IN_BLACK_LIST = 0x9f918415;
    public static final int MONEMV_CLS_KERNEL_SIGNATURE_REQUESTED = 0x9f918413;
    public static final int MONEMV_CLS_KERNEL_ONLINE_PIN_REQUESTED = 0x9f918417;

    /**
     * Each debug value is a distinct bit, so flags can be OR-ed into one setDebug mask: SELECT |
     * CERTS gives 5, and either flag can still be tested on its own with &.
     */
    public static final int MONEMV_CLS_DEBUG_NONE = 0x0000000;
    public static final int MONEMV_CLS_DEBUG_SELECT = 0x0000001;
    public static final int MONEMV_CLS_DEBUG_TRACES = 0x0000002;
    public static final int MONEMV_CLS_DEBUG_CERTS = 0x0000004;

    /**
     * Tag for the transaction outcome. Its values follow below as small codes from 1 (APPROVED) to
     * 9 (OTHER_CARD).
     */
    public static final int MONEMV_CLS_KERNEL_TRANSACTION_OUTCOME = 0x9f918507;

    public static final int MONEMV_CLS_OUTCOME_APPROVED = 0x01;
    public static final int MONEMV_CLS_OUTCOME_ONLINE_REQUEST = 0x02;
    public static final int MONEMV_CLS_OUTCOME_DECLINED = 0x03;
    public static final int MONEMV_CLS_OUTCOME_TRY_ANOTHER_INTERFACE = 0x04;
    public static final int MONEMV_CLS_OUTCOME_END_APPLICATION = 0x05;
    public static final int MONEMV_CLS_OUTCOME_SELECT_NEXT = 0x06;
    public static final int MONEMV_CLS_OUTCOME_TRY_AGAIN = 0x07;
    public static final int MONEMV_CLS_OUTCOME_SEE_PHONE = 0x08;
    public static final int MONEMV_CLS_OUTCOME_OTHER_CARD = 0x09;

    /**
     * The kernel identifiers run from 0 to 9, with PRIVATE apart at 0x63 (99).
     */
    public static final int MONEMV_CLS_KERNEL_UNKNOWN = 0x00;
    public static final int MONEMV_CLS_KERNEL_EMVCO = 0x01;
    public static final int MONEMV_CLS_KERNEL_MASTERCARD = 0x02;
    public static final int MONEMV_CLS_KERNEL_VISA = 0x03;
    public static final int MONEMV_CLS_KERNEL_AMEX = 0x04;
    public static final int MONEMV_CLS_KERNEL_JCB = 0x05;
    public static final int MONEMV_CLS_KERNEL_DISC = 0x06;
    public static final int MONEMV_CLS_KERNEL_CUP = 0x07;
    public static final int MONEMV_CLS_KERNEL_PURE = 0x08;
    public static final int MONEMV_CLS_KERNEL_DINERS = 0x09;
    public static final int MONEMV_CLS_KERNEL_PRIVATE = 0x63;

    /**
     * Tag identifiers for trace items. Like the other four-byte tags, they are negative as Java
     * ints.
     */
    public static final int MONEMV_CLS_KERNEL_TRACE_ERROR = 0x9f918406;
    public static final int MONEMV_CLS_KERNEL_TRACE_SENT_APDU = 0x9f91830c;
    public static final int MONEMV_CLS_KERNEL_TRACE_CARD_RESPONSE = 0x9f91830d;
    public static final int MONEMV_CLS_KERNEL_TRACE_IPK_DATA = 0x9f91840c;
    public static final int MONEMV_CLS_KERNEL_TRACE_SDA_DATA = 0x9f91840d;
    public static final int MONEMV_CLS_KERNEL_TRACE_ICC_DATA = 0x9f91840e;
    public static final int MONEMV_CLS_KERNEL_TRACE_DDA_DATA = 0x9f91840f;
    public static final int MONEMV_CLS_KERNEL_TRACE_LAST_APDU_AND_SW = 0x9f918411;

    /**
     * Implemented by the caller and passed to init. processAPDU and getCAKey receive both an input
     * array and an output array to fill. changeGUI is declared to throw InterruptedException, so
     * an implementation may block and stop early if its thread is interrupted.
     */
    public interface KernelCallbacks {
        int powerOn(int slot_id, byte[] data);
        int powerOff();
        int processAPDU(byte[] in_data, byte[] out_data);
        int getCAKey(byte[] index_data, byte[] capk_data);
        boolean checkBlacklist(byte[] pan, byte[] psn);
        void changeGUI(int what, int state) throws InterruptedException;
    }

    /**
     * The B2 value is a single-bit mask: (b & 0x80) != 0 tests the top bit of a byte.
     */
    public static final int PURE_B1_CARD_ID = 0x8d;
    public static final int PURE_B2_MASK_ON_DEVICE_CVM_SUPPORTED = 0x80;

    /**
     * Small result codes, kept separate from the 256-based kernel statuses. ERR_MONEMV_BASE is
     * 0x15000000 (352321536), far above both ranges, and ERR_NOT_IMPLEMENTED is the only negative
     * value among them.
     */
    public static final int TRANSACTION_OK = 0;
    public static final int TRANSACTION_NO_AID = 1;
    public static final int ERR_NOT_IMPLEMENTED = -1;
    public static final int ERR_MONEMV_BASE = 0x15000000;
}
