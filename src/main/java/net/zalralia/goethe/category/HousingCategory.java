/*
 * Seeds the quiz database with German-language housing questions, all tagged with the category
 * name given at construction. addQuestions builds ten Question objects, fills each one's texts,
 * image key and photo credit through setters, and passes each to QuizSQLiteHelper.insertQuestion
 * in turn. It then calls updateQuestions, which inserts four more and logs the count the helper
 * reports for the category. The Context and the category name are the only state the two methods
 * share. Calling addQuestions alone issues fourteen inserts, while updateQuestions alone issues
 * four.
 */
package net.zalralia.goethe.category;

import android.content.Context;

import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.ASLog;

/**
 * Holds no questions itself; each method writes straight through a QuizSQLiteHelper it creates
 * from mContext, so nothing reaches the database until a method is called.
 */
public class HousingCategory {
    /**
     * Written into every inserted question, and in updateQuestions also used as the lookup key for
     * the count and as the log tag; the constructor stores any value unchecked, including null.
     */
    private String mCateName;
    /**
     * Handed to every QuizSQLiteHelper the two methods create.
     */
    private Context mContext;

    /**
     * Only stores both arguments, with no validation and no database access; inserting starts with
     * addQuestions or updateQuestions.
     */
    public HousingCategory(Context context, String category_name) {
        mContext = context;
        mCateName = category_name;
    }

    /**
     * Inserts the ten base questions in a fixed order, then runs updateQuestions, so one call
     * yields fourteen insert calls. Calling updateQuestions again afterwards issues its four
     * inserts a second time; whether that produces duplicate rows depends on insertQuestion.
     */
    public void addQuestions() {
        // This helper is local to this call; updateQuestions does not receive it and builds its
        // own.
        QuizSQLiteHelper dbHandler = new QuizSQLiteHelper(mContext);
        Question quest;
        //[housing][wohnen_1] Sie können in Deutschland alleine oder in einer WG wohnen. Was ist eine WG?
        quest = new Question();
        // Every entry follows the same pattern. A fresh Question gets the category, question text,
        // an image key matching the tag in the comment above, a photo credit, one correct and two
        // wrong answers, and an explanation for each answer, and is then inserted. DescCorrect,
        // DescWrong1 and DescWrong2 pair with CorrectAns, WrongAns1 and WrongAns2 by position, as
        // the texts show: the Gemeinde explanation belongs to the Wohngemeinde answer.
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie können in Deutschland alleine oder in einer WG wohnen. Was ist eine WG?");
        quest.setImage("wohnen_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest.setCorrectAns("WG steht für Wohngemeinschaft.");
        quest.setWrongAns1("WG steht für Wohngruppe.");
        quest.setWrongAns2("WG steht für Wohngemeinde.");
        quest.setDescCorrect("In einer WG wohnen Menschen gemeinsam in einer Wohnung.");
        quest.setDescWrong1("Wohngruppen gibt es meistens in sozialen Einrichtungen.");
        quest.setDescWrong2("Eine Gemeinde ist ein Dorf oder ein Ort.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_2] Wo können Sie nach einer Wohnung suchen?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Wo können Sie nach einer Wohnung suchen?");
        quest.setImage("wohnen_2");
        quest.setPhotoCredit("Foto: Goethe-Institut/Marta Weiss");
        quest.setCorrectAns("Im Internet oder in Zeitungen");
        quest.setWrongAns1("In den „Gelben Seiten“");
        quest.setWrongAns2("Beim Mieterbund");
        quest.setDescCorrect("Hier finden Sie Wohnungsanzeigen, aber auch an „schwarzen Brettern“ an der Uni oder im Supermarkt.");
        // This explanation refers to the first wrong answer, which confirms the positional pairing
        // of answers and explanations.
        quest.setDescWrong1("In den „gelben Seiten“ finden Sie Telefonnummern und Adressen aller Branchen in einer Stadt.");
        quest.setDescWrong2("Der Mieterbund vertritt die Rechte der Mieter.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_3] Sie möchten eine 1-Zimmer-Wohnung mit Bad, Balkon und separater Küche mieten. Welche Anzeige passt?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie möchten eine 1-Zimmer-Wohnung mit Bad, Balkon und separater Küche mieten. Welche Anzeige passt?");
        quest.setImage("wohnen_3");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        // The answers are listing abbreviations, and the two wrong-answer explanations say why
        // each listing fails: DG is glossed as Dachgeschoss with no balcony, and KoNi as a
        // Kochnische.
        quest.setCorrectAns("1 ZKBB");
        quest.setWrongAns1("1 ZKB, DG");
        quest.setWrongAns2("1 ZBB, KoNi");
        quest.setDescCorrect("Diese Wohnung ist für Sie geeignet.");
        quest.setDescWrong1("Diese Wohnung ist im Dachgeschoss (= Dachetage) und hat keinen Balkon.");
        quest.setDescWrong2("Hier gibt es nur eine Kochnische. Das ist ein Bereich im Zimmer zum Kochen.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_4] Sie suchen nach einer Wohnung und lesen in der Anzeige den Ausdruck „Kaltmiete“. Was bedeutet das?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie suchen nach einer Wohnung und lesen in der Anzeige den Ausdruck „Kaltmiete“. Was bedeutet das?");
        quest.setImage("wohnen_4");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        // The correct answer and its explanation together define Kaltmiete as the net rent, with
        // costs such as heating added on top.
        quest.setCorrectAns("Die monatliche Miete ohne Nebenkosten");
        quest.setWrongAns1("Die Miete, die Sie im Winter zahlen.");
        quest.setWrongAns2("Die Miete plus Kosten für Strom");
        quest.setDescCorrect("Zu dieser Nettomiete kommen noch Nebenkosten für z.B. Heizung, Flurlicht und Müllentsorgung.");
        quest.setDescWrong1("Auch im Sommer müssen Sie diese Nettomiete bezahlen.");
        quest.setDescWrong2("Strom, Telefon und Internetkosten bezahlen Sie nicht an den Vermieter sondern an den Anbieter.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_5] Sie unterschreiben den Mietvertrag. Was sollten Sie den Vermieter vorher fragen?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie unterschreiben den Mietvertrag. Was sollten Sie den Vermieter vorher fragen?");
        quest.setImage("wohnen_5");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest.setCorrectAns("„Welche Kosten sind nicht inklusive?“");
        quest.setWrongAns1("„Habe ich einen Kündigungsschutz?“");
        quest.setWrongAns2("„Kann ich das Leitungswasser trinken?“");
        quest.setDescCorrect("Die Kosten für Wasser, Flurlicht und Müllentsorgung kommen noch dazu.");
        quest.setDescWrong1("Jeder Mieter hat einen Kündigungsschutz.");
        quest.setDescWrong2("In Deutschland kann man das Leitungswasser überall trinken.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_6] Wo müssen Sie sich anmelden, nachdem Sie eingezogen sind?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Wo müssen Sie sich anmelden, nachdem Sie eingezogen sind?");
        quest.setImage("wohnen_6");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest.setCorrectAns("Beim Einwohnermelde- oder Bürgeramt");
        quest.setWrongAns1("Bei der Arbeitsagentur");
        quest.setWrongAns2("Beim Ausländeramt");
        quest.setDescCorrect("Bringen Sie Ihren Reisepass mit.");
        quest.setDescWrong1("Hier hilft man Ihnen, eine passende Arbeit zu finden.");
        // This explanation only says another office comes first, which relies on the correct
        // answer naming the registration office.
        quest.setDescWrong2("Zuerst müssen Sie zu einem anderen Amt.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_7] Sie suchen eine Wohnung. Müssen Sie die Möbel selbst mitbringen?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie suchen eine Wohnung. Müssen Sie die Möbel selbst mitbringen?");
        quest.setImage("wohnen_7");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        // The two wrong answers give opposite reasons, and both explanations return to the point
        // that flats are normally rented unfurnished.
        quest.setCorrectAns("Normalerweise ja");
        quest.setWrongAns1("Nein, die meisten Wohnungen sind möbliert.");
        quest.setWrongAns2("Das können Sie mit dem Vermieter besprechen.");
        quest.setDescCorrect("Die meisten Wohnungen werden in Deutschland unmöbliert vermietet.");
        quest.setDescWrong1("Normalerweise sind Mietwohnungen nicht möbliert.");
        quest.setDescWrong2("Wenn die Wohnung unmöbliert ist, müssen Sie sich selbst einrichten.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_8] Sie putzen Ihre Wohnung und wollen den Müll wegbringen. Müssen Sie den Müll trennen?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie putzen Ihre Wohnung und wollen den Müll wegbringen. Müssen Sie den Müll trennen?");
        quest.setImage("wohnen_8");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest.setCorrectAns("Ja, man trennt Müll in ganz Deutschland.");
        quest.setWrongAns1("Nein, man trennt Müll  nur in Großstädten.");
        quest.setWrongAns2("Nein, man trennt Müll gar nicht.");
        quest.setDescCorrect("Der Müll wird getrennt z. B. in Papier, Glas oder Verpackungen. Fragen Sie Ihren Vermieter.");
        quest.setDescWrong1("Man muss den Müll überall in Deutschland trennen.");
        quest.setDescWrong2("Mülltrennung/Recycling hilft, die Umwelt zu schützen.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_9] Sie feiern Ihren Geburtstag. Um 21 Uhr beschwert sich Ihr Nachbar über die laute Musik. Hat er Recht?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie feiern Ihren Geburtstag. Um 21 Uhr beschwert sich Ihr Nachbar über die laute Musik. Hat er Recht?");
        quest.setImage("wohnen_9");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        // The correct answer sets the quiet period at 22 to 6 o'clock, which is why the 21 o'clock
        // complaint in the question is answered with no.
        quest.setCorrectAns("Nein, die Ruhezeit ist von 22 bis 6 Uhr.");
        quest.setWrongAns1("Ja, Musik hören ist in Wohnungen verboten.");
        quest.setWrongAns2("Nein, Sie dürfen die ganze Nacht laut sein.");
        quest.setDescCorrect("Aber am besten informieren Sie die Nachbarn, wenn Sie eine Feier machen wollen.");
        quest.setDescWrong1("Sie dürfen auch mal laut Musik hören, aber nicht zu jeder Zeit.");
        quest.setDescWrong2("Die Nachbarn möchten ungestört schlafen können.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_10] Wer im Glashaus sitzt...
        quest = new Question();
        quest.setCategoryName(mCateName);
        // The text ends with a comma and a space because each answer completes the proverb; the
        // correct answer is its second half.
        quest.setQuestion("Sprichwort: Wer im Glashaus sitzt, ");
        quest.setImage("wohnen_10");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest.setCorrectAns("soll nicht mit Steinen werfen.");
        quest.setWrongAns1("braucht keine Fenster.");
        quest.setWrongAns2("kann nichts verstecken.");
        quest.setDescCorrect("Man soll andere nicht kritisieren, wenn man selbst nicht fehlerfrei ist.");
        // Both wrong-answer explanations are set to empty strings here, unlike every other entry,
        // so only the correct answer carries an explanation for this proverb.
        quest.setDescWrong1("");
        quest.setDescWrong2("");
        // Last of the ten base inserts; the call below then adds the four further questions and
        // logs the count.
        dbHandler.insertQuestion(quest);

        //insert the additional housing questions
        updateQuestions();
    }

    /**
     * Inserts four more housing questions, then logs the count for the category. Its image keys
     * wohnen_1 to wohnen_4 are the same keys used by the first four base questions, so two
     * different questions point at each of those images. Runs on its own or as the final step of
     * addQuestions.
     */
    public void updateQuestions() {
        // A new helper built from the same Context; nothing from the helper in addQuestions
        // carries over.
        QuizSQLiteHelper dbHandler = new QuizSQLiteHelper(mContext);

        //[housing][wohnen_1] Es hat in der Nacht geschneit und auf dem Gehweg vor Ihrem Miethaus liegen 10 cm Schnee. Wer muss den Schnee wegräumen?
        Question quest = new Question();
        // Same field-by-field pattern as in addQuestions: category, text, image key, credit, three
        // answers and three matching explanations, then the insert.
        quest.setCategoryName(mCateName);
        quest.setQuestion("Es hat in der Nacht geschneit und auf dem Gehweg vor Ihrem Miethaus liegen 10 cm Schnee. Wer muss den Schnee wegräumen?");
        quest.setImage("wohnen_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        quest.setCorrectAns("Normalerweise die Mieter.");
        quest.setWrongAns1("Das macht die Stadtreinigung.");
        quest.setWrongAns2("Das macht der Vermieter.");
        quest.setDescCorrect("Wenn in Ihrem Mietvertrag steht, dass die Mieter das machen müssen, klären Sie mit den Nachbarn, wer an welchem Tag  dran ist.");
        quest.setDescWrong1("Die Stadtreinigung räumt nur die Straßen. Wenn jemand auf dem Gehweg einen Unfall hat, müssen Sie möglicherweise bezahlen.");
        quest.setDescWrong2("Nur wenn Ihr Vermieter auch im gleichen Haus wohnt, ist er mitverantwortlich für das Schneeräumen. Aber nicht nur er.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_2] Wenn Sie eine Wohnung mieten, müssen Sie oft eine Kaution (Mietsicherheit) bezahlen, die Sie nach dem Auszug zurück bekommen. Wie hoch darf diese maximal sein?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Wenn Sie eine Wohnung mieten, müssen Sie oft eine Kaution (Mietsicherheit) bezahlen, die Sie nach dem Auszug zurück bekommen. Wie hoch darf diese maximal sein?");
        quest.setImage("wohnen_2");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        // The correct answer caps the deposit at three monthly cold rents; the first wrong answer
        // fails because, as its explanation says, the deposit is always based on the cold rent,
        // not the warm rent.
        quest.setCorrectAns("Höchstens drei Monatskaltmieten");
        quest.setWrongAns1("Maximal eine Monatswarmmiete");
        quest.setWrongAns2("Höchstens eine Monatskaltmiete");
        quest.setDescCorrect("Mehr darf Ihr Vermieter nicht als Sicherheit verlangen. Die Kaution bekommen Sie nach dem Auszug zurück, wenn Sie in der Wohnung nichts beschädigt haben.");
        quest.setDescWrong1("Die Kaution kann zwar unterschiedlich hoch sein, aber sie wird immer nach der Kaltmiete berechnet.");
        quest.setDescWrong2("Der Vermieter darf eine höhere Kaution fordern.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_3] Sie haben Angst, am Monatsende die Überweisung Ihrer Wohnungsmiete zu vergessen. Welche praktische Möglichkeit gibt es?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie haben Angst, am Monatsende die Überweisung Ihrer Wohnungsmiete zu vergessen. Welche praktische Möglichkeit gibt es?");
        quest.setImage("wohnen_3");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        // The correct answer is a standing order; the first wrong answer, a phone reminder, is
        // accepted in its explanation as possible but not the most practical choice.
        quest.setCorrectAns("Einen Dauerauftrag einrichten");
        quest.setWrongAns1("Eine Erinnerung im Handy aktivieren");
        quest.setWrongAns2("Jeden Monat bar bezahlen");
        quest.setDescCorrect("Wenn Sie Ihrer Bank einen Dauerauftrag erteilen, wird die Miete jeden Monat automatisch überwiesen und Sie brauchen nicht selbst daran zu denken.");
        quest.setDescWrong1("Das geht natürlich, aber es ist nicht sehr praktisch. Es gibt eine bessere Lösung.");
        quest.setDescWrong2("Ihr Vermieter möchte sicher nicht jeden Monat Bargeld von Ihnen bekommen.");
        dbHandler.insertQuestion(quest);

        //[housing][wohnen_4] Ihre Nachbarn möchten drei Wochen verreisen und fragen Sie, ob Sie während ihres Urlaubs ihren Briefkasten leeren und ihre Blumen gießen können. Sollten Sie zustimmen?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Ihre Nachbarn möchten drei Wochen verreisen und fragen Sie, ob Sie während ihres Urlaubs ihren Briefkasten leeren und ihre Blumen gießen können. Sollten Sie zustimmen?");
        quest.setImage("wohnen_4");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Feldmann");
        // The correct answer's explanation still allows declining if you are away too, which sets
        // it apart from the first wrong answer's flat refusal.
        quest.setCorrectAns("Ja, das wäre nett von Ihnen.");
        quest.setWrongAns1("Nein, auf keinen Fall.");
        quest.setWrongAns2("Ja, aber nur gegen Bezahlung.");
        quest.setDescCorrect("Unter guten Nachbarn ist das normal. Aber sagen Sie ruhig „nein“, wenn Sie in dieser Zeit auch nicht zu Hause sind.");
        quest.setDescWrong1("Nachbarn sollten einander helfen, wenn es nicht zu viel Arbeit bedeutet.");
        quest.setDescWrong2("Unter Nachbarn ist es nicht üblich, für so etwas Geld zu verlangen.");
        dbHandler.insertQuestion(quest);

        // Read only after all four inserts, so the value is whatever the helper now reports for
        // this category, including rows from earlier runs; it is logged but never returned or
        // checked.
        int count = dbHandler.getNumQuesByCategory(mCateName);
        // The category name serves as the log tag, and the count fills the %s placeholder.
        ASLog.d(mCateName, "updateQuestions # count: %s", count);
    }
}
