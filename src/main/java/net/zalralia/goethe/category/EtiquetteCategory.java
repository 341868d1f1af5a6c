package net.zalralia.goethe.category;

import android.content.Context;

import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.ASLog;

/**
 * Seeds the etiquette questions for one category name. Every question is stored under mCateName,
 * and the logged count is read by that same name.
 */
public class EtiquetteCategory {

    private Context mContext;
    private String mCateName;

    public EtiquetteCategory(Context context, String category) {
        this.mContext = context;
        this.mCateName = category;
    }

    /**
     * Inserts the etiquette questions under mCateName and logs how many the category then holds.
     */
    public void updateQuestions() {
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);
        Question quest;

        //[etiquette][etikette_1] Sie sind bei Kollegen zum Abendessen eingeladen. Was bringen Sie mit?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie sind bei Kollegen zum Abendessen eingeladen. Was bringen Sie mit?");
        quest.setImage("etikette_1");
        quest.setPhotoCredit("Foto: Platzhalter");
        quest.setCorrectAns("Eine Kleinigkeit, zum Beispiel Blumen oder Pralinen.");
        quest.setWrongAns1("Nichts, das ist nicht üblich.");
        quest.setWrongAns2("Einen Umschlag mit Geld.");
        quest.setDescCorrect("Ein kleines Geschenk für die Gastgeber ist in Deutschland üblich und wird gern gesehen.");
        quest.setDescWrong1("Mit leeren Händen zu kommen, wirkt oft unhöflich.");
        quest.setDescWrong2("Geld als Gastgeschenk ist in Deutschland unpassend.");
        db.insertQuestion(quest);

        //[etiquette][etikette_2] Sie treffen Ihre neue Chefin zum ersten Mal. Wie begrüßen Sie sie?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie treffen Ihre neue Chefin zum ersten Mal. Wie begrüßen Sie sie?");
        quest.setImage("etikette_2");
        quest.setPhotoCredit("Foto: Platzhalter");
        quest.setCorrectAns("Mit Handschlag und „Guten Tag, Frau Müller“.");
        quest.setWrongAns1("Mit einer Umarmung.");
        quest.setWrongAns2("Mit „Hallo, Anna“.");
        quest.setDescCorrect("Im Beruf begrüßt man sich mit Handschlag und spricht Vorgesetzte mit „Sie“ und Nachnamen an.");
        quest.setDescWrong1("Eine Umarmung ist nur unter Freunden und in der Familie üblich.");
        quest.setDescWrong2("Den Vornamen benutzt man erst, wenn die Chefin das „Du“ anbietet.");
        db.insertQuestion(quest);

        //[etiquette][etikette_3] Ihr Termin beim Amt ist um 10 Uhr. Wann sollten Sie da sein?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Ihr Termin beim Amt ist um 10 Uhr. Wann sollten Sie da sein?");
        quest.setImage("etikette_3");
        quest.setPhotoCredit("Foto: Platzhalter");
        quest.setCorrectAns("Pünktlich um 10 Uhr oder ein paar Minuten früher.");
        quest.setWrongAns1("Gegen 10:30 Uhr, das ist kein Problem.");
        quest.setWrongAns2("Irgendwann am Vormittag.");
        quest.setDescCorrect("Pünktlichkeit ist in Deutschland wichtig, besonders bei Terminen.");
        quest.setDescWrong1("Eine halbe Stunde zu spät ist unhöflich, und Sie verlieren vielleicht Ihren Termin.");
        quest.setDescWrong2("Bei einem festen Termin erwartet man Sie zur vereinbarten Zeit.");
        db.insertQuestion(quest);

        //[etiquette][etikette_4] Sie sind in einem Restaurant fertig mit dem Essen und möchten bezahlen. Was tun Sie?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Sie sind in einem Restaurant fertig mit dem Essen und möchten bezahlen. Was tun Sie?");
        quest.setImage("etikette_4");
        quest.setPhotoCredit("Foto: Platzhalter");
        quest.setCorrectAns("Sie rufen die Bedienung und sagen: „Zahlen, bitte.“");
        quest.setWrongAns1("Sie legen das Geld auf den Tisch und gehen.");
        quest.setWrongAns2("Sie gehen zur Küche und bezahlen dort.");
        quest.setDescCorrect("Die Bedienung bringt die Rechnung an den Tisch. Meistens gibt man etwa fünf bis zehn Prozent Trinkgeld.");
        quest.setDescWrong1("Das ist nicht üblich. Sie bezahlen direkt bei der Bedienung.");
        quest.setDescWrong2("In der Küche wird nicht bezahlt. Die Bedienung kommt zu Ihrem Tisch.");
        db.insertQuestion(quest);

        //[etiquette][etikette_5] Es ist Sonntag. Dürfen Sie in Ihrer Wohnung laut bohren?
        quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Es ist Sonntag. Dürfen Sie in Ihrer Wohnung laut bohren?");
        quest.setImage("etikette_5");
        quest.setPhotoCredit("Foto: Platzhalter");
        quest.setCorrectAns("Nein, am Sonntag ist Ruhetag.");
        quest.setWrongAns1("Ja, am Sonntag haben alle Zeit.");
        quest.setWrongAns2("Ja, aber nur am Nachmittag.");
        quest.setDescCorrect("An Sonn- und Feiertagen soll man laute Arbeiten vermeiden. Das steht oft auch in der Hausordnung.");
        quest.setDescWrong1("Gerade weil viele Menschen frei haben, möchten sie am Sonntag Ruhe.");
        quest.setDescWrong2("Die Sonntagsruhe gilt den ganzen Tag.");
        db.insertQuestion(quest);

        int count = db.getNumQuesByCategory(mCateName);
        ASLog.d(mCateName, "updateQuestions # count: %s", count);
    }
}
