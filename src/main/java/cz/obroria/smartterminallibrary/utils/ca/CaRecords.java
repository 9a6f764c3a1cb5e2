/*
 * Parses a packed byte buffer into a map from CaKey to CaValue and answers lookups from it. A load
 * call replaces the map and parseBuffer fills it record by record; get, getCaMap and debug then
 * read that same map, so a load must come first.
 */
package cz.obroria.smartterminallibrary.utils.ca;

import android.support.annotation.NonNull;
import android.util.Log;

import cz.obroria.smartterminallibrary.utils.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CaRecords {

    private static final String TAG = CaRecords.class.getName();

    private HashMap<CaKey, CaValue> caMap;

    public Map<CaKey, CaValue> getCaMap() {
        return caMap;
    }

    /**
     * A null array leaves any earlier map in place, while the two-argument form always starts a
     * new, possibly empty, map.
     */
    public void load(byte[] ca) {
        if (ca != null) {
            load(ca, ca.length);
        }
    }

    public void load(byte[] ca, int length) {
        caMap = new HashMap<>();
        if (ca != null) {
            parseBuffer(ca, length);
        }
    }

    /**
     * Each record is a two-byte header, a six-byte key (five bytes plus one), a one-byte length
     * with that many bytes, then a two-byte length with that many value bytes. With rdLeng 3 the
     * key sits at 2..7, the length at 8, data at 9..11, the value length at 12..13 and the value
     * from 14. A zero header or reaching maxLength ends the walk.
     */
    private void parseBuffer(byte[] buffer, int maxLength) {
        if (buffer != null && maxLength > 0) {
            int idx = 0;
            while (idx < maxLength) {
                if (Utils.getInt(buffer[idx], buffer[idx + 1]) == 0) break;
                idx += 2;
                CaKey caKey = getCaKey(buffer, idx);
                idx += 6;
                int rdLeng = buffer[idx] & 0xFF;
                int rdOffset = idx + 1;
                idx = idx + rdLeng + 1;
                int valLen = Utils.getInt(buffer[idx], buffer[idx + 1]);
                int offset = idx + 2;
                idx = idx + valLen + 2;
                CaValue caValue = new CaValue(
                        Arrays.copyOfRange(buffer, rdOffset, rdOffset + rdLeng),
                        Arrays.copyOfRange(buffer, offset, offset + valLen));
                caMap.put(caKey, caValue);
            }
        }
    }

    @NonNull
    private CaKey getCaKey(byte[] buffer, int idx) {
        return new CaKey(Arrays.copyOfRange(buffer, idx, idx + 5), buffer[idx + 5]);
    }

    public void debug() {
        for (Map.Entry<CaKey, CaValue> kv : caMap.entrySet()) {
            Log.i(TAG, kv.getKey().toString() + "=" + kv.getValue().toString());
        }
    }

    public CaValue get(CaKey caKey) {
        return caMap.get(caKey);
    }
}
