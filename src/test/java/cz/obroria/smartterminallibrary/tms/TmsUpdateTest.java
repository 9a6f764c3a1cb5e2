/*
 * Checks how TmsUpdate sorts the lines of a CONFIG file into lists, and runs one whole update
 * against a local TmsServer. The update run copies the server's data into a temp directory and
 * adds one extra file. It then connects as a fresh account and runs TmsUpdateTask on the test
 * thread. Afterwards it checks where the files landed and reads the config back through a new
 * TmsSftp. Finally it alters the host key recorded in known_hosts and expects the next connection
 * to be refused.
 */
package cz.obroria.smartterminallibrary.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cz.obroria.stubs.tms.TmsAccounts;
import cz.obroria.stubs.tms.TmsServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmsUpdateTest implements TmsEvents {

    @Test
    public void configLinesAreSortedByTheirFirstCharacter() throws Exception {
        // The resource is opened as a File, so the test resources must sit on disk rather than
        // inside a jar.
        TmsUpdate update = new TmsUpdate(new File(getClass().getResource("/terminal/CONFIG").toURI()));

        assertEquals(Arrays.asList("INFO21", "LOG"), update.getSendList());
        assertEquals(Collections.singletonList("MPCA#OLDPAR"), update.getRemoveList());
        // The expected lists keep the order of the file, so the sorting is a stable split by first
        // character and not an alphabetical sort.
        assertEquals(Arrays.asList("MPCA#PARCRD", "MPCA#PAREMV", "PRNSRV"), update.getDownloadList());
        assertEquals(Collections.singletonList("DONE"), update.getProccedList());
    }

    @Test
    public void updateKeepsFilesInsideFilesDirAndTrustsTheFirstHostKeyOnly() throws Exception {
        // the TMS data of stubs/ with one more file whose name "..#outside" leads out of filesDir
        Path data = Files.createTempDirectory("tms-data");
        FileUtils.copyDirectory(new File("stubs/tms-data"), data.toFile());
        Files.write(data.resolve("..#outside"), "x".getBytes(StandardCharsets.US_ASCII));
        // The server serves the copied data directory, so adding "..#outside" does not touch the
        // shared stubs/tms-data tree.
        TmsServer tms = new TmsServer(new TmsAccounts(), data, Files.createTempDirectory("tms"), 7441);
        tms.start();
        try {
            TmsAccounts.Account account = tms.getAccounts().create();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            TmsConnection connection = new TmsConnection(TmsServer.HOST, tms.getPort(), account.getTid(), account.getPassword(),
                    new InfoGeneratorContext(account.getTid(), "OBRORIA", new TtkInfo("A1B2C3", 1, 2), "HW42", InfoPlatforms.ANDROID_1));

            // doInBackground is called directly, so the task runs synchronously on this thread and
            // the response is ready on the next line.
            TmsResponse response = new TmsUpdateTask(activity, connection, this).doInBackground();

            assertEquals("a file that cannot be stored fails the update", TmsErrorCodes.FAILED, response.getErrorCodes());
            // A "#" in a server file name becomes a directory separator under filesDir, as
            // MPCA#PARSYS lands in MPCA/PARSYS.
            assertTrue(new File(activity.getFilesDir(), "MPCA/PARSYS").exists());
            // The parent of filesDir is checked because that is where "..#outside" would end up if
            // ".." were kept as a path step.
            assertFalse(new File(activity.getFilesDir().getParentFile(), "outside").exists());

            TmsSftp sftp = new TmsSftp(activity, connection);
            assertTrue(new String(sftp.getConfig(), StandardCharsets.US_ASCII).contains("-MPCA#PARSYS"));
            assertNull("getConfig closes its session", sftp.session);

            // the key learnt on the first connection no longer matches
            File knownHosts = new File(activity.getFilesDir(), "known_hosts");
            // The known_hosts line is split on spaces: field 0 is the host, field 1 is the key
            // type and field 2 is the Base64 key.
            String[] entry = FileUtils.readFileToString(knownHosts, StandardCharsets.US_ASCII).trim().split(" ");
            byte[] key = Base64.getDecoder().decode(entry[2]);
            // Flipping the lowest bit of the last key byte keeps the entry well formed but makes
            // the key differ from the server's.
            key[key.length - 1] ^= 1;
            FileUtils.writeStringToFile(knownHosts, entry[0] + " " + entry[1] + " " + Base64.getEncoder().encodeToString(key) + "\n", StandardCharsets.US_ASCII);
            assertFalse(new TmsSftp(activity, connection).connect());
        } finally {
            tms.stop();
        }
    }

    /**
     * Both TmsEvents callbacks are empty because the test reads the result from the return value
     * of doInBackground.
     */
    @Override
    public void onProgress(String tag, String message) {
    }

    @Override
    public void onPostExecute(TmsResponse tmsResult) {
    }
}
