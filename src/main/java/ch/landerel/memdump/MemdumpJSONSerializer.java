/*
 * Turns a parsed Memdump into Jettison JSON by walking its Kaitai structs recursively through
 * reflection. Each struct is matched, by class simple name, marker interface or available methods,
 * against a fixed order of special forms: type wrapper, items list, null, bit set, firmware
 * version, formatted values and true isXyz flags. A struct that matches none becomes an object of
 * its seq attributes. Field order and names come from the version's .ksy spec, loaded once per
 * version into a static cache. Collections, arrays, enums and booleans are handled after the
 * struct branch, and other values pass through unchanged.
 */
package ch.landerel.memdump;

import ch.landerel.memdump.struct.IChipId;
import ch.landerel.memdump.struct.ILocaltimeInSecs;
import ch.landerel.memdump.struct.IPin;
import ch.landerel.memdump.struct.ITelNo;
import ch.landerel.memdump.util.MemdumpUtil;
import ch.landerel.memdump.util.StringUtil;

import io.kaitai.struct.KaitaiStruct;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

public class MemdumpJSONSerializer {

    /**
     * Parsed specs per dump version, filled lazily by ksyTypeAttrIds and kept for the life of the
     * class.
     */
    private static final Map<Integer, KsyParser> ksyParsersByVersion = new HashMap<>();

    public static JSONArray toJSON(final Memdump memdump) throws Exception {
        // The type list is a Collection, so the recursive call returns a JSONArray with one entry
        // per type wrapper.
        return (JSONArray) toJSON(memdump.types());
    }

    @SuppressWarnings("unchecked")
    private static Object toJSON(final Object thing) throws Exception {
        if(thing instanceof KaitaiStruct) {

            // Type wrapper? Serialize its data together with the type name
            if(thing.getClass().getSimpleName().equals("Type")) {
                // A wrapper named Type becomes an object holding its payload's class name made
                // readable, plus the payload serialized recursively.
                final KaitaiStruct data = get(thing, "data");
                final JSONObject json = new JSONObject();
                json.put("type", StringUtil.camelCaseToHumanReadable(data.getClass().getSimpleName()));
                json.put("data", toJSON(data));
                return json;
            }

            // Try getting items via items()
            try {
                // A struct exposing items() is replaced by that value and serialized again. Only a
                // missing items() reaches the special forms below, and there an isNull() returning
                // true yields an empty string before any other check.
                return toJSON(thing.getClass().getMethod("items").invoke(thing));
            }

            // No items: try the special forms below
            catch (NoSuchMethodException e) {
                // Null value? Return empty string
                try {
                    //noinspection ConstantConditions
                    if((Boolean) thing.getClass().getMethod("isNull").invoke(thing)) return "";
                } catch (NoSuchMethodException e2) {
                    // no isNull() attr
                }

                // 1) Binary: bit string with labels
                if(thing.getClass().getSimpleName().endsWith("Binary")) {
                    // Bit-set structs emit one character per boolean seq attribute, in .ksy order,
                    // with a parallel list of readable labels. Getters that are not boolean are
                    // skipped, so the value and labels always have the same length.
                    final StringBuilder bin = new StringBuilder();
                    final List<String> labels = new ArrayList<>();

                    // for every attr
                    for (final String boolAttrId : ksyTypeAttrIds((KaitaiStruct) thing)) {
                        // get attribute by name
                        final Method boolAttrMethod = thing.getClass().getMethod(StringUtil.underscoreToCamelCase(boolAttrId));
                        final String boolAttrMethodName = boolAttrMethod.getName();

                        // only use it if it has no param and is a "boolean"
                        //noinspection ConstantConditions
                        if(boolAttrMethod.getParameterTypes().length > 0 || !boolAttrMethod.getReturnType().equals(boolean.class)) continue;

                        // Example: seq attributes reading true, false, true give the value "101".
                        bin.append((boolean) boolAttrMethod.invoke(thing) ? '1' : '0');
                        labels.add(StringUtil.camelCaseToHumanReadable(boolAttrMethodName));
                    }

                    // ... and create a composite
                    final JSONObject json = new JSONObject();
                    json.put("_type", "binary");
                    json.put("value", bin);
                    json.put("labels", labels);
                    return json;
                }

                // 2) Version
                if(thing.getClass().getSimpleName().equals("FwVersion")) {
                    if(get(thing, "isTest")) {
                        // The version is zero-padded to five digits: version 123 with isTest and
                        // test 4 gives "00123 (Test 4)", and without isTest just "00123".
                        return String.format("%05d (Test %d)", (int) get(thing, "version"), (int) get(thing, "test"));
                    } else {
                        return String.format("%05d", (int) get(thing, "version"));
                    }
                }

                // 3) Formatted value types
                if(thing instanceof ILocaltimeInSecs) {
                    final JSONObject json = new JSONObject();
                    json.put("_type", "datetime");
                    // Timestamps become a datetime composite whose value MemdumpUtil renders in
                    // the dump's own UTC offset.
                    json.put("value", MemdumpUtil.format((ILocaltimeInSecs) thing));
                    return json;
                }
                if(thing instanceof ITelNo) {
                    return MemdumpUtil.format((ITelNo) thing);
                }
                if(thing instanceof IPin) {
                    return MemdumpUtil.format((IPin) thing);
                }
                if(thing.getClass().getSimpleName().equals("LatLong")) {
                    final Double latitudeDegrees = get(thing, "latitudeInDegrees");
                    final Double longitudeDegrees = get(thing, "longitudeInDegrees");
                    final JSONObject json = new JSONObject();
                    json.put("_type", "latLong");
                    // Both degree values are rendered with %s, so 47.5 and 8.25 give "47.5,8.25".
                    json.put("value", String.format("%s,%s", latitudeDegrees, longitudeDegrees));
                    return json;
                }
                if(thing instanceof IChipId) {
                    final JSONObject json = new JSONObject();
                    json.put("_type", "hex");
                    json.put("value", MemdumpUtil.format((IChipId) thing));
                    return json;
                }
                if(thing.getClass().getSimpleName().equals("Voltage")) {
                    // A Voltage collapses to its amountVolt value alone, not a composite.
                    final Object voltage = get(thing, "amountVolt");
                    return voltage;
                }

                if(thing.getClass().getSimpleName().equals("U2Hex")) {
                    int value = get(thing, "value");
                    final JSONObject json = new JSONObject();
                    json.put("_type", "hex");
                    // Uppercase hex with no padding or prefix: 48879 gives "BEEF", and 10 gives
                    // "A".
                    json.put("value", Integer.toString(value, 16).toUpperCase());
                    return json;
                }

                if(thing.getClass().getSimpleName().equals("U4Hex")) {
                    // Same hex rendering as U2Hex, but the getter's value is unboxed as a long.
                    long value = get(thing, "value");
                    final JSONObject json = new JSONObject();
                    json.put("_type", "hex");
                    json.put("value", Long.toString(value, 16).toUpperCase());
                    return json;
                }

                // 4) isXyz() getters with 'true' as value - then return the label(s)
                final List<Object> boolLabels = new ArrayList<>();

                // for every getter
                for(final Method getter : thing.getClass().getDeclaredMethods()) {
                    // getDeclaredMethods lists only this class's own methods, in no guaranteed
                    // order. A name is kept when it is longer than three characters, starts with
                    // "is" and has a third character unchanged by toUpperCase, so isActive passes
                    // while isa and island do not.
                    final String getterName = getter.getName();
                    // test if it is a boolean
                    if(getterName.length() <= 3 || getterName.indexOf("is") != 0 || getterName.charAt(2) != Character.toUpperCase(getterName.charAt(2))) {
                        continue;
                    }
                    // test if true
                    final Object getterValue = getter.invoke(thing);
                    if(!(getterValue instanceof Boolean) || !((Boolean) getterValue)) {
                        continue;
                    }

                    // add label
                    boolLabels.add(toJSON(StringUtil.camelCaseToHumanReadable(getterName.substring(2)).toUpperCase()));
                }

                // exactly one label? return only this
                if(boolLabels.size() == 1) {
                    // One true flag yields its uppercased readable name as a bare string. Several
                    // yield an array ordered as getDeclaredMethods returned them, and none falls
                    // through to the generic object below.
                    return boolLabels.get(0);
                }
                // more than one label? return list
                else if(boolLabels.size() > 1) {
                    return new JSONArray(boolLabels);
                }

                // let default handling continue
            }

            // ... and finally do JSON serialization
            {
                // In the generic form, each .ksy seq attribute becomes a key named after its
                // readable getter name, holding the value serialized recursively. The same values
                // also go into an array so that single-field structs can be detected.
                final JSONObject json = new JSONObject();
                final JSONArray array = new JSONArray();

                // For ksy seq attrs
                for(final String seqAttrId : ksyTypeAttrIds((KaitaiStruct) thing)) {
                    // Get getter for attr (which is created from name)
                    final Method seqAttrGetter = thing.getClass().getMethod(StringUtil.underscoreToCamelCase(seqAttrId));
                    final String seqAttrGetterName = seqAttrGetter.getName();
                    // Get value of attr (with format)
                    final Object seqAttrGetterValue = toJSON(seqAttrGetter.invoke(thing));
                    // Put into result
                    json.put(StringUtil.camelCaseToHumanReadable(seqAttrGetterName), seqAttrGetterValue);
                    array.put(seqAttrGetterValue);
                }

                // Single element? Remove composite
                if(array.length() == 1 && !thing.getClass().getSimpleName().equals("Vehicle")) {
                    // A struct with exactly one seq attribute is replaced by that attribute's
                    // value, so a wrapper around one number becomes the number; Vehicle keeps its
                    // object form even then.
                    return array.get(0);
                }

                return json;
            }
        }

        //
        // Standard Types
        //
        if(thing instanceof Enum<?>) {
            // Enum constants use their name with underscores turned into spaces: FOO_BAR gives
            // "FOO BAR".
            return ((Enum<?>) thing).name().replace('_', ' ');
        }
        if(thing instanceof Collection<?>) {
            final JSONArray json = new JSONArray();
            for(final Object e : (Collection<Object>) thing) {
                json.put(toJSON(e));
            }
            return json;
        }
        // Java arrays, primitive ones such as byte[] included, are walked through
        // java.lang.reflect.Array, so each element is boxed and serialized; a byte[] becomes an
        // array of signed numbers.
        if(thing.getClass().isArray()) {
            final JSONArray json = new JSONArray();
            for(int i = 0; i < Array.getLength(thing); i++) {
                json.put(toJSON(Array.get(thing, i)));
            }
            return json;
        }
        if(thing instanceof Boolean) {
            // Booleans outside the struct branches become the strings "true" and "false", not JSON
            // booleans.
            return (boolean) thing ? "true" : "false";
        }

        //
        // Default value return
        //
        return thing;
    }

    /**
     * Looks up the seq attribute ids for a struct's class in the .ksy spec of the dump version
     * read from the struct's _root.
     */
    private static List<String> ksyTypeAttrIds(final KaitaiStruct type) throws Exception {
        // fetch root
        final Object root = get(type, "_root");
        // fetch version (which references a ksy file)
        final int version = get(root, "version");
        // get/create ksy parser
        KsyParser ksyParser = ksyParsersByVersion.get(version);
        if(ksyParser == null) {
            // The resource is resolved relative to the struct class's package, and the %03d
            // pattern gives three digits, so version 3 loads memdump_003.ksy.
            ksyParser = new KsyParser(type.getClass().getResourceAsStream(String.format("memdump_%03d.ksy", version)));
            ksyParsersByVersion.put(version, ksyParser);
        }
        // get ksy spec for this type
        return ksyParser.typeAttrIds(StringUtil.camelCaseToUnderscore(type.getClass().getSimpleName()));
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(final Object obj, final String attrName) throws Exception {
        // Calls a public no-arg method by name with an unchecked cast, so a mismatched target type
        // fails with ClassCastException where the caller assigns or unboxes the result.
        return (T) obj.getClass().getMethod(attrName).invoke(obj);
    }
    
}
