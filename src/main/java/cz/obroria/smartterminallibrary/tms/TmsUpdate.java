/*
 * Reads the CONFIG file fetched from the TMS, where the first character of each line says what to
 * do with the file named by the rest of the line. Every list method re-reads the file from disk
 * and returns, in file order, the remainder of each line that starts with its marker: '+' to send,
 * '*' to remove, '-' to download, '|' for the procced list.
 */
package cz.obroria.smartterminallibrary.tms;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TmsUpdate {
    private static final String TAG = TmsUpdate.class.getName();
    private File configFile;

    public TmsUpdate(File configFile) {
        this.configFile = configFile;
    }

    public List<String> getSendList() {
        return getLineBegin('+');
    }

    public List<String> getRemoveList() {
        return getLineBegin('*');
    }

    public List<String> getDownloadList() {
        return getLineBegin('-');
    }

    public List<String> getProccedList() {
        return getLineBegin('|');
    }

    /**
     * Only the very first character is tested, so ' +A' matches nothing and '+A' yields 'A'; empty
     * lines are skipped. The file is decoded with the platform default charset. If the file is
     * missing or unreadable, the exception is printed and the lines gathered so far are returned,
     * which for a missing file is an empty list.
     */
    public List<String> getLineBegin(char lineBegin) {

        List<String> ret = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(configFile)));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                char first = line.charAt(0);
                if (first == lineBegin) {
                    ret.add(line.substring(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }
}
