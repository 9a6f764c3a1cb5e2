/*
 * Talks to the TMS server over SFTP through JSch with password login, keeping one session and one
 * sftp channel in fields shared by its methods. getConfig stands alone: it connects, uploads the
 * generated INFO21 report, reads /CONFIG and disconnects on every path. The other methods form a
 * sequence: connect must succeed before putInfo, put or getFile use the open channel, and
 * disconnect releases it afterwards. Host key checking is chosen per connection from a known_hosts
 * file in the app's files directory.
 */
package cz.obroria.smartterminallibrary.tms;

import android.app.Activity;
import android.util.Log;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class TmsSftp {
    private static final String TAG = TmsSftp.class.getName();

    private TmsConnection connection;
    Session session = null;
    Channel channel = null;
    private Activity activity;

    public TmsSftp(Activity activity, TmsConnection connection) {
        this.activity = activity;
        this.connection = connection;
    }

    /**
     * Returns the CONFIG bytes, or an empty array when the session or channel does not come up or
     * any step throws. The finally block disconnects on every path, including the early returns.
     */
    public byte[] getConfig() {
        byte[] out = null;

        try {
            JSch jSch = new JSch();
            session = jSch.getSession(connection.getUser(), connection.getHost(), connection.getPort());
            session.setPassword(connection.getPass());
            session.setConfig("StrictHostKeyChecking", hostKeyChecking(jSch));
            session.connect(connection.getConnectTimeoutSession());

            if (session.isConnected()) {
                channel = session.openChannel("sftp");
                channel.connect(connection.getConnectTimeoutChannel());
                if (channel.isConnected()) {
                    ChannelSftp sftpChannel = (ChannelSftp) channel;
                    // The report is uploaded before CONFIG is fetched, both over the same channel.
                    // INFO21 is a name relative to the remote working directory, while CONFIG is
                    // read from the root.
                    sftpChannel.put(InfoGenerator.open(activity, connection.getInfoGeneratorContext(), InfoCallType.MANUAL), "INFO21");
                    try (InputStream in = sftpChannel.get("/CONFIG")) {
                        out = IOUtils.toByteArray(in);
                    }
                } else {
                    return new byte[]{};
                }
            } else {
                return new byte[]{};
            }
        } catch (Exception ex) {
            Log.e(TAG, "GetConfig failed.", ex);
            return new byte[]{};
        } finally {
            disconnect();
        }

        return out;
    }

    /**
     * The TMS's host key is learnt on the first connection to its address and port and kept in
     * known_hosts; from then on only that key is accepted.
     */
    private String hostKeyChecking(JSch jSch) throws JSchException, IOException {
        File knownHosts = new File(activity.getApplicationContext().getFilesDir(), "known_hosts");
        // Creates an empty file when none exists yet, so setKnownHosts gets an existing file on
        // first use.
        knownHosts.createNewFile();
        jSch.setKnownHosts(knownHosts.getAbsolutePath());
        // known_hosts names a non-default port as '[host]:port', so port 2222 on host h is looked
        // up as '[h]:2222', and port 22 as plain 'h'.
        String host = connection.getPort() == 22 ? connection.getHost() : "[" + connection.getHost() + "]:" + connection.getPort();
        // Gives 'yes', which rejects unknown or changed keys, once a key is stored for this host,
        // and 'no' while none is.
        return jSch.getHostKeyRepository().getHostKey(host, null).length > 0 ? "yes" : "no";
    }

    /**
     * Returns true only when the channel ended up connected; exceptions are logged, not thrown. On
     * success the fields stay set for putInfo, put and getFile.
     */
    public boolean connect() {
        try {
            JSch jSch = new JSch();
            session = jSch.getSession(connection.getUser(), connection.getHost(), connection.getPort());
            session.setPassword(connection.getPass());
            session.setConfig("StrictHostKeyChecking", hostKeyChecking(jSch));
            session.connect(connection.getConnectTimeoutSession());

            if (session.isConnected()) {
                channel = session.openChannel("sftp");
                channel.connect(connection.getConnectTimeoutChannel());
            }
        }
        catch (Exception ex) {
            Log.e(TAG, "Sftp connect failed", ex);
        }
        return channel != null && channel.isConnected();
    }

    /**
     * Closes the channel before the session it runs over and nulls both fields, so a second call,
     * or a call before connect, does nothing.
     */
    public void disconnect() {
        if (channel != null) {
            if (channel.isConnected()) {
                channel.disconnect();
            }
            channel = null;
        }

        if (session != null) {
            if(session.isConnected()) {
                session.disconnect();
            }
            session = null;
        }
    }

    /**
     * Requires a prior successful connect: with channel null, the isConnected call throws
     * NullPointerException. Does nothing when the channel has dropped.
     */
    public void putInfo() throws IOException, SftpException{
        if (channel.isConnected()) {
            ChannelSftp sftpChannel = (ChannelSftp) channel;
            sftpChannel.put(InfoGenerator.open(activity, connection.getInfoGeneratorContext(), InfoCallType.MANUAL), "INFO21");
        }
    }

    /**
     * Has the same connect precondition as putInfo. The stream is uploaded under filename,
     * relative to the remote working directory, and the upload is skipped without error when the
     * channel is down.
     */
    public void put(InputStream is, String filename) throws SftpException {
        if (channel.isConnected()) {
            ChannelSftp sftpChannel = (ChannelSftp) channel;
            sftpChannel.put(is, filename);
        }
    }

    /**
     * Names are resolved from the remote root, so 'CONFIG' reads '/CONFIG'. The whole file is read
     * into memory; an empty array comes back when the channel is down.
     */
    public byte[] getFile(String filename) throws SftpException, IOException {
        if (channel.isConnected()) {
            ChannelSftp sftpChannel = (ChannelSftp) channel;
            try (InputStream in = sftpChannel.get("/" + filename)) {
                return IOUtils.toByteArray(in);
            }
        } else {
            return new byte[]{};
        }
    }

}
