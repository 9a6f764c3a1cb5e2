/*
 * Starts the stand-ins for the servers the app talks to and that cannot be had here, each on a
 * free port of 127.0.0.1 in this JVM: the acquirer's authorization host (AuthorizationHost,
 * MNSP/SPDH), the TMS (TmsServer, SFTP) and the device backend (BackendServer, HTTP JSON), which share the terminals' TMS logins (TmsAccounts). It points the
 * app's Api at the backend through the system property smartpos.backend and prints the ports and
 * the outbox folder where the backend's e-mails land. Their data is read from stubs/tms-data and
 * stubs/backend-data under the working directory (the project's root in Maven runs), or under
 * the folder named by the system property smartpos.stubs. Used by tests and the start, which
 * call start(), and runnable alone through main().
 */
package cz.obroria.stubs;

import cz.obroria.stubs.backend.BackendServer;
import cz.obroria.stubs.host.AuthorizationHost;
import cz.obroria.stubs.tms.TmsAccounts;
import cz.obroria.stubs.tms.TmsServer;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandIns {

    public static final String BACKEND_PROPERTY = "smartpos.backend";
    public static final String STUBS_PROPERTY = "smartpos.stubs";

    private static final Pattern BACKEND_PORT = Pattern.compile("^http://127\\.0\\.0\\.1:(\\d+)/");

    private final Path workDir;
    private final AuthorizationHost host;
    private final TmsServer tms;
    private final BackendServer backend;

    private StandIns(Path workDir, AuthorizationHost host, TmsServer tms, BackendServer backend) {
        this.workDir = workDir;
        this.host = host;
        this.tms = tms;
        this.backend = backend;
    }

    /**
     * Starts the stand-ins with their state in a new temporary folder.
     */
    public static StandIns start() throws IOException {
        return start(Files.createTempDirectory("smartpos-standins"));
    }

    /**
     * Starts the stand-ins with their state in workDir: outbox/ for the e-mails, tms/ for the
     * terminals' SFTP folders. The backend takes the port that smartpos.backend already names,
     * when it is free, since Api reads the property once per class loader (a Robolectric sandbox
     * keeps its classes from test to test).
     */
    public static StandIns start(Path workDir) throws IOException {
        Path stubs = Paths.get(System.getProperty(STUBS_PROPERTY, "stubs"));
        AuthorizationHost host;
        try {
            host = new AuthorizationHost(0, AuthorizationHost.DEFAULT_AMOUNT_LIMIT);
        } catch (Exception e) {
            throw new IOException(e);
        }

        TmsServer tms = new TmsServer(new TmsAccounts(), stubs.resolve("tms-data"), workDir.resolve("tms"), host.getPort());
        tms.start();

        int preferredPort = 0;
        Matcher matcher = BACKEND_PORT.matcher(System.getProperty(BACKEND_PROPERTY, ""));
        if (matcher.find()) {
            preferredPort = Integer.parseInt(matcher.group(1));
        }
        BackendServer backend = new BackendServer(tms, stubs.resolve("backend-data"), stubs.resolve("tms-data"), workDir.resolve("outbox"), preferredPort);
        try {
            backend.start();
        } catch (BindException e) {
            backend = new BackendServer(tms, stubs.resolve("backend-data"), stubs.resolve("tms-data"), workDir.resolve("outbox"), 0);
            backend.start();
        }
        System.setProperty(BACKEND_PROPERTY, backend.getUrlFormat());

        StandIns standIns = new StandIns(workDir, host, tms, backend);
        System.out.println(standIns);
        return standIns;
    }

    public int getBackendPort() {
        return backend.getPort();
    }

    public int getTmsPort() {
        return tms.getPort();
    }

    public int getHostPort() {
        return host.getPort();
    }

    public Path getOutbox() {
        return backend.getOutbox();
    }

    public Path getWorkDir() {
        return workDir;
    }

    public AuthorizationHost getHost() {
        return host;
    }

    public BackendServer getBackend() {
        return backend;
    }

    public TmsServer getTms() {
        return tms;
    }

    public void stop() throws IOException {
        backend.stop();
        tms.stop();
        host.close();
    }

    @Override
    public String toString() {
        return "Stand-ins on " + BackendServer.HOST + ":\n"
                + "  backend  " + BackendServer.HOST + ":" + getBackendPort() + "  (" + BACKEND_PROPERTY + "=" + backend.getUrlFormat() + ")\n"
                + "  TMS      " + TmsServer.HOST + ":" + getTmsPort() + " (SFTP)\n"
                + "  host     " + TmsServer.HOST + ":" + getHostPort() + " (MNSP/SPDH)\n"
                + "  outbox   " + getOutbox();
    }

    /**
     * Runs the stand-ins until the process is stopped; the first argument, if any, is the folder
     * for their state.
     */
    public static void main(String[] args) throws Exception {
        final StandIns standIns = args.length > 0 ? start(Paths.get(args[0])) : start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                standIns.stop();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }));
        Thread.currentThread().join();
    }
}
