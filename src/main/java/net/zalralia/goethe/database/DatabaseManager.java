/*
 * Seeds the quiz database on startup. insertCategory adds ten categories, each with an English and
 * a German name, when the category table is empty. It then records the app's version code and
 * clears the played-categories preference. When the question query returns null, it loads
 * questions from a JSON asset. readDatabase picks the asset by version code and parses it into
 * mQuizList through loadJSONFromAsset, and initQuestionsIntoDB then turns each QuestionItem into a
 * Question row, so readDatabase must fill mQuizList before that loop reads it.
 */
package net.zalralia.goethe.database;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.zalralia.goethe.category.EtiquetteCategory;
import net.zalralia.goethe.category.FoodNDrinkCategory;
import net.zalralia.goethe.category.HealthCategory;
import net.zalralia.goethe.category.HousingCategory;
import net.zalralia.goethe.category.LeisureCategory;
import net.zalralia.goethe.category.MediaCategory;
import net.zalralia.goethe.category.MoneyNBankingCategory;
import net.zalralia.goethe.category.ShoppingCategory;
import net.zalralia.goethe.category.TransportCategory;
import net.zalralia.goethe.category.WorkingCategory;
import net.zalralia.goethe.model.Question;
import net.zalralia.goethe.model.QuestionItem;
import net.zalralia.goethe.util.CategoryManager;
import net.zalralia.library.utils.SharedPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseManager {
	
	private static final boolean ENABLE_LOG = true;
	  private static final boolean LOGV = ENABLE_LOG ? false : false;
	  private static final boolean LOGD = ENABLE_LOG ? false : false;
	  private static final boolean LOGE = ENABLE_LOG ? false : false;
	
	private static final String TAG = "DatabaseManager";
	private static final int NUM_OF_CATEGORY = 10;
	/**
	 * Asset folder prefix; readDatabase appends the file name to it.
	 */
	private static final String ROOT_ASSETS_QUIZ = "questions/";
	
	/**
	 * Filled by readDatabase and read by initQuestionsIntoDB; null before the first read.
	 */
	private ArrayList<QuestionItem> mQuizList;
	private Context mContext;
	
	public DatabaseManager(Context context) {
		this.mContext = context;
	}
	
	/**
	 * Insert, if DB is empty.
	 */
	public void insertCategory(){
		// Stays -1 if the package lookup fails, which sends readDatabase to its default file,
		// question2.json.
		int versionCode = -1;
		QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);
		int count = db.queryCategoryCount();
		// Categories are inserted only when the table is empty, so repeated calls add no duplicate
		// rows.
		if (count == 0) {
			db.insertCategory("Housing", "Wohnen");
			db.insertCategory("Food & Drinks", "Essen und Trinken");
			db.insertCategory("Shopping", "Einkaufen");
			db.insertCategory("Working", "Arbeiten");
			db.insertCategory("Leisure", "Freizeit");
			db.insertCategory("Money & Banking", "Geld und Banken");
			db.insertCategory("Media & Communication", "Medien und Kommunikation");
			db.insertCategory("Health", "Gesundheit");
			db.insertCategory("Transportation", "Mobilität");
			db.insertCategory("Etiquette", "Etikette");
		}
		PackageInfo pInfo;
		// This runs on every call, not only on first setup, so the stored version code is
		// refreshed and the played-categories record is cleared each time.
		try {
			pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			versionCode = pInfo.versionCode;
			SharedPrefs.setPreference(mContext, "pref_version_code", versionCode);
			//Reset categories in shared preferences.
			SharedPrefs.setPreference(
					mContext, "wasPlayedCategories", "");
			
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		QuizSQLiteHelper dbHelper = new QuizSQLiteHelper(mContext);
		ArrayList<Question> quizList = dbHelper.queryAllQuestion();
		dbHelper.getNumQues();
		
		// The JSON import runs only when the query returns null; a non-null list, even an empty
		// one, skips it.
		if(quizList == null)
		{
			initQuestionsIntoDB(versionCode);
		}
	}
	
	private void readDatabase(int versionCode) {
		String fileName = ROOT_ASSETS_QUIZ;
		// Version code 1 reads question1.json; any other value, including -1 from a failed lookup,
		// reads question2.json.
		switch (versionCode) {
		case 1:			
			fileName += "question1.json";
			break;
		default:
			fileName += "question2.json";
			break;
		}
		
		// A fresh list on each call, so a second read replaces the earlier items instead of
		// appending to them.
		mQuizList = new ArrayList<QuestionItem>();
		
		// A JSONException is swallowed, and items parsed before the bad element stay in mQuizList:
		// a failure at index 5 leaves five questions to insert.
		try {
			String jsonStr = loadJSONFromAsset(fileName);
			JSONArray jArr = new JSONArray(jsonStr);
			 
		    for (int i=0; i < jArr.length(); i++) {
		        JSONObject jObj = (JSONObject) jArr.get(i);
		        QuestionItem question = new QuestionItem();
		        question.parseFromJson(jObj);
		        
		        mQuizList.add(question);
		    }   
		} catch (JSONException e) {
		}
	}
	
    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; returns
     * null if opening or reading throws IOException.
     */
    public String loadJSONFromAsset(String fileName) {
        String json = null;
        try {
 
            InputStream is = mContext.getAssets().open(fileName);
 
            int size = is.available();
 
            byte[] buffer = new byte[size];
 
            is.read(buffer);
            is.close();
 
            json = new String(buffer, "UTF-8");
 
 
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
	}

	/**
	 * Create question database from JSON.
	 */
    private void initQuestionsIntoDB(int versionCode) {
    	readDatabase(versionCode);
    	for (int i = 0; i < mQuizList.size(); i++) {
	    	 QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);
	    	 QuestionItem quizItem = mQuizList.get(i);
	    	
	    	 Question quest = new Question();
	    	 // The JSON item carries a category id, which CategoryManager turns into the category
	    	 // name stored on the row.
	    	 quest.setCategoryName(CategoryManager.getCategoryName(quizItem.getCategoryId()));
	    	 quest.setQuestion(quizItem.getQuestion());
	    	 quest.setImage(quizItem.getImage());
	    	 quest.setPhotoCredit(quizItem.getPhotoCredit());
	    	 quest.setCorrectAns(quizItem.getCorrectAns());
	    	 quest.setWrongAns1(quizItem.getWrongAns1());
	    	 quest.setWrongAns2(quizItem.getWrongAns2());
	    	 quest.setDescCorrect(quizItem.getCorrectDesc());
	    	 quest.setDescWrong1(quizItem.getWrongDesc1());
	    	 quest.setDescWrong2(quizItem.getWrongDesc2());
	   
	    	 db.insertQuestion(quest);    	 
    	}
    }
    

	/**
	 * Create question database.
	 */
	private void addQuestionsIntoDB() {
		
        // Each category object is built with the same name insertCategory gave it, and then
        // refreshes its questions through updateQuestions.
        HousingCategory cat01 = new HousingCategory(mContext, "Housing");
        cat01.updateQuestions();
        
        FoodNDrinkCategory cat02 = new FoodNDrinkCategory(mContext, "Food & Drinks");
        cat02.updateQuestions();
        
        ShoppingCategory cat03 = new ShoppingCategory(mContext, "Shopping");

        cat03.updateQuestions();
        
        WorkingCategory cat04 = new WorkingCategory(mContext, "Working");
        cat04.updateQuestions();
        
        LeisureCategory cat05 = new LeisureCategory(mContext, "Leisure");
        cat05.updateQuestions();
        
        MoneyNBankingCategory cat06 = new MoneyNBankingCategory(mContext, "Money & Banking");
        cat06.updateQuestions();

        MediaCategory cat07 = new MediaCategory(mContext, "Media & Communication");
        cat07.updateQuestions();
        
        HealthCategory cat08 = new HealthCategory(mContext, "Health");
        cat08.updateQuestions();
        
        TransportCategory cat09 = new TransportCategory(mContext, "Transportation");
        cat09.updateQuestions();
        
        EtiquetteCategory cat10 = new EtiquetteCategory(mContext, "Etiquette");
        cat10.updateQuestions();
    }
}
