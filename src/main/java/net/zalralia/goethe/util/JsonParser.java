/*
 * Offers helpers for reading org.json values. Each getter catches the parse exception and returns
 * a fallback (empty string, 0, false or null) instead of throwing. The two kinds of check test
 * whether text is JSON and whether an object or array holds anything.
 */
package net.zalralia.goethe.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    public static boolean isValid(String json) {
        // Returns true only if the text parses as a JSON object or, failing that, as a JSON array.
        // Null and any other text give false.
        if (json != null) {
            // Check if json is formatted in JSONObject.
            try {
                new JSONObject(json);
                return true;
            } catch (JSONException ex1) {
                try {
                    // Check again if json is formatted in JSONArray.
                    new JSONArray(json);
                    return true;
                } catch (JSONException ex2) {
                    if (!json.contains("\"error\"")) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isEmpty(JSONObject obj) {
        // Emptiness is judged on the serialized text, so a null reference and an object with no
        // keys both count as empty.
        return ((obj == null) || obj.toString().equals("{}"));
    }

    public static boolean isEmpty(JSONArray obj) {
        return ((obj == null) || obj.toString().equals("[]"));
    }

    public static String getString(JSONObject obj, String key) {
        // Defaults to "" when the key is missing, the value can't be read, or obj is null, because
        // NullPointerException is caught here as well.
        String result = "";

        try {
            result = obj.getString(key);
        } catch (JSONException ignored) {
        } catch (NullPointerException ignored) {
        }

        // Text that reads null in any letter case and with surrounding spaces, such as " NULL ",
        // also becomes "".
        if (result.trim().equalsIgnoreCase("null")) {
            result = "";
        }
        return result;
    }

    public static int getInt(JSONObject obj, String key) {
        // Unlike getString, this catches only JSONException, so obj must be non-null. A missing or
        // unreadable key gives 0.
        int result = 0;
        try {
            result = obj.getInt(key);
        } catch (JSONException ignored) {
        }
        return result;
    }

    public static boolean getBoolean(JSONObject obj, String key) {
        boolean result = false;
        try {
            result = obj.getBoolean(key);
        } catch (JSONException ignored) {
        }
        return result;
    }

    public static JSONArray getJSONArray(JSONObject obj, String key) {
        JSONArray result = null;
        try {
            result = obj.getJSONArray(key);
        } catch (JSONException ignored) {
        }
        return result;
    }

    public static JSONObject getJSONObject(JSONObject obj, String key) {
        JSONObject result = null;
        try {
            result = obj.getJSONObject(key);
        } catch (JSONException ignored) {
        }
        return result;
    }

    public static long getLong(JSONObject obj, String key) {
        long result = 0;
        try {
            result = obj.getLong(key);
        } catch (JSONException ignored) {
        }
        return result;
    }
}
