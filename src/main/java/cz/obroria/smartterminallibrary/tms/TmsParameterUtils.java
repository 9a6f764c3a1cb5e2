/*
 * Static helpers that read TMS parameter values: matching a card number to a BIN table, picking a
 * brand name, and splitting token settings into TokenParameter objects.
 */
package cz.obroria.smartterminallibrary.tms;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TmsParameterUtils {

    private static final String TAG = TmsParameterUtils.class.getName();

    /**
     * Each bin is a comma string whose field 0 is a prefix and field 2 an integer index. The list
     * is checked from its end, so the last matching entry wins, and -1 means no match. Example:
     * bins 4,a,1 then 45,a,2 with pan 4512 check 45 first and give 2.
     */
    public static int getBinIndex(String pan, List<String> bins) {

        int foundIndex = -1;

        ArrayList<String> list = new ArrayList(bins);
        Collections.reverse(list);

        for (String bin : list) {
            String binStr = bin.split(",")[0];
            // A pan shorter than the prefix is compared whole, so it cannot match.
            String actPan = pan.substring(0, Math.min(pan.length(), binStr.length()));
            if (binStr.equals(actPan)) {
                foundIndex = Integer.valueOf(bin.split(",")[2]);
                break;
            }
        }
        return foundIndex;
    }

    /**
     * Key 9 holds a comma list whose first field picks the brand from conto; a missing key in
     * conto gives null, not "NONAME".
     */
    public static String getBrand(Map<Integer, String> pcrdValues, Map<Integer, String> conto) {
        String brand = "NONAME";
        if (pcrdValues != null && pcrdValues.containsKey(9)) {
            brand = conto.get(Integer.valueOf(pcrdValues.get(9).split(",")[0]));
        }
        return brand;
    }

    public static List<TokenParameter> getTokenParameters(ParameterItem item) {

        List<TokenParameter> parameters = new ArrayList<>();
        if (item != null) {
            // Entries are separated by commas, and each holds three colon-separated bytes from
            // -128 to 127. An entry with a different field count or a bad number is logged and
            // skipped, so 1:2:3,4:5 gives one TokenParameter. A null item gives an empty list.
            String data[] = item.getValue().split(",");
            for (String line : data) {
                String actData[] = line.split(":");
                if (actData != null && actData.length == 3) {
                    try {
                        parameters.add(new TokenParameter(Byte.valueOf(actData[0]), Byte.valueOf(actData[1]), Byte.valueOf(actData[2])));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Invalid values in tokens parameters", e);
                    }
                } else {
                    Log.e(TAG, "Invalid values in tokens parameters");
                }
            }
        }
        return parameters;
    }
}
