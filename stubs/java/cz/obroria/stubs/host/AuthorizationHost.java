/*
 * Stands in for the acquirer's authorization host, a server that cannot be had here. It listens on
 * 127.0.0.1 for MNSP over TCP, framed and parsed by the project's own MnspCodec, and answers each
 * SPDH financial request with MnspOperation: request, response, the terminal's ACK, its EOT. A
 * sale is approved when the track 2 card number passes the Luhn check, the card has not expired
 * and the amount is within the limit the host is started with, with a fresh approval code and
 * host sequence number; a reversal only for an approved, not yet reversed sale named by its host
 * sequence number and approval code, which it then marks reversed. Responses are kept in
 * TerminalCacheBean on an embedded Hazelcast member by terminal and the request's sequence
 * number, so a repeated request gets the same answer. All state is in memory.
 */
package cz.obroria.stubs.host;

import com.hazelcast.config.Config;
import com.hazelcast.config.JoinConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;

import cz.obroria.terminal.cache.TerminalCacheBean;
import cz.obroria.terminal.integrations.MnspCodec;
import cz.obroria.terminal.mnsp.Mnsp;
import cz.obroria.terminal.mnsp.MnspCommand;
import cz.obroria.terminal.mnsp.MnspOperation;
import cz.obroria.terminal.spdh.Spdh;
import cz.obroria.terminal.spdh.SpdhResponseCode;
import cz.obroria.terminal.spdh.SpdhTag;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AuthorizationHost implements Closeable {

    public static final int DEFAULT_PORT = 7441;
    /** In minor units: 10 000.00. */
    public static final long DEFAULT_AMOUNT_LIMIT = 1000000;

    /** How long a connection may stay silent before the host drops it. */
    private static final int IDLE_TIMEOUT_MILLIS = 30000;
    private static final int RESPONSE_TTL_SECONDS = 600;

    /** The merchant's lines in every approval: name, ID number, tax number, address. */
    private static final String[] MERCHANT = {"Obroria test shop", "12345678", "CZ12345678", "Vodičkova 1", "110 00 Praha 1"};
    private static final SpdhTag[] MERCHANT_TAGS = {SpdhTag.PrintedHeaderTextLine1, SpdhTag.PrintedHeaderTextLine2,
            SpdhTag.PrintedHeaderTextLine3, SpdhTag.PrintedHeaderTextLine4, SpdhTag.PrintedHeaderTextLine5};

    private static final String APPROVAL_CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ0123456789";

    private final long amountLimit;
    private final ServerSocket serverSocket;
    private final ExecutorService connections = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "authorization-host");
        thread.setDaemon(true);
        return thread;
    });
    private final HazelcastInstance hazelcast;
    private final TerminalCacheBean cache;
    private final MnspCodec codec = new MnspCodec();
    private final SecureRandom random = new SecureRandom();

    /** Approved sales by host sequence number. */
    private final Map<String, Sale> sales = new HashMap<>();
    private final Set<String> approvalCodes = new HashSet<>();
    private int hostSequence = 0;

    private static class Sale {
        final String approvalCode;
        boolean reversed;

        Sale(String approvalCode) {
            this.approvalCode = approvalCode;
        }
    }

    /**
     * Starts the host on 127.0.0.1; port 0 takes any free port (see getPort). amountLimit is in
     * minor units.
     */
    public AuthorizationHost(int port, long amountLimit) throws Exception {
        this.amountLimit = amountLimit;

        // a lone member on the loopback interface that joins no cluster
        Config config = new Config();
        config.setClassLoader(AuthorizationHost.class.getClassLoader());
        config.setProperty("hazelcast.logging.type", "none");
        config.setProperty("hazelcast.phone.home.enabled", "false");
        config.setProperty("hazelcast.socket.bind.any", "false");
        config.getNetworkConfig().getInterfaces().setEnabled(true).addInterface("127.0.0.1");
        JoinConfig join = config.getNetworkConfig().getJoin();
        join.getMulticastConfig().setEnabled(false);
        join.getTcpIpConfig().setEnabled(false);
        hazelcast = Hazelcast.newHazelcastInstance(config);

        cache = new TerminalCacheBean(hazelcast);
        cache.setResponseTTLSeconds(RESPONSE_TTL_SECONDS);
        cache.afterPropertiesSet();

        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "authorization-host-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        connections.shutdownNow();
        hazelcast.shutdown();
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                connections.execute(() -> serve(socket));
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** One terminal's exchange: requests answered until its ACK, which gets the EOT. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(IDLE_TIMEOUT_MILLIS);
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            while (true) {
                Mnsp message = codec.deserialize(in);
                if (message == null || message.getCommand() == null) {
                    continue;
                }
                if (message.getCommand() == MnspCommand.STX && message.getSpdh() != null) {
                    codec.serialize(answer(message), out);
                } else if (message.getCommand() == MnspCommand.ACK) {
                    codec.serialize(MnspOperation.init(message).createEOT(), out);
                    return;
                } else {
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            // the terminal went away, or sent what is not MNSP/SPDH
        }
    }

    /** The cached answer to a repeated request, otherwise a new one, kept for repeats. */
    synchronized Mnsp answer(Mnsp request) {
        String sequence = request.getSpdh().getTag(SpdhTag.SequenceNumber);
        Integer spdhSeq = sequence != null && sequence.matches("\\d{1,9}") ? Integer.valueOf(sequence) : null;
        if (spdhSeq != null) {
            Mnsp cached = cache.findResponse(request.getTerminalName(), spdhSeq);
            if (cached != null) {
                return cached;
            }
        }
        Mnsp response = request.getSpdh().isReversal() ? reverse(request) : sell(request);
        if (spdhSeq != null) {
            cache.putResponse(spdhSeq, response);
        }
        return response;
    }

    private Mnsp sell(Mnsp request) {
        Spdh spdh = request.getSpdh();
        String track2 = spdh.getTag(SpdhTag.Track2);
        String[] card = track2 == null ? new String[0] : track2.split("[=D]", 2);
        if (card.length < 2 || !card[0].matches("\\d{12,19}") || !card[1].matches("\\d{4}.*")) {
            return decline(request, SpdhResponseCode.DeclinedBadTrackInformation, "Zamítnuto: chybná data karty");
        }
        if (!luhn(card[0])) {
            return decline(request, SpdhResponseCode.DeclinedMod10Check, "Zamítnuto: neplatné číslo karty");
        }
        // the card is valid through the last day of its expiry month (YYMM)
        if (card[1].substring(0, 4).compareTo(new SimpleDateFormat("yyMM").format(new Date())) < 0) {
            return decline(request, SpdhResponseCode.DeclinedExpiredCard, "Zamítnuto: karta expirovala");
        }
        String amount = spdh.getTag(SpdhTag.Amount1);
        if (amount == null || !amount.matches("\\d{1,12}")) {
            return decline(request, SpdhResponseCode.TransactionInvalidData, "Zamítnuto: chybná částka");
        }
        if (Long.parseLong(amount) > amountLimit) {
            return decline(request, SpdhResponseCode.DeclinedAmountOverMaximum, "Zamítnuto: částka nad limit");
        }

        String approvalCode = newApprovalCode();
        String hostSeq = String.format("%06d", ++hostSequence);
        sales.put(hostSeq, new Sale(approvalCode));

        Mnsp response = MnspOperation.init(request).create(SpdhResponseCode.Approved);
        response.getSpdh().setTag(SpdhTag.ResponseDisplay, "Schváleno");
        response.getSpdh().setTag(SpdhTag.ApprovalCode, approvalCode);
        response.getSpdh().setTag(SpdhTag.SequenceNumber, hostSeq);
        response.getSpdh().setTag(SpdhTag.Amount1, amount);
        for (int i = 0; i < MERCHANT.length; i++) {
            response.getSpdh().setTag(MERCHANT_TAGS[i], MERCHANT[i]);
        }
        return response;
    }

    private Mnsp reverse(Mnsp request) {
        String originalSeq = request.getSpdh().getTag(SpdhTag.SequenceNumberOriginal);
        String approvalCode = request.getSpdh().getTag(SpdhTag.ApprovalCode);
        Sale sale = originalSeq == null ? null : sales.get(originalSeq);
        if (sale == null || !sale.approvalCode.equals(approvalCode)) {
            return decline(request, SpdhResponseCode.DeclinedInvalidTransaction, "Zamítnuto: transakce nenalezena");
        }
        if (sale.reversed) {
            return decline(request, SpdhResponseCode.DeclinedDuplicateTransactionReceived, "Zamítnuto: transakce již stornována");
        }
        sale.reversed = true;

        Mnsp response = MnspOperation.init(request).create(SpdhResponseCode.Approved);
        response.getSpdh().setTag(SpdhTag.ResponseDisplay, "Storno schváleno");
        response.getSpdh().setTag(SpdhTag.ApprovalCode, approvalCode);
        response.getSpdh().setTag(SpdhTag.SequenceNumber, String.format("%06d", ++hostSequence));
        response.getSpdh().setTag(SpdhTag.SequenceNumberOriginal, originalSeq);
        return response;
    }

    private static Mnsp decline(Mnsp request, SpdhResponseCode code, String text) {
        Mnsp response = MnspOperation.init(request).create(code);
        response.getSpdh().setTag(SpdhTag.ResponseDisplay, text);
        return response;
    }

    private String newApprovalCode() {
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(APPROVAL_CODE_CHARS.charAt(random.nextInt(APPROVAL_CODE_CHARS.length())));
            }
            code = sb.toString();
        } while (!approvalCodes.add(code));
        return code;
    }

    static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** Arguments: [port [amount limit in minor units]]; runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        long limit = args.length > 1 ? Long.parseLong(args[1]) : DEFAULT_AMOUNT_LIMIT;
        AuthorizationHost host = new AuthorizationHost(port, limit);
        System.out.println("Authorization host on 127.0.0.1:" + host.getPort() + ", amount limit " + limit);
        Thread.currentThread().join();
    }
}
