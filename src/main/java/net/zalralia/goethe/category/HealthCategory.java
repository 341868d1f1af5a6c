/*
 * Seeds the quiz database with a fixed set of health questions for one category. A caller
 * constructs the class with an Android context and a category name, then calls addQuestions. That
 * method builds ten Question objects, passes each to QuizSQLiteHelper.insertQuestion, and finally
 * calls updateQuestions to insert three more. Both methods stamp every question with the same
 * stored category name, so all thirteen are submitted under that one category. updateQuestions
 * ends by asking the helper for that category's count and logging it.
 */
package net.zalralia.goethe.category;

import android.content.Context;

import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.ASLog;

/**
 * Holds only the context and category label that every inserted question needs, so the two methods
 * can be called on one instance in any order and any number of times.
 */
public class HealthCategory {

    /**
     * Used only to build a QuizSQLiteHelper at the start of each method; it is set once in the
     * constructor and never replaced.
     */
    private Context mContext;
    /**
     * Written into every question through setCategoryName, and also used as the key for the final
     * count and as the log tag in updateQuestions. The logged count therefore lines up with the
     * inserted questions only because the same name is used throughout.
     */
    private String mCateName;

    /**
     * Stores both arguments as given, without checking them; nothing touches the database until
     * addQuestions or updateQuestions is called.
     */
    public HealthCategory(Context context, String categoryName) {
        mContext = context;
        mCateName = categoryName;
    }

    /**
     * Inserts ten questions one after another, then delegates to updateQuestions for three more,
     * so one call submits thirteen questions in total. This method does no existence check of its
     * own, so a second call submits all thirteen to insertQuestion again.
     */
    public void addQuestions() {
        // Each call creates its own helper; addQuestions and updateQuestions do not share one.
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);
        // Only the first question uses this initial object; every later block replaces quest with
        // a new instance before setting its fields.
        Question quest = new Question();

        // Add question 1
        quest.setCategoryName(mCateName);
        // Every block fills the same fields in the same order: question text, image name, photo
        // credit, one correct answer, two wrong answers, then one explanation per answer.
        // DescCorrect explains CorrectAns, while DescWrong1 and DescWrong2 explain WrongAns1 and
        // WrongAns2 by matching number.
        quest.setQuestion("Sie sind erkältet und müssen niesen. Welches Verhalten ist richtig?");
        // The image is given as a plain name rather than a resource id, numbered gesundheit_1 to
        // gesundheit_10 in step with the question order in this method.
        quest.setImage("gesundheit_1");
        // The credit string is stored verbatim with the image it belongs to, and it changes from
        // block to block as the picture source changes.
        quest.setPhotoCredit("Foto: Goethe-Institut/Jana Musterfrau");
        quest.setCorrectAns("Sie niesen in ein Taschentuch.");
        quest.setWrongAns1("Sie niesen einfach laut.");
        quest.setWrongAns2("Sie niesen in die Hand.");
        quest.setDescCorrect("Benutzen Sie auch ein Taschentuch zum Naseputzen.");
        quest.setDescWrong1("Das ist wirklich kein gutes Verhalten und außerdem unhygienisch.");
        quest.setDescWrong2("Es können sich die Viren auf andere Menschen übertragen, wenn Sie jemandem die Hand geben.");
        // Insert question 1 to database
        db.insertQuestion(quest);

        // Add question 2
        quest = new Question();
        // A new Question is needed for every block. Reusing the previous object would carry over
        // any field a block left unset, and would hand the same instance to insertQuestion a
        // second time.
        quest.setCategoryName(mCateName);
        quest.setQuestion("Medikamente bekommen Sie in Deutschland nur in der Apotheke. Wie sieht das Symbol dafür aus?");
        quest.setImage("gesundheit_2");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jana Musterfrau");
        quest.setCorrectAns("Ein rotes A");
        quest.setWrongAns1("Ein grünes Kreuz");
        quest.setWrongAns2("Eine Schlange");
        quest.setDescCorrect("Die Apotheken sind montags bis samstags geöffnet. Sonntags können Sie zu einer Notapotheke gehen.");
        quest.setDescWrong1("In Frankreich erkennen Sie daran eine Apotheke.");
        quest.setDescWrong2("Dieses Symbol steht für Medizin.");
        // Insert question 2 to database
        db.insertQuestion(quest);

        //Add question 3
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie haben Rückenschmerzen. Wohin gehen Sie?");
        quest.setImage("gesundheit_3");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jana Musterfrau");
        quest.setCorrectAns("Zum Hausarzt (Arzt für Allgemeinmedizin)");
        quest.setWrongAns1("Ins Krankenhaus");
        quest.setWrongAns2("Zum HNO-Arzt");
        quest.setDescCorrect("Der Hausarzt kann Sie dann mit einer Überweisung zum Facharzt schicken.");
        quest.setDescWrong1("In Deutschland gehen Sie nur bei einem Notfall direkt ins Krankenhaus.");
        quest.setDescWrong2("Ein HNO-Arzt behandelt Krankheiten im Bereich Hals, Nase und Ohren.");
        // Insert question 3 to database
        db.insertQuestion(quest);

        //Add question 4
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Eine Krankenversicherung ist Pflicht in Deutschland. Die Krankenkasse übernimmt die Kosten für …");
        quest.setImage("gesundheit_4");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jana Musterfrau");
        quest.setCorrectAns("den Arztbesuch.");
        quest.setWrongAns1("alle Medikamente.");
        quest.setWrongAns2("ein Einzelzimmer im Krankenhaus.");
        quest.setDescCorrect("Die Kosten für eine Schönheitsoperation übernimmt die Krankenkasse aber nicht.");
        quest.setDescWrong1("Die Krankenkasse zahlt oft nur einen Teil der Medikamente.");
        quest.setDescWrong2("Sie bekommen ein Bett, aber nicht unbedingt im Einzelzimmer.");
        // Insert question 4 to database
        db.insertQuestion(quest);

        //Add question 5
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Die Gesundheitskarte müssen Sie zu jedem Arztbesuch mitnehmen. Wo gilt diese Karte?");
        quest.setImage("gesundheit_5");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jana Musterfrau");
        quest.setCorrectAns("Innerhalb der EU");
        quest.setWrongAns1("Weltweit");
        quest.setWrongAns2("Nur in Deutschland");
        quest.setDescCorrect("Die Karte gilt für Arztbesuche in der EU und in Norwegen, Liechtenstein und der Schweiz.");
        quest.setDescWrong1("Für Reisen außerhalb der EU brauchen Sie zusätzlich eine Reise-Krankenversicherung.");
        quest.setDescWrong2("Die Karte gilt nicht nur in Deutschland.");
        // Insert question 5 to database
        db.insertQuestion(quest);

        //Add question 6
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie sind krank und können nicht arbeiten gehen. Wann muss Ihr Chef das Attest (Arbeitsunfähigkeitsbescheinigung) bekommen?");
        quest.setImage("gesundheit_6");
        quest.setPhotoCredit("Foto: Goethe-Institut/Peter Beispiel");
        quest.setCorrectAns("Spätestens am 4. Tag der Krankheit");
        quest.setWrongAns1("Innerhalb einer Woche");
        quest.setWrongAns2("Wenn Sie wieder gesund sind.");
        quest.setDescCorrect("Manche Arbeitgeber verlangen aber das Attest schon am ersten Tag. Fragen Sie Ihren Chef.");
        quest.setDescWrong1("So lange dürfen Sie nicht warten.");
        quest.setDescWrong2("Es gibt eine Vorschrift, wann das Attest vorliegen muss.");
        // Insert question 6 to database
        db.insertQuestion(quest);

        //Add question 7
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Ihr Nachbar stürzt die Treppe herunter und verletzt sich schwer. Was tun Sie zuerst?");
        quest.setImage("gesundheit_7");
        quest.setPhotoCredit("Foto: PantherMedia/Ivan Platzhalter");
        quest.setCorrectAns("Sie rufen den Rettungsdienst an.");
        quest.setWrongAns1("Sie leisten erste Hilfe.");
        quest.setWrongAns2("Sie bringen ihn zum Arzt.");
        quest.setDescCorrect("Als Erstes rufen Sie den Rettungsdienst unter der Nummer 112 an und kümmern sich dann um den Verletzten.");
        quest.setDescWrong1("Davor tun Sie etwas anderes.");
        quest.setDescWrong2("Bringen Sie einen Schwerverletzten nicht alleine zum Arzt.");
        // Insert question 7 to database
        db.insertQuestion(quest);

        //Add question 8
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie gehen für ein paar Tage ins Krankenhaus. Was müssen Sie mitnehmen?");
        quest.setImage("gesundheit_8");
        quest.setPhotoCredit("Foto: Goethe-Institut/Peter Beispiel");
        quest.setCorrectAns("Schlafanzug");
        quest.setWrongAns1("Bettwäsche");
        quest.setWrongAns2("Essen");
        quest.setDescCorrect("Nehmen Sie persönliche Dinge wie Schlafanzug, Zahnbürste, Waschzeug, Hausschuhe mit.");
        quest.setDescWrong1("Die Bettwäsche bekommen Sie im Krankenhaus.");
        quest.setDescWrong2("Sie erhalten dreimal täglich Essen im Krankenhaus.");
        // Insert question 8 to database
        db.insertQuestion(quest);

        //Add question 9
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Die Krankenkassen fordern die Versicherten zu sportlicher Aktivität auf. Wie oft sollten Sie Sport treiben?");
        quest.setImage("gesundheit_9");
        quest.setPhotoCredit("Foto: Getty Images/Felix Muster");
        quest.setCorrectAns("Täglich mindestens 20 Minuten");
        quest.setWrongAns1("1x pro Woche 120 Minuten");
        quest.setWrongAns2("Täglich 90 Minuten");
        quest.setDescCorrect("Es gibt in Deutschland günstige Fitnessstudios und viele Sportangebote.");
        quest.setDescWrong1("Bewegen Sie sich besser regelmäßig für kurze Zeit als selten für lange Zeit.");
        quest.setDescWrong2("Sie können aber so viel am Tag trainieren, wenn Sie das möchten.");
        // Insert question 9 to database
        db.insertQuestion(quest);

        //Add question 10
        quest = new Question();
        quest.setCategoryName(mCateName);
        // Like question 4, the text ends with an ellipsis and each answer is written as the rest
        // of the sentence.
        quest.setQuestion("Sprichwort: Lachen ist…");
        quest.setImage("gesundheit_10");
        quest.setPhotoCredit("Foto: Goethe-Institut/Peter Beispiel");
        quest.setCorrectAns("ist gesund.");
        quest.setWrongAns1("ein kostenloses Medikament.");
        quest.setWrongAns2("das schnellste Rezept.");
        quest.setDescCorrect("Wer viel lacht, lebt länger.");
        // The tenth question has no explanations for its wrong answers. Both setters are still
        // called explicitly with empty strings, so these fields are set here rather than left at
        // whatever Question starts with.
        quest.setDescWrong1("");
        quest.setDescWrong2("");
        // Insert question 10 to database
        db.insertQuestion(quest);

        // Called last so the three extra questions follow the first ten within one call.
        // updateQuestions is public, so it can also be run on its own to insert only those three.
        updateQuestions();
    }

    /**
     * Inserts three more health questions and then logs how many questions the category holds.
     * They use the image names gesundheit_1 to gesundheit_3, the same names used by the first
     * three questions in addQuestions, so after both methods run each of those pictures is
     * attached to two questions.
     */
    public void updateQuestions() {
        // A separate helper from the one in addQuestions, since this method can also run on its
        // own.
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);
        Question quest = new Question();

        // Add question 1
        quest.setCategoryName(mCateName);
        // Same field pattern as in addQuestions; only the texts differ, while the image and credit
        // strings repeat those of the first question there.
        quest.setQuestion("Welche Medikamente bekommen Sie in einer deutschen Apotheke auch ohne ein Rezept vom Arzt?");
        quest.setImage("gesundheit_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jana Musterfrau");
        quest.setCorrectAns("Einfache Schmerzmittel");
        quest.setWrongAns1("Medikamente gegen Depressionen");
        quest.setWrongAns2("Tabletten gegen starke Schmerzen");
        quest.setDescCorrect("Zum Beispiel können Sie Aspirin oder Paracetamol rezeptfrei in jeder Apotheke kaufen.");
        quest.setDescWrong1("Antidepressiva sind in Deutschland verschreibungspflichtig. Das bedeutet, dass Ihr Arzt Ihnen ein Rezept dafür geben muss.");
        quest.setDescWrong2("Starke Schmerzmittel muss Ihnen Ihr Arzt verschreiben. Er gibt Ihnen dann ein Rezept, das Sie in der Apotheke vorlegen müssen, um das Medikament zu bekommen.");
        // Insert question 1 to database
        db.insertQuestion(quest);

        // Add question 2
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Im Winter kann man leicht eine Erkältung oder sogar eine Grippe bekommen. Am besten kann man sich davor schützen, indem man...");
        quest.setImage("gesundheit_2");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jana Musterfrau");
        quest.setCorrectAns("viel Obst und Gemüse isst.");
        quest.setWrongAns1("jeden Morgen ein Medikament nimmt.");
        quest.setWrongAns2("anderen nicht die Hand gibt.");
        quest.setDescCorrect("Vitamine schützen vor Erkältungskrankheiten. Und ziehen Sie sich warm genug an, wenn es draußen kalt ist.");
        quest.setDescWrong1("Medizin sollte man erst nehmen, wenn man schon krank ist.");
        quest.setDescWrong2("Das wäre sehr unhöflich.");
        // Insert question 2 to database
        db.insertQuestion(quest);

        //Add question 3
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Bei der Arbeit  sitzen sie viel  und haben abends regelmäßig leichte Rückenschmerzen. Sollten Sie deshalb jetzt schon zum Arzt gehen?");
        quest.setImage("gesundheit_3");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jana Musterfrau");
        quest.setCorrectAns("Ja, das ist besser.");
        quest.setWrongAns1("Nein, das ist noch nicht nötig.");
        quest.setWrongAns2("Nein. Man sollte sich zuerst krank melden.");
        quest.setDescCorrect("Je früher Sie wegen Rücken-schmerzen zum Arzt gehen, desto leichter kann man etwas dagegen tun. Manchmal ist nur falsches Sitzen die Ursache für solche Schmerzen.");
        quest.setDescWrong1("Gegen Rückenschmerzen sollte man frühzeitig etwas unternehmen.");
        quest.setDescWrong2("Wegen leichter Rückenschmerzen kann man sich nicht in der Firma krank melden.");
        // Insert question 3 to database
        db.insertQuestion(quest);
        // Get the total questions of gesundheit category
        int count = db.getNumQuesByCategory(mCateName);
        // The count comes from the helper, so it covers everything stored under mCateName, not
        // just the three questions inserted here. For example, if the category starts empty and
        // all inserts succeed, one addQuestions call logs 13. mCateName doubles as the log tag,
        // and the %s placeholder is filled with count.
        ASLog.d(mCateName,"updateQuestions # count: %s", count);
    }
}
