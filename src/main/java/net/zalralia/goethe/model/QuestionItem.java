/*
 * Holds one quiz question as a JSONObject subclass. parseFromJson copies eleven known keys from a
 * source object into this one through JsonParser, and the getters read them back. Reads and writes
 * use the same key constants, so renaming one changes both sides. Getters swallow JSONException
 * and fall back to -1 for the integer fields and to null for the text fields.
 */
package net.zalralia.goethe.model;

import net.zalralia.goethe.util.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionItem extends JSONObject {
    /**
     * Key names used by both the getters and parseFromJson; they must match the field names in the
     * source JSON.
     */
    private static final String ID = "id";
    private static final String CATEGORY_ID = "category_id";
    private static final String IMAGE = "image";
    private static final String QUESTION = "question";
    private static final String CORRECT_ANS = "correct_ans";
    private static final String WRONG_ANS1 = "wrong_ans1";
    private static final String WRONG_ANS2 = "wrong_ans2";
    private static final String CORRECT_DESC = "desc_correct";
    private static final String WRONG_DESC1 = "desc_wrong1";
    private static final String WRONG_DESC2 = "desc_wrong2";
    private static final String PHOTO_CREDIT = "photo_credit";


    public int getId () {
        // -1 comes back only when this object lacks the key, for example before parseFromJson has
        // run. After parsing, a source without an id gives 0 instead, because JsonParser.getInt
        // defaults to 0.
        int qId = -1;
        try {
            qId = this.getInt(ID);
        } catch (JSONException e) {}
        return qId;
    }

    public int getCategoryId() {
        // Same rule as getId: after parsing, a missing category becomes 0, and
        // CategoryManager.getCategoryName maps 0 to null.
        int cateId = -1;
        try {
            cateId = this.getInt(CATEGORY_ID);
        } catch (JSONException e) {}
        return cateId;
    }

    public String getImage () {
        // null comes back only when the key is absent here. parseFromJson stores an empty string
        // for every missing text field, so after parsing callers see "" rather than null.
        String image = null;
        try {
            image = this.getString(IMAGE);
        } catch (JSONException e) {}
        return image;
    }

    public String getPhotoCredit () {
        String photoCredit = null;
        try {
            photoCredit = this.getString(PHOTO_CREDIT);
        } catch (JSONException e) {}
        return photoCredit;
    }

    public String getQuestion () {
        String quest = null;
        try {
            quest = this.getString(QUESTION);
        } catch (JSONException e) {}
        return quest;
    }

    public String getCorrectAns() {
        String correctAns = null;
        try {
            correctAns = this.getString(CORRECT_ANS);
        } catch (JSONException e) {}
        return correctAns;
    }

    public String getWrongAns1 () {
        String wrongAns = null;
        try {
            wrongAns = this.getString(WRONG_ANS1);
        } catch (JSONException e) {}
        return wrongAns;
    }

    public String getWrongAns2 () {
        String wrongAns = null;
        try {
            wrongAns = this.getString(WRONG_ANS2);
        } catch (JSONException e) {}
        return wrongAns;
    }

    public String getCorrectDesc () {
        String desc = null;
        try {
            desc = this.getString(CORRECT_DESC);
        } catch (JSONException e) {}
        return desc;
    }

    public String getWrongDesc1 () {
        String desc = null;
        try {
            desc = this.getString(WRONG_DESC1);
        } catch (JSONException e) {}
        return desc;
    }

    public String getWrongDesc2 () {
        String desc = null;
        try {
            desc = this.getString(WRONG_DESC2);
        } catch (JSONException e) {}
        return desc;
    }

    /**
     * Each key is written in its own try block, so a failed put skips only that key and the rest
     * are still copied. Example: a source {"id": 3, "question": "null"} gives id 3, category_id 0,
     * question "" and "" for every other text field.
     */
    public void parseFromJson(JSONObject jsonObj) {
        try {
            this.put(ID, JsonParser.getInt(jsonObj, ID));
        } catch (JSONException e) {}

        try {
            this.put(CATEGORY_ID, JsonParser.getInt(jsonObj, CATEGORY_ID));
        } catch (JSONException e) {}

        try {
            this.put(IMAGE, JsonParser.getString(jsonObj, IMAGE));
        } catch (JSONException e) {}

        try {
            this.put(PHOTO_CREDIT, JsonParser.getString(jsonObj, PHOTO_CREDIT));
        } catch (JSONException e) {}

        try {
            this.put(QUESTION, JsonParser.getString(jsonObj, QUESTION));
        } catch (JSONException e) {}

        try {
            this.put(CORRECT_ANS, JsonParser.getString(jsonObj, CORRECT_ANS));
        } catch (JSONException e) {}

        try {
            this.put(WRONG_ANS1, JsonParser.getString(jsonObj, WRONG_ANS1));
        } catch (JSONException e) {}

        try {
            this.put(WRONG_ANS2, JsonParser.getString(jsonObj, WRONG_ANS2));
        } catch (JSONException e) {}

        try {
            this.put(CORRECT_DESC, JsonParser.getString(jsonObj, CORRECT_DESC));
        } catch (JSONException e) {}

        try {
            this.put(WRONG_DESC1, JsonParser.getString(jsonObj, WRONG_DESC1));
        } catch (JSONException e) {}

        try {
            this.put(WRONG_DESC2, JsonParser.getString(jsonObj, WRONG_DESC2));
        } catch (JSONException e) {}
    }






}
