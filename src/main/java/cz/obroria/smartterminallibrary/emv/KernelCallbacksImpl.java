package cz.obroria.smartterminallibrary.emv;

import android.nfc.tech.IsoDep;
import android.util.Log;

import cz.obroria.ogar.MonetClessEMVKernel;
import cz.obroria.smartterminallibrary.devices.BeeperState;
import cz.obroria.smartterminallibrary.devices.LedState;
import cz.obroria.smartterminallibrary.devices.Terminal;
import cz.obroria.smartterminallibrary.tms.TmsParCrdSections;
import cz.obroria.smartterminallibrary.utils.TLVBuffer;
import cz.obroria.smartterminallibrary.utils.Utils;
import cz.obroria.smartterminallibrary.utils.ca.CaKey;
import cz.obroria.smartterminallibrary.utils.ca.CaValue;

import java.io.IOException;
import java.util.Arrays;
import java.util.InvalidPropertiesFormatException;

/**
 * What the contactless kernel calls back while it runs a transaction: the card through the
 * tapped tag's IsoDep, the CA keys and the blacklist from the terminal's TMS data, and the
 * kernel's GUI requests as the terminal's display, LED and beeper events.
 */
public class KernelCallbacksImpl implements MonetClessEMVKernel.KernelCallbacks {

    private static final String TAG = KernelCallbacksImpl.class.getName();

    /**
     * changeGUI's what: a text (state is a TextState id), the LEDs (state is a LedState by its
     * order) or the beeper (state is a BeeperState by its order).
     */
    public static final int GUI_TEXT = 1;
    public static final int GUI_LEDS = 2;
    public static final int GUI_BEEPER = 3;

    private Terminal terminal;
    private IsoDep isoDep;
    private int timeout;

    public KernelCallbacksImpl(Terminal terminal) {
        this.terminal = terminal;
    }

    /**
     * The tapped card; timeout is in milliseconds and applies to each APDU exchange.
     */
    public void setIsoDep(IsoDep isoDep, int timeout) {
        this.isoDep = isoDep;
        this.timeout = timeout;
    }

    /**
     * Connects to the card; data gets its historical bytes. Returns their length, or -1 when there
     * is no card or it cannot be reached.
     */
    @Override
    public int powerOn(int slot_id, byte[] data) {
        if (isoDep == null) {
            return -1;
        }
        try {
            // The timeout is set before connecting and holds for every later transceive.
            isoDep.setTimeout(timeout);
            // powerOn may be called again for a card that is already connected.
            if (!isoDep.isConnected()) {
                isoDep.connect();
            }
        } catch (IOException e) {
            Log.e(TAG, "Card power on failed", e);
            return -1;
        }
        // An NFC-A card has historical bytes and an NFC-B card a higher-layer response; each
        // getter gives null for the other kind.
        byte[] atr = isoDep.getHistoricalBytes() != null ? isoDep.getHistoricalBytes() : isoDep.getHiLayerResponse();
        if (atr == null) {
            // Neither present: the card is still powered on, with no bytes.
            return 0;
        }
        // Cut to the buffer: 15 historical bytes into a 10-byte data give 10, and 10 is returned.
        int length = Math.min(atr.length, data.length);
        System.arraycopy(atr, 0, data, 0, length);
        return length;
    }

    @Override
    public int powerOff() {
        if (isoDep != null) {
            try {
                // A failed close is only logged; powerOff always returns 0.
                isoDep.close();
            } catch (IOException e) {
                Log.e(TAG, "Card power off failed", e);
            }
        }
        return 0;
    }

    /**
     * Sends in_data to the card; out_data gets the response with its status word. Returns the
     * response's length, or -1 when the card is lost or the response does not fit.
     */
    @Override
    public int processAPDU(byte[] in_data, byte[] out_data) {
        if (isoDep == null) {
            return -1;
        }
        try {
            byte[] response = isoDep.transceive(in_data);
            // A response too long for out_data is refused whole rather than cut, as cutting would
            // lose the status word at its end.
            if (response.length > out_data.length) {
                return -1;
            }
            System.arraycopy(response, 0, out_data, 0, response.length);
            return response.length;
        } catch (IOException e) {
            Log.e(TAG, "APDU exchange failed", e);
            return -1;
        }
    }

    /**
     * index_data is the RID (five bytes) and the key's index; capk_data gets the key as TLV, its
     * modulus and exponent. Returns the TLV's length, or -1 when the terminal has no such key.
     */
    @Override
    public int getCAKey(byte[] index_data, byte[] capk_data) {
        // Six bytes are needed: five of RID, then the index; anything after them is ignored.
        if (terminal.getCaRecords() == null || index_data.length < 6) {
            return -1;
        }
        // CaKey compares by content, so a new array for the RID finds the stored key.
        CaValue caValue = terminal.getCaRecords().get(new CaKey(Arrays.copyOf(index_data, 5), index_data[5]));
        if (caValue == null) {
            return -1;
        }
        TLVBuffer key = new TLVBuffer();
        // Modulus first, then exponent.
        key.addTag(MonetClessEMVKernel.MONEMV_CLS_CAKEY_MODULUS, caValue.getModulus());
        key.addTag(MonetClessEMVKernel.MONEMV_CLS_CAKEY_EXPONENT, caValue.getExponent());
        byte[] keyData = key.serialize();
        // A key too long for capk_data is refused whole rather than cut.
        if (keyData.length > capk_data.length) {
            return -1;
        }
        System.arraycopy(keyData, 0, capk_data, 0, keyData.length);
        return keyData.length;
    }

    /**
     * A card is on the blacklist when its PAN starts with a BIN of the TMS data's DENIED section.
     */
    @Override
    public boolean checkBlacklist(byte[] pan, byte[] psn) {
        // F characters are dropped; they pad an odd-length PAN in its numeric element.
        String panDigits = Utils.fromNumericElement(pan).replace("F", "");
        try {
            for (String denied : terminal.getTmsParameters().getPropertiesSingle(TmsParCrdSections.DENIED)) {
                // The BIN is the first comma field of a DENIED entry: "4111,..." matches the PAN
                // 4111111111111111. An empty BIN is skipped, as it would match every card.
                String bin = denied.split(",")[0];
                if (!bin.isEmpty() && panDigits.startsWith(bin)) {
                    return true;
                }
            }
        } catch (InvalidPropertiesFormatException e) {
            // With no DENIED section no card is on the blacklist.
            Log.e(TAG, "DENIED not defined.", e);
        }
        return false;
    }

    @Override
    public void changeGUI(int what, int state) throws InterruptedException {
        switch (what) {
            case GUI_TEXT:
                terminal.display(state);
                break;
            case GUI_LEDS:
                // A state outside the enum is ignored rather than thrown back into the kernel.
                if (state >= 0 && state < LedState.values().length) {
                    terminal.blink(LedState.values()[state]);
                }
                break;
            case GUI_BEEPER:
                if (state >= 0 && state < BeeperState.values().length) {
                    terminal.beeper(BeeperState.values()[state]);
                }
                break;
            default:
                Log.w(TAG, "Unknown GUI request " + what + ": " + state);
        }
    }
}
