/*
 * Collects the TerminalKey entries parsed line by line from a text file, skipping lines that do
 * not parse.
 */
package cz.obroria.smartterminallibrary.utils.keys;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class TerminalKeys {
    private List<TerminalKey> keys;

    public TerminalKeys() {
        keys = new ArrayList<>();
    }

    /**
     * Appends to the current list, so loading twice keeps both files' keys; on IOException the
     * keys read so far stay and the error is only printed.
     */
    public void loadFromFile(File file) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            String line;
            while ((line = raf.readLine()) != null) {
                TerminalKey key = TerminalKeyUtils.parse(line);
                if (key != null) keys.add(key);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<TerminalKey> getKeys() {
        return keys;
    }
}
