/*
 * Seeds one quiz category's questions into the SQLite store behind QuizSQLiteHelper. A caller
 * builds the object with a Context and a category name, then calls addQuestions, which inserts ten
 * fixed questions and then calls updateQuestions. updateQuestions inserts nine more questions and
 * logs how many rows the helper reports for the category. Each question carries the category name,
 * question text, an image name, a photo credit, one correct answer, two wrong answers and an
 * explanation for each of those three answers. Nothing here checks whether the rows already exist,
 * so repeated calls rely on insertQuestion for any handling of duplicates.
 */
package net.zalralia.goethe.category;

import android.content.Context;

import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.ASLog;

public class TransportCategory {
    /**
     * Held for the object's whole lifetime and handed to every QuizSQLiteHelper this class
     * creates. Each public method opens its own helper from it rather than sharing one.
     */
    private Context mContext;

    /**
     * Written into every question's category field and later used as the key for the count lookup
     * and as the log tag. Questions inserted under one name are counted only under that same
     * string.
     */
    private String mCateName;


    /**
     * Stores both arguments as given, with no null or empty checks. A null context or name only
     * shows up later, when the helper is built or the questions are stored.
     */
    public TransportCategory(Context context, String cateName) {
        mContext = context;
        mCateName = cateName;
    }

    /**
     * Builds and inserts the first set in a fixed order, one Question at a time, using a helper
     * created just for this call. It then calls updateQuestions, so one call stores both sets. The
     * second set comes through a second helper instance on the same context.
     */
    public void addQuestions() {
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);

        // Every block below follows the same layout. descCorrect explains correctAns, descWrong1
        // explains wrongAns1, and descWrong2 explains wrongAns2. Keep these pairs aligned when
        // editing a question, or the explanation shown for an answer will not match it.
        Question quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Wie schnell dürfen Sie in diesem Wohngebiet fahren?");
        // The image is stored as a plain name string, not a resource id. In this method the names
        // run mobilitat_1 through mobilitat_10, matching the order of the ten questions.
        quest.setImage("mobilitat_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        // Every question has exactly three options: this one plus the two wrong answers set next.
        // The class itself never records an order for showing them.
        quest.setCorrectAns("Nur im Schritttempo");

        quest.setWrongAns1("Maximal 30 km/h");
        quest.setWrongAns2("Höchstens 50 km/h");
        quest.setDescCorrect("Hier müssen Sie besonders langsam fahren, weil Kinder auf der Straße spielen dürfen.");
        quest.setDescWrong1("Hier müssen Sie deutlich langsamer fahren.");
        quest.setDescWrong2("Das ist hier viel zu schnell. 50 km/h ist nur das allgemeine Tempolimit für die Städte und Ortschaften.");

        // Insert runs only after every setter has been called on this object. Each later question
        // uses a fresh Question instance, so no object already passed to insertQuestion is changed
        // afterwards.
        db.insertQuestion(quest);

        Question quest1 = new Question();
        quest1.setCategoryName(mCateName);
        quest1.setQuestion("Was bedeuten die Abkürzungen U-Bahn und S-Bahn?");
        quest1.setImage("mobilitat_2");
        quest1.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest1.setCorrectAns("Untergrundbahn und Stadtschnellbahn");

        quest1.setWrongAns1("Untergrundbahn und Straßenbahn");
        quest1.setWrongAns2("Urbane Bahn und Superschnellbahn");
        quest1.setDescCorrect("Dies sind die schnellsten Verkehrsmittel in einer Großstadt.");
        quest1.setDescWrong1("Für Straßenbahnen gibt es keine Abkürzung. In manchen Städten heißen sie Tram.");
        quest1.setDescWrong2("Aber beide Verkehrsmittel fahren in der Stadt und sind schnell.");

        // The second of ten inserts in this method. The block pattern stays the same, with only
        // the texts, the image name and the credit changing.
        db.insertQuestion(quest1);

        Question quest2 = new Question();
        quest2.setCategoryName(mCateName);
        quest2.setQuestion("Im Bus dürfen Sie …");
        quest2.setImage("mobilitat_3");
        quest2.setPhotoCredit("Foto: Goethe-Institut/Mira Sander");
        quest2.setCorrectAns("Musik hören.");

        quest2.setWrongAns1("essen und trinken.");
        quest2.setWrongAns2("rauchen.");
        quest2.setDescCorrect("Sie dürfen Musik hören, solange es die anderen Fahrgäste nicht hören können.");
        quest2.setDescWrong1("Essen und Trinken ist im Bus verboten.");
        quest2.setDescWrong2("Rauchen ist im Bus verboten.");

        db.insertQuestion(quest2);

        Question quest3 = new Question();
        quest3.setCategoryName(mCateName);
        quest3.setQuestion("Sie haben vergessen, einen Fahrschein zu kaufen. Wie viel kostet das „Schwarzfahren“?");
        quest3.setImage("mobilitat_4");
        quest3.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest3.setCorrectAns("Das kostet 30 - 70 Euro.");

        quest3.setWrongAns1("Das kostet 150 - 200 Euro.");
        quest3.setWrongAns2("Das kostet den normalen Fahrkartenpreis.");
        quest3.setDescCorrect("Die Strafe ist in den Städten und Regionen unterschiedlich hoch.");
        quest3.setDescWrong1("So hoch ist die Strafe nicht.");
        quest3.setDescWrong2("Man muss eine Strafe bezahlen.");

        db.insertQuestion(quest3);

        Question quest4 = new Question();
        quest4.setCategoryName(mCateName);
        // Quotation marks inside the text use German typographic characters, so they need no
        // escaping in the Java string literal.
        quest4.setQuestion("Was ist die „Bahncard 50“?");
        quest4.setImage("mobilitat_5");
        quest4.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest4.setCorrectAns("Sie bekommen 50% Rabatt.");

        quest4.setWrongAns1("Sie können ab 50 Jahren billiger fahren.");
        quest4.setWrongAns2("Sie bekommen bis 50 km Rabatt.");
        quest4.setDescCorrect("Diese Rabattkarte ist ein Jahr gültig.");
        quest4.setDescWrong1("Mit der Bahncard können alle Altersgruppen billiger fahren.");
        quest4.setDescWrong2("Die Bahncard gilt für alle Strecken der Deutschen Bahn.");

        db.insertQuestion(quest4);

        Question quest5 = new Question();
        quest5.setCategoryName(mCateName);
        quest5.setQuestion("Sie müssen zum Hauptbahnhof, aber Sie kennen nicht den Weg. Wie können Sie fragen?");
        quest5.setImage("mobilitat_6");
        quest5.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        // Each answer text here carries its own German quotation marks, which become part of the
        // stored answer.
        quest5.setCorrectAns("„Wie komme ich am besten zum Bahnhof?“");

        quest5.setWrongAns1("„Zum Hauptbahnhof, bitte!“");
        quest5.setWrongAns2("„Wo ist der Hauptbahnhof?“");
        quest5.setDescCorrect("So bekommen Sie die richtige Antwort.");
        quest5.setDescWrong1("Das sagen Sie nur einem Taxifahrer.");
        quest5.setDescWrong2("Die Antwort ist dann vielleicht: „In der Stadtmitte.”");

        db.insertQuestion(quest5);

        Question quest6 = new Question();
        quest6.setCategoryName(mCateName);
        // The date in the question text is fixed. The correct answer depends on that day being a
        // holiday, as descCorrect states, not on the current date.
        quest6.setQuestion("Sie möchten am Donnerstag, den 25.12., mit dem Bus fahren. Welche Angabe im Fahrplan gilt für Sie?");
        quest6.setImage("mobilitat_7");
        quest6.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest6.setCorrectAns("Sonn- und feiertags");

        quest6.setWrongAns1("Täglich außer sonn- und feiertags");
        quest6.setWrongAns2("Nur werktags");
        quest6.setDescCorrect("Am 25. Dezember ist Weihnachten und das ist ein Feiertag.");
        quest6.setDescWrong1("Dieser Fahrplan gilt nicht an diesem besonderen Dezembertag.");
        quest6.setDescWrong2("Dieser Donnerstag im Dezember ist kein normaler Werktag.");

        db.insertQuestion(quest6);

        Question quest7 = new Question();
        quest7.setCategoryName(mCateName);
        // The correct answer is the bare "Nein." The second wrong answer also begins with "Nein",
        // so the options are told apart only by their full text.
        quest7.setQuestion("Müssen Sie beim Fahrradfahren Ihren Kopf mit einem Helm schützen?");
        quest7.setImage("mobilitat_8");
        quest7.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest7.setCorrectAns("Nein.");

        quest7.setWrongAns1("Ja, Sicherheit hat Priorität.");
        quest7.setWrongAns2("Nein, nur Kinder müssen Helme tragen.");
        quest7.setDescCorrect("Aber ein Helm schützt den Kopf bei einem Unfall.");
        quest7.setDescWrong1("Sie müssen keinen Helm tragen, aber viele tun es.");
        quest7.setDescWrong2("Das ist in Deutschland keine Pflicht.");

        db.insertQuestion(quest7);

        Question quest8 = new Question();
        quest8.setCategoryName(mCateName);
        quest8.setQuestion("Was müssen Sie als Autofahrer auf deutschen Straßen immer dabei haben?");
        quest8.setImage("mobilitat_9");
        quest8.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest8.setCorrectAns("Einen Erste-Hilfe-Kasten");

        quest8.setWrongAns1("Ein Ersatzrad");
        quest8.setWrongAns2("Einen Wagenheber");
        quest8.setDescCorrect("Sie müssen einen Erste-Hilfe-Kasten, ein Warndreieck und eine Warnweste im Auto haben.");
        quest8.setDescWrong1("Es ist aber sinnvoll, ein Ersatzrad im Kofferraum zu haben.");
        quest8.setDescWrong2("Bei einer Reifenpanne ist ein Wagenheber aber nützlich.");

        // Ninth insert. Only the tenth question follows before control passes to updateQuestions.
        db.insertQuestion(quest8);

        // Last block of the first set. Its image name, mobilitat_10, is the only one in this class
        // that updateQuestions does not reuse.
        Question quest9 = new Question();
        quest9.setCategoryName(mCateName);
        quest9.setQuestion("Sprichwort: Du bist langsam wie…");
        quest9.setImage("mobilitat_10");
        // The credit here names a different photographer from most blocks. Credits are set per
        // question, so each picture keeps its own attribution.
        quest9.setPhotoCredit("Foto: Goethe-Institut/Jana Weiss");
        quest9.setCorrectAns("eine Schnecke.");

        quest9.setWrongAns1("ein Hase.");
        quest9.setWrongAns2("ein Löwe.");
        quest9.setDescCorrect("Schnecken sind sehr langsam.");
        quest9.setDescWrong1("Der Hase ist ein Symbol für Schnelligkeit.");
        quest9.setDescWrong2("Der Löwe ist ein Symbol für Stärke.");

        // After this insert the first set is complete: ten calls to insertQuestion in this method,
        // one per question.
        db.insertQuestion(quest9);

        // Update new questions
        updateQuestions();
    }


    /**
     * Can be called on its own as well as from addQuestions. It opens its own helper, inserts nine
     * questions under the same category name, then counts and logs. The image names reuse
     * mobilitat_1 through mobilitat_9 from addQuestions.
     */
    public void updateQuestions() {
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);

        // Same field layout as in addQuestions: one correct answer, two wrong answers, and one
        // explanation for each, paired in the same order.
        Question quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Können Sie in ein öffentliches Verkehrsmittel auch ohne Fahrkarte einsteigen und die Karte im Bus/in der Bahn kaufen?");
        quest.setImage("mobilitat_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        // The correct answer here is the conditional "only in some cities"; both wrong answers
        // claim it works without restriction.
        quest.setCorrectAns("Das geht nur in manchen Städten.");

        quest.setWrongAns1("Ja. Das geht immer.");
        quest.setWrongAns2("a, wenn Sie direkt zum Fahrer gehen.");
        // Explanation strings can hold several sentences. They are stored as given, with no length
        // limit applied by this class.
        quest.setDescCorrect("In manchen Städten gibt es in den Bussen und Bahnen Fahrkartenautomaten. In anderen Städten müssen Sie die Karte vor dem Einsteigen kaufen. Informieren Sie sich unbedingt.");
        quest.setDescWrong1("In vielen Städten ist das nicht möglich.");
        quest.setDescWrong2("In den meisten öffentlichen Verkehrsmitteln verkaufen die Fahrer keine Fahrkarten. Erkundigen Sie sich vor dem Einsteigen, ob es im Bus oder der Bahn Fahrkartenautomaten gibt.");

        db.insertQuestion(quest);

        Question quest1 = new Question();
        quest1.setCategoryName(mCateName);
        // Long scenario text is kept in a single literal, so the whole question reaches the
        // database as one string.
        quest1.setQuestion("Sie sind müde von der Arbeit und der Bus, mit dem Sie nach Hause fahren, ist sehr voll. Eine ältere Dame mit einem Koffer steigt ein. Was machen Sie?");
        quest1.setImage("mobilitat_2");
        quest1.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest1.setCorrectAns("Sie bieten Ihren Sitzplatz an.");

        quest1.setWrongAns1("Sie bleiben sitzen.");
        quest1.setWrongAns2("Sie helfen ihr mit dem Koffer.");
        // The explanation for the correct answer also covers the second wrong answer's idea of
        // helping with the case. This ties the options together, and editors should keep that in
        // mind when changing either one.
        quest1.setDescCorrect("Behinderten, älteren Menschen, und Müttern mit kleinen Kindern sollte man immer seinen Sitzplatz anbieten. Helfen Sie der Dame später auch beim Aussteigen mit dem Koffer.");
        quest1.setDescWrong1("Sie möchten natürlich auch gerne sitzen, aber diese Frau braucht den Platz nötiger als Sie.");
        quest1.setDescWrong2("Das ist zwar schon nett, aber noch nicht genug.");

        db.insertQuestion(quest1);

        Question quest2 = new Question();
        quest2.setCategoryName(mCateName);
        quest2.setQuestion("Sie fahren mit dem Auto an eine Tankstelle, aber niemand kommt, um ihren Wagen zu tanken. Warum?");
        quest2.setImage("mobilitat_3");
        quest2.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest2.setCorrectAns("Sie müssen selbst tanken.");

        quest2.setWrongAns1("Ihr Auto wird automatisch getankt.");
        quest2.setWrongAns2("Die Angestellten machen gerade Pause.");
        quest2.setDescCorrect("In Deutschland tanken Sie an allen großen Tankstellen selbst. Merken Sie sich die Nummer Ihrer Tanksäule und gehen Sie zum Bezahlen an die Kasse.");
        // Text is passed through exactly as written, including its spacing, so the stored
        // explanation matches this literal character for character.
        quest2.setDescWrong1("So entwickelt  ist die Technik auch in Deutschland noch nicht.");
        quest2.setDescWrong2("Das ist sicher nicht der Grund.");

        db.insertQuestion(quest2);

        Question quest3 = new Question();
        quest3.setCategoryName(mCateName);
        quest3.setQuestion("Welche Papiere müssen Sie beim Auto- oder Motorradfahren immer dabei haben?");
        quest3.setImage("mobilitat_4");
        quest3.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        // The two wrong answers in this block reuse the correct answer's words in other pairs.
        // Only the exact combination set here is the correct one.
        quest3.setCorrectAns("Führerschein und Fahrzeugschein");

        quest3.setWrongAns1("Führerschein und Fahrzeugbrief");
        quest3.setWrongAns2("Fahrzeugschein und Fahrzeugbrief");
        quest3.setDescCorrect("Sie müssen diese Dokumente im Original dabei haben. Kopien reichen nicht aus.");
        quest3.setDescWrong1("Den Fahrzeugbrief sollten Sie an einem sicheren Ort aufbewahren. Er ist eine wichtige Besitzurkunde, die Sie nicht verlieren dürfen.");
        quest3.setDescWrong2("Eins dieser beiden Dokumente sollten Sie zu Hause lassen und müssen stattdessen unbedingt ein anderes mitnehmen.");

        db.insertQuestion(quest3);

        Question quest4 = new Question();
        quest4.setCategoryName(mCateName);
        quest4.setQuestion("Sie haben zu Hause bei ihrem Motorrad das Öl gewechselt. Wohin kommt das Altöl?");
        quest4.setImage("mobilitat_5");
        quest4.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest4.setCorrectAns("Zur Tankstelle");

        quest4.setWrongAns1("In die Toilette");
        quest4.setWrongAns2("In einer Flasche in die Mülltonne");
        quest4.setDescCorrect("An Tankstellen können Sie altes Öl abgeben. Es gibt aber auch andere Annahmestellen für altes Öl und anderen giftigen Müll.");
        quest4.setDescWrong1("In die Toilette darf man nichts Giftiges oder Ölhaltiges geben!");
        quest4.setDescWrong2("Das ist streng verboten und wird hoch betraft, weil Öl sehr gefährlich für die Umwelt ist.");

        db.insertQuestion(quest4);

        Question quest5 = new Question();
        quest5.setCategoryName(mCateName);
        // The numbers in this block's explanations are fixed text. They are not computed or
        // checked by the code.
        quest5.setQuestion("Welche Stadt hat den zweitgrößten Flughafen Deutschlands nach Passagierzahlen?");
        quest5.setImage("mobilitat_6");
        quest5.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest5.setCorrectAns("München");

        quest5.setWrongAns1("Düsseldorf");
        quest5.setWrongAns2("Frankfurt");
        // The passenger figures appear only inside explanation strings, so changing them never
        // affects how the answer is scored.
        quest5.setDescCorrect("Von hier fliegen jährlich rund 40 Millionen Menschen in fast 70 verschiedene Länder.");
        quest5.setDescWrong1("Düsseldorf steht mit jährlich rund 20 Millionen Fluggästen nur an dritter Stelle.");
        quest5.setDescWrong2("Frankfurt hat mit weit über 60 Millionen Passagieren pro Jahr den größten Flughafen Deutschlands. Es gibt Flugverbindungen in viele Länder der Welt.");

        db.insertQuestion(quest5);

        Question quest6 = new Question();
        quest6.setCategoryName(mCateName);
        quest6.setQuestion("Sie wohnen in Stuttgart und möchten Ihre Freunde in Hamburg besuchen. Können Sie die 650 km auch mit dem Bus fahren?");
        quest6.setImage("mobilitat_7");
        quest6.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest6.setCorrectAns("Ja, es gibt Fernbusse.");

        quest6.setWrongAns1("Ja, mit schnellen Minibussen.");
        quest6.setWrongAns2("Nein, das geht nicht.");
        quest6.setDescCorrect("Außer mit dem Zug kann man zwischen fast allen Großstädten Deutschlands günstig mit Fernbussen fahren. Allerdings dauert die Fahrt meistens länger als mit der Bahn.");
        quest6.setDescWrong1("Es gibt fast keine Minibuslinien in Deutschland.");
        quest6.setDescWrong2("Es fahren außer der Bahn auch Busse im Fernverkehr innerhalb Deutschlands.");

        db.insertQuestion(quest6);

        Question quest7 = new Question();
        quest7.setCategoryName(mCateName);
        quest7.setQuestion("Sie möchten am Wochenende die Nordseeinsel Sylt kennen lernen. Wie können Sie diese Insel erreichen?");
        quest7.setImage("mobilitat_8");
        quest7.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        // The correct answer lists three ways to reach the island. Each wrong answer names one of
        // them with "Nur", which is why descWrong1 and descWrong2 say there are other ways.
        quest7.setCorrectAns("Mit der Fähre, dem Flugzeug oder Zug.");

        quest7.setWrongAns1("Nur mit der Fähre.");
        quest7.setWrongAns2("Nur mit dem Flugzeug.");
        quest7.setDescCorrect("Man kann von Dänemark mit der Fähre anreisen oder fliegen. Aber die meisten Gäste kommen mit dem Zug, denn es gibt einen Damm zwischen dem Festland und der Insel.");
        quest7.setDescWrong1("Von der dänischen Insel Rømø können Sie zwar mit der Fähre fahren, aber es geht auch anders.");
        quest7.setDescWrong2("Es gibt zwar einen Flughafen auf Sylt, aber Sie können auch anders auf diese Insel kommen.");

        // Eighth insert in this method. One more block follows before the count is taken.
        db.insertQuestion(quest7);

        Question quest8 = new Question();
        quest8.setCategoryName(mCateName);
        // Final question of the second set, and the ninth insert made by this method.
        quest8.setQuestion("Sie sind sehr in Eile und stehen mit dem Fahrrad an einer roten Ampel. Dürfen Sie bei Rot über die Kreuzung fahren?");
        quest8.setImage("mobilitat_9");
        quest8.setPhotoCredit("Foto: Goethe-Institut/Tobias Hartmann");
        quest8.setCorrectAns("Nein, das ist verboten.");

        quest8.setWrongAns1("Ja, wenn kein Auto kommt.");
        quest8.setWrongAns2("Ja, aber Sie müssen klingeln.");
        quest8.setDescCorrect("Auch Fahrradfahrer müssen sich an die Verkehrsregeln halten. Wenn die Polizei Sie bei Rot über die Ampel fahren sieht, kann es teuer für Sie werden.");
        quest8.setDescWrong1("Als Fahrradfahrer gelten für Sie die gleichen Regeln wie für Autofahrer.");
        quest8.setDescWrong2("Klingeln gibt Ihnen nicht das Recht, bei Rot zu fahren, auch wenn die Straße frei ist.");

        // Last insert. After it, the count below includes every question stored under this
        // category name, including rows added by earlier calls.
        db.insertQuestion(quest8);

        // Asks the helper for the number of stored questions whose category is mCateName. Suppose
        // the category started empty and each insertQuestion call adds one row: after one
        // addQuestions call, the count is 10 from the first set plus 9 from this method, which is
        // 19.
        int cnt = db.getNumQuesByCategory(mCateName);
        // Logs at debug level with the category name as the tag. The count fills the %s
        // placeholder in the message, giving a quick check that the inserts reached the store.
        ASLog.d(mCateName, "updateQuestions # count: %s", cnt);
    }
}
