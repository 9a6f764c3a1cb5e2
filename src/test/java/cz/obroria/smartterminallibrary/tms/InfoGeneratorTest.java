/*
 * Checks the INFO21 report that InfoGenerator builds from a terminal id, vendor, TtkInfo, hardware
 * id and platform, read back line by line from the stream InfoGenerator.open returns. The tests
 * pin the order of the header and sections, the key and injection lines, and the entries for files
 * in MPCA. They also check that the debug log leaves the key values out, and they test TtkInfo
 * equality separately.
 */
package cz.obroria.smartterminallibrary.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InfoGeneratorTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds the context, opens the report for a manual call and reads all its lines;
     * try-with-resources closes the stream.
     */
    private List<String> info21(TtkInfo ttk) throws Exception {
        InfoGeneratorContext context = new InfoGeneratorContext("TERM0001", "OBRORIA", ttk, "HW42", InfoPlatforms.ANDROID_1);
        try (InputStream in = InfoGenerator.open(activity, context, InfoCallType.MANUAL)) {
            return IOUtils.readLines(in, StandardCharsets.UTF_8);
        }
    }

    /**
     * Keeps only the section headers, meaning the lines that start with "[".
     */
    private static List<String> sections(List<String> lines) {
        List<String> sections = new ArrayList<>();
        for (String line : lines) {
            if (line.startsWith("[")) sections.add(line);
        }
        return sections;
    }

    @Test
    public void info21HasTheTerminalKeysHardwareSoftwareAndFiles() throws Exception {
        // A three-byte PARCRD in MPCA gives the report a file to list at its end.
        FileUtils.writeStringToFile(new File(activity.getFilesDir(), "MPCA/PARCRD"), "abc", StandardCharsets.US_ASCII);
        // Four key bytes, of which the KVC line shows the first three, A1B2C3.
        TtkInfo ttk = new TtkInfo(new byte[] {(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4}, 1, 2);
        ttk.setCln1("11");
        ttk.setComponent1("C1");
        ttk.setCln2("22");
        ttk.setComponent2("C2");

        List<String> lines = info21(ttk);

        // The first thirteen lines, in order: header, keys, injection, and the start of the
        // hardware section.
        assertEquals(Arrays.asList("TERMID:=TERM0001", "CALLTYPE:=MANUAL", "VENDOR:=OBRORIA", "[KEYS]", "TTK:=A1B2C3|B1S2",
                "[INJ]", "KVC:=A1B2C3", "CLN:1=11", "NUM:1=C1", "CLN:2=22", "NUM:2=C2", "[HW]", "PLATFORM:=Android1"),
                lines.subList(0, 13));
        assertEquals(Arrays.asList("[KEYS]", "[INJ]", "[HW]", "[SW]", "[APP:MPCA]"), sections(lines));
        assertTrue(lines.contains("ID:=HW42"));
        assertTrue(lines.contains("VERSION:=2"));
        assertEquals(Arrays.asList("FILE:PARCRD=3B", "PARAM:PARCRD=891568578"), lines.subList(lines.size() - 2, lines.size()));
        // The report is also left as INFO21 in the files directory.
        assertTrue(new File(activity.getFilesDir(), "INFO21").exists());
        // the debug log names the key lines but shows none of their values
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(InfoGenerator.class.getName())) {
            assertFalse(item.msg, item.msg.matches(".*(A1B2C3|11|22|C1|C2).*"));
        }
        // At least one log entry is the bare name NUM:1=, so logging did happen and the loop above
        // did check something.
        assertTrue(ShadowLog.getLogsForTag(InfoGenerator.class.getName()).stream().anyMatch(item -> item.msg.equals("NUM:1=")));
    }

    @Test
    public void ttkInfosOfTheSameKvcAreEqual() {
        // One key is built from bytes and one from the hex text of the same bytes, so the two
        // compare and hash alike; a single differing digit breaks equality.
        TtkInfo ttk = new TtkInfo(new byte[] {(byte) 0xA1, (byte) 0xB2, (byte) 0xC3}, 1, 2);
        TtkInfo same = new TtkInfo("A1B2C3", 1, 2);

        assertEquals(ttk, same);
        assertEquals(ttk.hashCode(), same.hashCode());
        assertFalse(ttk.equals(new TtkInfo("A1B2C4", 1, 2)));
    }

    @Test
    public void injectionSectionNeedsBothComponents() throws Exception {
        TtkInfo ttk = new TtkInfo("A1B2C3D4", 1, 2);
        // Only the first component's number is set, so neither the [INJ] section nor any of its
        // lines appear.
        ttk.setCln1("11");

        List<String> lines = info21(ttk);

        assertFalse(lines.contains("[INJ]"));
        assertFalse(lines.contains("CLN:1=11"));
    }
}
