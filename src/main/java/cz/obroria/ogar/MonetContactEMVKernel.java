package cz.obroria.ogar;

/**
 * JNI wrapper for MonetContactEMVKernel
 */
public class MonetContactEMVKernel 
{
    /** Error token */
    public static final int ERR_MONEMV_BASE = 0x15000000;

    /** CA public key exponent */
    public static final int MONEMV_CT_CAKEY_EXPONENT        = 0xDF7F;
    /** CA public key modulus */
    public static final int MONEMV_CT_CAKEY_MODULUS         = 0xDF1F;
    /** Maximum target percentage parameter */
    public static final int MONEMV_CT_MAX_TARGET_PERCENT    = 0xDF09;
    /** Target percentage parameter */
    public static final int MONEMV_CT_TARGET_PERCENT        = 0xDF08;
    /** Transaction Amount threshold value parameter */
    public static final int MONEMV_CT_THRESHOLD_VALUE       = 0xDF07;
    /** Transaction Action Code Default parameter */
    public static final int MONEMV_CT_TAC_DEFAULT           = 0xDF03;
    /** Transaction Action Code Denial parameter */
    public static final int MONEMV_CT_TAC_DENIAL            = 0xDF04;
    /** Transaction Action Code Online parameter */
    public static final int MONEMV_CT_TAC_ONLINE            = 0xDF05;
    /** Default DDOL parameter */
    public static final int MONEMV_CT_DEFAULT_DDOL          = 0xDF15;
    /** Default TDOL parameter */
    public static final int MONEMV_CT_DEFAULT_TDOL          = 0xDF18;
    /** Online process result data */
    public static final int MONEMV_CT_ONLINE_RESULT         = 0xDF39;
    /** CVM info for the offline PIN */
    public static final int MONEMV_CT_CVM_INFO_OFFLINE_LAST = 0x10;
    /** CVM info for the offline PIN with wrong value */
    public static final int MONEMV_CT_CVM_INFO_OFFLINE_WRONG= 0x20;
    /** CVM info for the ending PIN */
    public static final int MONEMV_CT_CVM_INFO_ENDING       = 0x10;

    /** No debug */
    public static final int MONEMV_CT_DEBUG_NONE= 0x00;
    /** Debug application selection */
    public static final int MONEMV_CT_DEBUG_SELECT = 0x01;
    /** Debug traces */
    public static final int MONEMV_CT_DEBUG_TRACES = 0x02;
    /** Debug certificates */
    public static final int MONEMV_CT_DEBUG_CERTS = 0x04;
    /** Suppress debug to Logcat */
    public static final int MONEMV_CT_DEBUG_LOGCAT = 0x08;

    /** Result: Accepted */
    public static final int MONEMV_CT_ONLINE_ACCEPT = 0;
    /** Result: Denied */
    public static final int MONEMV_CT_ONLINE_DENIED = 1;
    /** Result: Error */
    public static final int MONEMV_CT_ONLINE_ERROR  = 2;

    /** Outcome: Approved */
    public static final int MONEMV_CT_OUTCOME_APPROVED = 1;
    /** Outcome: Online request */
    public static final int MONEMV_CT_OUTCOME_ONLINE_REQUEST = 2;
    /** Outcome: Declined (offline or in application selection) */
    public static final int MONEMV_CT_OUTCOME_DECLINED = 3;

    /** No Cardholder Verification Method. */
    public static final int MONEMV_CT_CVM_METHOD_NONE = 0x00;
    /** Signature (paper). */
    public static final int MONEMV_CT_CVM_METHOD_SIGN = 0x01;
    /** Offline PIN verification. */
    public static final int MONEMV_CT_CVM_METHOD_OFFLINE_PIN = 0x02;
    /** Online PIN. */
    public static final int MONEMV_CT_CVM_METHOD_ONLINE_PIN = 0x04;
    /** Proprietary CVM method. */
    public static final int MONEMV_CT_CVM_METHOD_PROPRIETARY = 0x08;

    /** MONEMV_CT_CVM_METHOD_* - CVM method mask. */
    public static final int MONEMV_CT_CVM_METHOD_MASK = 0x0F;

    /** MONEMV_CT_CVM_RESULT_* result is successful. */
    public static final int MONEMV_CT_CVM_RESULT_OK = 0;
    /** MONEMV_CT_CVM_RESULT_* result is fail call cancelled or cvm abort(kernel abort transaction). */
    public static final int MONEMV_CT_CVM_RESULT_ABORT = 1;
    /** MONEMV_CT_CVM_RESULT_* result is fail cvm bypassed. */
    public static final int MONEMV_CT_CVM_RESULT_BYPASS = 2;
    /** MONEMV_CT_CVM_RESULT_* result is fail error. */
    public static final int MONEMV_CT_CVM_RESULT_ERROR = 3;

    /** Kernel status codes */
    public static final int MONEMV_CT_KERNEL_STATUS_OK = 0;
    /**
     * Non-zero kernel status codes; the native entry points that return an int report one of
     * these, with MONEMV_CT_KERNEL_STATUS_OK meaning success.
     */
    public static final int MONEMV_CT_KERNEL_STATUS_SERVICE_NOT_AVAILABLE = 1;
    public static final int MONEMV_CT_KERNEL_STATUS_DATABASE_ERROR = 2;
    public static final int MONEMV_CT_KERNEL_STATUS_INVALID_INPUT_DATA = 3;
    public static final int MONEMV_CT_KERNEL_STATUS_NOT_SUPPORTED = 4;
    public static final int MONEMV_CT_KERNEL_STATUS_LACK_OF_MEMORY = 5;
    public static final int MONEMV_CT_KERNEL_STATUS_COMMUNICATION_ERROR = 6;
    public static final int MONEMV_CT_KERNEL_STATUS_MISSING_INPUT_DATA = 7;
    public static final int MONEMV_CT_KERNEL_STATUS_ICC_MISSING_DATA = 8;
    public static final int MONEMV_CT_KERNEL_STATUS_ICC_INVALID_DATA = 9;
    public static final int MONEMV_CT_KERNEL_STATUS_ICC_REDUNDANT_DATA = 10;
    public static final int MONEMV_CT_KERNEL_STATUS_ICC_DATA_FORMAT_ERROR = 11;
    public static final int MONEMV_CT_KERNEL_STATUS_TERM_MISSING_DATA = 12;
    public static final int MONEMV_CT_KERNEL_STATUS_CARD_BLOCKED = 13;
    public static final int MONEMV_CT_KERNEL_STATUS_APPLICATION_BLOCKED = 14;
    public static final int MONEMV_CT_KERNEL_STATUS_REMOVE_AID = 15;
    public static final int MONEMV_CT_KERNEL_STATUS_UNKNOWN_SW = 16;
    public static final int MONEMV_CT_KERNEL_STATUS_COND_OF_USE_NOT_SATISFIED = 17;
    public static final int MONEMV_CT_KERNEL_STATUS_OFFLINE_APPROVED = 18;
    public static final int MONEMV_CT_KERNEL_STATUS_OFFLINE_DECLINED = 19;
    /**
     * Online authorisation is a status, not a failure: the transaction waits for issuer data
     * passed back through processOnline.
     */
    public static final int MONEMV_CT_KERNEL_STATUS_ONLINE_AUTHORISATION = 20;
    public static final int MONEMV_CT_KERNEL_STATUS_CANCELLED = 21;
    public static final int MONEMV_CT_KERNEL_STATUS_USE_CONTACT_INTERFACE = 22;
    public static final int MONEMV_CT_KERNEL_STATUS_NOT_ALLOWED = 23;
    public static final int MONEMV_CT_KERNEL_STATUS_CONTINUE = 24;
    public static final int MONEMV_CT_KERNEL_STATUS_SUSPEND = 25;
    public static final int MONEMV_CT_KERNEL_STATUS_INTERNAL_ERROR = 26;
    public static final int MONEMV_CT_KERNEL_STATUS_LIB_INTERFACE_ERROR = 27;
    public static final int MONEMV_CT_KERNEL_STATUS_EXPIRED_CERTIFICATE = 28;
    public static final int MONEMV_CT_KERNEL_STATUS_REVOKED_CERTIFICATE = 29;
    public static final int MONEMV_CT_KERNEL_STATUS_CARD_UNKNOWN = 30;
    public static final int MONEMV_CT_KERNEL_STATUS_MOBILE = 31;
    public static final int MONEMV_CT_KERNEL_STATUS_CARD_REMOVED = 32;
    public static final int MONEMV_CT_KERNEL_STATUS_ERROR_SEQUENCE = 33;
    /**
     * Catch-all value, set well apart from the consecutive range 0..33 so that new codes can be
     * added below it.
     */
    public static final int MONEMV_CT_KERNEL_STATUS_UNKNOWN = 127;

    /** TRACE messages messages */
    public static final int MONEMV_CT_KERNEL_TRACE_ERROR = 0x9F918406;
    /**
     * Trace identifiers are 32-bit tags written as hex literals; those with the top bit set, such
     * as 0x9F91830C, are negative as Java ints, so compare them for equality and never order them
     * by sign.
     */
    public static final int MONEMV_CT_KERNEL_TRACE_SENT_APDU = 0x9F91830C;
    public static final int MONEMV_CT_KERNEL_TRACE_CARD_RESPONSE = 0x9F91830D;
    public static final int MONEMV_CT_KERNEL_TRACE_LAST_APDU_AND_SW = 0x9F918411;
    public static final int MONEMV_CT_KERNEL_TRACE_IPK_DATA = 0x9F91840C;
    public static final int MONEMV_CT_KERNEL_TRACE_SDA_DATA = 0x9F91840D;
    public static final int MONEMV_CT_KERNEL_TRACE_DDA_DATA = 0x9F91840F;
    public static final int MONEMV_CT_KERNEL_TRACE_ICC_DATA = 0x9F91840E;

    /**
     * Interface for kernel callbacks.<br>
     * These functions are used by kernel
     */
    public interface KernelCallbacks
    {
        // Application data

        /** Information about application needed for application selection.
         */
        public static class AppInfo
        {
            /** Application label */
            public byte[] label = new byte[33];
            /** User defined name */
            public byte[] prefName = new byte[33];
            /** ADF priority */
            public byte priority;
            /** data Application Identifier */
            public byte[] aidValue = new byte[16];
            /** data AID length*/            
            public byte aidLen;
            /** AID confirmation flag */
            public boolean confirm;
        };

        /**
         * Selects one of the supported applications.
         * @param numOfApps 
         * @param appInfo contents of application to select
         * @return application number (0...numOfApps-1) or negative error code
         */
        public int selectApp(int numOfApps, AppInfo[] appInfo);

        /**
         * Send command to card, receive response
         * 
         * @param cmd Command to send
         * @param resp Card response
         * 
         * @return >= 0 length of response (including 2-bytes of status code)
         */
        public int processAPDU(final byte[] cmd, byte[] resp);

        /**
         * Power on card
         * 
         * @param requestIfc interface to request: 1 = interface A (ISO 7816)
         * @param atr Answer to reset
         * 
         * @return >= 0 length of response
         */
        public int powerOn(int requestIfc, byte[] atr);

        /**
         * Power off card
         * @return == 0 if OK
         */
        public int powerOff();

        /**
         * Check whether the card or certificate are blacklisted.
         * @param cardData Card data (PAN, PAN Sequence Number, etc...)
         * @param indices indices and date stamps etc: cardDataParameters[0] = cardDataIndex, cardDataParameters[1] = certSerialIndex, cardDataParameters[2-5] = cardDataDateStamp, cardDataParameters[6-9] = certSerialDateStamp
         * @return true if it is blacklisted
         */
        public boolean checkBlacklist(final byte[] cardData, final byte[] indices);

        /**
         * Get CA public key.
         * 
         * @param rid Registered Application Identifier
         * @param index Certification authority Public Key Index
         * 
         * @return length of the key or negative error code
         */
        public int getCAKey(final byte[] rid, final byte[] index);


        /**
         * Process the cardholder verification method.
         * Called if the card is accepted offline (approved)
         * and if the CVM is specified
         * 
         * @param cvm CVM to proceed. CVM Should be one of CVM supported by terminal.
         *      PIN related CVM can be supported fully or partially 
         * @param cardVerified [out] card is verified
         */        
        public int processCVM(final byte[] cvm, byte[] cardVerified);

    };

    /**
     * Initialize Monet Contact EMV kernel library
     * @param callbacks interface passed to library
     * @return true if success
     */
    public native boolean init(final KernelCallbacks callbacks);

    /**
     * Done Monet Contact EMV kernel library
     */
    public native boolean done();

    /**
     * Set debug flags
     * @param dbgFlags debug flags (bitwise ORed)
     * @return true if success
     */
    public native boolean setDebug(int dbgFlags);

    /**
     * Start transaction.
     * @param tlvAmountData Amount related data in the BER-TLV format.
     *             Tag 0x81 (Amount, Authorised, Binary - mandatory)
     *             Tag 0x9F01 (Acquirer Identifier - optional)
     *             Tag 0x9F03 (Amount, Other, Binary - mandatory)
     *             Tag 0x9F16 (Merchant Identifier - optional)
     *             Tag 0x9F1C (Terminal Identification - mandatory)
     *             Tag 0x9F1E (Interface Device (IFD) Serial Number - optional)
     *             Tag 0x9F33 (Terminal Capabilities - mandatory)
     *             Tag 0x9F35 (Terminal Type (mandatory)
     *             Tag 0x9F40 (Additional Terminal Capabilities - mandatory)
     *             Tag 0x9F4E (Merchant Name and Location - optional)
     *             Tag 0xC2 (Terminal Currency Code - mandatory)
     * @return error status, MONEMV_CT_KERNEL_STATUS_OK if success
     */
    public native int startTransaction(byte[] tlvAmountData);

    /**
     * Process application selection. List of the supported applications
     *  is received by KernelCallbacks.selectApp
     * @return error status, MONEMV_CT_KERNEL_STATUS_OK if success
     */
    public native int processSelection();

    /**
     * Set online result data to the kernel
     * @param tlvOnlineResult Online result data in the BER-TLV format.
     *           Tag 0x89 (Authorisation Code - optional) 
     *           Tag 0x91 (Issuer Authentication Data - optional)
     *           Tag 0x8a (Authentication Response Code - mandatory)
     *           Tag 0x10 (Issuer to card script)
     * @return error status, MONEMV_CT_KERNEL_STATUS_OK if success
     */
    public native int processOnline(final byte[] tlvOnlineResult);

    /**
     * Process offline transaction. Offline processing of the transaction
     *            is processed after all needed challenges with the user.
     * @return error status, MONEMV_CT_KERNEL_STATUS_OK if success
     */
    public native int processOffline();

    /**
     * Stop processing transaction (for example after cancelling by user).
     */
    public native void stopTransaction();

    /**
     * Get kernel version.
     * 
     * @return version string
     */
    public native String getVersion();

    /**
     * Set the TLV data to the EMV collection.
     * @param data AID,Parameters data to be set
     * @param status status data
     * @return MONEMV_CT_KERNEL_STATUS_OK or MONEMV_CT_KERNEL_STATUS_INTERNAL_ERROR
     */
    public native int addAID(byte[] data, byte[] status);

    /**
     * Get the TLV data from the EMV collection.
     * @param data data to be get
     * @return Length or MONEMV_CT_KERNEL_STATUS_INTERNAL_ERROR
     */
    public native int getData(byte[] data, byte[] value);

    /**
     * Get all current AIDs and parameters
     * @param data Buffer for returning data
     * @return Length of data in data or MONEMV_CT_KERNEL_STATUS_INTERNAL_ERROR
     */
    public native int getAllData(byte[] data);

    /**
     * Clear the current AIDs
     * @param aid AIDs to be cleared(tag 9F06). 0 or NULL to erase all AIDs from the collection
     * @return MONEMV_CT_KERNEL_STATUS_OK or MONEMV_CT_KERNEL_STATUS_INTERNAL_ERROR
     */
    public native int clearAID(byte[] aid);

    /**
     * Releases the native kernel when the wrapper is collected. The guard depends on callbacks
     * being non-null only after the native side has been initialised for this object; if it stayed
     * null, done() would never be called from here.
     */
    @Override
    public void finalize() throws Throwable 
    {
        // Call native done() function if kernel is initialized
        if (callbacks != null)
            nativeDone(this);
        // Runs after nativeDone so that superclass cleanup always happens last, whether or not the
        // native kernel was released.
        super.finalize();
    }

    /**
     * Receives the wrapper object itself, so the native side can find the state tied to this
     * instance.
     */
    private native void nativeDone(final Object obj);

    /** Callbacks registered with the native kernel */
    private KernelCallbacks callbacks = null;

    /**
     * Registers the native functions once per class load; the static block below runs it, and it
     * must run before any other native method is called.
     */
    private static native void nativeInit();

    /** Register native functions */
    static 
    {
        // The shared library must load before nativeInit; if it cannot be found, loading throws
        // UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("monet-ctemv-kernel");
        // Runs once per class loader, because it is in a static initialiser; creating more
        // instances does not call it again.
        nativeInit();
    }
};
