/*
 * Gson deserializer that yields a list of Vehicle from either a JSON array of vehicles or a single
 * vehicle object. deserialize only forwards to parseList, which lets the Gson context convert each
 * element, so any adapters registered for Vehicle's fields still apply.
 */
package com.callebex.sdk.api.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.callebex.sdk.api.model.Vehicle;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VehicleListDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseList(json, typeOfT, context);
    }

    /** Accepts either a JSON array or a single JSON object and returns the items as a list. */
    public List<Vehicle> parseList(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Vehicle> list = new ArrayList();
        if (json.isJsonArray()) {
            for (JsonElement key : json.getAsJsonArray()) {
                // Array order is kept, so the list matches the JSON element order.
                Vehicle vehicle = context.deserialize(key, Vehicle.class);
                list.add(vehicle);
            }
        } else if (json.isJsonObject()) {
            Vehicle vehicle = context.deserialize(json, Vehicle.class);
            list.add(vehicle);
        } else {
            // Primitives and other non-object, non-array elements stop parsing with an unchecked
            // exception naming their class.
            throw new RuntimeException("Unexpected JSON type: " + json.getClass());
        }
        return list;
    }
}
