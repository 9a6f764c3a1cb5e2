package cz.obroria.smartterminallibrary.emv;

import cz.obroria.smartterminallibrary.utils.ca.CaKey;
import cz.obroria.smartterminallibrary.utils.ca.CaRecords;

import java.util.Arrays;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The CA keys a RID has, in the form the kernel takes for its CAPK index list.
 */
public class CaKeys {

    /**
     * The indexes of the CA keys stored for rid, one byte each in ascending (unsigned) order, or
     * null when there are none or no records were loaded.
     */
    public static byte[] list(CaRecords caRecords, byte[] rid) {
        Map<CaKey, ?> caMap = caRecords.getCaMap();
        if (caMap == null) {
            return null;
        }
        // The TreeSet drops duplicate indexes and keeps them sorted.
        SortedSet<Integer> indexes = new TreeSet<>();
        for (CaKey caKey : caMap.keySet()) {
            if (Arrays.equals(caKey.getRid(), rid)) {
                // & 0xff sorts indexes unsigned: 0x90 counts as 144, after 0x05, not as -112
                // before it.
                indexes.add(caKey.getIndex() & 0xff);
            }
        }
        if (indexes.isEmpty()) {
            return null;
        }
        byte[] result = new byte[indexes.size()];
        int i = 0;
        for (Integer index : indexes) {
            // byteValue turns 144 back into the byte 0x90.
            result[i++] = index.byteValue();
        }
        return result;
    }

    private CaKeys() {
        // nothing to do
    }
}
