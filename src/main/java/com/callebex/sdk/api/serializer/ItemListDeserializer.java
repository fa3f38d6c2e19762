/*
 * Gson deserializer that turns a response into a list of DigitalKey, accepting either a JSON array
 * of keys or one bare key object. deserialize hands off to parseList, which passes each element
 * back to the Gson context, so DigitalKey fields go through the adapters registered there.
 */
package com.callebex.sdk.api.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.callebex.sdk.api.model.DigitalKey;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ItemListDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseList(json, typeOfT, context);
    }

    /** Accepts either a JSON array or a single JSON object and returns the items as a list. */
    public List<DigitalKey> parseList(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<DigitalKey> list = new ArrayList();
        if (json.isJsonArray()) {
            for (JsonElement key : json.getAsJsonArray()) {
                DigitalKey digitalKey = context.deserialize(key, DigitalKey.class);
                list.add(digitalKey);
            }
        } else if (json.isJsonObject()) {
            // A lone object becomes a one-element list, so callers see a list in both shapes.
            DigitalKey digitalKey = context.deserialize(json, DigitalKey.class);
            list.add(digitalKey);
        } else {
            // Any other element, such as a string or number, lands here; the message names the
            // element's class, not its value.
            throw new RuntimeException("Unexpected JSON type: " + json.getClass());
        }
        return list;
    }
}
