package cz.obroria.smartterminallibrary.devices;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.util.Log;

import cz.obroria.ogar.MonetClessEMVKernel;
import cz.obroria.smartterminallibrary.auth.AuthorizationEvent;
import cz.obroria.smartterminallibrary.auth.AuthorizationTask;
import cz.obroria.smartterminallibrary.tms.ParameterItem;
import cz.obroria.smartterminallibrary.tms.TmsParameters;
import cz.obroria.smartterminallibrary.transactions.Transaction;
import cz.obroria.smartterminallibrary.transactions.TransactionExecutor;
import cz.obroria.smartterminallibrary.utils.TLVBuffer;
import cz.obroria.smartterminallibrary.utils.TerminalCurrencies;
import cz.obroria.smartterminallibrary.utils.ca.CaRecords;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * The phone as a contactless card terminal: the NFC adapter in reader mode, the contactless
 * kernel and the terminal's TMS data, which the TMS update stores under filesDir/MPCA/ (PARCRD,
 * PAREMV, PARUZI, PARSYS and the CA keys file CAKEYS). The terminal's currencies are the PARSYS
 * item 50, a comma list of alpha:numeric codes such as "CZK:203,EUR:978".
 */
public class Terminal {

    private static final String TAG = Terminal.class.getName();

    private static final String TMS_DIR = "MPCA";
    private static final String PARCRD = "PARCRD";
    private static final String PAREMV = "PAREMV";
    private static final String PARUZI = "PARUZI";
    private static final String PARSYS = "PARSYS";
    private static final String CA_KEYS = "CAKEYS";
    private static final int PAR_CURRENCIES = 50;

    /**
     * NFC-A and NFC-B only; the NDEF check is skipped so the card is not probed before the kernel
     * talks to it, and platform sounds are off so the terminal's own beeper gives the only tone.
     */
    private static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
            | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS;
    /**
     * The buffer readCard hands to getAllData; 4096 bytes is the most EMV data one read can keep.
     */
    private static final int KERNEL_DATA_SIZE = 4096;

    private Activity activity;
    private TerminalEvents events;
    private NfcAdapter nfcAdapter;
    private MonetClessEMVKernel kernel;
    private TransactionExecutor executor;
    private TmsParameters tmsParameters;
    private CaRecords caRecords;
    private Transaction transaction;
    private AuthorizationEvent authorizationEvent;
    private ToneGenerator toneGenerator;

    /**
     * Android calls onTagDiscovered off the main thread, so readCard and the kernel run there too,
     * and so do the events they raise.
     */
    private NfcAdapter.ReaderCallback readerCallback = new NfcAdapter.ReaderCallback() {
        @Override
        public void onTagDiscovered(Tag tag) {
            // IsoDep.get gives null for a tag without ISO-DEP, which no contactless payment card
            // lacks.
            IsoDep isoDep = IsoDep.get(tag);
            if (isoDep == null) {
                // Not a payment card; reader mode stays on for another one.
                display(TextState.TEXT_UNSUPPORTED_CARD.getId());
                return;
            }
            // Reader mode goes off before the card is read, so a second tap cannot start another
            // discovery during this transaction.
            nfcAdapter.disableReaderMode(activity);
            // The transaction's NFC timeout becomes the timeout of each APDU exchange.
            executor.setIsoDep(isoDep, transaction.getNfcTimeout());
            readCard();
        }
    };

    /**
     * Cheap: the adapter, the kernel and the TMS data are taken only when they are needed. events
     * may be null.
     */
    public Terminal(Activity activity, TerminalEvents events) {
        this.activity = activity;
        this.events = events;
    }

    /**
     * 0 = NFC adapter ready, 1 = no NFC adapter.
     */
    public int initAdapter() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        return nfcAdapter != null ? 0 : 1;
    }

    /**
     * Loads the TMS data, prepares the kernel and waits in reader mode for a card; the card is read
     * when it is tapped. A reversal that already carries the card's EMV data does not wait for a
     * card. Throws IllegalAccessException when the terminal's TMS data is missing.
     */
    public void startTransaction(Transaction transaction, AuthorizationEvent authorizationEvent) throws IllegalAccessException {
        // The TMS data is loaded first, so a missing file throws before transaction and
        // authorizationEvent change; they keep the previous call's values.
        loadTmsData();
        this.transaction = transaction;
        this.authorizationEvent = authorizationEvent;

        // A transaction that already has EMV data needs neither the kernel nor reader mode.
        if (transaction.getEmvData() != null) {
            authorize();
            return;
        }

        // The kernel is created once and reused across transactions until onDestroy releases it;
        // the executor is new for each one.
        if (kernel == null) {
            kernel = createKernel();
        }
        executor = new TransactionExecutor(this);
        // initKernel shows its own text when it fails.
        if (!executor.initKernel(MonetClessEMVKernel.MONEMV_CLS_DEBUG_NONE)) {
            finish();
            return;
        }
        if (!executor.startTransaction() || !executor.kernelPreprocess()) {
            display(TextState.TEXT_KERNEL_FAILED.getId());
            finish();
            return;
        }
        // Reader mode starts only after the kernel has been initialised and preprocessed, so a tap
        // always reaches a prepared kernel.
        nfcAdapter.enableReaderMode(activity, readerCallback, READER_FLAGS, null);
    }

    /**
     * Runs the kernel's transaction with the tapped card and keeps what it read, with its outcome,
     * as the transaction's EMV data.
     */
    private void readCard() {
        int status = kernel.doTransaction();
        byte[] data = new byte[KERNEL_DATA_SIZE];
        int length = kernel.getAllData(data);
        // A negative length from getAllData gives an empty buffer rather than an exception.
        TLVBuffer emvData = new TLVBuffer(data, Math.max(length, 0));
        transaction.setEmvData(emvData);

        byte[] outcome = emvData.findTag(MonetClessEMVKernel.MONEMV_CLS_KERNEL_TRANSACTION_OUTCOME);
        Log.i(TAG, "Kernel status " + status + ", outcome " + (outcome != null ? outcome[0] : "none"));
        // Only a kernel status OK with the outcome's first byte ONLINE_REQUEST goes to the host;
        // any other status or outcome, or no outcome tag, ends with no result.
        if (status == MonetClessEMVKernel.MONEMV_CLS_KERNEL_STATUS_OK && outcome != null
                && outcome[0] == MonetClessEMVKernel.MONEMV_CLS_OUTCOME_ONLINE_REQUEST) {
            authorize();
        } else {
            finish();
        }
    }

    /**
     * The card's data is in the transaction's EMV data: the acquirer's host authorizes it online,
     * off this thread, and the outcome is reported through authorizationEvent.
     */
    private void authorize() {
        // Only the AID and expiry are logged, never the PAN.
        log(TAG, "Card read: AID " + transaction.getAid() + ", expiry " + transaction.getExpiration());
        new AuthorizationTask(activity, this, authorizationEvent).execute();
    }

    /**
     * The transaction ends without an authorization: no result.
     */
    private void finish() {
        // A null result to onPostExecute means the transaction ended without an authorization;
        // with no authorizationEvent nothing is reported.
        if (authorizationEvent != null) {
            authorizationEvent.onPostExecute(null);
        }
    }

    private MonetClessEMVKernel createKernel() {
        try {
            // A LinkageError (the kernel's native library not loading) gives a null kernel instead
            // of propagating.
            return new MonetClessEMVKernel();
        } catch (LinkageError e) {
            Log.e(TAG, "Kernel library cannot be loaded", e);
            return null;
        }
    }

    private File getTmsFile(String name) {
        // For example filesDir/MPCA/PARSYS.
        return new File(new File(activity.getApplicationContext().getFilesDir(), TMS_DIR), name);
    }

    private void loadTmsData() throws IllegalAccessException {
        // All five files are checked before any is opened, so an incomplete set throws without
        // reading anything.
        for (String name : new String[] {PARCRD, PAREMV, PARUZI, PARSYS, CA_KEYS}) {
            if (!getTmsFile(name).isFile()) {
                throw new IllegalAccessException("TMS data missing: " + name);
            }
        }
        // The four streams are closed even when TmsParameters throws.
        try (InputStream parcrd = new FileInputStream(getTmsFile(PARCRD));
             InputStream paremv = new FileInputStream(getTmsFile(PAREMV));
             InputStream paruzi = new FileInputStream(getTmsFile(PARUZI));
             InputStream parsys = new FileInputStream(getTmsFile(PARSYS))) {
            tmsParameters = new TmsParameters(parcrd, paremv, paruzi, parsys);
            caRecords = new CaRecords();
            caRecords.load(FileUtils.readFileToByteArray(getTmsFile(CA_KEYS)));
        } catch (IOException e) {
            // Missing and unreadable data both reach the caller as IllegalAccessException; only
            // the IOException's message is kept.
            throw new IllegalAccessException("TMS data cannot be read: " + e.getMessage());
        }
    }

    /**
     * The currencies of the terminal's TMS data; none when there is no TMS data.
     */
    public List<TerminalCurrencies> getCurrencies() {
        List<TerminalCurrencies> currencies = new ArrayList<>();
        try {
            // Each call reads the TMS files again.
            loadTmsData();
        } catch (IllegalAccessException e) {
            Log.w(TAG, e.getMessage());
            return currencies;
        }
        ParameterItem item = tmsParameters.getProperty(PAR_CURRENCIES);
        if (item != null) {
            // "CZK:203,EUR:978" gives CZK with 203 and EUR with 978; spaces around an entry are
            // trimmed. An entry without ":" or with a non-numeric code throws inside the loop and
            // is only logged and skipped.
            for (String currency : item.getValue().split(",")) {
                String[] codes = currency.trim().split(":");
                try {
                    currencies.add(new TerminalCurrencies(codes[0], Integer.valueOf(codes[1])));
                } catch (RuntimeException e) {
                    Log.e(TAG, "Invalid currency in TMS data: " + currency);
                }
            }
        }
        return currencies;
    }

    /**
     * Turns reader mode off and releases the kernel.
     */
    public void onDestroy() {
        if (nfcAdapter != null) {
            nfcAdapter.disableReaderMode(activity);
        }
        if (kernel != null) {
            // The executor's transaction is stopped before the kernel it runs on is released.
            if (executor != null) {
                executor.stopTransaction();
            }
            kernel.done();
            kernel = null;
        }
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    public void playDefaultBeeper(BeeperState beeperState) {
        if (toneGenerator == null) {
            // The tone generator is made on the first beep and kept until onDestroy; each tone
            // lasts 500 ms.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        }
        if (BeeperState.BEEPER_SUCCESS == beeperState) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 500);
        } else {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2, 500);
        }
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public MonetClessEMVKernel getKernel() {
        return kernel;
    }

    public TmsParameters getTmsParameters() {
        return tmsParameters;
    }

    public CaRecords getCaRecords() {
        return caRecords;
    }

    /**
     * With no events these three do nothing.
     */
    public void display(int id) {
        if (events != null) {
            events.display(id);
        }
    }

    public void blink(LedState ledState) {
        if (events != null) {
            events.blink(ledState);
        }
    }

    public void beeper(BeeperState beeperState) {
        if (events != null) {
            events.beeper(beeperState);
        }
    }

    private void log(String tag, String msg) {
        // Goes to logcat always, and to events when there are any.
        Log.i(tag, msg);
        if (events != null) {
            events.log(tag, msg);
        }
    }
}
