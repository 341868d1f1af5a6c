/*
 * Pins down the fallback rules of the library's JSON wrappers and of the app's JsonParser and
 * QuestionItem. ASJsonObject and ASJsonArray getters take a default, which they return when a key
 * or index is missing or holds a value of the wrong type. Their nested object and array getters
 * return an empty wrapper instead of null. JsonParser's static helpers turn missing, null or
 * mistyped values into "", 0 or null, and QuestionItem parsing goes through those defaults.
 */
package net.zalralia.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.zalralia.goethe.model.QuestionItem;
import net.zalralia.goethe.util.JsonParser;
import net.zalralia.library.parsers.ASJsonArray;
import net.zalralia.library.parsers.ASJsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17 and the app's JSON defaults: ASJsonObject, ASJsonArray, JsonParser, QuestionItem. */
@RunWith(RobolectricTestRunner.class)
public class JsonTest {

    @Test
    public void asJsonGettersFallBackToDefaults() throws Exception {
        // "l" is 9000000000, which is above the int maximum of 2147483647, so it can only be read
        // in full through getLong.
        ASJsonObject obj = new ASJsonObject("{\"s\":\"text\",\"i\":5,\"l\":9000000000,\"d\":1.5,\"b\":true,"
                + "\"o\":{\"k\":1},\"a\":[1,\"x\",{\"k\":2},[3]]}");
        assertEquals("text", obj.getString("s", "def"));
        assertEquals("def", obj.getString("missing", "def"));
        assertEquals(5, obj.getInt("i", -1));
        // "s" holds "text", which has no int value, so the default -1 comes back.
        assertEquals(-1, obj.getInt("s", -1));
        assertEquals(9000000000L, obj.getLong("l", -1));
        assertEquals(-1L, obj.getLong("o", -1));
        assertEquals(1.5, obj.getDouble("d", 0), 0);
        assertEquals(0.5, obj.getDouble("missing", 0.5), 0);
        assertTrue(obj.getBoolean("b", false));
        assertTrue(obj.getBoolean("i", true));
        assertEquals(1, obj.getASJsonObject("o").getInt("k", 0));
        // Asking for an object or array where a string or an object sits gives an empty wrapper of
        // length 0, not null, so chained calls need no null check.
        assertEquals(0, obj.getASJsonObject("s").length());
        assertEquals(0, obj.getASJsonArray("o").length());

        ASJsonArray arr = obj.getASJsonArray("a");
        assertEquals(4, arr.length());
        assertEquals(1, arr.getInt(0, -1));
        // Index 1 holds "x", which is no int, so the default -1 is returned, while getString on
        // the same index gives "x". Index 9 lies past the four elements, so every getter there
        // returns its default.
        assertEquals(-1, arr.getInt(1, -1));
        assertEquals("x", arr.getString(1, "def"));
        assertEquals("def", arr.getString(9, "def"));
        assertEquals(7L, arr.getLong(9, 7L));
        assertEquals(2.5, arr.getDouble(1, 2.5), 0);
        assertFalse(arr.getBoolean(1, false));
        assertEquals(2, arr.getASJsonObject(2).getInt("k", 0));
        assertEquals(0, arr.getASJsonObject(0).length());
        assertEquals(3, arr.getASJsonArray(3).getInt(0, 0));
        assertEquals(0, arr.getASJsonArray(0).length());
    }

    @Test
    public void jsonParserAndQuestionItemDefaults() throws Exception {
        assertTrue(JsonParser.isValid("{\"a\":1}"));
        assertTrue(JsonParser.isValid("[1]"));
        // Text that is neither a JSON object nor a JSON array is invalid, and so is null.
        assertFalse(JsonParser.isValid("\"error\": no json"));
        assertFalse(JsonParser.isValid(null));
        assertTrue(JsonParser.isEmpty(new JSONObject()));
        // A null array counts as empty, the same as an array with no elements.
        assertTrue(JsonParser.isEmpty((JSONArray) null));
        assertFalse(JsonParser.isEmpty(new JSONArray("[1]")));

        JSONObject source = new JSONObject("{\"id\":3,\"question\":\"Frage?\",\"image\":\" NULL \",\"flag\":true,\"n\":12}");
        // The word NULL padded with spaces is read as an empty string, and a null source object
        // also gives "".
        assertEquals("", JsonParser.getString(source, "image"));
        assertEquals("", JsonParser.getString(null, "question"));
        // A non-numeric string read as an int gives 0.
        assertEquals(0, JsonParser.getInt(source, "question"));
        assertTrue(JsonParser.getBoolean(source, "flag"));
        assertEquals(12L, JsonParser.getLong(source, "n"));
        // "id" holds a number, so both container getters return null rather than throwing.
        assertNull(JsonParser.getJSONArray(source, "id"));
        assertNull(JsonParser.getJSONObject(source, "id"));

        QuestionItem item = new QuestionItem();
        // Before parsing, the category id is -1. The source has no category key, and after parsing
        // it is 0, so parsing replaces the -1 with JsonParser's default for an absent key.
        assertEquals(-1, item.getCategoryId());
        assertNull(item.getQuestion());
        item.parseFromJson(source);
        assertEquals(3, item.getId());
        assertEquals(0, item.getCategoryId());
        assertEquals("Frage?", item.getQuestion());
        // The image value " NULL " becomes "", and the absent wrong-description key also gives "".
        assertEquals("", item.getImage());
        assertEquals("", item.getWrongDesc2());
    }
}
