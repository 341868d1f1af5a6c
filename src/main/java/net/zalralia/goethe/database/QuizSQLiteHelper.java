package net.zalralia.goethe.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import net.zalralia.goethe.model.Category;
import net.zalralia.goethe.model.Question;

/**
 * Stores quiz questions and their categories in one SQLite database. Every public method opens the
 * helper's database and closes it in a finally block before returning. Any exception is swallowed
 * and the method returns its starting value instead (-1, 0 or null, as each method sets it).
 * Because of that close, a method here that calls another one must finish that call before opening
 * its own handle.
 */
public class QuizSQLiteHelper extends SQLiteOpenHelper {

	private static final String TAG = "QuizSQLiteHelper";

	private static final boolean ENABLE_LOG = true;
	private static final boolean LOGV = false;
	private static final boolean LOGI = false;
	private static final boolean LOGW = false;
	private static final boolean LOGE = false;

	// Database Version
	private static final int DATABASE_VERSION = 2;

	// Database Name
	private static final String DATABASE_NAME = "QuizDB";

	// Table names
	private static final String TABLE_QUESTIONS = "questions";
	private static final String TABLE_CATEGORIES = "categories";
	private static final String TRIGGER_NAME = "DeletionTrigger";

	// Common table columns names
    private static final String KEY_QUES_ID = "_id";
    private static final String KEY_QUES_CATE_ID = "category_id";
    private static final String KEY_QUES_QUESTION = "question";
    private static final String KEY_QUES_IMG = "image";
    private static final String KEY_QUES_PHOTO_CREDIT = "photo_credit";
    private static final String KEY_QUES_CORRECT_ANS = "correct_ans";
    private static final String KEY_QUES_WRONG_ANS1 = "wrong_ans1";
    private static final String KEY_QUES_WRONG_ANS2 = "wrong_ans2";
    private static final String KEY_QUES_DESC_CORRECT ="desc_correct";
	private static final String KEY_QUES_DESC_WRONG1 = "desc_wrong1";
	private static final String KEY_QUES_DESC_WRONG2 = "desc_wrong2";
    private static final String KEY_CATEGORY_ID = "_id";
    private static final String KEY_CATEGORY_NAME = "name";
    private static final String KEY_CATEGORY_NAME_DE = "name_de";
    private static final String KEY_CATEGORY_HIGH_SCORE = "high_score";

    public QuizSQLiteHelper(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public QuizSQLiteHelper(Context context) {
        // Fixed name and version. Raising DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade
        // the next time an existing database is opened.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

	/**
	 * Runs when the database file is first created, and again from onUpgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Table Create Statements
		// Question table create statement
		StringBuilder strSql = new StringBuilder();
		strSql.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_QUESTIONS)
			.append(" (")
			.append(KEY_QUES_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
			.append(KEY_QUES_CATE_ID).append(" INTEGER, ")
			.append(KEY_QUES_QUESTION).append(" TEXT, ")
			.append(KEY_QUES_IMG).append(" TEXT, ")
			.append(KEY_QUES_PHOTO_CREDIT).append(" TEXT, ")
			.append(KEY_QUES_CORRECT_ANS).append(" TEXT, ")
			.append(KEY_QUES_WRONG_ANS1).append(" TEXT, ")
			.append(KEY_QUES_WRONG_ANS2).append(" TEXT, ")
			.append(KEY_QUES_DESC_CORRECT).append(" TEXT, ")
			.append(KEY_QUES_DESC_WRONG1).append(" TEXT, ")
			.append(KEY_QUES_DESC_WRONG2).append(" TEXT)");
		String CREATE_QUESTION_TABLE = strSql.toString();

		// Category table create statement
		strSql = new StringBuilder();
		// high_score defaults to 0, so rows added by insertCategory always hold a number that the
		// readers below can parse.
		strSql.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_CATEGORIES)
			.append(" (")
			.append(KEY_CATEGORY_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
			.append(KEY_CATEGORY_NAME).append(" TEXT, ")
			.append(KEY_CATEGORY_NAME_DE).append(" TEXT, ")
	        .append(KEY_CATEGORY_HIGH_SCORE).append(" INTEGER DEFAULT 0)");
		String CREATE_CATEGORY_TABLE = strSql.toString();

        // Create Trigger: deleting a category also deletes its questions
        strSql = new StringBuilder();
        // Deleting a category row first deletes every question whose category_id equals that row's
        // _id. BEFORE DELETE makes the questions go ahead of the category row itself.
        // deleteCategory relies on this, and category_id carries no foreign key, so this trigger
        // is the only link kept between the tables.
        strSql.append("CREATE TRIGGER IF NOT EXISTS ").append(TRIGGER_NAME)
            .append(" BEFORE DELETE ON ").append(TABLE_CATEGORIES)
            .append(" FOR EACH ROW BEGIN ")
            .append("DELETE FROM ").append(TABLE_QUESTIONS)
            .append(" WHERE ").append(TABLE_QUESTIONS).append(".")
            .append(KEY_QUES_CATE_ID).append("=").append("OLD.").append(KEY_CATEGORY_ID).append(";")
            .append(" END");
        String CREATE_TRIGGER = strSql.toString();


		// create table
		db.execSQL(CREATE_CATEGORY_TABLE);
		db.execSQL(CREATE_QUESTION_TABLE);
        // Created last, after both tables it refers to.
        db.execSQL(CREATE_TRIGGER);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// On upgrade drop the questions table
        if (newVersion > oldVersion) {
        	StringBuilder strSql = new StringBuilder();
            // Only the questions table is dropped, so categories and their high scores survive an
            // upgrade. onCreate then recreates an empty questions table, and its IF NOT EXISTS
            // clauses leave the existing categories table and trigger as they are.
            strSql.append("DROP TABLE IF EXISTS ").append(TABLE_QUESTIONS);
    		db.execSQL(strSql.toString());

            // Create new table
    		onCreate(db);
        }
	}

	/**
	 * Insert new question to database
	 *
	 * @param question
	 * @return row id
	 */
	public long insertQuestion(Question question) {
		// -1 is returned when no question row is written.
		long quesId = -1;
		SQLiteDatabase db = null;

		try {
			long cateId;
			// Get category id of input question
			Category category = queryCategoryByName(question.getCategoryName(), "en");
			// The category is matched by its English name. A new category gets the question's
			// category text as both its English and its German name.
			if (category == null) {
				// Create new category from name of the new question
				cateId = insertCategory(question.getCategoryName(), question.getCategoryName());
			} else {
				cateId = category.getId();
			}

			// -1 means the category could not be created. The question is then not written and -1
			// is returned.
			if (cateId != -1) {
				// Insert question if category existed
		        db = this.getWritableDatabase();

		        ContentValues values = new ContentValues();
		        values.put(KEY_QUES_CATE_ID, cateId);
		        values.put(KEY_QUES_QUESTION, question.getQuestion());
		        values.put(KEY_QUES_IMG, question.getImage());
		        values.put(KEY_QUES_PHOTO_CREDIT, question.getPhotoCredit());
		        values.put(KEY_QUES_CORRECT_ANS, question.getCorrectAns());
		        values.put(KEY_QUES_WRONG_ANS1, question.getWrongAns1());
		        values.put(KEY_QUES_WRONG_ANS2, question.getWrongAns2());
		        values.put(KEY_QUES_DESC_CORRECT, question.getDescCorrect());
		        values.put(KEY_QUES_DESC_WRONG1, question.getDescWrong1());
		        values.put(KEY_QUES_DESC_WRONG2, question.getDescWrong2());

		        quesId = db.insert(TABLE_QUESTIONS, null, values);
			}
		} catch (Exception e) {
			// fall through and return the default value
		} finally {
			if (db != null)
				db.close();
		}

		return quesId;
	}

	/**
	 * Insert new category to database
	 *
	 * @param nameEn english category name
	 * @param nameDe german category name
	 * @return row id
	 */
	public long insertCategory(String nameEn, String nameDe) {
		long cateId = -1;
		SQLiteDatabase db = null;

		try {
			// Insert only if this category does not exist in database yet
			Category category = queryCategoryByName(nameEn, "en");
			// An English name that already exists yields -1, not the existing id. Callers that
			// need the id must look the category up first, as insertQuestion does.
			if (category == null) {
				// Fetched after the lookup, which has already closed the database it used.
				db = this.getWritableDatabase();

				ContentValues values = new ContentValues();
				values.put(KEY_CATEGORY_NAME, nameEn);
				values.put(KEY_CATEGORY_NAME_DE, nameDe);

				cateId = db.insert(TABLE_CATEGORIES, null, values);
			}
		} catch (Exception e) {
			// fall through and return the default value
		} finally {
			if (db != null)
				db.close();
		}

		return cateId;
	}

	/**
	 * Get category by name
	 *
	 * @param name category name
	 * @param language "en" to match the english name, otherwise the german one
	 * @return Category object
	 */
	private Category queryCategoryByName(String name, String language) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Category category = null;
		String strSQL = "";

		try {
			db = this.getWritableDatabase();

			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append("SELECT * FROM ").append(TABLE_CATEGORIES);

			// Any language other than "en", including an unknown code, matches the German name
			// column. A null language throws inside the try and yields null.
			if (language.equals("en")) {
				strBuilder.append(" WHERE ").append(KEY_CATEGORY_NAME).append(" = ?");
			} else {
				strBuilder.append(" WHERE ").append(KEY_CATEGORY_NAME_DE).append(" = ?");
			}

			strSQL = strBuilder.toString();
			cursor = db.rawQuery(strSQL, new String[] { String.valueOf(name) });

			if(cursor!=null) {
		        // Only the first matching row is read, so a duplicate name returns just one
		        // category.
		        if (cursor.moveToFirst()){
		        	category = new Category();
	        		int id 					= Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_ID)));
	        		String categoryName 	= cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME));
	        		String categoryNameDE 	= cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME_DE));
	        		int highScore 			= Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_HIGH_SCORE)));

	        		category.setId(id);
					category.setName(categoryName);
					category.setNameDE(categoryNameDE);
					category.setHighscore(highScore);
		        }
			}
		} catch (Exception e) {
			// fall through and return the default value
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		return category;
	}

	/**
	 * Get all categories stored on database
	 *
	 * @return category list as an ArrayList<Category>
	 */
	public ArrayList<Category> queryAllCategories() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ArrayList<Category> categoryList = null;
		String strSQL = "";

		try {
			db = this.getWritableDatabase();

			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append("SELECT ").append("* FROM ").append(TABLE_CATEGORIES);

			strSQL = strBuilder.toString();
			cursor = db.rawQuery(strSQL, null);

			if(cursor!=null) {
		        // The list is created only when there is at least one row, so an empty table
		        // returns null, the same as an error.
		        if (cursor.moveToFirst()) {
		        	categoryList = new ArrayList<Category>();
		        	do {
		        		Category category = new Category();
		        		int id 					= Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_ID)));
		        		String categoryName 	= cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME));
		        		String categoryNameDE 	= cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME_DE));
		        		int highScore 			= Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_HIGH_SCORE)));

		        		category.setId(id);
		        		category.setName(categoryName);
		        		category.setNameDE(categoryNameDE);
		        		category.setHighscore(highScore);

		                categoryList.add(category);
		            } while (cursor.moveToNext());
		        }
			}
		} catch (Exception e) {
			// fall through and return the default value
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		return categoryList;
	}

	/**
	 * Get all questions stored on database
	 *
	 * @return question list as an ArrayList<Question>
	 */
	public ArrayList<Question> queryAllQuestion() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ArrayList<Question> allQuestions = null;
		String strSQL = "";

		try {
			db = this.getWritableDatabase();

			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append("SELECT ").append(TABLE_QUESTIONS)
				.append(".").append(KEY_QUES_ID).append(", ")
				.append(TABLE_QUESTIONS).append(".").append(KEY_QUES_CATE_ID).append(", ")
				.append(TABLE_QUESTIONS).append(".").append(KEY_QUES_QUESTION).append(", ")
				.append(TABLE_QUESTIONS).append(".").append(KEY_QUES_IMG).append(", ")
				.append(TABLE_QUESTIONS).append(".").append(KEY_QUES_PHOTO_CREDIT).append(", ")
				.append(TABLE_QUESTIONS).append(".").append(KEY_QUES_CORRECT_ANS).append(", ")
				.append(TABLE_QUESTIONS).append(".").append(KEY_QUES_WRONG_ANS1).append(", ")
				.append(TABLE_QUESTIONS).append(".").append(KEY_QUES_WRONG_ANS2).append(", ")
				.append(TABLE_QUESTIONS).append(".").append(KEY_QUES_DESC_CORRECT).append(", ")
				.append(TABLE_QUESTIONS).append(".").append(KEY_QUES_DESC_WRONG1).append(", ")
				.append(TABLE_QUESTIONS).append(".").append(KEY_QUES_DESC_WRONG2).append(", ")
				.append(TABLE_CATEGORIES).append(".").append(KEY_CATEGORY_NAME).append(", ")
				.append(TABLE_CATEGORIES).append(".").append(KEY_CATEGORY_HIGH_SCORE).append(" ")
				.append("FROM ").append(TABLE_QUESTIONS)
				.append(" LEFT JOIN ").append(TABLE_CATEGORIES)
				.append(" ON ").append(TABLE_QUESTIONS).append(".").append(KEY_QUES_CATE_ID)
				.append("=").append(TABLE_CATEGORIES).append(".").append(KEY_CATEGORY_ID);

			strSQL = strBuilder.toString();
			// The LEFT JOIN keeps questions whose category_id matches no category. For those rows
			// the category name read below is null.
			cursor = db.rawQuery(strSQL, null);

			if(cursor!=null) {
		        // Same rule here: no rows gives null, not an empty list.
		        if (cursor.moveToFirst()) {
		        	allQuestions = new ArrayList<Question>();
		        	do {
		        		Question question = new Question();

						question.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_QUES_ID))));
		        		question.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
		        		question.setQuestion(cursor.getString(cursor.getColumnIndex(KEY_QUES_QUESTION)));
		        		question.setImage(cursor.getString(cursor.getColumnIndex(KEY_QUES_IMG)));
		        		question.setPhotoCredit(cursor.getString(cursor.getColumnIndex(KEY_QUES_PHOTO_CREDIT)));
		        		question.setCorrectAns(cursor.getString(cursor.getColumnIndex(KEY_QUES_CORRECT_ANS)));
		        		question.setWrongAns1(cursor.getString(cursor.getColumnIndex(KEY_QUES_WRONG_ANS1)));
		        		question.setWrongAns2(cursor.getString(cursor.getColumnIndex(KEY_QUES_WRONG_ANS2)));
		        		question.setDescCorrect(cursor.getString(cursor.getColumnIndex(KEY_QUES_DESC_CORRECT)));
		        		question.setDescWrong1(cursor.getString(cursor.getColumnIndex(KEY_QUES_DESC_WRONG1)));
		        		question.setDescWrong2(cursor.getString(cursor.getColumnIndex(KEY_QUES_DESC_WRONG2)));

		        		allQuestions.add(question);
		            } while (cursor.moveToNext());
		        }
			}
		} catch (Exception e) {
			// fall through and return the default value
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		return allQuestions;
	}

	/**
	 * Get up to 10 random questions of a specific category
	 *
	 * @param cateName category name
	 * @param language "en" to match the english name, otherwise the german one
	 * @return question list
	 */
	public ArrayList<Question> queryQuestionByCategory(String cateName, String language) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ArrayList<Question> arrQuestion = null;
		String strSQL = "";

		try {
			db = this.getWritableDatabase();

			StringBuilder strBuilder = new StringBuilder();
			// Only the questions' columns are selected, so _id below is the question's own id and
			// not the joined category's.
			strBuilder.append("SELECT ").append(TABLE_QUESTIONS).append(".* ").append("FROM ").append(TABLE_QUESTIONS)
				.append(" LEFT JOIN ").append(TABLE_CATEGORIES)
				.append(" ON ").append(TABLE_QUESTIONS).append(".").append(KEY_QUES_CATE_ID)
				.append("=").append(TABLE_CATEGORIES).append(".").append(KEY_CATEGORY_ID);

			if (language.equals("en")) {
				// Filtering on a categories column drops the rows the LEFT JOIN would keep without
				// a category, so only questions of the named category come back.
				strBuilder.append(" WHERE ").append(TABLE_CATEGORIES).append(".").append(KEY_CATEGORY_NAME).append(" = ?");
			} else {
				strBuilder.append(" WHERE ").append(TABLE_CATEGORIES).append(".").append(KEY_CATEGORY_NAME_DE).append(" = ?");
			}
			// Returns at most 10 questions, in a fresh random order on each call.
			strBuilder.append(" ORDER BY RANDOM() LIMIT 10");

			strSQL = strBuilder.toString();
			cursor = db.rawQuery(strSQL, new String[] { String.valueOf(cateName) });

			if(cursor!=null) {
		        if (cursor.moveToFirst()){
		        	arrQuestion = new ArrayList<Question>();
	        		do {
			            Question question = new Question();
			            String id 					= cursor.getString(cursor.getColumnIndex(KEY_QUES_ID));
			            String question_text 		= cursor.getString(cursor.getColumnIndex(KEY_QUES_QUESTION));
			            String question_image 		= cursor.getString(cursor.getColumnIndex(KEY_QUES_IMG));
			            String question_photo_credit= cursor.getString(cursor.getColumnIndex(KEY_QUES_PHOTO_CREDIT));
			            String correct_answer 		= cursor.getString(cursor.getColumnIndex(KEY_QUES_CORRECT_ANS));
			            String wrong_answer1 		= cursor.getString(cursor.getColumnIndex(KEY_QUES_WRONG_ANS1));
			            String wrong_answer2 		= cursor.getString(cursor.getColumnIndex(KEY_QUES_WRONG_ANS2));
			            String ques_desc_correct 	= cursor.getString(cursor.getColumnIndex(KEY_QUES_DESC_CORRECT));
			            String ques_desc_wrong1 	= cursor.getString(cursor.getColumnIndex(KEY_QUES_DESC_WRONG1));
			            String ques_desc_wrong2 	= cursor.getString(cursor.getColumnIndex(KEY_QUES_DESC_WRONG2));

			            question.setId(Integer.parseInt(id));
			            // The name stored is the argument as given, so with a non-"en" language
			            // each question carries the German name.
			            question.setCategoryName(cateName);
			            question.setQuestion(question_text);
			            question.setImage(question_image);
			            question.setPhotoCredit(question_photo_credit);
			            question.setCorrectAns(correct_answer);
			            question.setWrongAns1(wrong_answer1);
			            question.setWrongAns2(wrong_answer2);
			            question.setDescCorrect(ques_desc_correct);
			            question.setDescWrong1(ques_desc_wrong1);
			            question.setDescWrong2(ques_desc_wrong2);

			            arrQuestion.add(question);
	        		} while (cursor.moveToNext());
		        }
			}
		} catch (Exception e) {
			// fall through and return the default value
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		return arrQuestion;
	}

	/**
	 * Update high score on a category
	 *
	 * @param categoryName category name
	 * @param language "en" to match the english name, otherwise the german one
	 * @param newHighScore new high score
	 * @return update row count
	 */
	public int updateHighScore(String categoryName, String language, int newHighScore) {
		int rowsUpdated = -1;
		long cateId = -1;

		ContentValues values = new ContentValues();

        // The new score is written as given, with no comparison against the stored one; the caller
        // decides whether it is higher. Returns -1 when no category matches.
        Category category = queryCategoryByName(categoryName, language);
        if (category != null) {
            cateId = category.getId();
        }

        if (cateId != -1) {
			values.put(KEY_CATEGORY_ID, cateId);
			values.put(KEY_CATEGORY_HIGH_SCORE, newHighScore);

			rowsUpdated = updateCategory(values, category);
		}

		return rowsUpdated;
    }

    /**
	 * Get category by name
	 *
	 * @param categoryName category name
	 * @return Category object
	 */
	public Category queryCategory(String categoryName) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Category category = null;
		String strSQL = "";

		try {
			db = this.getWritableDatabase();

			StringBuilder strBuilder = new StringBuilder();
			// Matches the English name only. The German name is not read into the result.
			strBuilder.append("WHERE ").append(KEY_CATEGORY_NAME).append("= ?");

			strSQL = "SELECT * FROM " + TABLE_CATEGORIES + " " + strBuilder.toString();
			cursor = db.rawQuery(strSQL, new String[] { String.valueOf(categoryName) });
			if(cursor!=null) {
		        if (cursor.moveToFirst()){
		        	category = new Category();
		        	category.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_ID))));
		        	category.setName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
		        	category.setHighscore(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_HIGH_SCORE))));
		        }
			}
		} catch (Exception e) {
			// fall through and return the default value
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		return category;
	}

	/**
	 * Get number of total categories
	 *
	 * @return count
	 */
    public int queryCategoryCount() {
        int count = 0;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String strSQL = "";

		try {
			db = this.getWritableDatabase();

			StringBuilder strBuilder = new StringBuilder();
			// COUNT(*) always yields exactly one row, so 0 here comes from an empty table or from
			// an error.
			strBuilder.append("SELECT COUNT(*)")
				.append(" FROM ").append(TABLE_CATEGORIES);

			strSQL = strBuilder.toString();
			cursor = db.rawQuery(strSQL, null);

			if(cursor!=null) {
		        if (cursor.moveToFirst()){
		        	count = cursor.getInt(0);
		        }
			}

		} catch (Exception e) {
			// fall through and return the default value
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        return count;
    }

	/**
	 * Get total question count by specific category
	 *
	 * @param category category name
	 * @return number of questions
	 */
	public int getNumQuesByCategory(String category) {
        int count = 0;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String strSQL = "";

        try {
            db = this.getWritableDatabase();

			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append("SELECT").append(" COUNT(*)")
				.append(" FROM ").append(TABLE_QUESTIONS)
				.append(" LEFT JOIN ").append(TABLE_CATEGORIES)
				.append(" ON ").append(TABLE_QUESTIONS).append(".").append(KEY_QUES_CATE_ID)
				.append(" = ").append(TABLE_CATEGORIES).append(".").append(KEY_CATEGORY_ID)
				.append(" WHERE ").append(TABLE_CATEGORIES).append(".").append(KEY_CATEGORY_NAME)
				.append(" LIKE ?");

			strSQL = strBuilder.toString();
            cursor = db.rawQuery(strSQL, new String[] { String.valueOf(category) });

            if(cursor!=null) {
                if (cursor.moveToFirst()){
                    count = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
			// fall through and return the default value
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        return count;
	}

	/**
	 * Get total questions count
	 *
	 * @return total number of questions
	 */
    public int getNumQues() {
        int count = 0;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String strSQL = "";

		try {
			db = this.getWritableDatabase();

			StringBuilder strBuilder = new StringBuilder();
			// Same single-row COUNT(*) as above, over all questions regardless of category.
			strBuilder.append("SELECT")
				.append(" COUNT(*)")
				.append(" FROM ")
				.append(TABLE_QUESTIONS);

			strSQL = strBuilder.toString();
			cursor = db.rawQuery(strSQL, null);

			if(cursor!=null) {
		        if (cursor.moveToFirst()){
		        	count = cursor.getInt(0);
		        }
			}

		} catch (Exception e) {
			// fall through and return the default value
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        return count;
    }


	/**
	 * Update category name
	 *
	 * @param nameOldEN old english name
	 * @param nameNewEN new english name
	 * @param nameOldDE old german name
	 * @param nameNewDE new german name
	 * @return row updated
	 */
	public int updateCategoryName(String nameOldEN, String nameNewEN, String nameOldDE, String nameNewDE) {
		int rowsUpdated = -1;
		long cateId = -1;

		ContentValues values = new ContentValues();

		// The existing category is found by its old English name; the update below writes both new
		// names.
		Category currentCategory = queryCategoryByName(nameOldEN, "en");
		if (currentCategory == null) {
			// Insert new category if this is not existed, then read it back for the update below
			cateId = insertCategory(nameNewEN, nameNewDE);
			currentCategory = queryCategoryByName(nameNewEN, "en");
		} else {
			// Get old category id
			cateId = currentCategory.getId();
		}

		if (cateId != -1) {
			values.put(KEY_CATEGORY_ID, cateId);
			values.put(KEY_CATEGORY_NAME, nameNewEN);
			values.put(KEY_CATEGORY_NAME_DE, nameNewDE);

			rowsUpdated = updateCategory(values, currentCategory);
		}

		return rowsUpdated;
	}

	/**
	 * Update category
	 *
	 * @param values content values to write
	 * @param currentCategory category to update
	 * @return row updated
	 */
	private int updateCategory(ContentValues values, Category currentCategory) {
        int rowsUpdated = -1;
        SQLiteDatabase db = null;

        try {
            db = getWritableDatabase();

			// Rows are matched by the id of currentCategory. The _id put in values is that same
			// id, so it is rewritten unchanged.
			rowsUpdated = db.update(TABLE_CATEGORIES, values, KEY_CATEGORY_ID + " = ?", new String[] { String.valueOf(currentCategory.getId()) });
        } catch (Exception e) {
			// fall through and return the default value
        } finally {
            if (db != null)
                db.close();
        }

        return rowsUpdated;
    }

	/**
	 * Edit question content
	 *
	 * @param ques_id question id
	 * @param question new content
	 * @return 0, as the UPDATE gives no result rows
	 */
	public int updateQuestionContent(int ques_id, Question question) {
		int count = 0;
		SQLiteDatabase db = null;
		String strSQL = "";

        try {
            db = this.getWritableDatabase();

			String setQuestion 	 = "SET " + KEY_QUES_QUESTION + "=?, ";
			String setImage 	 = KEY_QUES_IMG + "=?, ";
			String setPhotoCredit 	 = KEY_QUES_PHOTO_CREDIT + "=?, ";
			String setCorrectAns = KEY_QUES_CORRECT_ANS + "=?, ";
			String setWrongAns1  = KEY_QUES_WRONG_ANS1 + "=?, ";
			String setWrongAns2  = KEY_QUES_WRONG_ANS2 + "=?, ";
			String setDescCorrect = KEY_QUES_DESC_CORRECT + "=?, ";
			String setDescWrong1 = KEY_QUES_DESC_WRONG1 + "=?, ";
			String setDescWrong2 = KEY_QUES_DESC_WRONG2 + "=? ";
			// The id is an int, so only a number is inlined into the WHERE clause. The nine values
			// are bound in the order the SET parts appear, a null one as NULL.
			String whereCondition = "WHERE " + KEY_QUES_ID + "=" + ques_id;
			strSQL = "UPDATE " + TABLE_QUESTIONS + " " + setQuestion + setImage + setPhotoCredit + setCorrectAns + setWrongAns1 + setWrongAns2 + setDescCorrect + setDescWrong1 + setDescWrong2 + whereCondition;
			Object[] args = new Object[] {
					question.getQuestion(),
					question.getImage(),
					question.getPhotoCredit(),
					question.getCorrectAns(),
					question.getWrongAns1(),
					question.getWrongAns2(),
					question.getDescCorrect(),
					question.getDescWrong1(),
					question.getDescWrong2() };

            // execSQL binds null values, which rawQuery refuses. It returns no cursor, so the
            // count stays 0, as the UPDATE's empty result gave before. In the methods below,
            // rawQuery runs a statement only when its cursor is first moved, so their moveToFirst
            // calls are what apply the UPDATE and DELETE statements sent through it.
            db.execSQL(strSQL, args);
        } catch (Exception e) {
			// fall through and return the default value
        } finally {
            if (db != null)
                db.close();
        }

        return count;
	}

	/**
	 * Move questions matching a text to another category
	 *
	 * @param text part of the question text
	 * @param newCategory name of the target category
	 * @return row count of the result cursor
	 */
	public int changeQuestionCategory(String text, String newCategory) {
		int count = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String strSQL = "";

        try {
			// The target category is matched by its English name only. If none exists, nothing is
			// changed and 0 is returned.
			Category newCate = queryCategory(newCategory);
			if (newCate != null) {
	            db = this.getWritableDatabase();

				String setCategoryID 	= "SET " + KEY_QUES_CATE_ID + "=" + newCate.getId() + " ";
				String whereCondition 	= "WHERE " + KEY_QUES_QUESTION + " LIKE ?";
				strSQL = "UPDATE " + TABLE_QUESTIONS + " " + setCategoryID + whereCondition;

	            // The text is wrapped in % on both sides, so every question containing it anywhere
	            // is moved. For example "Berlin" becomes "%Berlin%", and an empty text matches all
	            // questions.
	            cursor = db.rawQuery(strSQL, new String[] { "%" + text + "%" });
				if(cursor!=null) {
	                if (cursor.moveToFirst()) {
	                	count = cursor.getCount();
	                }
	            }

			}
        } catch (Exception e) {
			// fall through and return the default value
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        return count;
	}

	/**
	 * Get specific question by content
	 *
	 * @param text part of the question text
	 * @return the first matching question, an empty question if none matches
	 */
	public Question queryQuestionByQuestion(String text) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Question cQuestion = null;
		String strSQL = "";

		try {
			db = this.getWritableDatabase();

			String whereCondition = " WHERE " + KEY_QUES_QUESTION + " LIKE ?";
			strSQL = "SELECT "
					+ TABLE_QUESTIONS + "." + KEY_QUES_ID + ", "
					+ TABLE_QUESTIONS + "." + KEY_QUES_CATE_ID + ", "
					+ TABLE_QUESTIONS + "." + KEY_QUES_QUESTION + ", "
					+ TABLE_QUESTIONS + "." + KEY_QUES_IMG + ", "
					+ TABLE_QUESTIONS + "." + KEY_QUES_PHOTO_CREDIT + ", "
					+ TABLE_QUESTIONS + "." + KEY_QUES_CORRECT_ANS + ", "
					+ TABLE_QUESTIONS + "." + KEY_QUES_WRONG_ANS1 + ", "
					+ TABLE_QUESTIONS + "." + KEY_QUES_WRONG_ANS2 + ", "
					+ TABLE_QUESTIONS + "." + KEY_QUES_DESC_CORRECT + ", "
					+ TABLE_QUESTIONS + "." + KEY_QUES_DESC_WRONG1 + ", "
					+ TABLE_QUESTIONS + "." + KEY_QUES_DESC_WRONG2 + ", "
					+ TABLE_CATEGORIES + "." + KEY_CATEGORY_NAME
					+ " FROM " + TABLE_QUESTIONS
					+ " LEFT JOIN " + TABLE_CATEGORIES
					+ " ON " + TABLE_QUESTIONS + "." + KEY_QUES_CATE_ID + "=" + TABLE_CATEGORIES + "." + KEY_CATEGORY_ID
					+ whereCondition;

			// Substring match, as in changeQuestionCategory. Only the first matching row is read.
			cursor = db.rawQuery(strSQL, new String[] { "%" + text + "%" });

			// Created before the cursor is read, so no match yields an empty Question rather than
			// null. Null is returned only when an exception occurs before this line.
			cQuestion = new Question();
			if (cursor != null) {
				if(cursor.moveToFirst()) {

					cQuestion.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_QUES_ID))));
					cQuestion.setCategoryId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_QUES_CATE_ID))));
					cQuestion.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
					cQuestion.setQuestion(cursor.getString(cursor.getColumnIndex(KEY_QUES_QUESTION)));
					cQuestion.setImage(cursor.getString(cursor.getColumnIndex(KEY_QUES_IMG)));
					cQuestion.setPhotoCredit(cursor.getString(cursor.getColumnIndex(KEY_QUES_PHOTO_CREDIT)));
					cQuestion.setCorrectAns(cursor.getString(cursor.getColumnIndex(KEY_QUES_CORRECT_ANS)));
					cQuestion.setWrongAns1(cursor.getString(cursor.getColumnIndex(KEY_QUES_WRONG_ANS1)));
					cQuestion.setWrongAns2(cursor.getString(cursor.getColumnIndex(KEY_QUES_WRONG_ANS2)));
					cQuestion.setDescCorrect(cursor.getString(cursor.getColumnIndex(KEY_QUES_DESC_CORRECT)));
					cQuestion.setDescWrong1(cursor.getString(cursor.getColumnIndex(KEY_QUES_DESC_WRONG1)));
					cQuestion.setDescWrong2(cursor.getString(cursor.getColumnIndex(KEY_QUES_DESC_WRONG2)));

				}
			}
		} catch (Exception e) {
			// fall through and return the default value
		} finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

		return cQuestion;
	}

    /**
     * Delete question by content
     *
     * @param text part of the question text
     * @return row count of the result cursor, -1 if it is empty
     */
    public int deleteQuestion(String text) {
        int count = -1;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String strSQL = "";

        try {
            // Only the first question containing the text is deleted, by its id, even when several
            // questions match.
            Question ques = queryQuestionByQuestion(text);

            db = this.getWritableDatabase();

            String whereCondition = "WHERE " + KEY_QUES_ID + "=" + ques.getId();
            strSQL = "DELETE FROM " + TABLE_QUESTIONS + " " + whereCondition;

            cursor = db.rawQuery(strSQL, null);
            if(cursor!=null) {
                if (cursor.moveToFirst()) {
                    count = cursor.getCount();
                }
            }
        } catch (Exception e) {
            // fall through and return the default value
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        return count;
    }

	/**
	 * Delete category by name, its questions are removed by the trigger
	 *
	 * @param cateName
	 * @return row count of the result cursor, -1 if it is empty
	 */
	public int deleteCategory(String cateName) {
		int rowDeleted = -1;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String strSQL = "";

		try {
			// Looked up by English name. The category's questions are removed by the trigger, not
			// by this method.
			Category category = queryCategoryByName(cateName, "en");
			if (category != null) {
				db = this.getWritableDatabase();

				String whereCondition = "WHERE " + KEY_CATEGORY_ID + "=" + category.getId();
				strSQL = "DELETE FROM " + TABLE_CATEGORIES + " " + whereCondition;

				cursor = db.rawQuery(strSQL, null);
				if(cursor!=null) {
					if (cursor.moveToFirst()) {
						rowDeleted = cursor.getCount();
					}
				}
			}
		} catch (Exception e) {
			// fall through and return the default value
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		return rowDeleted;
	}
}
