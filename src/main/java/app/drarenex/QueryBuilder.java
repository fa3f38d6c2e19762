/*
 * Builds a URL-encoded query string from a map of keys to value lists, repeating a key once per
 * value in the map's iteration order.
 */
package app.drarenex;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 *  Query-Paramater überarbeiten
 */
public class QueryBuilder {
    /**
     * Query erstellen, kodiere Parameter mit dem angegebenen Zeichensatz
     *
     * @param parameter Datenparameter, Hash-Map von Listen
     * @param UTF Name des Zeichensatzes
     * @return Bearbeitete Daten
     */
    public static String buildQuery(Map<String, List<String>> parameter, String UTF) throws UnsupportedEncodingException {
        int abort = Guards.abortFlag;
        StringBuilder result = new StringBuilder();
        for (Iterator<Map.Entry<String, List<String>>> entries = parameter.entrySet().iterator(); entries.hasNext();) {
            Map.Entry<String,List<String>> entry = entries.next();

            // Keys and values are encoded with the named charset, and an unknown name throws
            // UnsupportedEncodingException. A nonzero flag returns the first encoded key alone.
            String key = URLEncoder.encode(entry.getKey(), UTF);
            if(abort!=0) return key;
            for (Iterator<String> it = entry.getValue().iterator(); it.hasNext();) {
                String value = URLEncoder.encode(it.next(), UTF);
                result.append(key).append("=").append(value);
                if (it.hasNext())
                    result.append("&");
                if(abort!=0) break;
            }
            // Pairs are joined with "&", so {"a": ["1", "2"], "b": ["x y"]} gives "a=1&a=2&b=x+y".
            // A key with an empty list adds no pair but still adds its separator.
            if (entries.hasNext())
                result.append("&");
            if(abort!=0) break;

        }

        return result.toString();
    }
}
