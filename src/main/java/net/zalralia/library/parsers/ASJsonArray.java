/*
 * Extends JSONArray with index getters that take a fallback and return it instead of throwing when
 * the index is out of range or the value cannot be coerced to the asked type. The nested getters
 * never return null: a missing or wrong-typed element yields a new empty ASJsonObject or
 * ASJsonArray, so chained lookups need no checks.
 */
package net.zalralia.library.parsers;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 
 * This a modified JSONArray which provided a method "get*(int index, default_type)" which
 * is a useful method to get a value from resposne data without encountering a JSONException error.
 * 
 */
public class ASJsonArray extends JSONArray {

	public ASJsonArray() {
		super();
	}
	
	public ASJsonArray(String json) throws JSONException {
		super(json);
	}
	
	/**
	 * Copies by serialising and reparsing, so the result shares no state with the argument; a null
	 * argument throws.
	 */
	public ASJsonArray(JSONArray jsonArray) throws JSONException {
		super(jsonArray.toString());
	}
	
	public String getString(int index, String defaultValue) {
		String result = "";
		try {
			result = getString(index);
		} catch (Exception exception) {
			result = defaultValue;
		}
		return result;
	}
	
	public int getInt(int index, int defaultValue) {
		int result = 0;
		try {
			result = getInt(index);
		} catch (Exception exception) {
			result = defaultValue;
		}
		return result;
	}
	
	public long getLong(int index, long defaultValue) {
		long result = 0;
		try {
			result = getLong(index);
		} catch (Exception exception) {
			result = defaultValue;
		}
		return result;
	}
	
	public double getDouble(int index, double defaultValue) {
		double result = 0;
		try {
			result = getDouble(index);
		} catch (Exception exception) {
			result = defaultValue;
		}
		return result;
	}
	
	public boolean getBoolean(int index, boolean defaultValue) {
		boolean result = false;
		try {
			result = getBoolean(index);
		} catch (Exception exception) {
			result = defaultValue;
		}
		return result;
	}
	
	public ASJsonObject getASJsonObject(int index) {
		ASJsonObject object;
		try {
			// An element that is not an object, such as a string or number, lands in the catch and
			// gives an empty object.
			object = new ASJsonObject(getJSONObject(index));
		} catch (Exception exception) {
			object = new ASJsonObject();
		}
		
		return object;
	}
	
	public ASJsonArray getASJsonArray(int index) {
		ASJsonArray array;
		try {
			array = new ASJsonArray(getJSONArray(index));
		} catch (Exception exception) {
			array = new ASJsonArray();
		}
		
		return array;
	}

}
