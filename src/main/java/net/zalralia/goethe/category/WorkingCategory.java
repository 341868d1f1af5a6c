/*
 * Seeds the quiz database with one category's working-life questions, each tagged with the
 * category name given to the constructor. addQuestions builds ten Question objects, fills every
 * field with setters and inserts each one through a QuizSQLiteHelper. It then calls
 * updateQuestions, which adds six more questions the same way and logs how many questions the
 * database reports for the category. updateQuestions can also be called on its own to add only the
 * later six. Nothing here checks for existing rows, so whether repeated calls duplicate questions
 * depends on insertQuestion.
 */
package net.zalralia.goethe.category;

import android.content.Context;

import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.ASLog;

/**
 * Holds only the context and the category name. Each method builds its Question objects locally
 * and hands them straight to a database helper, so no question data outlives a call.
 */
public class WorkingCategory {
    /**
     * Passed to every QuizSQLiteHelper this class creates, so it must stay usable for as long as
     * addQuestions or updateQuestions may run.
     */
    private Context mContext;
    /**
     * Written into every inserted question and used again as the key for the count in
     * updateQuestions. It must therefore match the name the rest of the app uses to read this
     * category back.
     */
    private String mCateName;

    /**
     * Only stores both arguments; no database work happens until one of the two methods is called.
     */
    public WorkingCategory(Context context, String cate_name){
        this.mContext = context;
        this.mCateName = cate_name;
    }

    public void addQuestions(){
        // A fresh helper for this method only; updateQuestions opens its own instead of reusing
        // this one.
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);

        //Question 1
        Question quest = new Question();
        // Every field is set before the object reaches insertQuestion, so the question is handed
        // over complete, with its category name linking it to this category.
        quest.setCategoryName(mCateName);
        quest.setQuestion("Die normale Arbeitszeit in der Woche betr\u00e4gt\u2026");
        // The image is given as a name string, not a numeric id, and a photo credit line is stored
        // with it.
        quest.setImage("arbeiten_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest.setCorrectAns("38-40 Stunden.");
        quest.setWrongAns1("30-32 Stunden.");
        quest.setWrongAns2("42-45 Stunden.");
        // The three explanation texts pair with the answers by position: descCorrect with the
        // correct answer, descWrong1 with wrongAns1 and descWrong2 with wrongAns2.
        quest.setDescCorrect("In den meisten Berufen ist dies die w\u00f6chentliche Arbeitszeit.");
        quest.setDescWrong1("Die w\u00f6chentliche Arbeitszeit ist h\u00f6her.");
        quest.setDescWrong2("Diese Stundenanzahl ist zu hoch.");
        db.insertQuestion(quest);

        //Question 2
        Question quest1 = new Question();
        quest1.setCategoryName(mCateName);
        quest1.setQuestion("Ihre Kollegin sagt zu Ihnen: \u201eKommst du mit? Wir gehen in der Pause f\u00fcr zwei Stunden in den Park.\u201c Sollten Sie mitgehen?");
        quest1.setImage("arbeiten_2");
        quest1.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest1.setCorrectAns("Nein, die Pausenzeiten sind nicht so lang.");
        quest1.setWrongAns1("Ja, das Wetter ist so sch\u00f6n.");
        quest1.setWrongAns2("Ja, Sie k\u00f6nnen die Zeit sp\u00e4ter nacharbeiten.");
        // Gives the rule behind the answer: on an 8-hour day the usual break is 30 minutes, so the
        // two-hour break in the question is four times that.
        quest1.setDescCorrect("Die Pausenzeiten sind gesetzlich geregelt. Bei einem 8-Stunden-Tag haben Sie normalerweise 30 Minuten Pause.");
        quest1.setDescWrong1("Die Pausenl\u00e4nge h\u00e4ngt nicht vom Wetter ab.");
        quest1.setDescWrong2("Sie d\u00fcrfen das nicht alleine entscheiden. \u00dcber eine l\u00e4ngere Pause sollten Sie mit Ihrem Chef sprechen.");
        db.insertQuestion(quest1);

        //Question 3
        Question quest2 = new Question();
        quest2.setCategoryName(mCateName);
        quest2.setQuestion("Wie hoch ist die Anzahl der Urlaubstage pro Jahr, wenn Sie f\u00fcnf Tage pro Woche arbeiten?");
        quest2.setImage("arbeiten_3");
        quest2.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest2.setCorrectAns("Zwischen 24 und 30 Tagen");
        quest2.setWrongAns1("\u00dcber 30 Tage");
        quest2.setWrongAns2("Unter 20 Tagen");
        // The stated minimum of 24 days is the lower end of the correct range, 24 to 30. The wrong
        // answer "under 20 days" falls below even the EU floor named in descWrong2.
        quest2.setDescCorrect("Der gesetzliche Mindesturlaub betr\u00e4gt 24 Tage.");
        quest2.setDescWrong1("Das w\u00e4ren zu viele Urlaubstage.");
        quest2.setDescWrong2("In den L\u00e4ndern der EU gibt es mindestens 20 Tage Urlaub.");
        db.insertQuestion(quest2);

        //Question 4
        Question quest3 = new Question();
        quest3.setCategoryName(mCateName);
        quest3.setQuestion("Arbeitnehmer m\u00fcssen in Deutschland renten-, kranken-, pflege-, arbeitslosen- und unfallversichert sein. Welche dieser Versicherungen kostet den Arbeitnehmer am meisten?");
        quest3.setImage("arbeiten_4");
        quest3.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest3.setCorrectAns("Die Rentenversicherung");
        quest3.setWrongAns1("Die Unfallversicherung");
        quest3.setWrongAns2("Die Krankenversicherung");
        // Worked example from these texts: on a gross salary of 3000 the employee pays about 9.5%,
        // roughly 285, for pension insurance, and the employer adds the same amount. Health
        // insurance costs the employee about 8%, roughly 240, and accident insurance nothing, so
        // pension insurance is the costliest. The position pairing is visible here, since the
        // accident-insurance explanation sits beside the accident-insurance wrong answer.
        quest3.setDescCorrect("F\u00fcr die Rentenversicherung bezahlt der Arbeitnehmer ca. 9,5% seines Bruttogehalts. Der Arbeitgeber \u00fcbernimmt weitere 9,5%.");
        quest3.setDescWrong1("Die Unfallversicherung zahlt der Arbeitgeber allein f\u00fcr den Arbeitnehmer.");
        quest3.setDescWrong2("F\u00fcr die Krankenversicherung bezahlt der Arbeitnehmer ca. 8% seines Bruttogehalts, den Rest zahlt der Arbeitgeber.");
        db.insertQuestion(quest3);

        //Question 5
        Question quest4 = new Question();
        quest4.setCategoryName(mCateName);
        quest4.setQuestion("Welches Wort gibt den Geldbetrag an, der auf Ihr Konto kommt?");
        quest4.setImage("arbeiten_5");
        quest4.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest4.setCorrectAns("Netto");
        quest4.setWrongAns1("Brutto");
        quest4.setWrongAns2("Lohnerh\u00f6hung");
        // Netto is gross pay minus taxes and social contributions, the sum actually paid into the
        // account, which is why it answers the question and Brutto does not.
        quest4.setDescCorrect("Netto = Bruttolohn minus Steuern und Sozialversicherungsbeitr\u00e4ge");
        quest4.setDescWrong1("Brutto = Lohn plus  Steuern und Sozialversicherungsbeitr\u00e4ge");
        quest4.setDescWrong2("Bei einer Lohnerh\u00f6hung erhalten Sie mehr Lohn.");
        db.insertQuestion(quest4);

        //Question 6
        Question quest5 = new Question();
        quest5.setCategoryName(mCateName);
        quest5.setQuestion("D\u00fcrfen Sie w\u00e4hrend Ihrer Arbeitszeit private E-Mails schreiben und lesen?");
        quest5.setImage("arbeiten_6");
        quest5.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest5.setCorrectAns("Nein");
        quest5.setWrongAns1("Ja");
        quest5.setWrongAns2("Nein, aber privat telefonieren");
        quest5.setDescCorrect("In vielen Betrieben d\u00fcrfen Sie aber kurz oder in der Pause E-Mails schreiben. Bitte erkundigen Sie sich.");
        quest5.setDescWrong1("Der Chef kann Ihnen sogar deshalb k\u00fcndigen.");
        quest5.setDescWrong2("Der Chef kann Ihnen sogar deshalb k\u00fcndigen.");
        db.insertQuestion(quest5);

        //Question 7
        Question quest6 = new Question();
        quest6.setCategoryName(mCateName);
        quest6.setQuestion("Was bedeutet das Wort Selbst\u00e4ndigkeit?");
        quest6.setImage("arbeiten_7");
        quest6.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest6.setCorrectAns("Sie sind ihr eigener Chef.");
        quest6.setWrongAns1("Sie arbeiten alleine.");
        quest6.setWrongAns2("Sie stellen alles selbst her.");
        quest6.setDescCorrect("Selbstst\u00e4ndige sind f\u00fcr Ihre T\u00e4tigkeit und Ihr Einkommen selbst verantwortlich.");
        quest6.setDescWrong1("Sie k\u00f6nnen auch mit einem Team arbeiten.");
        quest6.setDescWrong2("Sie k\u00f6nnen auch fertige Produkte oder L\u00f6sungen verkaufen.");
        db.insertQuestion(quest6);

        //Question 8
        Question quest7 = new Question();
        quest7.setCategoryName(mCateName);
        quest7.setQuestion("Sie m\u00f6chten sich gerne fortbilden. M\u00fcssen Sie f\u00fcr die Weiterbildung bezahlen oder Ihr Betrieb?");
        quest7.setImage("arbeiten_8");
        quest7.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest7.setCorrectAns("Beide k\u00f6nnen zahlen.");
        quest7.setWrongAns1("Der Betrieb muss zahlen.");
        quest7.setWrongAns2("Sie m\u00fcssen immer zahlen.");
        quest7.setDescCorrect("Es gibt viele Betriebe, die eine Weiterbildung finanzieren, aber nicht alle. Informieren Sie sich.");
        quest7.setDescWrong1("Es ist keine Pflicht f\u00fcr den Betrieb.");
        quest7.setDescWrong2("Fragen Sie in Ihrem Betrieb nach.");
        db.insertQuestion(quest7);

        //Question 9
        Question quest8 = new Question();
        quest8.setCategoryName(mCateName);
        quest8.setQuestion("Sie stellen sich an Ihrem ersten Arbeitstag vor. Sie\u2026");
        quest8.setImage("arbeiten_9");
        quest8.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest8.setCorrectAns("siezen den Chef und die Kollegen.");
        quest8.setWrongAns1("duzen den Chef und die Kollegen.");
        quest8.setWrongAns2("siezen den Chef und duzen die Kollegen.");
        quest8.setDescCorrect("An Ihrem ersten Tag machen Sie so alles richtig. Die Kollegen k\u00f6nnen Ihnen sp\u00e4ter das \u201eDu\u201c anbieten.");
        quest8.setDescWrong1("Nur in wenigen Betrieben k\u00f6nnen Sie den Chef duzen.");
        quest8.setDescWrong2("Warten Sie, bis die Kollegen Ihnen das \u201eDu\u201c anbieten.");
        db.insertQuestion(quest8);

        //Question 10
        Question quest9 = new Question();
        quest9.setCategoryName(mCateName);
        quest9.setQuestion("Sprichwort: Erst die Arbeit, dann\u2026");
        quest9.setImage("arbeiten_10");
        quest9.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest9.setCorrectAns("das Vergn\u00fcgen.");
        quest9.setWrongAns1("die Pause.");
        quest9.setWrongAns2("der Urlaub.");
        quest9.setDescCorrect("Wenn die Arbeit erledigt ist, kann man den Feierabend oder den Urlaub viel besser genie\u00dfen.");
        quest9.setDescWrong1("");
        quest9.setDescWrong2("");
        // Last of the first ten; the call that follows continues with questions 11 to 16 through a
        // second helper.
        db.insertQuestion(quest9);

        //Update New Questions
        updateQuestions();
    }

    /**
     * Inserts questions 11 to 16 using the same field pattern as addQuestions, then reads back the
     * category's question count for the log. Being public, it can be called alone to add just
     * these six to a category that already holds the first ten.
     */
    public void updateQuestions(){
        // Separate from the helper in addQuestions; both the inserts and the count below go
        // through this one.
        QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);

        //Question 11
        Question quest = new Question();
        quest.setCategoryName(mCateName);
        quest.setQuestion("Auf dem Weg zur Arbeit haben Sie einen Unfall. Wer muss die Behandlungskosten zahlen?");
        quest.setImage("arbeiten_1");
        quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        // Correct because direct trips between home and the workplace count as work accidents,
        // whose costs statutory accident insurance covers.
        quest.setCorrectAns("Die gesetzliche Unfallversicherung.");
        quest.setWrongAns1("Sie m\u00fcssen selbst zahlen.");
        quest.setWrongAns2("Das regelt jede Firma anders.");
        quest.setDescCorrect("Die direkten Wege von zu Hause zum Ort der Arbeit und zur\u00fcck gelten als Arbeitsunf\u00e4lle, f\u00fcr die die gesetzliche Unfallversicherung die Kosten \u00fcbernimmt.");
        quest.setDescWrong1("Weder Sie selbst noch Ihre private Unfallversicherung m\u00fcssen in diesem Fall bezahlen.");
        quest.setDescWrong2("Es gibt eine klare Regelung.");
        db.insertQuestion(quest);

        //Question 12
        Question quest1 = new Question();
        quest1.setCategoryName(mCateName);
        quest1.setQuestion("Sie haben in Ihrem Heimatland einen Berufsabschluss gemacht. Wird Ihr Abschluss in Deutschland akzeptiert?");
        quest1.setImage("arbeiten_2");
        quest1.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        // Neither blanket answer holds: some foreign qualifications are accepted and some are not,
        // which is what the two wrong-answer explanations each point out.
        quest1.setCorrectAns("Das ist unterschiedlich.");
        quest1.setWrongAns1("Ja, sicher.");
        quest1.setWrongAns2("Nein, auf keinen Fall.");
        quest1.setDescCorrect("Informieren Sie sich zum Beispiel bei der Bundesagentur f\u00fcr Arbeit oder beim Bundesamt f\u00fcr Migration und Fl\u00fcchtlinge (BAMF) unter der Telefonhotline +49 (0)30 \u2013 18 15 111.");
        quest1.setDescWrong1("Nicht alle Abschl\u00fcsse sind in Deutschland g\u00fcltig.");
        quest1.setDescWrong2("Manche Abschl\u00fcsse gelten  auch in Deutschland.");
        db.insertQuestion(quest1);

        //Question 13
        Question quest2 = new Question();
        quest2.setCategoryName(mCateName);
        quest2.setQuestion("Sie f\u00fchlen sich am Morgen krank und k\u00f6nnen nicht arbeiten. Wichtig ist jetzt, dass Sie...");
        quest2.setImage("arbeiten_3");
        quest2.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        // The point is timing: the employer must be called before work starts, so reporting sick
        // only by midday, the second wrong answer, is too late.
        quest2.setCorrectAns("sofort den Arbeitgeber informieren.");
        quest2.setWrongAns1("Ruhe haben und das Handy ausschalten.");
        quest2.setWrongAns2("sich bis zum Mittag krank melden.");
        quest2.setDescCorrect("Rufen Sie vor Arbeitsbeginn Ihren Arbeitgeber an und sagen Sie auch, wie lange Sie wahrscheinlich nicht arbeiten k\u00f6nnen.");
        quest2.setDescWrong1("Sie m\u00fcssen vorher unbedingt noch etwas anderes tun.");
        quest2.setDescWrong2("So bekommen Sie gro\u00dfen \u00c4rger mit Ihrer Firma.");
        db.insertQuestion(quest2);

        //Question 14
        Question quest3 = new Question();
        quest3.setCategoryName(mCateName);
        quest3.setQuestion("Sie m\u00f6chten wissen, was Ihre Kollegen verdienen. K\u00f6nnen Sie sie einfach fragen?");
        quest3.setImage("arbeiten_4");
        quest3.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest3.setCorrectAns("Nein, besser nicht.");
        quest3.setWrongAns1("Ja, das ist ganz normal.");
        quest3.setWrongAns2("Ja, wenn Sie die Kollegen kennen.");
        quest3.setDescCorrect("\u00dcber das Gehalt der Kollegen spricht man nicht. In manchen Firmen ist das sogar verboten.");
        quest3.setDescWrong1("Mit Gespr\u00e4chen \u00fcber den Verdienst muss man sehr vorsichtig sein.");
        quest3.setDescWrong2("Fragen Sie besser auch gute Kollegen nicht nach Ihrem Gehalt.");
        db.insertQuestion(quest3);


        //Question 15
        Question quest4 = new Question();
        quest4.setCategoryName(mCateName);
        quest4.setQuestion("Sie m\u00fcssen zwei Seiten aus Ihrem Pass kopieren. D\u00fcrfen Sie das Kopierger\u00e4t in Ihrer Firma daf\u00fcr benutzen?");
        quest4.setImage("arbeiten_5");
        quest4.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest4.setCorrectAns("Nur, wenn Sie vorher fragen.");
        quest4.setWrongAns1("Das ist gar kein Problem.");
        quest4.setWrongAns2("Ja, wenn Ihre Kollegen auch kopieren.");
        quest4.setDescCorrect("Nur wenn Ihr Chef das erlaubt, d\u00fcrfen Sie privat Kopien machen. Ohne Genehmigung kann das Kopieren als Diebstahl verstanden werden.");
        quest4.setDescWrong1("Privates Kopieren kann Sie in gro\u00dfe Schwierigkeiten bringen.");
        quest4.setDescWrong2("Vielleicht d\u00fcrfen die Kollegen auch nicht privat kopieren.");
        db.insertQuestion(quest4);

        //Question 16
        Question quest5 = new Question();
        quest5.setCategoryName(mCateName);
        quest5.setQuestion("Ein Bekannter erz\u00e4hlt Ihnen, dass es in seiner Firma Gleitzeit gibt. Was bedeutet das?");
        quest5.setImage("arbeiten_5");
        quest5.setPhotoCredit("Foto: Goethe-Institut/Jonas Beispiel");
        quest5.setCorrectAns("Eine flexibel geregelte Arbeitszeit.");
        quest5.setWrongAns1("Freitags ist um 13 Uhr Feierabend.");
        quest5.setWrongAns2("Man darf etwas zu sp\u00e4t kommen.");
        // Worked example from the text: with flexible hours, starting an hour later means
        // finishing an hour later, but the core hours must still be worked.
        quest5.setDescCorrect("Man kann zum Beispiel sp\u00e4ter mit der Arbeit beginnen, wenn man daf\u00fcr sp\u00e4ter aufh\u00f6rt. Meistens gibt es eine Kernarbeitszeit, in der Sie in jedem Fall arbeiten m\u00fcssen.");
        quest5.setDescWrong1("Aber in vielen Firmen kann man freitags fr\u00fcher nach Hause gehen, wenn man an den anderen Wochentagen etwas l\u00e4nger arbeitet.");
        quest5.setDescWrong2("P\u00fcnktlichkeit wird von allen Arbeitnehmern erwartet.");
        db.insertQuestion(quest5);


        // Counts by the same mCateName written into every question above, so the figure covers
        // every row stored under that name, not only the six inserted here.
        int count = db.getNumQuesByCategory(mCateName);
        // Debug trace only: the category name serves as the log tag and %s formats the count.
        // Nothing returns or checks the value.
        ASLog.d(mCateName, "updateQuestions # count: %s", count);
    }
}
