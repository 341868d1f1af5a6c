/*
 * Drives QuizSQLiteHelper directly on an empty database. The first test seeds two categories
 * through their seeding classes and then walks through the upkeep calls, each changing the counts
 * the next step checks. The question counts go from 19 to 18 after one deletion, and down to 6
 * when Home is deleted. The second test seeds all ten category classes under made-up names, to
 * show each one stores its questions under the name it is given.
 */
package net.zalralia.goethe.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.stream.Collectors;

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
import net.zalralia.goethe.model.Category;
import net.zalralia.goethe.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 22 and 23: the question database's upkeep calls and seeding a category from code. */
@RunWith(RobolectricTestRunner.class)
public class QuizDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The counts below assume the test begins with no categories or questions stored.
     */
    private final QuizSQLiteHelper db = new QuizSQLiteHelper(context);

    @Test
    public void upkeepCallsCountRenameEditMoveAndDelete() {
        // Housing adds 14 questions and Etiquette's updateQuestions adds 5: 14 + 5 = 19, in two
        // categories.
        new HousingCategory(context, "Housing").addQuestions();
        new EtiquetteCategory(context, "Etiquette").updateQuestions();
        assertEquals(19, db.getNumQues());
        assertEquals(14, db.getNumQuesByCategory("Housing"));
        assertEquals(2, db.queryCategoryCount());
        // Inserting a category that already exists returns -1.
        assertEquals(-1, db.insertCategory("Housing", "Wohnen"));
        // Asking for a category in "en" gives exactly the question ids that filtering all
        // questions by category name gives.
        assertEquals(db.queryAllQuestion().stream().filter(q -> "Etiquette".equals(q.getCategoryName())).map(Question::getId).collect(Collectors.toSet()),
                db.queryQuestionByCategory("Etiquette", "en").stream().map(Question::getId).collect(Collectors.toSet()));

        // Renaming carries the questions with it: all 14 now count under Home, and the German name
        // changes too.
        db.updateCategoryName("Housing", "Home", "Housing", "Zuhause");
        assertEquals(14, db.getNumQuesByCategory("Home"));
        Category renamed = db.queryAllCategories().get(0);
        assertEquals("Home", renamed.getName());
        assertEquals("Zuhause", renamed.getNameDE());

        // Questions are looked up by their German text.
        Question found = db.queryQuestionByQuestion("Was ist eine WG?");
        assertEquals("Home", found.getCategoryName());
        found.setCorrectAns("Eine Wohngemeinschaft.");
        found.setPhotoCredit(null);
        db.updateQuestionContent(found.getId(), found);
        assertEquals("Eine Wohngemeinschaft.", db.queryQuestionByQuestion("Was ist eine WG?").getCorrectAns());
        // A null photo credit is stored as null.
        assertNull(db.queryQuestionByQuestion("Was ist eine WG?").getPhotoCredit());

        // Moving the "Schnee" question shifts one question: Home goes from 14 to 13 and Etiquette
        // from 5 to 6.
        db.changeQuestionCategory("Schnee", "Etiquette");
        assertEquals(13, db.getNumQuesByCategory("Home"));
        assertEquals(6, db.getNumQuesByCategory("Etiquette"));

        db.deleteQuestion("Was ist eine WG?");
        // After the delete, the lookup returns a Question object whose text is null, not a null
        // reference.
        assertNull(db.queryQuestionByQuestion("Was ist eine WG?").getQuestion());
        assertEquals(12, db.getNumQuesByCategory("Home"));

        // The high score can be set through the German category name with "de"; one updated row
        // gives 1, and an unknown name gives -1.
        assertEquals(1, db.updateHighScore("Zuhause", "de", 70));
        assertEquals(70, db.queryCategory("Home").getHighscore());
        assertEquals(-1, db.updateHighScore("Nowhere", "en", 70));

        // Deleting Home also removes its 12 questions: 18 - 12 = 6 remain, all in Etiquette, and a
        // query for Home returns null.
        db.deleteCategory("Home");
        assertEquals(1, db.queryCategoryCount());
        assertEquals(6, db.getNumQues());
        assertNull(db.queryQuestionByCategory("Home", "en"));
    }

    @Test
    public void eachCategoryClassSeedsItsQuestionsUnderTheGivenName() {
        // Each class stores its questions under the name passed in, so C1 to C10 keep the ten sets
        // apart.
        new HousingCategory(context, "C1").addQuestions();
        new FoodNDrinkCategory(context, "C2").addQuestions();
        new ShoppingCategory(context, "C3").addQuestions();
        new WorkingCategory(context, "C4").addQuestions();
        new LeisureCategory(context, "C5").addQuestions();
        new MoneyNBankingCategory(context, "C6").addQuestions();
        new MediaCategory(context, "C7").addQuestions();
        new HealthCategory(context, "C8").addQuestions();
        new TransportCategory(context, "C9").addQuestions();
        new EtiquetteCategory(context, "C10").updateQuestions();
        // These counts add up to 140, the total checked after first-run seeding.
        int[] expected = {14, 17, 20, 16, 13, 12, 11, 13, 19, 5};
        for (int i = 0; i < expected.length; i++) {
            // The message names the category whose count is wrong.
            assertEquals("C" + (i + 1), expected[i], db.getNumQuesByCategory("C" + (i + 1)));
        }
        // Housing's updateQuestions adds only 4 questions, and it creates the category row itself,
        // since queryCategory finds it.
        new HousingCategory(context, "Only update").updateQuestions();
        assertEquals(4, db.getNumQuesByCategory("Only update"));
        assertEquals("Only update", db.queryCategory("Only update").getName());
    }
}
