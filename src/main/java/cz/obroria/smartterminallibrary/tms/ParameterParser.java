/*
 * Turns a parameter stream, holding one item per line, into a map from item id to item.
 */
package cz.obroria.smartterminallibrary.tms;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

class ParameterParser {

    private static final String TAG = ParameterParser.class.getName();

    private ParameterParser() {
    }


    public static Map<Integer, ParameterItem> parse(InputStream inputStream) throws IOException {
        BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream, "IBM852"));

        Map<Integer, ParameterItem> items = new HashMap<>();

        String line;
        while ((line = bufReader.readLine()) != null) {
            try {
                // Fields are split on '~'. Field 1 is the integer id, field 2 is passed on as it
                // is, field 3 is the value or empty when absent, and field 0 is unused. A later
                // line with the same id replaces the earlier item.
                String[] components = line.split("~");
                ParameterItem item = new ParameterItem(Integer.valueOf(components[1]), components[2], components.length > 3 ? components[3] : "");
                items.put(item.getId(), item);
            } catch (Exception e) {
                Log.e(TAG, "Cannot parse line: " + line);
            }
        }
        return items;
    }

}
