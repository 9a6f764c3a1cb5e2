/*
 * Runs one TMS update on a background thread and reports back through TmsEvents. It connects over
 * SFTP, uploads the INFO21 report and fetches CONFIG into the app's files directory. Then, from
 * the lists in CONFIG, it uploads local files, deletes local files and downloads files. Sending
 * comes before removing, so a name in both lists is uploaded before it is deleted, and removing
 * comes before downloading, so a name in both ends up as the fresh copy. The result is OK only
 * when every download succeeds, and it is delivered in onPostExecute.
 */
package cz.obroria.smartterminallibrary.tms;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class TmsUpdateTask extends AsyncTask<Void, Void, TmsResponse> {
    private static final String TAG = TmsUpdateTask.class.getName();
    private static final String CONFIG_FILE_NAME = "CONFIG";

    private Activity activity;
    private TmsConnection connection;
    private TmsEvents events;
    /**
     * Text of the downloaded PRNSRV file, set by downloadFiles and used as the OK message; it
     * stays null when CONFIG lists no PRNSRV.
     */
    private String prnsrvMsg;



    public TmsUpdateTask(Activity activity, TmsConnection connection, TmsEvents events) {
        this.activity = activity;
        this.connection = connection;
        this.events = events;
    }

    @Override
    protected TmsResponse doInBackground(Void... voids) {
        // The default result, which stays FAILED when putInfo, the CONFIG download, a removal or
        // any download fails.
        TmsResponse response = new TmsResponse(TmsErrorCodes.FAILED,"No response");
        TmsSftp sftp = new TmsSftp(activity, connection);

        if (sftp.connect()) {
            try {
                sftp.putInfo();
                File conf = downloadConfig(sftp);
                // downloadConfig deletes the earlier local copy first, so exists() reflects this
                // run. An empty CONFIG, which getFile also returns for a dropped channel, still
                // creates the file; every list is then empty, downloadFiles returns true, and the
                // result is OK with a null message.
                if(conf.exists()) {
                    TmsUpdate tmsUpdate = new TmsUpdate(conf);
                    sendFiles(tmsUpdate, sftp);
                    removeFiles(tmsUpdate);
                    if (downloadFiles(tmsUpdate, sftp)) {
                        response = new TmsResponse(TmsErrorCodes.OK, prnsrvMsg);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "TMS Update failed", e);
            }

            sftp.disconnect();
        } else {
            events.onProgress(TAG, "Cannot connect to TMS");
            response = new TmsResponse(TmsErrorCodes.NOT_CONNECTED, "Cannot connect to TMS");
        }
        return response;

    }

    /**
     * Stores CONFIG under the app's files directory and returns that File whether or not the write
     * happened. Errors from getFile or from the write propagate to doInBackground.
     */
    @NonNull
    private File downloadConfig(TmsSftp sftp) throws SftpException, IOException {
        File ret = new File(activity.getApplicationContext().getFilesDir(), CONFIG_FILE_NAME);
        // Removes the copy from an earlier run, so a failed download leaves no earlier
        // instructions to be read.
        ret.delete();
        byte[] fileConfig = sftp.getFile(CONFIG_FILE_NAME);
        if (fileConfig != null) {
            events.onProgress(TAG, "CONFIG downloaded.");
            FileOutputStream fos = null;
            try {
                ret.getParentFile().mkdirs();
                ret.createNewFile();
                Log.i(TAG, "Created: " + ret.getAbsolutePath());
                fos = new FileOutputStream(ret);
                fos.write(fileConfig);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Log.e(TAG, "TMS download config failed", e);
                    }
                }
            }
        } else {
            events.onProgress(TAG, "Cannot connect to TMS");
        }

        return ret;
    }

    /**
     * Each name is resolved under the files directory. A name that leads outside it makes
     * inFilesDir throw IOException, which ends the whole run before any download. A file that
     * cannot be deleted, including one that does not exist, is only logged.
     */
    private void removeFiles(TmsUpdate tmsConfig) throws IOException {
        List<String> remove = tmsConfig.getRemoveList();
        for (String r : remove) {
            events.onProgress(TAG, "Removing " + r);
            if (inFilesDir(new File(activity.getApplicationContext().getFilesDir(), r)).delete()) {
                Log.i(TAG, r + " deleted.");
            } else {
                Log.e(TAG, r + " not deleted.");
            }
        }
    }

    /**
     * False when any listed file could not be downloaded and stored.
     */
    private boolean downloadFiles(TmsUpdate tmsConfig, TmsSftp sftp) {
        boolean complete = true;
        List<String> download = tmsConfig.getDownloadList();
        // Each file is handled on its own: a failure is logged, marks the run incomplete, and the
        // loop moves on. The remote file is fetched under the name as listed, '#' included, and it
        // is read before the local file is created, so a failed fetch leaves the local file
        // untouched.
        for (String d : download) {
            FileOutputStream fos = null;
            try {
                events.onProgress(TAG, "Downloading " + d);
                byte[] file = sftp.getFile(d);
                File filepath = getOutFile(d);
                filepath.getParentFile().mkdirs();
                filepath.createNewFile();
                Log.i(TAG, "Created: " + filepath.getAbsolutePath());
                fos = new FileOutputStream(filepath);
                // PRNSRV content is also kept as text, decoded with the platform default charset,
                // for the OK response.
                if(d.equals("PRNSRV")){
                    prnsrvMsg= new String(file);
                }
                fos.write(file);

            } catch (Exception e) {
                Log.e(TAG, "Cannot download file: " + d, e);
                complete = false;
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e(TAG, "TMS download files failed", e);
                }
            }

        }
        return complete;
    }

    /**
     * A 'dir#name' entry is stored as <filesDir>/dir/name, so 'fonts#a.ttf' becomes
     * <filesDir>/fonts/a.ttf. Any other entry, such as 'a#b#c' with three parts, or 'dir#', where
     * split drops the trailing empty part, is used whole as a name under the files directory.
     */
    private File getOutFile(String d) throws IOException {
        String[] split = d.split("#");
        if (split.length == 2) {
            return inFilesDir(new File(activity.getApplicationContext().getFilesDir() + "/" + split[0], split[split.length - 1]));
        } else {
            return inFilesDir(new File(activity.getApplicationContext().getFilesDir(), d));
        }
    }

    /**
     * The file itself, when it lies inside the app's files directory; a name from CONFIG that
     * leads out of it fails.
     */
    private File inFilesDir(File file) throws IOException {
        // The separator is appended so that a sibling directory whose path merely begins with the
        // same text cannot pass the prefix test. Canonical paths resolve '..' and symbolic links,
        // so 'x/../../y' is caught.
        String filesDir = activity.getApplicationContext().getFilesDir().getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(filesDir)) {
            throw new IOException("Outside the files directory: " + file);
        }
        return file;
    }

    /**
     * Uploads each listed local file under the same name on the server. A missing file, or a name
     * outside the files directory, is logged and skipped, and each stream is closed before the
     * next file.
     */
    private void sendFiles(TmsUpdate tmsConfig, TmsSftp sftp) {

        List<String> send = tmsConfig.getSendList();
        for (String s : send) {
            FileInputStream fis = null;
            try {
                events.onProgress(TAG, "Sending " + s);
                File file = inFilesDir(new File(activity.getApplicationContext().getFilesDir(), s));
                fis = new FileInputStream(file);
                sftp.put(fis, s);

            } catch (Exception e) {
                Log.e(TAG, "TMS send files failed", e);
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    Log.e(TAG, "TMS send file failed, by close file", e);
                }
            }
        }
    }

    /**
     * Runs on the UI thread after doInBackground; the response is passed on only when an events
     * listener was given.
     */
    @Override
    protected void onPostExecute(TmsResponse tmsResponse){
        super.onPostExecute(tmsResponse);
        if (events != null) {
            events.onPostExecute(tmsResponse);
        }
    }
}
