/*
 * Stands in for the device backend, the HTTP JSON server behind cz.obroria.smartpos.api.Api that
 * cannot be had here. It listens on 127.0.0.1 (the JDK's com.sun.net.httpserver) and answers
 * every endpoint Api calls under /api/device/v1/, keeping merchants and their POS in memory:
 * 200 with JSON (an empty body where Api expects Void), other statuses with
 * {"status":N,"message":"..."}. Merchants are known by the Basic credentials Api sends (e-mail and
 * password); 403 means "not allowed" (bad credentials, or POS login of a merchant not yet
 * verified), as the app reads it. What the backend would e-mail (verification codes, one-time
 * passwords, receipts) it writes to an outbox folder, one text file per message. Each POS gets a
 * terminal of the TMS stand-in (id, password, address and port) and the card brands of the TMS
 * data (its PARCRD [CONTO] section), whose logos it serves as placeholder PNGs under /logos/.
 * Countries and the company data it holds by ICO come from the data folder (stubs/backend-data).
 */
package cz.obroria.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cz.obroria.stubs.tms.TmsAccounts;
import cz.obroria.stubs.tms.TmsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final String HOST = "127.0.0.1";
    public static final String API_PATH = "/api/device/v1/";
    public static final String LOGO_PATH = "/logos/";

    /**
     * An answer other than 200, sent as {"status":N,"message":"..."}.
     */
    static class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class Merchant {
        String email;
        String password;
        String ico;
        String country;
        String phone;
        boolean verified;
        String verificationCode;
        String otp;
        String merchantName;
        String dic;
        String street;
        String city;
        String psc;
        final List<Pos> posList = new ArrayList<>();
    }

    static class Pos {
        String name;
        String hwid;
        Merchant merchant;
        TmsAccounts.Account terminal;
    }

    private static final String[] COMPANY_FIELDS = {"merchantName", "dic", "street", "city", "psc", "country", "phone"};

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final TmsServer tms;
    private final Path outbox;
    private final int preferredPort;
    private final JsonArray countries;
    private final List<String> brands;
    /** company data by ICO: from the data folder, then as merchants complete it */
    private final Map<String, JsonObject> companies = new HashMap<>();
    /** by e-mail in lower case */
    private final Map<String, Merchant> merchants = new HashMap<>();
    private final Map<String, Pos> posByHwid = new HashMap<>();
    private int mailCount = 0;
    private HttpServer server;
    private ExecutorService executor;

    /**
     * dataDir holds countries.json and companies.json; preferredPort 0 takes any free port.
     */
    public BackendServer(TmsServer tms, Path dataDir, Path tmsDataDir, Path outbox, int preferredPort) throws IOException {
        this.tms = tms;
        this.outbox = outbox;
        this.preferredPort = preferredPort;
        this.countries = JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve("countries.json")), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement company : JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve("companies.json")), StandardCharsets.UTF_8)).getAsJsonArray()) {
            companies.put(company.getAsJsonObject().get("ico").getAsString(), company.getAsJsonObject());
        }
        this.brands = readBrands(tmsDataDir.resolve("MPCA").resolve("PARCRD"));
    }

    public void start() throws IOException {
        Files.createDirectories(outbox);
        server = HttpServer.create(new InetSocketAddress(HOST, preferredPort), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The format Api takes in the system property smartpos.backend, %s standing for the endpoint.
     */
    public String getUrlFormat() {
        return "http://" + HOST + ":" + getPort() + API_PATH + "%s";
    }

    public Path getOutbox() {
        return outbox;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /* #region HTTP */

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith(LOGO_PATH) && path.endsWith(".png") && "GET".equals(method)
                    && brands.contains(path.substring(LOGO_PATH.length(), path.length() - 4))) {
                body = logo(path.substring(LOGO_PATH.length(), path.length() - 4));
                type = "image/png";
            } else if (path.startsWith(API_PATH)) {
                JsonElement answer = answer(method, path.substring(API_PATH.length()), exchange);
                body = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            } else {
                throw new Refusal(404, "Not found: " + path);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            body = gson.toJson(statusObject(refusal.status, refusal.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException | IOException e) {
            status = 500;
            body = gson.toJson(statusObject(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("backend: " + method + " " + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String method, String endpoint, HttpExchange exchange) throws Refusal, IOException {
        if ("GET".equals(method)) {
            switch (endpoint) {
                case "merchant/country/list":
                    return countries;
                case "merchant/pos/list":
                    return posList(exchange);
                default:
                    break;
            }
        } else if ("POST".equals(method)) {
            JsonObject request = readJson(exchange);
            switch (endpoint) {
                case "registration":
                    return registration(request);
                case "registration/update":
                    return registrationUpdate(exchange, request);
                case "merchant/verification":
                    return verification(request);
                case "merchant/verification/resend":
                    return verificationResend(exchange, request);
                case "merchant/pos/add":
                    return posAdd(exchange, request);
                case "merchant/pos/replace":
                    return posReplace(exchange, request);
                case "merchant/pos/login":
                    return posLogin(exchange, request);
                case "merchant/pos/name":
                    return posName(exchange, request);
                case "merchant/changePwd":
                    return changePassword(exchange, request);
                case "merchant/pwd/otp":
                    return passwordOtp(request);
                case "merchant/pwd/new":
                    return passwordNew(request);
                case "merchant/receipt":
                    return receipt(exchange, request);
                default:
                    break;
            }
        }
        throw new Refusal(404, "Unknown endpoint: " + method + " " + endpoint);
    }

    private JsonObject readJson(HttpExchange exchange) throws Refusal, IOException {
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        try {
            JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (!json.isJsonObject()) {
                throw new Refusal(400, "A JSON object is expected");
            }
            return json.getAsJsonObject();
        } catch (JsonSyntaxException e) {
            throw new Refusal(400, "Malformed JSON");
        }
    }

    /* #endregion */

    /* #region Endpoints */

    private synchronized JsonElement registration(JsonObject request) throws Refusal, IOException {
        String email = required(request, "email");
        String password = required(request, "password");
        String ico = required(request, "ico");
        String hwid = required(request, "hwid");
        String posName = required(request, "posName");
        if (merchants.containsKey(key(email))) {
            throw new Refusal(409, "The e-mail " + email + " is already registered");
        }
        if (posByHwid.containsKey(hwid)) {
            throw new Refusal(409, "This device is already registered");
        }
        Merchant merchant = new Merchant();
        merchant.email = email;
        merchant.password = password;
        merchant.ico = ico;
        merchant.country = text(request, "country");
        merchant.phone = text(request, "phone");
        merchants.put(key(email), merchant);
        addPos(merchant, posName, hwid);
        sendVerificationCode(merchant);

        JsonObject company = companies.get(ico);
        JsonObject answer = new JsonObject();
        for (String field : COMPANY_FIELDS) {
            String value = company != null ? text(company, field) : null;
            if (value == null && "country".equals(field)) {
                value = merchant.country;
            }
            if (value == null && "phone".equals(field)) {
                value = merchant.phone;
            }
            answer.addProperty(field, value);
        }
        return answer;
    }

    private synchronized JsonElement registrationUpdate(HttpExchange exchange, JsonObject request) throws Refusal {
        Merchant merchant = authorized(exchange);
        merchant.merchantName = required(request, "merchantName");
        merchant.street = required(request, "street");
        merchant.city = required(request, "city");
        merchant.psc = required(request, "psc");
        merchant.country = required(request, "country");
        merchant.phone = required(request, "phone");
        merchant.dic = text(request, "dic");
        JsonObject company = new JsonObject();
        company.addProperty("ico", merchant.ico);
        for (String field : COMPANY_FIELDS) {
            company.addProperty(field, text(request, field));
        }
        companies.put(merchant.ico, company);
        return null;
    }

    private synchronized JsonElement verification(JsonObject request) throws Refusal {
        Merchant merchant = merchants.get(key(required(request, "email")));
        if (merchant == null) {
            throw new Refusal(404, "Unknown e-mail");
        }
        if (!merchant.verified) {
            if (merchant.verificationCode == null || !merchant.verificationCode.equals(text(request, "code"))) {
                throw new Refusal(400, "Wrong verification code");
            }
            merchant.verified = true;
            merchant.verificationCode = null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("verified", true);
        return answer;
    }

    /**
     * A new code, to the address in the request: a merchant who gives another address moves to
     * it.
     */
    private synchronized JsonElement verificationResend(HttpExchange exchange, JsonObject request) throws Refusal, IOException {
        Merchant merchant = authorized(exchange);
        String email = required(request, "email");
        if (merchant.verified) {
            throw new Refusal(400, "The merchant is already verified");
        }
        if (!key(email).equals(key(merchant.email))) {
            if (merchants.containsKey(key(email))) {
                throw new Refusal(409, "The e-mail " + email + " is already registered");
            }
            merchants.remove(key(merchant.email));
            merchant.email = email;
            merchants.put(key(email), merchant);
        }
        sendVerificationCode(merchant);
        return null;
    }

    private synchronized JsonElement posList(HttpExchange exchange) throws Refusal {
        Merchant merchant = authorized(exchange);
        JsonArray list = new JsonArray();
        for (Pos pos : merchant.posList) {
            list.add(posResponse(pos));
        }
        return list;
    }

    private synchronized JsonElement posAdd(HttpExchange exchange, JsonObject request) throws Refusal {
        Merchant merchant = authorized(exchange);
        String posName = required(request, "posName");
        String hwid = required(request, "hwid");
        if (posByHwid.containsKey(hwid)) {
            throw new Refusal(409, "This device is already registered");
        }
        addPos(merchant, posName, hwid);
        return null;
    }

    /**
     * The POS keeps its terminal and moves to the new device, which has none of its TMS data.
     */
    private synchronized JsonElement posReplace(HttpExchange exchange, JsonObject request) throws Refusal {
        Merchant merchant = authorized(exchange);
        Pos pos = merchantPos(merchant, required(request, "hwid"));
        String newHwid = required(request, "newHwid");
        if (posByHwid.containsKey(newHwid)) {
            throw new Refusal(409, "This device is already registered");
        }
        posByHwid.remove(pos.hwid);
        pos.hwid = newHwid;
        posByHwid.put(newHwid, pos);
        String posName = text(request, "posName");
        if (posName != null && !posName.trim().isEmpty()) {
            pos.name = posName;
        }
        pos.terminal.forgetDelivery();
        return null;
    }

    /**
     * Known by its hwid; credentials, when sent, must be those of the POS's merchant.
     */
    private synchronized JsonElement posLogin(HttpExchange exchange, JsonObject request) throws Refusal {
        Pos pos = posByHwid.get(required(request, "hwid"));
        if (pos == null) {
            throw new Refusal(404, "Unknown POS");
        }
        if (exchange.getRequestHeaders().getFirst("Authorization") != null && authorized(exchange) != pos.merchant) {
            throw new Refusal(403, "The POS belongs to another merchant");
        }
        if (!pos.merchant.verified) {
            throw new Refusal(403, "The merchant is not verified yet");
        }
        JsonObject answer = posResponse(pos);
        answer.addProperty("tmsUpdate", tms.hasNewData(pos.terminal));
        return answer;
    }

    private synchronized JsonElement posName(HttpExchange exchange, JsonObject request) throws Refusal {
        Merchant merchant = authorized(exchange);
        Pos pos = merchantPos(merchant, required(request, "hwid"));
        pos.name = required(request, "posName");
        return null;
    }

    private synchronized JsonElement changePassword(HttpExchange exchange, JsonObject request) throws Refusal {
        Merchant merchant = authorized(exchange);
        if (!merchant.password.equals(text(request, "oldPassword"))) {
            throw new Refusal(400, "Wrong password");
        }
        merchant.password = required(request, "newPassword");
        return null;
    }

    private synchronized JsonElement passwordOtp(JsonObject request) throws Refusal, IOException {
        Merchant merchant = merchants.get(key(required(request, "email")));
        if (merchant == null) {
            throw new Refusal(404, "Unknown e-mail");
        }
        merchant.otp = digits(8);
        mail(merchant.email, "One-time password", "Your one-time password: " + merchant.otp);
        return statusObject(200, "A one-time password was sent to " + merchant.email);
    }

    private synchronized JsonElement passwordNew(JsonObject request) throws Refusal {
        Merchant merchant = merchants.get(key(required(request, "email")));
        if (merchant == null) {
            throw new Refusal(404, "Unknown e-mail");
        }
        // the request's field is spelled otpPasword
        if (merchant.otp == null || !merchant.otp.equals(text(request, "otpPasword"))) {
            throw new Refusal(400, "Wrong one-time password");
        }
        merchant.password = required(request, "password");
        merchant.otp = null;
        return statusObject(200, "The password was changed");
    }

    private synchronized JsonElement receipt(HttpExchange exchange, JsonObject request) throws Refusal, IOException {
        authorized(exchange);
        String to = required(request, "customerEmail");
        StringBuilder text = new StringBuilder();
        line(text, "Merchant", request, "mrchName");
        line(text, "Address", request, "mrchAddress");
        line(text, "ICO", request, "mrchIdNumber");
        line(text, "DIC", request, "mrchTaxNumber");
        line(text, "POS", request, "posName");
        line(text, "Terminal", request, "posId");
        line(text, "Date", request, "dateTime");
        line(text, "Type", request, "trxType");
        if (request.has("cancelled") && request.get("cancelled").isJsonPrimitive() && request.get("cancelled").getAsBoolean()) {
            text.append("CANCELLED\n");
        }
        if (request.has("amount") && request.get("amount").isJsonPrimitive()) {
            text.append(String.format(Locale.ROOT, "Amount: %.2f %s%n", request.get("amount").getAsLong() / 100.0, currency(text(request, "currency"))));
        }
        line(text, "Card", request, "maskedPan");
        line(text, "Brand", request, "brand");
        line(text, "AID", request, "aid");
        line(text, "Sequence number", request, "sequenceNumber");
        line(text, "Authorization code", request, "authCode");
        line(text, "Invoice", request, "invoiceNumber");
        line(text, "Note", request, "note");
        mail(to, "Receipt", text.toString());
        return statusObject(200, "The receipt was sent to " + to);
    }

    /* #endregion */

    /* #region Helpers */

    private Pos addPos(Merchant merchant, String name, String hwid) {
        Pos pos = new Pos();
        pos.name = name;
        pos.hwid = hwid;
        pos.merchant = merchant;
        pos.terminal = tms.getAccounts().create();
        merchant.posList.add(pos);
        posByHwid.put(hwid, pos);
        return pos;
    }

    private Pos merchantPos(Merchant merchant, String hwid) throws Refusal {
        Pos pos = posByHwid.get(hwid);
        if (pos == null || pos.merchant != merchant) {
            throw new Refusal(404, "Unknown POS");
        }
        return pos;
    }

    private JsonObject posResponse(Pos pos) {
        JsonObject answer = new JsonObject();
        answer.addProperty("posName", pos.name);
        answer.addProperty("hwid", pos.hwid);
        answer.addProperty("tid", pos.terminal.getTid());
        answer.addProperty("tmsIp", TmsServer.HOST);
        answer.addProperty("tmsPort", tms.getPort());
        answer.addProperty("tmsPassword", pos.terminal.getPassword());
        JsonArray cards = new JsonArray();
        for (String brand : brands) {
            JsonObject card = new JsonObject();
            card.addProperty("name", brand);
            card.addProperty("logoUrl", "http://" + HOST + ":" + getPort() + LOGO_PATH + brand + ".png");
            cards.add(card);
        }
        answer.add("cards", cards);
        return answer;
    }

    /**
     * The merchant whose e-mail and password the request's Basic credentials name.
     */
    private Merchant authorized(HttpExchange exchange) throws Refusal {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.regionMatches(true, 0, "Basic ", 0, 6)) {
            try {
                String credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
                int colon = credentials.indexOf(':');
                if (colon >= 0) {
                    Merchant merchant = merchants.get(key(credentials.substring(0, colon)));
                    if (merchant != null && merchant.password.equals(credentials.substring(colon + 1))) {
                        return merchant;
                    }
                }
            } catch (IllegalArgumentException e) {
                // not Base64: refused below
            }
        }
        throw new Refusal(403, "Wrong e-mail or password");
    }

    private void sendVerificationCode(Merchant merchant) throws IOException {
        merchant.verificationCode = digits(6);
        mail(merchant.email, "Verification code", "Your verification code: " + merchant.verificationCode);
    }

    /**
     * Writes one message to the outbox as NNNN-address.txt, headers first.
     */
    private void mail(String to, String subject, String text) throws IOException {
        String name = String.format("%04d-%s.txt", ++mailCount, to.replaceAll("[^A-Za-z0-9@._+-]", "_"));
        String message = "To: " + to + "\nSubject: " + subject + "\n\n" + text + (text.endsWith("\n") ? "" : "\n");
        Files.write(outbox.resolve(name), message.getBytes(StandardCharsets.UTF_8));
        System.out.println("backend: mail to " + to + " in " + outbox.resolve(name));
    }

    private String digits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    private static JsonObject statusObject(int status, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("status", status);
        object.addProperty("message", message);
        return object;
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value instanceof JsonNull ? null : value.getAsString();
    }

    private static String required(JsonObject object, String field) throws Refusal {
        String value = text(object, field);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(400, "Missing " + field);
        }
        return value;
    }

    /**
     * The alpha code of an ISO 4217 numeric code, e.g. "CZK" for 203; the code itself when unknown.
     */
    private static String currency(String numeric) {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (String.valueOf(currency.getNumericCode()).equals(numeric)) {
                return currency.getCurrencyCode();
            }
        }
        return numeric;
    }

    private static void line(StringBuilder text, String label, JsonObject request, String field) {
        String value = text(request, field);
        if (value != null) {
            text.append(label).append(": ").append(value).append('\n');
        }
    }

    /**
     * The brands of the [CONTO] section ("index=BRAND" lines) of the TMS data's PARCRD.
     */
    private static List<String> readBrands(Path parcrd) throws IOException {
        List<String> brands = new ArrayList<>();
        boolean conto = false;
        for (String line : Files.readAllLines(parcrd, StandardCharsets.ISO_8859_1)) {
            line = line.trim();
            if (line.startsWith("[")) {
                conto = line.equals("[CONTO]");
            } else if (conto && line.contains("=")) {
                brands.add(line.substring(line.indexOf('=') + 1).trim());
            }
        }
        return brands;
    }

    /**
     * A small plain rectangle in a colour of the brand's name.
     */
    private static byte[] logo(String brand) {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((brand.hashCode() & 0xff) / 256f, 0.6f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                boolean border = x < 2 || y < 2 || x >= image.getWidth() - 2 || y >= image.getHeight() - 2;
                image.setRGB(x, y, border ? 0x202020 : rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /* #endregion */
}
