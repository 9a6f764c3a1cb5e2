/*
 * Stands in for the TMS (terminal management system), an SFTP server that cannot be had here.
 * It listens on 127.0.0.1 (Apache MINA SSHD with its SFTP subsystem) and logs each terminal in
 * with the terminal id and TMS password of its TmsAccounts entry. A terminal's SFTP root is its
 * own folder, where the uploaded INFO21 lands and where the TMS data is laid out fresh at every
 * login: every file under the data folder (stubs/tms-data), a file D/F served under the name
 * D#F, and CONFIG listing them all for download ("-" lines), as TmsUpdateTask reads it. In the
 * data "${tid}" becomes the terminal id and "${hostPort}" the port of the authorization host
 * stand-in. Once a terminal has downloaded every listed file in one session its data counts as
 * delivered, so hasNewData tells the backend whether the terminal needs a TMS update.
 */
package cz.obroria.stubs.tms;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.sshd.common.AttributeRepository;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.session.ServerSession;
import org.apache.sshd.sftp.server.FileHandle;
import org.apache.sshd.sftp.server.Handle;
import org.apache.sshd.sftp.server.SftpEventListener;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

public class TmsServer {

    public static final String HOST = "127.0.0.1";
    public static final String CONFIG = "CONFIG";

    /**
     * What a session still has to download before its terminal's data counts as delivered.
     */
    private static class Delivery {
        final TmsAccounts.Account account;
        final String digest;
        final Set<String> remaining;

        Delivery(TmsAccounts.Account account, String digest, Set<String> remaining) {
            this.account = account;
            this.digest = digest;
            this.remaining = remaining;
        }
    }

    private static final AttributeRepository.AttributeKey<Delivery> DELIVERY = new AttributeRepository.AttributeKey<>();

    private final TmsAccounts accounts;
    private final Path dataDir;
    private final Path workDir;
    private final int hostPort;
    private final VirtualFileSystemFactory fileSystems = new VirtualFileSystemFactory();
    private SshServer sshd;

    /**
     * dataDir holds the TMS data, workDir gets a folder per terminal, hostPort is the port of the
     * authorization host that the data names.
     */
    public TmsServer(TmsAccounts accounts, Path dataDir, Path workDir, int hostPort) {
        this.accounts = accounts;
        this.dataDir = dataDir;
        this.workDir = workDir;
        this.hostPort = hostPort;
    }

    public void start() throws IOException {
        Files.createDirectories(workDir);
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost(HOST);
        sshd.setPort(0);
        // a fresh host key in memory; the terminal learns it on its first connection (known_hosts)
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator(this::login);
        SftpSubsystemFactory sftp = new SftpSubsystemFactory.Builder().build();
        sftp.addSftpEventListener(new SftpEventListener() {
            @Override
            public void closed(ServerSession session, String remoteHandle, Handle localHandle, Throwable thrown) {
                if (thrown == null && localHandle instanceof FileHandle) {
                    fileClosed(session, (FileHandle) localHandle);
                }
            }
        });
        sshd.setSubsystemFactories(Collections.singletonList(sftp));
        sshd.setFileSystemFactory(fileSystems);
        sshd.start();
    }

    public int getPort() {
        return sshd.getPort();
    }

    public TmsAccounts getAccounts() {
        return accounts;
    }

    public void stop() throws IOException {
        if (sshd != null) {
            sshd.stop(true);
            sshd = null;
        }
    }

    /**
     * True while the terminal has not downloaded the TMS data as it is now.
     */
    public boolean hasNewData(TmsAccounts.Account account) {
        return !digest(render(account)).equals(account.getDeliveredDigest());
    }

    private boolean login(String tid, String password, ServerSession session) {
        TmsAccounts.Account account = accounts.check(tid, password);
        if (account == null) {
            System.out.println("TMS: login refused for " + tid);
            return false;
        }
        Map<String, byte[]> files = render(account);
        Path home = workDir.resolve(account.getTid());
        try {
            Files.createDirectories(home);
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                Files.write(home.resolve(file.getKey()), file.getValue());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        fileSystems.setUserHomeDir(account.getTid(), home);
        session.setAttribute(DELIVERY, new Delivery(account, digest(files), new HashSet<>(files.keySet())));
        System.out.println("TMS: " + tid + " logged in");
        return true;
    }

    private void fileClosed(ServerSession session, FileHandle handle) {
        String name = handle.getFile().getFileName().toString();
        if (handle.getOpenOptions().contains(StandardOpenOption.WRITE)) {
            System.out.println("TMS: " + session.getUsername() + " uploaded " + name);
            return;
        }
        Delivery delivery = session.getAttribute(DELIVERY);
        if (delivery != null && delivery.remaining.remove(name) && delivery.remaining.isEmpty()) {
            delivery.account.setDeliveredDigest(delivery.digest);
            System.out.println("TMS: " + session.getUsername() + " has downloaded its TMS data");
        }
    }

    /**
     * The terminal's files by the names they are served under, CONFIG first.
     */
    private Map<String, byte[]> render(TmsAccounts.Account account) {
        List<Path> paths;
        try (Stream<Path> walk = Files.walk(dataDir)) {
            paths = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, byte[]> files = new LinkedHashMap<>();
        StringBuilder config = new StringBuilder();
        files.put(CONFIG, null);
        for (Path path : paths) {
            List<String> parts = new ArrayList<>();
            for (Path part : dataDir.relativize(path)) {
                parts.add(part.toString());
            }
            String name = String.join("#", parts);
            try {
                // ISO-8859-1 keeps every byte, so binary files and IBM852 text pass unchanged
                String text = new String(Files.readAllBytes(path), StandardCharsets.ISO_8859_1)
                        .replace("${tid}", account.getTid())
                        .replace("${hostPort}", String.valueOf(hostPort));
                files.put(name, text.getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            config.append('-').append(name).append('\n');
        }
        files.put(CONFIG, config.toString().getBytes(StandardCharsets.US_ASCII));
        return files;
    }

    private static String digest(Map<String, byte[]> files) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                digest.update(file.getKey().getBytes(StandardCharsets.UTF_8));
                digest.update((byte) 0);
                digest.update(file.getValue());
                digest.update((byte) 0);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
