/*
 * Seeds the quiz database with leisure questions for one category. A LeisureCategory keeps a
 * context and a category name. addQuestions builds ten Question objects and inserts each one
 * through a QuizSQLiteHelper opened on that context. Each question carries its text, an image key,
 * a photo credit, one correct answer, two wrong answers and an explanation for each answer.
 * addQuestions then calls updateQuestions, which inserts three more questions the same way and
 * logs how many questions the category now has. A single addQuestions call therefore issues
 * thirteen inserts, while calling updateQuestions on its own issues only its three.
 */
package net.zalralia.goethe.category;

import android.content.Context;

import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.ASLog;

/**
 * Holds the two values every insert needs: the context used to open the helper and the name
 * written into each question's category field.
 */
public class LeisureCategory {
    /**
     * Private attribute represent context
     */
    private Context mContext;

    /**
     * Private attribute represent category name
     */
    private String mCateName;

    /**
     * Constructor initialization
     *
     * @param context  current context
     * @param cateName category name string
     */
    public LeisureCategory(Context context, String cateName) {
        // Both values are stored as given, with no checks. Neither is used until addQuestions or
        // updateQuestions runs, and each of those reads them on every call.
        mContext = context;
        mCateName = cateName;
    }

    /**
     * Method add question to DB
     */
    public void addQuestions() {
        // Each method opens its own helper from the stored context, so updateQuestions works
        // whether it is reached from here or called directly.
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);

        // Each question is a new Question object that is filled in and then inserted. No object is
        // reused between inserts.
        Question quest = new Question();
        // The category name is set first on every question from the same field, so all thirteen
        // rows share one category.
        quest.setCategoryName(mCateName);
        quest.setQuestion("Was ist der neue Trend am Wochenende? Freunde treffen sich zum …");
        // The image is given as a name string, not as a resource id. Here the keys run from
        // "freizeit_1" to "freizeit_10" in the same order as the questions.
        quest.setImage("freizeit_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        // There is one correct answer and two wrong ones, each in its own field. The order of
        // these setter calls does not decide the order in which the answers are shown.
        quest.setCorrectAns("gemeinsamen Kochen.");
        quest.setWrongAns1("gemeinsamen Lesen.");
        quest.setWrongAns2("gemeinsamen Tanzen.");
        // Each explanation belongs to the answer with the matching slot: DescCorrect to
        // CorrectAns, DescWrong1 to WrongAns1 and DescWrong2 to WrongAns2. For example, in the
        // theatre question WrongAns1 is "Konzerte", and DescWrong1 is the text about concerts.
        quest.setDescCorrect("Es gibt außerdem viele Kochshows im Fernsehen, Kochkurse an Kochschulen oder Rezepte-Blogs im Internet.");
        quest.setDescWrong1("Es gibt zwar Lesegruppen, die sich regelmäßig treffen und über Literatur diskutieren, aber das ist kein neuer Trend.");
        quest.setDescWrong2("Tanzen ist kein neuer Trend. Es gibt aber viele Tanzschulen, Diskos und andere Tanzlokale.");
        // The insert happens right after the object is filled in. If this call fails partway
        // through the method, the questions inserted before it stay in place and the later ones
        // are never reached.
        db.insertQuestion(quest);

        Question quest1 = new Question();
        quest1.setCategoryName(mCateName);
        quest1.setQuestion("Sie möchten mit Ihren Freunden nachts ausgehen. Wann müssen Kneipen, Bars und Diskotheken in den Großstädten schließen?");
        quest1.setImage("freizeit_2");
        quest1.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest1.setCorrectAns("Jede Stadt regelt das anders.");
        quest1.setWrongAns1("Die Bars müssen um 1 Uhr schließen.");
        quest1.setWrongAns2("Die Bars müssen um 3 Uhr schließen.");
        quest1.setDescCorrect("In vielen Großstädten dürfen Sie sogar die ganze Nacht feiern und tanzen.");
        quest1.setDescWrong1("Nur in kleinen Orten schließen Bars schon um 1 Uhr.");
        quest1.setDescWrong2("In Deutschland gibt es keine allgemeine Schließzeit für Bars, Kneipen und Diskos.");
        db.insertQuestion(quest1);

        Question quest2 = new Question();
        quest2.setCategoryName(mCateName);
        quest2.setQuestion("Deutschland hat eine sehr aktive Kulturszene. Welche kulturellen Veranstaltungen finden am häufigsten statt? ");
        quest2.setImage("freizeit_3");
        quest2.setPhotoCredit("Foto: Goethe-Institut/Lukas Brenner");
        quest2.setCorrectAns("Theateraufführungen");
        quest2.setWrongAns1("Konzerte");
        quest2.setWrongAns2("Lesungen");
        // Figures quoted in explanations are plain text inside the string; nothing in the code
        // reads or checks them.
        quest2.setDescCorrect("In Deutschland gibt es 820 Theater und ca. 100.000 Aufführungen im Jahr.");
        quest2.setDescWrong1("Es gibt ca. 7000 Konzerte im Jahr, aber eine andere kulturelle Veranstaltung ist noch beliebter.");
        quest2.setDescWrong2("Die Deutschen lesen viel, aber sie gehen nicht so oft zu Lesungen.");
        db.insertQuestion(quest2);

        Question quest3 = new Question();
        quest3.setCategoryName(mCateName);
        quest3.setQuestion("Sie können im Kino Filme in der Originalsprache mit deutschen Untertiteln sehen. An welcher Abkürzung erkennen Sie solche Filme?");
        quest3.setImage("freizeit_4");
        quest3.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest3.setCorrectAns("OmdU");
        quest3.setWrongAns1("OV");
        quest3.setWrongAns2("FSK");
        // The German quotation marks „ and “ are part of the stored text. Anything that later
        // displays or compares these strings sees them as ordinary characters.
        quest3.setDescCorrect("Diese Abkürzung bedeutet „Original mit deutschem Untertitel“. Der Film läuft z. B. auf Englisch mit deutschen Untertiteln.");
        // The double space after "bedeutet" is stored exactly as written.
        quest3.setDescWrong1("Diese Abkürzung bedeutet  Originalversion. Der Film läuft z. B. in französischer Sprache, aber ohne Untertitel.");
        quest3.setDescWrong2("Diese Abkürzung steht für „Freiwillige Selbstkontrolle der Filmwirtschaft“. Sie gibt an, ab wie viel Jahren Kinder den Film sehen dürfen. Zum Beispiel FSK ab 12.");
        db.insertQuestion(quest3);

        Question quest4 = new Question();
        quest4.setCategoryName(mCateName);
        quest4.setQuestion("Bibliotheken gibt es in jeder Stadt. Was können Sie dort ausleihen?");
        quest4.setImage("freizeit_5");
        quest4.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest4.setCorrectAns("Bücher, DVDs, CDs, Spiele");
        quest4.setWrongAns1("Nur Bücher");
        quest4.setWrongAns2("Bücher und Zeitungen");
        quest4.setDescCorrect("In großen Bibliotheken können Sie auch Kunst für zwei bis vier Wochen ausleihen.");
        quest4.setDescWrong1("Es gibt nicht nur Bücher.");
        quest4.setDescWrong2("Zeitungen können Sie in Bibliotheken zwar lesen, aber nicht ausleihen.");
        db.insertQuestion(quest4);

        Question quest5 = new Question();
        quest5.setCategoryName(mCateName);
        quest5.setQuestion("Was sind Volkshochschulen, die es in vielen Städten gibt?");
        quest5.setImage("freizeit_6");
        quest5.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest5.setCorrectAns("Eine Schule zur Erwachsenenbildung");
        quest5.setWrongAns1("Schulen für das Volk in Bergregionen");
        quest5.setWrongAns2("Eine Hochschule für das Volk");
        quest5.setDescCorrect("An der Volkshochschule kann jeder Bürger aus dem Volk an Kursen zu Sprachen, Gesundheit, Wirtschaft oder Kultur teilnehmen.");
        quest5.setDescWrong1("An Volkshochschulen können zwar alle Bürger Kurse besuchen, aber diese liegen nicht unbedingt hoch in den Bergen.");
        quest5.setDescWrong2("Volkshochschulen sind keine Universitäten.");
        db.insertQuestion(quest5);

        Question quest6 = new Question();
        quest6.setCategoryName(mCateName);
        quest6.setQuestion("In jeder Stadt gibt es verschiedene Sportvereine. Welche Vereine haben die meisten Mitglieder?");
        quest6.setImage("freizeit_7");
        quest6.setPhotoCredit("Foto: Goethe-Institut/Anna Weller");
        quest6.setCorrectAns("Fußballvereine");
        quest6.setWrongAns1("Tennisvereine");
        quest6.setWrongAns2("Basketballvereine");
        quest6.setDescCorrect("An den Wochenenden finden oft Fußballspiele zwischen den Vereinen statt.");
        quest6.setDescWrong1("Tennisspielen ist zwar beliebt, aber für viele zu teuer.");
        quest6.setDescWrong2("Es gibt zwar viele Basketballvereine, aber sie haben nicht die meisten Mitglieder.");
        db.insertQuestion(quest6);

        Question quest7 = new Question();
        quest7.setCategoryName(mCateName);
        quest7.setQuestion("Wo können Sie sich in Ihrer Freizeit mit Menschen aus Ihrer Heimat treffen?");
        quest7.setImage("freizeit_8");
        quest7.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest7.setCorrectAns("Bei Migrantenvereinen");
        quest7.setWrongAns1("In den Ausländerbehörden");
        quest7.setWrongAns2("In Heimatvereinen");
        quest7.setDescCorrect("In Migrantenvereinen treffen sich Menschen verschiedener Kulturen. Sie bieten oft Sport- und Kulturprogramme oder auch Hilfe bei Problemen an.");
        quest7.setDescWrong1("In den Ausländerbehörden bekommen Sie Ratschläge und Informationen zu Ihrem Aufenthalt in Deutschland.");
        quest7.setDescWrong2("In Heimatvereinen treffen sich Menschen deutscher Orte und Regionen, um ihre Traditionen zu pflegen.");
        db.insertQuestion(quest7);

        Question quest8 = new Question();
        quest8.setCategoryName(mCateName);
        quest8.setQuestion("Welche Outdoor-Aktivität ist bei den Deutschen besonders beliebt?");
        quest8.setImage("freizeit_9");
        quest8.setPhotoCredit("Foto: Panthermedia/Tom Hendriks");
        quest8.setCorrectAns("Wandern");
        quest8.setWrongAns1("Surfen");
        quest8.setWrongAns2("Reiten");
        quest8.setDescCorrect("In Deutschland gibt es deshalb sehr viele Wanderwege.");
        quest8.setDescWrong1("Es gibt nicht viele Surfmöglichkeiten in Deutschland.");
        quest8.setDescWrong2("Reitsport ist für die meisten Menschen zu teuer.");
        db.insertQuestion(quest8);

        Question quest9 = new Question();
        quest9.setCategoryName(mCateName);
        // This question's text ends in an ellipsis, and its three answers complete the saying.
        quest9.setQuestion("Sprichwort: Sport ist…");
        quest9.setImage("freizeit_10");
        quest9.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest9.setCorrectAns("die beste Medizin.");
        quest9.setWrongAns1("das größte Glück.");
        quest9.setWrongAns2("harte Arbeit.");
        quest9.setDescCorrect("Sport hält den Körper fit.");
        // Only the correct answer of this question has an explanation. Both wrong-answer
        // explanations are stored as empty strings rather than left unset.
        quest9.setDescWrong1("");
        quest9.setDescWrong2("");
        db.insertQuestion(quest9);

        // After its ten inserts, addQuestions continues into updateQuestions. So one call adds ten
        // questions here plus three more there, and the count is logged once at the end.
        updateQuestions();
    }

    /**
     * Method add further questions to DB
     */
    public void updateQuestions() {
        // This helper is a separate instance from the one in addQuestions. Nothing is shared
        // between the two methods except the context and category name fields.
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);

        Question quest = new Question();
        quest.setCategoryName(mCateName);
        // The question ends with an opening „ and no closing mark. Each answer ends with the
        // closing “, so question and answer read as one quoted sentence.
        quest.setQuestion("Ihre deutschen Bekannten fragen Sie, ob Sie mit ihnen etwas am Abend unternehmen möchten. Wie können Sie höflich ablehnen? „Nett, dass ihr mich fragt, aber... ");
        // The image keys here repeat "freizeit_1" and "freizeit_2" from the first set. This
        // question and the next two use only those two keys, so two of the three show the same
        // picture.
        quest.setImage("freizeit_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest.setCorrectAns("ich muss morgen sehr früh aufstehen.“");
        quest.setWrongAns1("ich habe heute Abend keine Lust.“");
        quest.setWrongAns2("ich habe seit heute früh Durchfall.“");
        quest.setDescCorrect("Das verstehen Ihre Bekannten bestimmt. Auch wenn Sie schon etwas anderes vorhaben, können Sie das ruhig sagen.");
        // The explanations for wrong answers here give advice on behaviour rather than facts, but
        // they are stored in the same fields as before.
        quest.setDescWrong1("Sie sollten einen akzeptableren Grund nennen.");
        quest.setDescWrong2("So direkt sagt man das nicht. Sagen Sie besser, dass Sie sich nicht wohl fühlen.");
        db.insertQuestion(quest);

        Question quest1 = new Question();
        quest1.setCategoryName(mCateName);
        // The correct answer in this question is the choice that is not a hobby; the two "wrong"
        // answers are real hobbies.
        quest1.setQuestion("Was wird in Deutschland nicht als Hobby verstanden?");
        quest1.setImage("freizeit_2");
        quest1.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest1.setCorrectAns("Fernsehen");
        quest1.setWrongAns1("Fotografieren");
        quest1.setWrongAns2("Im Garten arbeiten");
        quest1.setDescCorrect("Auch wenn Sie gerne fernsehen, sollten Sie das nicht als Ihr Hobby nennen, denn bei einem Hobby ist man immer aktiv.");
        quest1.setDescWrong1("Das ist ein ganz normales Hobby.");
        quest1.setDescWrong2("Das ist sogar ein sehr beliebtes Hobby der Deutschen.");
        db.insertQuestion(quest1);

        Question quest2 = new Question();
        quest2.setCategoryName(mCateName);
        quest2.setQuestion("Sie möchten lernen, ein Musikinstrument zu spielen. Wo bekommen Sie qualifizierten Einzelunterricht?");
        // The image key "freizeit_2" is used again, so this question shares its picture with the
        // one above.
        quest2.setImage("freizeit_2");
        quest2.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest2.setCorrectAns("An einer Musikschule");
        quest2.setWrongAns1("An einer Volkshochschule");
        // The wrong answer here is a real place for music study. Its explanation says why it does
        // not fit this question, not that it is false.
        quest2.setWrongAns2("An einem Konservatorium");
        quest2.setDescCorrect("Es gibt überall städtische und private Musikschulen, an denen Sie Einzelunterricht bekommen können. Auch für Kinder gibt es dort Angebote.");
        quest2.setDescWrong1("Volkshochschulen bieten normalerweise nur Musikkurse für Gruppen an. Zum Beispiel gibt es dort oft Gitarrenkurse oder Sie können gemeinsam singen.");
        quest2.setDescWrong2("An einem Konservatorium oder an einer Musikhochschule macht man ein Studium zum Berufsmusiker oder Komponisten.");
        db.insertQuestion(quest2);

        // Check total count of question in Category
        int count = db.getNumQuesByCategory(mCateName);
        // The count is read back through the helper after the three inserts, filtered by the same
        // category name, and logged under that name as tag. The int is passed into the %s format.
        // On a table that had no rows for this category before addQuestions, and with one row
        // added per insert, this would log 13.
        ASLog.d(mCateName, "updateQuestions # count: %s", count);
    }
}
