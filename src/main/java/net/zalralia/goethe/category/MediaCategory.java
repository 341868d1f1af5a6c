/*
 * Seeds the quiz database with a fixed set of German-language questions for the category name
 * given at construction. addQuestions builds ten Question objects one after another, each stamped
 * with the stored category name, a question, an image name, a photo credit, one correct and two
 * wrong answers and an explanation for each answer, and passes each to
 * QuizSQLiteHelper.insertQuestion. It then calls updateQuestions, which inserts one more question
 * and logs how many questions the database reports for the category. The context and category name
 * from the constructor are the only shared state.
 */
package net.zalralia.goethe.category;

import android.content.Context;

import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.ASLog;

public class MediaCategory {

    /**
     * Context handed to each QuizSQLiteHelper this class creates; it is kept for as long as this
     * object lives.
     */
    private Context mContext;
    /**
     * Category name written into every Question, used as the key of the count query and as the log
     * tag, so every row inserted here is filed under it.
     */
    private String mCateName;

    /**
     * Stores both arguments without checks; a null category would reach every Question and the
     * count query unchanged.
     */
    public MediaCategory(Context context, String category) {
        this.mContext = context;
        this.mCateName = category;
    }

    /**
     * Inserts ten questions in a fixed order and then the extra one from updateQuestions, so one
     * call makes eleven insertQuestion calls.
     */
    public void addQuestions() {

        // A new helper is created on each call instead of being kept in a field.
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);

        // Creating Question
        Question quest = new Question();
        quest.setCategoryName(mCateName);

        // The three explanations below match the answers by position: setDescCorrect explains the
        // correct answer, and setDescWrong1 and setDescWrong2 explain wrongAns1 and wrongAns2.
        quest.setQuestion("Wie heißt die größte Tageszeitung in Deutschland?");
        quest.setImage("medien_kommunikation_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest.setCorrectAns("Bild");
        quest.setWrongAns1("WAZ");
        quest.setWrongAns2("Die Zeit");

        quest.setDescCorrect("Typisch für die „Bild“-Zeitung sind große Überschriften, viele Bilder und nur wenig Text.");
        quest.setDescWrong1("Die WAZ ist eine regionale Zeitung aus dem Ruhrgebiet.");
        quest.setDescWrong2("„Die Zeit“ ist eine Wochenzeitung, die sich auf politische und kulturelle Themen konzentriert.");

        // Inserting Question
        db.insertQuestion(quest);

        // Creating Question
        Question quest1 = new Question();
        // Each question gets its own Question instance, so nothing set on an earlier question
        // carries over into this one.
        quest1.setCategoryName(mCateName);

        quest1.setQuestion("In Ihrer Wohnung gibt es kein Fernseh- oder Radiogerät. Muss trotzdem ein Beitrag gezahlt werden?");
        quest1.setImage("medien_kommunikation_2");
        quest1.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest1.setCorrectAns("Ja, pro Monat kostet es 17,98 Euro.");
        quest1.setWrongAns1("Nein, das ist kostenlos.");
        quest1.setWrongAns2("Ja, pro Monat kostet es 7,99 Euro.");

        quest1.setDescCorrect("Dieser \"Rundfunkbeitrag\" muss pro Wohnung von einer Person bezahlt werden.");
        quest1.setDescWrong1("Es ist nicht kostenlos.");
        quest1.setDescWrong2("Es kostet viel mehr.");

        db.insertQuestion(quest1);

        Question quest2 = new Question();
        quest2.setCategoryName(mCateName);
        quest2.setQuestion("Welcher Radiosender sendet deutschlandweit ohne Werbung?");
        quest2.setImage("medien_kommunikation_3");
        quest2.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest2.setCorrectAns("Deutschlandradio");
        quest2.setWrongAns1("hr-iNFO");
        quest2.setWrongAns2("Radio Energy");

        quest2.setDescCorrect("Der Sender produziert die drei Programme „Deutschlandradio Kultur“, „Deutschlandradio Wissen“, „Deutschlandfunk“.");
        quest2.setDescWrong1("hr-iNFO ist ein regionaler Sender aus Hessen.");
        quest2.setDescWrong2("Das ist ein Privatsender, der sich mit Werbung finanziert.");

        db.insertQuestion(quest2);

        Question quest3 = new Question();
        quest3.setCategoryName(mCateName);
        quest3.setQuestion("Sie möchten gerne eine englischsprachige Zeitung lesen. Wo können Sie internationale Presse kaufen?");
        quest3.setImage("medien_kommunikation_4");
        quest3.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest3.setCorrectAns("Am Hauptbahnhof");
        quest3.setWrongAns1("An jedem Kiosk");
        quest3.setWrongAns2("Im Supermarkt");

        quest3.setDescCorrect("Hier bekommen Sie internationale Presse.");
        quest3.setDescWrong1("Nur an großen Kiosken können Sie internationale Presse kaufen.");
        quest3.setDescWrong2("Hier bekommen Sie normalerweise nur deutsche Zeitungen.");

        db.insertQuestion(quest3);

        Question quest4 = new Question();
        quest4.setCategoryName(mCateName);
        quest4.setQuestion("Ist die Pressefreiheit in Deutschland ein Grundrecht, das für alle Bürger gilt?");
        quest4.setImage("medien_kommunikation_5");
        quest4.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest4.setCorrectAns("Ja, sie steht im Grundgesetz.");
        quest4.setWrongAns1("Nein");
        quest4.setWrongAns2("Nein, sie gilt nur für Journalisten.");

        quest4.setDescCorrect("Die Presse- und die Meinungsfreiheit stehen im Grundgesetz, Artikel 5.");
        quest4.setDescWrong1("Presse- und Meinungsfreiheit sind Basis einer Demokratie.");
        quest4.setDescWrong2("Jeder Bürger kann seine Meinung in der Presse mitteilen, z. B. in Leserbriefen.");

        db.insertQuestion(quest4);

        Question quest5 = new Question();
        quest5.setCategoryName(mCateName);
        quest5.setQuestion("„Deutsche Welle“ steht für …");
        quest5.setImage("medien_kommunikation_6");
        quest5.setPhotoCredit("Foto: Goethe-Institut/Clara Hofmann");
        quest5.setCorrectAns("ein Fernsehprogramm.");
        quest5.setWrongAns1("eine Frisur.");
        quest5.setWrongAns2("eine Musikrichtung.");

        quest5.setDescCorrect("Zu diesem deutschen Auslandssender gehören außerdem ein Radioprogramm und ein Internetangebot.");
        quest5.setDescWrong1("Aber eine „Dauerwelle“ ist eine Frisur, die Sie sich beim Friseur machen lassen können.");
        quest5.setDescWrong2("Aber „Neue Deutsche Welle“ heißt eine Musikrichtung aus den 1980er Jahren.");

        db.insertQuestion(quest5);

        Question quest6 = new Question();
        quest6.setCategoryName(mCateName);
        quest6.setQuestion("Bei wem bekommen Sie einen Anschluss für Telefon und Internet?");
        quest6.setImage("medien_kommunikation_7");
        quest6.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest6.setCorrectAns("Bei der Telekom und privaten Anbietern");
        quest6.setWrongAns1("Bei Ihrem Vermieter");
        quest6.setWrongAns2("Bei der Post");

        quest6.setDescCorrect("Vergleichen Sie die verschiedenen Angebote genau.");
        quest6.setDescWrong1("Sie müssen sich selbst darum kümmern.");
        quest6.setDescWrong2("Die Post war früher dafür zuständig.");

        db.insertQuestion(quest6);

        Question quest7 = new Question();
        quest7.setCategoryName(mCateName);
        quest7.setQuestion("Wo können Sie in Deutschland das mobile Internet nutzen?");
        quest7.setImage("medien_kommunikation_8");
        quest7.setPhotoCredit("Foto: Getty Images/Image Source");
        quest7.setCorrectAns("Fast überall");
        quest7.setWrongAns1("In ganz Deutschland");
        quest7.setWrongAns2("Nur in Städten");

        quest7.setDescCorrect("Auf dem Land kann der Empfang manchmal schwach sein. Dies hängt vom Anbieter und vom Ort ab.");
        quest7.setDescWrong1("In ländlichen Regionen kann es Probleme mit dem Empfang geben.");
        quest7.setDescWrong2("Auch auf dem Land können Sie normalerweise das mobile Internet nutzen.");

        db.insertQuestion(quest7);

        Question quest8 = new Question();
        quest8.setCategoryName(mCateName);
        quest8.setQuestion("Sie schicken eine Postkarte in Ihre Heimat. Welche Briefmarke müssen Sie kaufen?");
        quest8.setImage("medien_kommunikation_9");
        quest8.setPhotoCredit("Foto: Goethe-Institut/Emil Kraus");
        quest8.setCorrectAns("80 Cent");
        quest8.setWrongAns1("45 Cent");
        quest8.setWrongAns2("62 Cent");

        quest8.setDescCorrect("So viel kostet eine Postkarte ins Ausland.");
        quest8.setDescWrong1("So viel kostet eine Postkarte national.");
        quest8.setDescWrong2("So viel kostet ein Standardbrief innerhalb Deutschlands.");

        db.insertQuestion(quest8);

        Question quest9 = new Question();
        quest9.setCategoryName(mCateName);
        quest9.setQuestion("Sprichwort: Jetzt geht …");
        quest9.setImage("medien_kommunikation_10");
        quest9.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest9.setCorrectAns("die Post ab.");
        quest9.setWrongAns1("das Internet los.");
        quest9.setWrongAns2("der Anruf raus.");

        quest9.setDescCorrect("Das sagt man bei einer guten Feierstimmung.");
        // The proverb question has no wrong-answer explanations, so both are set to empty strings
        // instead of being left at whatever default Question has.
        quest9.setDescWrong1("");
        quest9.setDescWrong2("");

        db.insertQuestion(quest9);

        // Runs the follow-up insert last, so the count it logs also includes the ten questions
        // inserted above.
        updateQuestions();
    }

    /**
     * Public, so it can also be called on its own; each call inserts this question again, and
     * nothing here checks whether it already exists.
     */
    public void updateQuestions(){
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);
        Question quest = new Question();
        quest.setCategoryName(mCateName);

        quest.setQuestion("Beim Frühstück lesen Sie gerne eine aktuelle Tageszeitung, aber Sie möchten nicht früh morgens zum Kiosk gehen. Sie können…");
        // Uses the same image name as the first question in addQuestions.
        quest.setImage("medien_kommunikation_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest.setCorrectAns("ein Zeitungsabonnement bestellen.");
        quest.setWrongAns1("leider nichts machen.");
        quest.setWrongAns2("den Kiosk um Lieferung bitten.");

        // The two literals are joined into one explanation; the leading space of the second piece
        // keeps the sentences from running together.
        quest.setDescCorrect("Bei einem Abo wird Ihnen die Zeitung früh morgens in den Briefkasten gesteckt." +
            " Sie zahlen monatlich, vierteljährlich, halbjährlich oder jährlich.");
        quest.setDescWrong1("Es gibt eine praktische Möglichkeit für Sie.");
        quest.setDescWrong2("Der Kiosk liefert Ihnen die Zeitung nicht.");

        db.insertQuestion(quest);

        // Counts every question stored under mCateName, so the result depends on all rows with
        // that name and not just on what this class inserted.
        int count = db.getNumQuesByCategory(mCateName);
        // The category name is the log tag and %s takes the count; if the database reports 11, the
        // message reads "updateQuestions # count: 11".
        ASLog.d(mCateName, "updateQuestions # count: %s", count);
    }
}
