package cz.obroria.smartterminallibrary.tms;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TmsUpdateTest {

    @Test
    public void configLinesAreSortedByTheirFirstCharacter() throws Exception {
        TmsUpdate update = new TmsUpdate(new File(getClass().getResource("/terminal/CONFIG").toURI()));

        assertEquals(Arrays.asList("INFO21", "LOG"), update.getSendList());
        assertEquals(Collections.singletonList("MPCA#OLDPAR"), update.getRemoveList());
        assertEquals(Arrays.asList("MPCA#PARCRD", "MPCA#PAREMV", "PRNSRV"), update.getDownloadList());
        assertEquals(Collections.singletonList("DONE"), update.getProccedList());
    }
}
