/*
 * Contract for reading long values, date fields and parsed objects out of Jackson JSON nodes by
 * key, with some lookups taking a ContrastModeColor, plus duration, epoch, offset and validity
 * accessors.
 */
package o;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.helpers.ContrastModeColor;

public interface DateValueProvider {
    long getDuration();

    long getEpochMillis();

    long getLong(String key, JsonNode node);

    long getLongFrom(JsonNode node, String key, ContrastModeColor color);

    DateField getField(JsonNode node, String key);

    ParsedObject getObject(String key, JsonNode node, ContrastModeColor color);

    long getOffset();

    boolean isValid();

    /**
     * Shorthand for longValueOf with the boolean flag fixed to false.
     */
    static long longValue(DateValueProvider provider, long value, ContrastModeColor color) {
        return provider.longValueOf(value, color, false);
    }

    long longValueOf(long value, ContrastModeColor color, boolean flag);
}
