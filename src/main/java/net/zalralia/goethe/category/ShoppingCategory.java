/*
 * Seeds the quiz store with shopping questions for one category name. A caller constructs the
 * class with a context and the category name, then calls addQuestions. addQuestions builds ten
 * Question objects, passes each to the database helper's insertQuestion, and finishes by calling
 * updateQuestions. updateQuestions inserts a second set of ten questions the same way, then reads
 * back and logs the number of questions the helper reports for the category. Both methods share
 * only the two fields set in the constructor, and each builds its own helper instance from the
 * stored context.
 */
package net.zalralia.goethe.category;

import android.content.Context;

import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.ASLog;

/**
 * Holds nothing but the context and the category name. All question content is hard-coded inside
 * the two methods, so changing a question means editing its setter calls here.
 */
public class ShoppingCategory {
	/**
	 * Used only to construct a QuizSQLiteHelper at the start of each method. It is stored as
	 * given, without any null check.
	 */
	private Context mContext;
	/**
	 * Stamped onto every question built by both methods, and also used as the count filter and the
	 * log tag. Because one value serves all three, the logged count is for exactly the category
	 * these questions are filed under.
	 */
	private String mCateName;

	/**
	 * No work happens at construction; nothing is written until addQuestions or updateQuestions is
	 * called.
	 */
	public ShoppingCategory(Context context,String cateName) {
		mContext = context;
		mCateName = cateName;
	}
	
	
	/**
	 * Inserts the first batch of ten, then chains into updateQuestions, so one call makes twenty
	 * insertQuestion calls in total: ten here plus ten there. This method makes no check for
	 * existing rows, so calling it again issues the same twenty inserts again.
	 */
	public void addQuestions() {
		// The helper lives only for this method call; updateQuestions creates its own rather than
		// receiving this one.
		QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);
		
		//Question 1
		Question quest = new Question();
		// Every question follows the same shape: the category name, the prompt, an image key, a
		// photo credit line, one correct answer and two wrong ones, then three explanations.
		// descCorrect goes with the correct answer, descWrong1 with wrongAns1 and descWrong2 with
		// wrongAns2. Keep that pairing when editing; for example, the 18 Uhr explanation here
		// belongs to wrongAns1 "Bis 18 Uhr".
		quest.setCategoryName(mCateName);
		quest.setQuestion("Sie sind in Berlin für eine Einkaufstour. Wie lange sind die Geschäfte normalerweise geöffnet?");
		// Image keys run einkaufen_1 through einkaufen_10 in question order. updateQuestions
		// reuses the same ten keys, so question N of each batch shares one image key.
		quest.setImage("einkaufen_1");
		quest.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest.setCorrectAns("Bis 20 Uhr");
		quest.setWrongAns1("Bis 18 Uhr");
		quest.setWrongAns2("Bis 24 Uhr");
		quest.setDescCorrect("In Berlin schließen die meisten Geschäfte um 20 Uhr. Das ist aber von Stadt zu Stadt unterschiedlich.");
		quest.setDescWrong1("Nur in kleineren Städten  schließen viele Läden schon um 18 Uhr.");
		quest.setDescWrong2("Geschäfte, Supermärkte oder Einkaufszentren schließen spätestens um 22 Uhr.");
		// Each question gets a fresh Question object before its insert, so no field set for one
		// question can carry over into the next.
		db.insertQuestion(quest);
		
		//Question 2
		Question quest1 = new Question();
		quest1.setCategoryName(mCateName);
		quest1.setQuestion("Es ist Sonntagmorgen und Ihr Kühlschrank ist leer. Wo können Sie sonntags Lebensmittel einkaufen?");
		quest1.setImage("einkaufen_2");
		quest1.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest1.setCorrectAns("An Kiosken und Tankstellen");
		quest1.setWrongAns1("In den Supermärkten");
		quest1.setWrongAns2("Nirgendwo");
		quest1.setDescCorrect("Hier, aber auch am Hauptbahnhof können Sie sonntags wichtige Lebensmittel kaufen, z. B. Butter, Brot und Getränke.");
		quest1.setDescWrong1("Sonntag ist ein Ruhetag, an dem die Supermärkte geschlossen sind.");
		quest1.setDescWrong2("Besonders in großen Städten gibt es Möglichkeiten, sonntags Lebensmittel zu kaufen.");
		db.insertQuestion(quest1);
		
		//Question 3
		Question quest2 = new Question();
		quest2.setCategoryName(mCateName);
		quest2.setQuestion("Sie möchten Obst und Gemüse von einem Bauern Ihrer Region kaufen. Wo erhalten Sie diese Produkte?");
		quest2.setImage("einkaufen_3");
		quest2.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest2.setCorrectAns("Auf dem Wochenmarkt");
		quest2.setWrongAns1("In einem Supermarkt");
		quest2.setWrongAns2("In einem Discounter");
		quest2.setDescCorrect("Hier bekommen Sie frische Lebensmittel aus Ihrer Region.");
		quest2.setDescWrong1("Die frischen Lebensmittel im Supermarkt kommen nur teilweise aus der Region.");
		quest2.setDescWrong2("Hier bekommen Sie zwar sehr billige Lebensmittel, die aber oft nicht aus Ihrer Region kommen.");		
		db.insertQuestion(quest2);
		
		//Question 4
		Question quest3 = new Question();
		quest3.setCategoryName(mCateName);
		quest3.setQuestion("Immer mehr Menschen in Deutschland kaufen Bio- und Ökoprodukte. Welche gibt es?");
		quest3.setImage("einkaufen_4");
		quest3.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest3.setCorrectAns("Lebensmittel, Textilien, Baumaterialien");
		quest3.setWrongAns1("Nur biologische Lebensmittel");
		quest3.setWrongAns2("Nur Bio-Textilien");
		quest3.setDescCorrect("Das Angebot an ökologischen Produkten wird immer größer.");
		quest3.setDescWrong1("Es gibt nicht nur ökologische Lebensmittel.");
		quest3.setDescWrong2("Es gibt ökologische Textilien, aber auch andere Bioprodukte.");
		db.insertQuestion(quest3);
		
		//Question 5
		Question quest4 = new Question();
		quest4.setCategoryName(mCateName);
		quest4.setQuestion("Sie kaufen eine neue Waschmaschine und brauchen eine Beratung. Was sagen Sie zu dem Verkäufer? ");
		quest4.setImage("einkaufen_5");
		// The photo credit here differs from the credit string the other questions use, so credits
		// are set per question rather than shared.
		quest4.setPhotoCredit("Foto: Beispielhaus/Mira Hansen");
		quest4.setCorrectAns("„Guten Tag! Können Sie mir helfen?“");
		quest4.setWrongAns1("„Haben Sie Waschmaschinen?“");
		quest4.setWrongAns2("„Eine Beratung bitte, was kostet das?“");
		quest4.setDescCorrect("Das ist sehr höflich.");
		quest4.setDescWrong1("Der Verkäufer antwortet dann zum Beispiel: „Ja, da hinten.“");
		quest4.setDescWrong2("Eine Beratung ist kostenlos. Das Anschließen der Waschmaschine bei Ihnen zu Hause kostet aber extra.");		
		db.insertQuestion(quest4);
		
		//Question 6
		Question quest5 = new Question();
		quest5.setCategoryName(mCateName);
		quest5.setQuestion("In Deutschland sind fast alle Preise fest. Wo können Sie trotzdem den Preis runterhandeln?");
		quest5.setImage("einkaufen_6");
		quest5.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest5.setCorrectAns("Auf dem Flohmarkt");
		quest5.setWrongAns1("Im Buchhandel");
		quest5.setWrongAns2("Im Modegeschäft");
		quest5.setDescCorrect("Auf dem Flohmarkt sind die Preise für gebrauchte Dinge nicht fest.");
		quest5.setDescWrong1("Bücher haben feste Preise.");
		quest5.setDescWrong2("Kleidung hat feste Preise. Aber wenn eine Ware einen Mangel hat, können Sie nach einem Rabatt fragen.");		
		db.insertQuestion(quest5);
		
		//Question 7
		Question quest6 = new Question();
		quest6.setCategoryName(mCateName);
		quest6.setQuestion("Ihr neu gekaufter Toaster funktioniert nicht. Können Sie ihn umtauschen?");
		quest6.setImage("einkaufen_7");
		quest6.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest6.setCorrectAns("Ja, innerhalb von zwei Wochen.");
		quest6.setWrongAns1("Nein, das können Sie leider nicht.");
		quest6.setWrongAns2("Ja, Sie können sich Zeit lassen.");
		quest6.setDescCorrect("Sie benötigen die Quittung für den Umtausch.");
		quest6.setDescWrong1("Sie können die Ware umtauschen. Sie benötigen dafür die Quittung.");
		quest6.setDescWrong2("Für den Umtausch gibt es eine begrenzte Zeit.");		
		db.insertQuestion(quest6);
		
		//Question 8
		Question quest7 = new Question();
		quest7.setCategoryName(mCateName);
		quest7.setQuestion("Wie viel Kilogramm Schokolade konsumiert ein Deutscher durchschnittlich im Jahr?");
		quest7.setImage("einkaufen_8");
		quest7.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest7.setCorrectAns("11 kg");
		quest7.setWrongAns1("3 kg");
		quest7.setWrongAns2("5 kg");
		// The explanation's figure follows from the answer: 11 kg at 100 g per bar gives 110 bars.
		quest7.setDescCorrect("Das sind zum Beispiel 110 Tafeln Schokolade. Sehr gute Schokolade kommt zum Beispiel aus Deutschland und der Schweiz.");
		quest7.setDescWrong1("So viel Schokolade essen die Japaner im Jahr.");
		quest7.setDescWrong2("5 kg Schokolade essen die Amerikaner im Jahr.");		
		db.insertQuestion(quest7);
		
		//Question 9
		Question quest8 = new Question();
		quest8.setCategoryName(mCateName);
		quest8.setQuestion("Es klingelt an Ihrer Haustür. Ein Mann möchte Ihnen etwas verkaufen. Kaufen Sie etwas?");
		quest8.setImage("einkaufen_9");
		quest8.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest8.setCorrectAns("Nein! Oft sind es Betrüger.");
		quest8.setWrongAns1("Ja, das wäre sonst unhöflich.");
		quest8.setWrongAns2("Ja, ich bitte ihn in die Wohnung.");
		quest8.setDescCorrect("Kaufen und unterschreiben Sie nie etwas an der Haustür!");
		quest8.setDescWrong1("Achtung, seien Sie vorsichtig!");
		quest8.setDescWrong2("Bitten Sie die „Verkäufer“ nie in Ihre Wohnung.");		
		db.insertQuestion(quest8);
		
		//Question 10
		Question quest9 = new Question();
		quest9.setCategoryName(mCateName);
		// The prompt ends with an ellipsis, and every answer completes its sentence, so these
		// answer strings start in lower case.
		quest9.setQuestion("Sprichwort: Wenn du kaufst, was du nicht brauchst, wirst du bald ...");
		quest9.setImage("einkaufen_10");
		quest9.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest9.setCorrectAns("verkaufen müssen, was du brauchst.");
		quest9.setWrongAns1("keinen Platz mehr haben.");
		quest9.setWrongAns2("eine gute Bank brauchen.");
		quest9.setDescCorrect("Wenn man zu viele Dinge kauft, die man nicht wirklich braucht, kann man schnell finanzielle Probleme bekommen.");
		// The proverb question sets both wrong-answer explanations to empty strings instead of
		// leaving them unset, so only the correct-answer explanation carries text.
		quest9.setDescWrong1("");
		quest9.setDescWrong2("");		
		db.insertQuestion(quest9);
		
		// Called last, so the second batch is inserted after the first, and the count logged at
		// the end of updateQuestions is taken after both batches of this run.
		updateQuestions();
	}
	
	/**
	 * Public and callable on its own, in which case only this second batch of ten is inserted
	 * before the count is logged. Questions here are built exactly like those in addQuestions,
	 * with the same category name and image keys.
	 */
	public void updateQuestions() {
		// A second helper instance, separate from the one in addQuestions; both are built from the
		// same stored context.
		QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);
		
		//Question 1
		Question quest = new Question();
		quest.setCategoryName(mCateName);
		quest.setQuestion("Wie hoch ist in Deutschland die Mehrwertsteuer, die Sie auf alle Waren und Dienstleistungen bezahlen?");
		quest.setImage("einkaufen_1");
		quest.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest.setCorrectAns("19 %");
		quest.setWrongAns1("Deutschland hat keine Mehrwertsteuer.");
		quest.setWrongAns2("7 %");
		quest.setDescCorrect("In den Geschäften und Restaurants ist diese Steuer aber schon im Preis inklusive.");
		quest.setDescWrong1("Auch in Deutschland gibt es eine Umsatzsteuer (Mehrwertsteuer).");
		// The 7 % figure appears twice, as wrongAns2 and in descWrong2, which explains it as the
		// reduced rate. The wrong choice and its explanation must change together.
		quest.setDescWrong2("7 % beträgt die ermäßigte Mehrwertsteuer, die für einige Produkte wie zum Beispiel viele Lebensmittel, aber auch Bücher und Zeitungen gilt.");
		db.insertQuestion(quest);
		
		//Question 2
		Question quest1 = new Question();
		quest1.setCategoryName(mCateName);
		quest1.setQuestion("An der Kasse im Supermarkt warten viele Kunden. Ein Mann hat nur eine Flasche Wasser und fragt, ob Sie ihn vorlassen. Was sagen Sie?");
		quest1.setImage("einkaufen_2");
		quest1.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest1.setCorrectAns("Ja, natürlich.");
		quest1.setWrongAns1("Fragen Sie bitte an der Kasse.");
		quest1.setWrongAns2("Das geht nicht. Wir warten hier alle.");
		quest1.setDescCorrect("Bei nur einem Artikel finden das auch die Leute in Ordnung, die hinter Ihnen in der Schlange stehen,.");
		quest1.setDescWrong1("Die Kassiererin ist dafür nicht zuständig.");
		quest1.setDescWrong2("Das wäre doch ärgerlich, wenn der Mann für einen Artikelso lange warten muss.");
		db.insertQuestion(quest1);
		
		//Question 3
		Question quest2 = new Question();
		quest2.setCategoryName(mCateName);
		quest2.setQuestion("Sie möchten eine Dose Cola für 49 Cent kaufen, aber an der Kasse sollen Sie 74 Cent bezahlen. Warum?");
		quest2.setImage("einkaufen_3");
		quest2.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		// The numbers in this question agree: the 49 Cent price plus the 25 Cent deposit gives the
		// 74 Cent charged at the till, and the correct answer names that 25 Cent difference.
		quest2.setCorrectAns("25 Cent Pfand kommen dazu.");
		quest2.setWrongAns1("Das ist ein Kassenfehler.");
		quest2.setWrongAns2("Das Preisschild stimmt nicht.");
		quest2.setDescCorrect("In Deutschland müssen Sie für viele Verpackungen (z.B. Dosen, Glas- und Plastikflaschen) ein Pfand bezahlen, das sie bei Rückgabe der Verpackung zurückbekommen.");
		quest2.setDescWrong1("Der Preis an der Kasse stimmt schon.");
		quest2.setDescWrong2("Aber da steht noch etwas Kleingedrucktes.");		
		db.insertQuestion(quest2);
		
		//Question 4
		Question quest3 = new Question();
		quest3.setCategoryName(mCateName);
		quest3.setQuestion("In der Werbung vom Supermarkt sehen Sie, dass es frischen Aufschnitt im Sonderangebot gibt. Was ist das?");
		quest3.setImage("einkaufen_4");
		quest3.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest3.setCorrectAns("Wurst und Schinken in dünnen Scheiben");
		quest3.setWrongAns1("Frisch geschnittene Blumen");
		quest3.setWrongAns2("Sehr klein geschnittenes Fleisch");
		quest3.setDescCorrect("In der Wurstabteilung bekommen Sie viele Wurst- und Schinkensorten in feine Scheiben geschnitten.");
		quest3.setDescWrong1("Das sind Schnittblumen.");
		quest3.setDescWrong2("So etwas nennt man Hackfleisch.");		
		db.insertQuestion(quest3);
		
		//Question 5
		Question quest4 = new Question();
		quest4.setCategoryName(mCateName);
		quest4.setQuestion("Im Supermarkt können Sie sich unverpacktes Obst und Gemüse oft selbst nehmen. Wer wiegt die Ware?");
		quest4.setImage("einkaufen_5");
		quest4.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest4.setCorrectAns("Sie selbst");
		quest4.setWrongAns1("Die Verkäufer");
		quest4.setWrongAns2("Niemand. Sie zahlen pro Stück.");
		quest4.setDescCorrect("Dafür gibt es eine Waage in der Obst- und Gemüseabteilung. Falls nicht, wird die Ware an der Kasse gewogen.");
		quest4.setDescWrong1("Das machen Verkäufer nur noch in kleinen Läden.");
		quest4.setDescWrong2("Die meisten Obst- und Gemüsesorten werden nach Gewicht verkauft.");		
		db.insertQuestion(quest4);
		
		//Question 6
		Question quest5 = new Question();
		quest5.setCategoryName(mCateName);
		quest5.setQuestion("Sie möchten neue Batterien für Ihren Wecker kaufen. Ihr alten Batterien...");
		quest5.setImage("einkaufen_6");
		quest5.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		// Like the proverb question, this prompt ends with an ellipsis, so the correct answer and
		// both wrong answers are sentence endings that start in lower case.
		quest5.setCorrectAns("nimmt das Geschäft zurück.");
		quest5.setWrongAns1("können Sie in den Müll werfen.");
		quest5.setWrongAns2("bringen Sie zur Mülldeponie.");
		quest5.setDescCorrect("Alle Geschäfte, die Batterien verkaufen, müssen alte Batterien zurücknehmen, um  sie umweltfreundlich zu entsorgen.");
		quest5.setDescWrong1("Batterien sind giftig und gehören auf keinen Fall in den Hausmüll.");
		quest5.setDescWrong2("Es gibt eine einfachere Möglichkeit.");		
		db.insertQuestion(quest5);
		
		//Question 7
		Question quest6 = new Question();
		quest6.setCategoryName(mCateName);
		quest6.setQuestion("Ab welchem Alter dürfen Sie in Deutschland Zigaretten kaufen?");
		quest6.setImage("einkaufen_7");
		quest6.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest6.setCorrectAns("Ab 18 Jahren");
		quest6.setWrongAns1("Ab 16 Jahren");
		quest6.setWrongAns2("Es gibt kein Mindestalter.");
		quest6.setDescCorrect("Jugendliche unter 18 Jahren dürfen in Deutschland keine Tabakprodukte und außer Bier und Wein (ab 16 Jahren) auch keinen Alkohol kaufen.");
		quest6.setDescWrong1("16 Jahre ist das Mindestalter für den Kauf von Bier und Wein.");
		quest6.setDescWrong2("Der Verkauf von Zigaretten und Alkohol an Jugendliche ist in Deutschland gesetzlich geregelt.");		
		db.insertQuestion(quest6);
		
		//Question 8
		Question quest7 = new Question();
		quest7.setCategoryName(mCateName);
		quest7.setQuestion("Sie haben  eine Jacke im Internet gekauft. Können Sie die Jacke zurückgeben, wenn Sie Ihnen nicht gefällt?");
		quest7.setImage("einkaufen_8");
		quest7.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest7.setCorrectAns("Ja, das ist möglich.");
		quest7.setWrongAns1("Nein, nur bei fehlerhafter Ware.");
		quest7.setWrongAns2("Nein, das ist nicht möglich.");
		quest7.setDescCorrect("Sie haben ein Rückgaberecht und können die Ware innerhalb von zwei Wochen ohne Grund zurückschicken, wenn Sie erklären, dass Sie sich auf dieses Widerrufsrecht beziehen.");
		quest7.setDescWrong1("Aber natürlich können Sie fehlerhafte oder beschädigte Waren auch umtauschen.");
		quest7.setDescWrong2("Auch als Käufer von Produkten im Internet haben Sie viele Rechte.");		
		db.insertQuestion(quest7);
		
		//Question 9
		Question quest8 = new Question();
		quest8.setCategoryName(mCateName);
		quest8.setQuestion("In welcher Abteilung eines Kaufhauses bekommen Sie eine Bratpfanne?");
		quest8.setImage("einkaufen_9");
		quest8.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest8.setCorrectAns("In der Haushaltswarenabteilung");
		quest8.setWrongAns1("In der Lebensmittelabteilung");
		quest8.setWrongAns2("In der Elektroabteilung");
		quest8.setDescCorrect("Hier bekommen Sie Töpfe, Pfannen, Besteck und Geschirr, aber auch viele andere Produkte für die Küche und den Haushalt.");
		quest8.setDescWrong1("Aber hier bekommen Sie das Fleisch oder Gemüse, das sie in der Pfanne braten möchten.");
		quest8.setDescWrong2("Eine Bratpfanne funktioniert nicht mit Strom. Aber einen Elektroherd können Sie hier kaufen.");		
		db.insertQuestion(quest8);
		
		//Question 10
		Question quest9 = new Question();
		quest9.setCategoryName(mCateName);
		quest9.setQuestion("In den meisten Supermärkten sind die Einkaufswagen gesichert? Wenn Sie einen Wagen brauchen, müssen Sie…");
		quest9.setImage("einkaufen_10");
		quest9.setPhotoCredit("Foto: Beispielhaus/Jonas Keller");
		quest9.setCorrectAns("eine Euromünze in das Schloss stecken.");
		quest9.setWrongAns1("beim Personal einen Schlüssel holen.");
		quest9.setWrongAns2("einen Verkäufer um Hilfe bitten.");
		quest9.setDescCorrect("Oft passen verschiedene Münzen. Die Münze bekommen Sie zurück, wenn Sie den Wagen wieder abgeben.");
		quest9.setDescWrong1("Das Schloss funktioniert nicht mit einem Schlüssel.");
		quest9.setDescWrong2("Sie können das Schloss selbst öffnen.");
		db.insertQuestion(quest9);
		
		// Asks the helper for the number of questions stored under this category after this
		// batch's last insert. The result is whatever the helper reports for the name, not a count
		// kept by this class.
		int count = db.getNumQuesByCategory(mCateName);
		// Logged with the category name as the tag and the count filling the %s placeholder. This
		// is the only output of either method, since neither returns a value.
		ASLog.d(mCateName, "updateQuestions # count: %s", count);
	}

}
