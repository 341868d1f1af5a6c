/*
 * Seeds the quiz database with a fixed set of German-language questions about money and banking
 * for the category name given at construction. addQuestions fills ten Question objects in order,
 * each with the stored category name, a question, an image name, a photo credit, one correct and
 * two wrong answers and an explanation per answer, and inserts each through
 * QuizSQLiteHelper.insertQuestion. At the end it calls updateQuestions, which inserts two more
 * questions and then logs the count the database reports for the category. The context and
 * category name are the only shared state, and both are fixed once the constructor has run.
 */
package net.zalralia.goethe.category;

import android.content.Context;

import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.ASLog;

public class MoneyNBankingCategory {

    /**
     * Context used to create a QuizSQLiteHelper in each method; it is not otherwise read.
     */
    private Context mContext;

    /**
     * Category name set on every inserted Question; it is also the key of the count query and the
     * log tag.
     */
    private String mCateName;

    /**
     * Keeps both arguments as given, with no null or empty check; whatever is passed here is what
     * every row and the log carry.
     */
    public MoneyNBankingCategory(Context context, String category) {
        this.mContext = context;
        this.mCateName = category;
    }

    /**
     * Ten inserts followed by the two from updateQuestions, so a single call makes twelve
     * insertQuestion calls.
     */
    public void addQuestions() {

        // Each method creates its own helper from mContext rather than sharing one instance.
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);

        // Creating Question
        Question quest = new Question();
        quest.setCategoryName(mCateName);

        // Explanations pair with answers by position: setDescCorrect goes with setCorrectAns,
        // setDescWrong1 with setWrongAns1, and setDescWrong2 with setWrongAns2.
        quest.setQuestion("In welchem deutschsprachigen Land wird nicht mit dem Euro bezahlt?");
        quest.setImage("geld_banken_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest.setCorrectAns("In der Schweiz");
        quest.setWrongAns1("In Deutschland");
        quest.setWrongAns2("In Österreich");

        quest.setDescCorrect("In der Schweiz ist der Schweizer Franken die offizielle Währung.");
        quest.setDescWrong1("In Deutschland ist der Euro die offizielle Währung.");
        quest.setDescWrong2("In Österreich ist der Euro die offizielle Währung.");

        // Inserting Question
        db.insertQuestion(quest);

        // A new Question for every entry keeps the fields of one question from leaking into the
        // next.
        Question quest1 = new Question();
        quest1.setCategoryName(mCateName);

        quest1.setQuestion("Sie möchten ein Konto bei einer Bank eröffnen. Müssen Sie einen Ausweis mitbringen?");
        quest1.setImage("geld_banken_2");
        quest1.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest1.setCorrectAns("Ja, die Bank braucht Ihren Reisepass.");
        quest1.setWrongAns1("Nein, Sie müssen keinen Ausweis mitbringen.");
        quest1.setWrongAns2("Nein, es reicht eine Gehaltsbescheinigung.");

        quest1.setDescCorrect("Bringen Sie Ihren Pass und auch Ihre Meldebescheinigung (Adresse) mit.");
        quest1.setDescWrong1("Die Bank braucht Ihren Pass und Ihre Meldebescheinigung.");
        quest1.setDescWrong2("Die Bank braucht auch Ihren Pass.");

        db.insertQuestion(quest1);

        Question quest2 = new Question();
        quest2.setCategoryName(mCateName);
        quest2.setQuestion("Ihr Kollege sagt: „Nehmen Sie ein Online-Konto! Das ist immer kostenlos.“ Hat er Recht?");
        quest2.setImage("geld_banken_3");
        quest2.setPhotoCredit("Foto: Panthermedia/Paul Lenz");
        quest2.setCorrectAns("Nein, es gibt kostenpflichtige Online-Konten.");
        quest2.setWrongAns1("Nein, es gibt immer die  gleichen Gebühren.");
        quest2.setWrongAns2("Ja, Online-Konten sind kostenlos.");

        quest2.setDescCorrect("Nehmen Sie sich Zeit, die Kosten für die Konten zu vergleichen.");
        quest2.setDescWrong1("Die Gebühren unterscheiden sich! Vergleichen Sie die Kosten.");
        quest2.setDescWrong2("Achten Sie vor allem auch auf versteckte Kosten!");

        db.insertQuestion(quest2);

        Question quest3 = new Question();
        quest3.setCategoryName(mCateName);
        quest3.setQuestion("Sie gehen zum Bäcker und kaufen dort zehn Brötchen. Können Sie mit einer EC-Karte bezahlen?");
        quest3.setImage("geld_banken_4");
        quest3.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest3.setCorrectAns("Nein, EC-Karten werden nicht immer akzeptiert.");
        quest3.setWrongAns1("Ja, Sie können überall mit der EC-Karte bezahlen.");
        quest3.setWrongAns2("Nein, erst ab einer Summe von 100 Euro.");

        quest3.setDescCorrect("Sie sollten immer etwas Bargeld dabei haben.");
        quest3.setDescWrong1("Besonders in kleinen Geschäften können Sie nicht mit einer EC-Karte zahlen.");
        quest3.setDescWrong2("Aber in vielen Geschäften gibt es einen Mindestbetrag für EC-Karten. Oft sind das 10 Euro.");

        db.insertQuestion(quest3);

        Question quest4 = new Question();
        quest4.setCategoryName(mCateName);
        quest4.setQuestion("Wie können Sie Ihrer Familie im Ausland am schnellsten Geld schicken?");
        quest4.setImage("geld_banken_5");
        quest4.setPhotoCredit("Foto: Goethe-Institut/Clara Hofmann");
        quest4.setCorrectAns("Mit einer Transfer-Agentur");
        quest4.setWrongAns1("Per SWIFT-Überweisung");
        quest4.setWrongAns2("In einem Expressbrief");

        quest4.setDescCorrect("Das Geld wird in wenigen Minuten ins Ausland überwiesen. Achtung: Die Gebühren sind sehr hoch!");
        quest4.setDescWrong1("Mit diesem Verfahren ist das Geld erst in 24 Stunden auf dem anderen Konto.");
        quest4.setDescWrong2("Das dauert länger und ist nicht sicher. Schicken Sie niemals Bargeld in einem Brief!");

        db.insertQuestion(quest4);

        Question quest5 = new Question();
        quest5.setCategoryName(mCateName);
        quest5.setQuestion("Warum sind Spardosen oft in Form eines Schweins?");
        quest5.setImage("geld_banken_6");
        quest5.setPhotoCredit("Foto: Goethe-Institut/Clara Hofmann");
        quest5.setCorrectAns("Das Schwein ist ein Glückssymbol.");
        quest5.setWrongAns1("Deutsche lieben Schweine.");
        quest5.setWrongAns2("Viele Deutsche sparen auf ein Schwein.");

        quest5.setDescCorrect("Man sagt auch: \"Schwein gehabt\", wenn jemand Glück hatte.");
        quest5.setDescWrong1("Die Lieblingstiere der Deutschen sind Katzen und Hunde.");
        quest5.setDescWrong2("Ganze Schweine werden normalerweise nur von Bauern gekauft. Viele Deutsche sparen auf ein Auto oder den nächsten Urlaub.");

        db.insertQuestion(quest5);

        Question quest6 = new Question();
        quest6.setCategoryName(mCateName);
        quest6.setQuestion("Gibt es in Deutschland einen gesetzlichen Mindestlohn?");
        quest6.setImage("geld_banken_7");
        quest6.setPhotoCredit("Foto: Goethe-Institut/Clara Hofmann");
        // Amounts such as this wage are held only as answer text; nothing here parses or checks
        // them as numbers.
        quest6.setCorrectAns("Ja, er beträgt 8,50 Euro/Stunde.");
        quest6.setWrongAns1("Nein.");
        quest6.setWrongAns2("Ja, er beträgt 12,50 Euro/Stunde.");

        quest6.setDescCorrect("Seit 2015 gibt es diesen Mindestlohn. Es gibt aber Ausnahmen in manchen Berufsgruppen.");
        quest6.setDescWrong1("Seit 2015 gibt es einen Mindestlohn.");
        quest6.setDescWrong2("Seit 2015 gibt es zwar einen Mindestlohn, aber er ist niedriger.");

        db.insertQuestion(quest6);

        Question quest7 = new Question();
        quest7.setCategoryName(mCateName);
        quest7.setQuestion("Welchen Euroschein gibt es nicht?");
        quest7.setImage("geld_banken_8");
        quest7.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        // The German thousands separator in "1.000" is simply part of the answer string.
        quest7.setCorrectAns("1.000 Euro");
        quest7.setWrongAns1("5 Euro");
        quest7.setWrongAns2("50 Euro");

        quest7.setDescCorrect("Richtig!");
        quest7.setDescWrong1("Ein 5-Euro-Schein ist grün.");
        quest7.setDescWrong2("Ein 50-Euro-Schein ist braun.");

        db.insertQuestion(quest7);

        Question quest8 = new Question();
        quest8.setCategoryName(mCateName);
        quest8.setQuestion("Ihr Portemonnaie wurde gestohlen und Sie rufen die Polizei an. Welche Nummer wählen Sie?");
        quest8.setImage("geld_banken_9");
        quest8.setPhotoCredit("Foto: Goethe-Institut/Clara Hofmann");
        // Phone numbers are stored as strings, so "116116" keeps its exact digits as text.
        quest8.setCorrectAns("110");
        quest8.setWrongAns1("112");
        quest8.setWrongAns2("116116");

        quest8.setDescCorrect("Mit dieser Nummer erreichen Sie immer die Polizei.");
        quest8.setDescWrong1("Mit dieser Nummer erreichen Sie überall in der EU die Feuerwehr und einen Krankenwagen.");
        quest8.setDescWrong2("Das ist ein Notruf für Ihre Kredit-, EC- und andere Karten. Rufen Sie dort an, wenn Sie diese Karten blockieren lassen wollen.");

        db.insertQuestion(quest8);

        Question quest9 = new Question();
        quest9.setCategoryName(mCateName);
        quest9.setQuestion("Sprichwort: Geld regiert…");
        quest9.setImage("geld_banken_10");
        quest9.setPhotoCredit("Foto: Panthermedia/FotoNutzer42");
        quest9.setCorrectAns("die Welt.");
        quest9.setWrongAns1("die Freundschaft.");
        quest9.setWrongAns2("das Leben.");

        quest9.setDescCorrect("Geld dominiert nicht nur Politik und Wirtschaft, sondern manchmal auch unser Privatleben.");
        // Like the other proverb question, this one sets both wrong-answer explanations to empty
        // strings rather than leaving them unset.
        quest9.setDescWrong1("");
        quest9.setDescWrong2("");

        db.insertQuestion(quest9);

        // Runs after all ten inserts so that the logged count includes them as well.
        updateQuestions();
    }

    /**
     * Public and callable on its own; each call inserts both questions again, and nothing here
     * guards against inserting them twice.
     */
    public void updateQuestions(){
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);
        Question quest = new Question();
        quest.setCategoryName(mCateName);

        quest.setQuestion("Die meisten Banken schließen wochentags schon um 16 Uhr. An welchem Tag sind viele Banken länger geöffnet?");
        // Uses the same image name as the first question in addQuestions.
        quest.setImage("geld_banken_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest.setCorrectAns("Donnerstags");
        quest.setWrongAns1("Montags");
        quest.setWrongAns2("Samstags");

        quest.setDescCorrect("Viele Banken schließen donnerstags erst um 18 Uhr. Aber erkundigen Sie sich am besten nach den Öffnungszeiten Ihrer Bank.");
        quest.setDescWrong1("Montags schließen die Banken zu ganz normalen Zeiten.");
        quest.setDescWrong2("Am Wochenende gibt es nur an großen Flughäfen und Bahnhöfen geöffnete Banken.");

        db.insertQuestion(quest);

        Question quest1 = new Question();
        quest1.setCategoryName(mCateName);

        quest1.setQuestion("Sie möchten etwas im Internet bestellen, aber Sie haben keine Kreditkarte. Wie können Sie bezahlen?");
        // Uses the same image name again, so three questions in this category share it.
        quest1.setImage("geld_banken_1");
        quest1.setPhotoCredit("Foto: Goethe-Institut/Anton Berger");
        quest1.setCorrectAns("Per Lastschriftverfahren");
        quest1.setWrongAns1("Per Bareinzahlung bei einer Bank");
        quest1.setWrongAns2("Ohne Kreditkarte geht es nicht.");

        // The two concatenated pieces form one sentence; the trailing space after "indem" keeps it
        // from merging with the next word.
        quest1.setDescCorrect("Sie können das Geld von Ihrem Konto abbuchen lassen, indem Sie der Firma Ihre Bankverbindung mitteilen oder indem " +
            "Sie sich z.B. beim Online-Bezahldienst \"Paypal\" anmelden.");
        quest1.setDescWrong1("Das wäre sehr unpraktisch. Außerdem sind die Gebühren für Bareinzahlungen auf andere Konten sehr hoch.");
        quest1.setDescWrong2("Es gibt andere Zahlungsmöglichkeiten.");

        db.insertQuestion(quest1);

        // Asks the database for the total stored under mCateName, which covers all rows with that
        // name, including any inserted earlier.
        int count = db.getNumQuesByCategory(mCateName);
        // Logs under the category name as tag; with a reported total of 12 the message is
        // "updateQuestions # count: 12".
        ASLog.d(mCateName, "updateQuestions # count: %s", count);
    }
}
