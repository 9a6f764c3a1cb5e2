/*
 * Runs one online authorization on an AsyncTask. doInBackground reads the host settings from the
 * terminal's TMS parameters, connects, and sends a request built from the terminal's current
 * transaction. It then reads the answer, acknowledges it, reads one further message, and turns the
 * stored response into a TransactionResult. Each progress value is either a Boolean for the
 * connection outcome or an Mnsp for a received message, and onProgressUpdate tells them apart by
 * type on the UI thread. The shared transaction object receives the request, the response and
 * every received message, and the connected flag decides whether onPostExecute acts at all.
 */
package cz.obroria.smartterminallibrary.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import cz.obroria.smartterminallibrary.devices.Terminal;
import cz.obroria.smartterminallibrary.devices.TextState;
import cz.obroria.smartterminallibrary.tms.ParameterItem;
import cz.obroria.smartterminallibrary.tms.TmsParCrdSections;
import cz.obroria.smartterminallibrary.tms.TmsParameterUtils;
import cz.obroria.smartterminallibrary.tms.TmsParameters;
import cz.obroria.smartterminallibrary.transactions.Transaction;
import cz.obroria.smartterminallibrary.transactions.TransactionType;
import cz.obroria.smartterminallibrary.utils.TLVBuffer;
import cz.obroria.smartterminallibrary.utils.Utils;
import cz.obroria.terminal.mnsp.Mnsp;
import cz.obroria.terminal.mnsp.MnspCommand;
import cz.obroria.terminal.mnsp.MnspFactory;
import cz.obroria.terminal.mnsp.MnspOperation;
import cz.obroria.terminal.mnsp.MnspType;
import cz.obroria.terminal.mnsp.TerminalDataWrapper;
import cz.obroria.terminal.spdh.Spdh;
import cz.obroria.terminal.spdh.SpdhMessageSubType;
import cz.obroria.terminal.spdh.SpdhMessageType;
import cz.obroria.terminal.spdh.SpdhResponseCode;
import cz.obroria.terminal.spdh.SpdhTag;
import cz.obroria.terminal.spdh.SpdhTransactionCode;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.InvalidPropertiesFormatException;
import java.util.List;

/**
 * Has the terminal's transaction authorized online by the acquirer's host: an SPDH financial
 * request in a plain MNSP message over TCP (2-byte length framing), the host's response, the
 * terminal's ACK and the host's EOT. The host and the terminal's id are in the TMS data (PARSYS):
 * item 60 the terminal id, 61 the host's address, 62 its port, 63 and 64 the connect and response
 * timeouts in seconds; without these two the transaction's timeout is used. Reports onConnected
 * with the connection's outcome (a failed connection ends it there), onReceive for each message
 * received and onPostExecute with the result.
 */
public class AuthorizationTask extends AsyncTask<Void, Object, TransactionResult> {

    private static final String TAG = AuthorizationTask.class.getName();

    public static final int PAR_TERMINAL_ID = 60;
    public static final int PAR_HOST_ADDRESS = 61;
    public static final int PAR_HOST_PORT = 62;
    public static final int PAR_CONNECT_TIMEOUT = 63;
    public static final int PAR_RESPONSE_TIMEOUT = 64;

    /**
     * Private preferences file that keeps the last used sequence number between runs.
     */
    private static final String PREFERENCES = "cz.obroria.smartterminallibrary.terminal";
    private static final String PREF_SEQUENCE = "sequenceNumber";
    private static final int MAX_SEQUENCE = 999999;

    private static final String DEVICE_TYPE = "01";
    /** Contactless chip read, PIN capable. */
    private static final String POS_ENTRY_MODE = "071";
    /** The card's data sent for the online authorization, where the card gave it. */
    private static final long[] EMV_REQUEST_TAGS = {0x5F2A, 0x5F34, 0x82, 0x84, 0x95, 0x9A, 0x9C, 0x9F02, 0x9F03,
            0x9F10, 0x9F1A, 0x9F26, 0x9F27, 0x9F33, 0x9F34, 0x9F36, 0x9F37};

    private final Context context;
    private final Terminal terminal;
    private final Transaction transaction;
    private final AuthorizationEvent authorizationEvent;
    /**
     * Set only after a successful connect; while it stays false, doInBackground has returned null
     * and onPostExecute must return before touching the result.
     */
    private boolean connected;

    public AuthorizationTask(Context context, Terminal terminal, AuthorizationEvent authorizationEvent) {
        // Keeps the application context, so a task that is still running does not hold the calling
        // activity.
        this.context = context.getApplicationContext();
        this.terminal = terminal;
        // The transaction is taken once here; the task works on this object even if the terminal
        // later holds another one.
        this.transaction = terminal.getTransaction();
        this.authorizationEvent = authorizationEvent;
    }

    @Override
    protected TransactionResult doInBackground(Void... voids) {
        TmsParameters parameters = terminal.getTmsParameters();
        String terminalId = getValue(parameters, PAR_TERMINAL_ID);
        String address = getValue(parameters, PAR_HOST_ADDRESS);
        // A value of -1 marks a missing or non-numeric port, which the check below treats as
        // missing.
        int port = getInt(parameters, PAR_HOST_PORT, -1);
        int connectTimeout = getTimeout(parameters, PAR_CONNECT_TIMEOUT);
        int responseTimeout = getTimeout(parameters, PAR_RESPONSE_TIMEOUT);

        Socket socket = new Socket();
        try {
            // Missing settings are thrown as an IOException so they take the same path as a failed
            // connect: log, close, report false, return null.
            if (terminalId == null || address == null || port < 0) {
                throw new IOException("The authorization host is not in the TMS data");
            }
            socket.connect(new InetSocketAddress(address, port), connectTimeout);
            // The read timeout applies to each read from the socket, so a silent host fails the
            // exchange after responseTimeout milliseconds.
            socket.setSoTimeout(responseTimeout);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot connect to the authorization host", e);
            close(socket);
            publishProgress(false);
            return null;
        }
        connected = true;
        publishProgress(true);

        // The sequence number is taken and saved before anything is sent, so it is used up even
        // when the exchange fails.
        Mnsp request = createRequest(terminalId, nextSequenceNumber());
        transaction.setRequest(request);
        try {
            OutputStream out = socket.getOutputStream();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            send(out, request);
            Mnsp response = receive(in);
            // Only a received response is stored; createResult reads it back from the transaction
            // below.
            transaction.setResponse(response);
            send(out, MnspOperation.init(response).createACK());
            try {
                // The message that follows the ACK is read, recorded and reported like any other,
                // but its content is not checked.
                receive(in);
            } catch (IOException | RuntimeException e) {
                // the answer stands without the host's EOT
                Log.w(TAG, "No EOT from the authorization host", e);
            }
        } catch (IOException | RuntimeException e) {
            // A failed exchange still reaches createResult, which gives a result that is not OK
            // when no response is stored.
            Log.e(TAG, "No response from the authorization host", e);
        } finally {
            close(socket);
        }
        return createResult(transaction.getResponse());
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        if (authorizationEvent == null) {
            return;
        }
        // Each publishProgress call passes one value: a Boolean from the connection step or an
        // Mnsp from receive.
        if (values[0] instanceof Boolean) {
            authorizationEvent.onConnected((Boolean) values[0]);
        } else {
            authorizationEvent.onReceive((Mnsp) values[0]);
        }
    }

    @Override
    protected void onPostExecute(TransactionResult transactionResult) {
        if (!connected) {
            return;
        }
        // Shows the accepted or denied text on the terminal before the listener hears the result.
        terminal.display(transactionResult.isResponseCodeOk() ? TextState.TEXT_ACCEPTED.getId() : TextState.TEXT_DENIED.getId());
        if (authorizationEvent != null) {
            authorizationEvent.onPostExecute(transactionResult);
        }
    }

    private void send(OutputStream out, Mnsp mnsp) throws IOException {
        MnspFactory.serializeBody(mnsp);
        out.write(TerminalDataWrapper.getTcp(mnsp).array());
        out.flush();
    }

    /**
     * Reads one length-prefixed message, adds it to the transaction's responses and reports it.
     */
    private Mnsp receive(DataInputStream in) throws IOException {
        byte[] frame = new byte[2];
        in.readFully(frame);
        // Big-endian length with each byte masked as unsigned: 0x01 then 0x2C gives 300, so the
        // range is 0 to 65535.
        int length = (frame[0] & 0xFF) << 8 | frame[1] & 0xFF;
        // Checked before allocating, so a bad header cannot force a large buffer.
        if (length > MnspFactory.MAX_MESSAGE_SIZE) {
            throw new IOException("Message length " + length + " exceeds " + MnspFactory.MAX_MESSAGE_SIZE);
        }
        // The buffer keeps the two length bytes in front, because getTcp is given the whole frame.
        byte[] message = new byte[2 + length];
        System.arraycopy(frame, 0, message, 0, 2);
        in.readFully(message, 2, length);
        Mnsp mnsp = TerminalDataWrapper.getTcp(message);
        if (mnsp == null || mnsp.getRawBody() == null) {
            throw new IOException("Empty message");
        }
        MnspFactory.deserializeBody(mnsp);
        // The transaction's list gains every received message, including the one after the ACK.
        transaction.getListResponse().add(mnsp);
        publishProgress(mnsp);
        return mnsp;
    }

    private Mnsp createRequest(String terminalId, int sequenceNumber) {
        Spdh spdh = new Spdh();
        spdh.setDeviceType(DEVICE_TYPE);
        spdh.setTransmissionNumber((byte) 1);
        spdh.setTerminalName(terminalId);
        spdh.setTerminalCreateTime(transaction.getDateTime());
        spdh.setMessageType(SpdhMessageType.Financial);
        // A reversal transaction goes out with the reversal subtype; any other transaction goes
        // out as an online request.
        spdh.setMessageSubType(transaction.isReversal() ? SpdhMessageSubType.TerminalOrControllerReversal : SpdhMessageSubType.Online);
        // RETURN maps to MerchandiseReturn; every other type is sent as NormalPurchase.
        spdh.setTransactionCode(transaction.getTransactionType() == TransactionType.RETURN
                ? SpdhTransactionCode.MerchandiseReturn : SpdhTransactionCode.NormalPurchase);
        spdh.setResponseCode(SpdhResponseCode.ApprovedBalancesAvailable);

        // Fixed-width zero padding: sequence 42 gives 000042, amount 1250 gives 000000001250 and
        // currency 5 gives 005.
        spdh.setTag(SpdhTag.SequenceNumber, String.format("%06d", sequenceNumber));
        spdh.setTag(SpdhTag.Amount1, String.format("%012d", transaction.getAmount()));
        spdh.setTag(SpdhTag.CurrencyCode, String.format("%03d", transaction.getCurrency()));
        spdh.setTag(SpdhTag.POSEntryMode, POS_ENTRY_MODE);
        if (transaction.getEmvData() != null) {
            // track 2 equivalent data: PAN, 'D', expiry and the rest, padded with 'F'
            String track2 = Utils.fromNumericElement(transaction.getEmvData().findTag(0x57));
            if (!track2.isEmpty()) {
                // For example, 1234567890123456D2512101F loses its trailing F and becomes
                // 1234567890123456=2512101.
                spdh.setTag(SpdhTag.Track2, track2.replaceAll("F+$", "").replace('D', '='));
            }
            TLVBuffer emvRequest = new TLVBuffer();
            // Tags the card did not give are skipped, and the present ones keep this array's
            // order.
            for (long tag : EMV_REQUEST_TAGS) {
                byte[] value = transaction.getEmvData().findTag(tag);
                if (value != null) {
                    emvRequest.addTag(tag, value);
                }
            }
            spdh.setTag(SpdhTag.EmvRequestData, Utils.bytesToHex(emvRequest.serialize()));
        }
        // Reversal fields are added only when reversal data exists; its data and MAC go into the
        // original sequence number tag and the approval code tag.
        if (transaction.isReversal() && transaction.getReversalData() != null) {
            spdh.setTag(SpdhTag.SequenceNumberOriginal, transaction.getReversalData().getData());
            spdh.setTag(SpdhTag.ApprovalCode, transaction.getReversalData().getMac());
        }

        // The MNSP header carries the same terminal id and sequence number as the SPDH body.
        Mnsp mnsp = new Mnsp(terminalId, sequenceNumber, MnspType.Plain, MnspCommand.STX, null);
        mnsp.setSpdh(spdh);
        return mnsp;
    }

    /**
     * The host's answer and the card's data; without an answer the result is not OK.
     */
    private TransactionResult createResult(Mnsp response) {
        TransactionResult result = new TransactionResult();
        result.setInvoiceNumber(transaction.getInvoiceNumber());
        if (transaction.getEmvData() != null) {
            result.setEmvData(transaction.getEmvData());
            // Assumes the PAN is set whenever EMV data is; trailing F padding is cut, so
            // 1234567890123FFF becomes 1234567890123.
            result.setPan(transaction.getPan().replaceAll("F+$", ""));
            result.setAid(transaction.getAid());
            result.setBrand(getBrand(result.getPan()));
        }

        // A missing response, or one without an SPDH body, ends here with only the invoice and
        // card data filled.
        Spdh spdh = response != null ? response.getSpdh() : null;
        if (spdh == null) {
            return result;
        }
        // SPDH response codes below 50 approve
        result.setResponseCodeOk(spdh.getResponseCode() != null && spdh.getResponseCode().getId() < 50);
        result.setResponseMessage(spdh.getTag(SpdhTag.ResponseDisplay));
        result.setAuthCode(spdh.getTag(SpdhTag.ApprovalCode));
        result.setSequenceNumber(spdh.getTag(SpdhTag.SequenceNumber));
        if (spdh.containsTag(SpdhTag.PrintedHeaderTextLine1)) {
            List<String> address = new ArrayList<>();
            for (SpdhTag line : new SpdhTag[] {SpdhTag.PrintedHeaderTextLine4, SpdhTag.PrintedHeaderTextLine5}) {
                if (spdh.containsTag(line)) {
                    address.add(spdh.getTag(line));
                }
            }
            result.setMerchant(new Merchant(spdh.getTag(SpdhTag.PrintedHeaderTextLine1), spdh.getTag(SpdhTag.PrintedHeaderTextLine2),
                    spdh.getTag(SpdhTag.PrintedHeaderTextLine3), address.isEmpty() ? null : address));
        }
        return result;
    }

    /**
     * The brand of the card's BIN in the TMS data (PARCRD), "NONAME" when it is not there.
     */
    private String getBrand(String pan) {
        TmsParameters parameters = terminal.getTmsParameters();
        try {
            // A negative index means the BIN was not found; null is then passed for its
            // parameters, leaving getBrand to work from the CONTO section.
            int index = TmsParameterUtils.getBinIndex(pan, parameters.getPropertiesSingle(TmsParCrdSections.ALLOWED));
            return TmsParameterUtils.getBrand(index >= 0 ? parameters.getPropertiesKeyValue(TmsParCrdSections.PARAM, index) : null,
                    parameters.getPropertiesKeyValue(TmsParCrdSections.CONTO));
        } catch (InvalidPropertiesFormatException e) {
            Log.e(TAG, "Card parameters cannot be read", e);
            // Unreadable card parameters give a null brand, not NONAME.
            return null;
        }
    }

    /**
     * The terminal's next sequence number, 1 to 999999, kept across runs.
     */
    private int nextSequenceNumber() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Wraps after the maximum: a stored 0 gives 1, 41 gives 42, and 999999 gives 999999 %
        // 999999 + 1 = 1.
        int sequenceNumber = preferences.getInt(PREF_SEQUENCE, 0) % MAX_SEQUENCE + 1;
        // commit writes synchronously on this background thread, so the number is saved before the
        // request goes out.
        preferences.edit().putInt(PREF_SEQUENCE, sequenceNumber).commit();
        return sequenceNumber;
    }

    private static String getValue(TmsParameters parameters, int id) {
        ParameterItem item = parameters.getProperty(id);
        // Values are trimmed, and a blank value counts as missing.
        return item == null || item.getValue().trim().isEmpty() ? null : item.getValue().trim();
    }

    private static int getInt(TmsParameters parameters, int id, int defaultValue) {
        String value = getValue(parameters, id);
        try {
            // "8080" gives 8080, while "80a" is logged and gives the default.
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Log.e(TAG, "Invalid TMS parameter " + id + ": " + value);
            return defaultValue;
        }
    }

    /**
     * In milliseconds: the TMS data's timeout, or the transaction's when the TMS data has none;
     * never 0, which would wait for ever.
     */
    private int getTimeout(TmsParameters parameters, int id) {
        int seconds = getInt(parameters, id, 0);
        // A TMS value of 30 gives 30000 ms. A missing, zero or negative value falls back to the
        // transaction's NFC timeout, and max with 1 turns a zero or negative fallback into 1 ms.
        return Math.max(seconds > 0 ? seconds * 1000 : transaction.getNfcTimeout(), 1);
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            Log.w(TAG, "Cannot close the connection", e);
        }
    }
}
