/*
 * Drives the contactless EMV kernel held by a Terminal. initKernel must run first: it creates the
 * KernelCallbacksImpl that setIsoDep forwards to, then clears the kernel's AIDs and loads
 * terminal-wide data plus one AID entry per CLSAID parameter. startTransaction and
 * kernelPreprocess encode the terminal's current Transaction as TLV data and pass it to the
 * kernel, and stopTransaction ends the transaction. Each of these reports success only when the
 * kernel returns MONEMV_CLS_KERNEL_STATUS_OK.
 */
package cz.obroria.smartterminallibrary.transactions;

import android.nfc.tech.IsoDep;
import android.util.Log;

import cz.obroria.ogar.MonetClessEMVKernel;
import cz.obroria.smartterminallibrary.devices.Terminal;
import cz.obroria.smartterminallibrary.devices.TextState;
import cz.obroria.smartterminallibrary.emv.CaKeys;
import cz.obroria.smartterminallibrary.emv.KernelCallbacksImpl;
import cz.obroria.smartterminallibrary.tms.TmsParCrdSections;
import cz.obroria.smartterminallibrary.utils.Hex;
import cz.obroria.smartterminallibrary.utils.TLVBuffer;
import cz.obroria.smartterminallibrary.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.InvalidPropertiesFormatException;

public class TransactionExecutor {

    private static final String TAG = TransactionExecutor.class.getCanonicalName();
    private KernelCallbacksImpl kernelCallbacks;

    private Terminal terminal;

    public TransactionExecutor(Terminal terminal) {
        this.terminal = terminal;
    }

    public Terminal getTerminal() {
        return terminal;
    }

    /**
     * Stamps the data with the clock time at this call, not with the transaction's own dateTime; a
     * null amount or currency throws when unboxed into prepareTransData.
     */
    public boolean startTransaction() {
        byte[] transData = prepareTransData(terminal.getTransaction().getTransactionType(),
                terminal.getTransaction().getAmount(), terminal.getTransaction().getCurrency(), Calendar.getInstance());
        return terminal.getKernel().startTransaction(transData) == MonetClessEMVKernel.MONEMV_CLS_KERNEL_STATUS_OK;
    }

    public boolean kernelPreprocess() {
        byte[] transData = prepareTransData(terminal.getTransaction().getTransactionType(),
                terminal.getTransaction().getAmount(), terminal.getTransaction().getCurrency(), Calendar.getInstance());
        return terminal.getKernel().doPreprocess(transData) == MonetClessEMVKernel.MONEMV_CLS_KERNEL_STATUS_OK;
    }

    public boolean stopTransaction() {
        return terminal.getKernel().stopTransaction() == MonetClessEMVKernel.MONEMV_CLS_KERNEL_STATUS_OK;
    }

    /**
     * Encodes the amount twice: tag 81 holds it as binary via Utils.toHexString(amount, 4), and
     * tag 9F02 holds it as twelve zero-padded digits, so 1250 gives "000000001250". The currency
     * is padded to four digits, so 203 gives "0203", and it goes into both 5F2A and 9F1A.
     */
    private byte[] prepareTransData(TransactionType type, int amount, int currency, Calendar dateTime) {

        TLVBuffer transObj = new TLVBuffer();
        transObj.addTagBinary(0x9c, type.getValue());
        transObj.addTagBinary(0x81, Utils.toHexString(amount, 4));
        transObj.addTagBinary(0x9f02, String.format("%012d", amount));
        transObj.addTagBinary(0x9f03, "000000000000");
        transObj.addTagBinary(0x9f04, "00000000");
        transObj.addTagBinary(0x5f2a, String.format("%04d", currency));
        transObj.addTagBinary(0x9f1a, String.format("%04d", currency));
        // SimpleDateFormat is not thread-safe, so fresh local instances avoid sharing one across
        // calls.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
        transObj.addTagBinary(0x9a, dateFormat.format(dateTime.getTime()));
        transObj.addTagBinary(0x9f21, timeFormat.format(dateTime.getTime()));

        transObj.debug();

        byte[] transData = transObj.serialize();
        Log.i(TAG, "TransData: " + Utils.bytesToHex(transData));
        return transData;
    }

    /**
     * Shows TEXT_KERNEL_NOT_INIT and returns false when the terminal has no kernel or init fails.
     * Configuration loads only after a successful init, and an exception anywhere, including
     * during configuration, shows TEXT_KERNEL_FAILED and returns false.
     */
    public boolean initKernel(Integer debug) {
        boolean ret = false;
        try {
            if (terminal.getKernel() != null) {
                terminal.getKernel().setDebug(debug);
                // Kept in a field because setIsoDep forwards to it; calling setIsoDep before this
                // line has run throws NullPointerException.
                kernelCallbacks = new KernelCallbacksImpl(terminal);
                ret = terminal.getKernel().init(kernelCallbacks);
            }
            if (ret) {
                ret = setKernelConfig();
            } else {
                terminal.display(TextState.TEXT_KERNEL_NOT_INIT.getId());
            }
        } catch (Exception e) {
            terminal.display(TextState.TEXT_KERNEL_FAILED.getId());
            ret = false;
        }
        return ret;
    }

    /**
     * Returns true whatever addAID reports for the terminal data or for any AID; a missing CLSAID
     * section is only logged.
     */
    private boolean setKernelConfig() {
        terminal.getKernel().clearAID(null);

        setTerminalConfig();

        try {
            // Each entry is comma-separated, with the RID as hex in field 0 and the kernel type
            // number in field 2, so "A000001234,x,3" gives five RID bytes and type 3. Fewer than
            // three fields, or a non-numeric type, throws an exception that initKernel turns into
            // TEXT_KERNEL_FAILED.
            for (String aid : terminal.getTmsParameters().getPropertiesSingle(TmsParCrdSections.CLSAID)) {
                String[] splittedAid = aid.split(",");
                if (splittedAid.length > 0) {
                    Log.i(TAG, aid);
                    String keyRid = splittedAid[0];
                    Integer keyType = Integer.valueOf(splittedAid[2]);

                    setAIDConfig(Hex.decodeHexString(keyRid), keyType, CaKeys.list(terminal.getCaRecords(), Hex.decodeHexString(keyRid)));
                } else {
                    Log.w(TAG, "CLSAID is empty");
                }
            }
        } catch (InvalidPropertiesFormatException e) {
            Log.e(TAG, "CLSAID not defined.", e);
        }

        return true;
    }

    /**
     * Terminal-wide data goes to addAID with a null RID, whereas setAIDConfig passes a specific
     * RID.
     */
    private boolean setTerminalConfig() {
        TLVBuffer termData = new TLVBuffer();
        termData.addTagBinary(0xdf0b, "01");
        termData.addTagBinary(0x9f35, "22");
        termData.addTagBinary(0x9f40, "6000F0B003");
        termData.addTagBinary(0x9f15, "4199");
        termData.addTagString(0x9f4e, "Merchant name and location :-)"); // Merchant name and location

        byte[] termDataArr = termData.serialize();
        Log.i(TAG, "TermData: " + Utils.bytesToHex(termDataArr));
        return terminal.getKernel().addAID(null, termDataArr) == MonetClessEMVKernel.MONEMV_CLS_KERNEL_STATUS_OK;
    }

    /**
     * Every AID gets its kernel type and three amount values, and the kernel type then selects
     * extra tags. VISA gets 9F09 "008C" and 9F66. MASTERCARD and PURE each get their own tag plus
     * a shared group (9F09 "0002", the CVM limits and DF03 to DF05), PRIVATE gets only the shared
     * group, and any other type gets none.
     */
    private boolean setAIDConfig(byte[] rid, int keyType, byte[] keysCA) {
        TLVBuffer aidData = new TLVBuffer();
        aidData.addTagInt(MonetClessEMVKernel.MONEMV_CLS_KERNEL_TO_USE, 2, keyType); //AID Type
        aidData.addTagBinary(0x9f92810d, "000000000000"); //AID Threshold
        aidData.addTagBinary(0x9f92810f, "000000050000"); //AID Target PercentageBiased Random Selection value
        aidData.addTagBinary(0x9f92810e, "000000050000"); //AID Maximum Target PercentageRandom Selection

        if (keyType == MonetClessEMVKernel.MONEMV_CLS_KERNEL_VISA) {
            aidData.addTagBinary(0x9f09, "008C");
            aidData.addTagBinary(0x9f66, "22204000");
        }
        if (keyType == MonetClessEMVKernel.MONEMV_CLS_KERNEL_MASTERCARD) {
            aidData.addTagString(0x9f53, "T");
        }
        if (keyType == MonetClessEMVKernel.MONEMV_CLS_KERNEL_PURE) {
            aidData.addTagBinary(0xc7, "3E004000F9");
        }
        if (keyType == MonetClessEMVKernel.MONEMV_CLS_KERNEL_MASTERCARD || keyType == MonetClessEMVKernel.MONEMV_CLS_KERNEL_PURE
                || keyType == MonetClessEMVKernel.MONEMV_CLS_KERNEL_PRIVATE) {
            aidData.addTagBinary(0x9f09, "0002");
            aidData.addTagBinary(0x9f918504, "E068C8"); //AID Transaction CVM required limit
            aidData.addTagBinary(0x9f918505, "E008C8"); //AID CVM Required contactless transaction limit

            aidData.addTagBinary(0xdf03, "D84000A800"); //AIP Offline Result Decline API Presence and Position
            aidData.addTagBinary(0xdf04, "0010000000"); //AIP Offline Result Approve API Presence and Position
            aidData.addTagBinary(0xdf05, "D84004F800"); //AIP Offline Result Online API Presence and Position
        }

        // A null key list leaves the CA index tag out entirely instead of adding an empty one.
        if(keysCA != null) {
            aidData.addTag(MonetClessEMVKernel.MONEMV_CLS_CAPK_INDEX_LIST, keysCA);
        }

        byte[] aidDataArr = aidData.serialize();
        Log.i(TAG, "AIDData: " + Utils.bytesToHex(aidDataArr));

        return terminal.getKernel().addAID(rid, aidDataArr) == MonetClessEMVKernel.MONEMV_CLS_KERNEL_STATUS_OK;
    }

    /**
     * Passes the NFC IsoDep channel and its timeout to the callbacks that initKernel created.
     */
    public void setIsoDep(IsoDep isoDep, int timeout) {
        kernelCallbacks.setIsoDep(isoDep, timeout);
    }
}
