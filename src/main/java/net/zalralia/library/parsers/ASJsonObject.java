/*
 * Extends JSONObject with name-keyed getters that return a caller-supplied fallback when the key
 * is absent or its value cannot be coerced to the asked type, so parsing response data needs no
 * try blocks. Nested lookups return an empty ASJsonObject or ASJsonArray in place of a missing or
 * wrong-typed value, and ASJsonArray follows the same pattern by index, so results can be chained.
 */
package net.zalralia.library.parsers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * This a modified JSONObject which provided a method "get*(String name, defaultValue)" which
 * is a useful method to get a value from resposne data without encountering a JSONException error.
 * 
 */
public class ASJsonObject extends JSONObject {

	public ASJsonObject() {
		super();
	}
	
	public ASJsonObject(String jsonString) throws JSONException{
		super(jsonString);
	}
	
	/**
	 * Copies through toString and a fresh parse, so later changes to either object do not reach
	 * the other.
	 */
	public ASJsonObject(JSONObject jsonObject) throws JSONException{
		super(jsonObject.toString());
	}
	
	public String getString(String name, String defaultValue) {
		String result = "";
		try {
			result = getString(name);
		} catch (Exception exception) {
			result = defaultValue;
		}
		return result;
	}
	
	public int getInt(String name, int defaultValue) {
		int result = 0;
		try {
			// The base getter coerces numeric strings and truncates doubles, so "7" and 7.9 both
			// give 7; only values that fail coercion give the default.
			result = getInt(name);
		} catch (Exception exception) {
			result = defaultValue;
		}
		return result;
	}
	
	public long getLong(String name, long defaultValue) {
		long result = 0;
		try {
			result = getLong(name);
		} catch (Exception exception) {
			result = defaultValue;
		}
		return result;
	}
	
	public double getDouble(String name, double defaultValue) {
		double result = 0;
		try {
			result = getDouble(name);
		} catch (Exception exception) {
			result = defaultValue;
		}
		return result;
	}
	
	public boolean getBoolean(String name, boolean defaultValue) {
		boolean result = false;
		try {
			result = getBoolean(name);
		} catch (Exception exception) {
			result = defaultValue;
		}
		return result;
	}
	
	public ASJsonObject getASJsonObject(String name) {
		ASJsonObject object;
		try {
			object = new ASJsonObject(getJSONObject(name));
		} catch (Exception exception) {
			object = new ASJsonObject();
		}
		
		return object;
	}
	
	public ASJsonArray getASJsonArray(String name) {
		ASJsonArray array;
		try {
			array = new ASJsonArray(getJSONArray(name));
		} catch (Exception exception) {
			array = new ASJsonArray();
		}
		
		return array;
	}

}
