/*
 * Holds an on-board unit's type, read from the "unitType" object of a JSON unit description.
 * ObuType maps a code string to a constant, and ObuManager uses that constant to pick a vendor
 * adapter.
 */
package ch.zalvofen.cordova.shortloop.obu;

import org.json.JSONException;
import org.json.JSONObject;

import ch.zalvofen.cordova.shortloop.obu.exception.InvalidArgumentsException;

public class Obu {
    private final ObuType type;

    public Obu(JSONObject obu) throws InvalidArgumentsException {
        try {
            // A missing "unitType" object or "id" raises JSONException, which is rethrown as
            // InvalidArgumentsException. An id that matches no code is not an error: it yields
            // UNKNOWN.
            type = ObuType.fromCode(obu.getJSONObject("unitType").getString("id"));
        } catch (JSONException e) {
            throw new InvalidArgumentsException(e);
        }
    }

    public ObuType getType() {
        return type;
    }

    public enum ObuType {
        CALLEBEX_CSM_G1("OTA-KEYS_CSM_G1"),
        CALLEBEX_TEST_UNIT("OTA-KEYS_TEST_UNIT"),
        LANDEREL_CBOX_MODULO("LANDEREL_CBOX_MODULO"),
        LANDEREL_CCOMPACT("LANDEREL_C-COMPACT"),
        UNKNOWN("UNKNOWN"),;

        private String code;

        ObuType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * Matching ignores case, e.g. "landerel_c-compact" yields LANDEREL_CCOMPACT. No match
         * gives UNKNOWN, never null.
         */
        public static ObuType fromCode(String code) {
            for (ObuType type : ObuType.values()) {
                // The match is against the code string, not the constant name, so
                // "CALLEBEX_CSM_G1" yields UNKNOWN. equalsIgnoreCase returns false for null, so a
                // null code also ends in UNKNOWN.
                if (type.getCode().equalsIgnoreCase(code)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
