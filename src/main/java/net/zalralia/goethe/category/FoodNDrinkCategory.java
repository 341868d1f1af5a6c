/*
 * Seeds the quiz database with German food-and-drink questions, filed under a category name that
 * the caller supplies. The constructor only stores the Context and that name. addQuestions builds
 * each Question by setting its text, image key, photo credit, one correct and two wrong answers,
 * and an explanation for each answer, then passes it to QuizSQLiteHelper.insertQuestion. After its
 * ten inserts it calls updateQuestions, which inserts seven more the same way and then logs the
 * category's question count. Both methods share only the two fields, so the constructor must run
 * before either method is called.
 */
package net.zalralia.goethe.category;

import android.content.Context;

import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Question;
import net.zalralia.library.utils.ASLog;

/**
 * The only state is the two constructor values, and each method call opens its own
 * QuizSQLiteHelper, so no database handle is kept between calls.
 */
public class FoodNDrinkCategory {
	/**
	 * Used only to build the QuizSQLiteHelper instances in both methods.
	 */
	private Context mContext;
	/**
	 * Written into every inserted Question as its category. It is also the key for the count query
	 * and the tag of the log line, so a different name here files all seventeen questions under
	 * that name.
	 */
	private String mCateName;

	/**
	 * Stores both references without checks. A null context is only passed on to QuizSQLiteHelper
	 * when one of the methods runs.
	 */
	public FoodNDrinkCategory(Context context,String cateName){
		mContext = context;
		mCateName = cateName;
	}
	/**
	 * Inserts ten questions in a fixed order, then runs updateQuestions, so one call makes
	 * seventeen insertQuestion calls in total. Nothing here checks whether the category already
	 * holds rows, so whether a repeated call duplicates entries is decided by insertQuestion
	 * alone.
	 */
	public void addQuestions (){

		// This helper is local to this call. updateQuestions creates its own instead of receiving
		// this one.
		QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);
		Question quest = new Question();

		quest.setCategoryName( mCateName );
		quest.setQuestion("Ist es in Deutschland in Ordnung, Essen mit der linken Hand zu nehmen?");
		// Images are referenced by string key, numbered 1 to 10 in this method. updateQuestions
		// reuses keys 1 to 7, so each of those images is attached to two different questions.
		quest.setImage("essen_trinken_1");
		quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
		quest.setCorrectAns("Ja");
		quest.setWrongAns1("Nur in einigen Regionen");
		quest.setWrongAns2("Nein, die rechte Hand ist tabu.");	
		quest.setDescCorrect("Die linke Hand gilt in Deutschland und in den meisten europäischen Ländern nicht als tabu. Zur Begrüßung gibt man aber immer die rechte Hand.");
		quest.setDescWrong1("Die Region spielt dabei keine Rolle.");
		quest.setDescWrong2("Sie dürfen mit der rechten Hand Essen nehmen.");	
		// Each question is inserted as soon as its fields are set. If a later step fails, the
		// questions before it have already been handed to the helper.
		db.insertQuestion(quest);

		// A fresh Question per entry means nothing from the previous entry carries over beyond
		// what the setters below write. Any field this code never sets keeps Question's own
		// default.
		quest = new Question();
		quest.setCategoryName(mCateName);
		quest.setQuestion("Was ist das beliebteste Kantinenessen der Deutschen?");
		quest.setImage("essen_trinken_2");
		quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
		quest.setCorrectAns("Currywurst");
		quest.setWrongAns1("Pizza");
		quest.setWrongAns2("Döner");
		quest.setDescCorrect("Die Currywurst mit Pommes Frites. Es gibt aber auch viele Kantinen, die gesünderes Essen anbieten.");
		quest.setDescWrong1("Pizza wird nicht viel in deutschen Kantinen gegessen.");
		quest.setDescWrong2("In Kantinen gibt es  keinen Döner, obwohl dieser Imbiss sehr beliebt bei den Deutschen ist.");
		db.insertQuestion(quest);

		quest = new Question();
		quest.setCategoryName( mCateName );
		quest.setQuestion("Sie werden zum Kaffeetrinken am Sonntagnachmittag eingeladen. Bekommen Sie auch etwas zu essen?");
		quest.setImage("essen_trinken_3");
		quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
		quest.setCorrectAns("Ja, es gibt Kuchen oder Kekse.");
		quest.setWrongAns1("Nein, es gibt nur Kaffee zu trinken.");
		quest.setWrongAns2("Ja, es gibt belegte Brote.");	
		quest.setDescCorrect("Der beliebteste Kuchen der Deutschen ist der Apfelkuchen.");
		quest.setDescWrong1("Es gibt meistens etwas Süßes zu essen.");
		quest.setDescWrong2("Zum Kaffee gibt es keine Wurst- oder Käsebrote.");	
		db.insertQuestion(quest);

		quest = new Question();
		quest.setCategoryName( mCateName );
		quest.setQuestion("Sie laden zwei Freunde in ein Café ein und bekommen eine Rechnung über 22,80 Euro. Wie viel Trinkgeld geben Sie der Bedienung?");
		quest.setImage("essen_trinken_4");
		quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
		quest.setCorrectAns("Sie geben insgesamt 25 Euro.");
		quest.setWrongAns1("Sie bezahlen insgesamt 23 Euro.");
		quest.setWrongAns2("Das Trinkgeld ist schon in der Summe enthalten.");	
		quest.setDescCorrect("Geben Sie rund 10 Prozent der Rechnungssumme als Trinkgeld, wenn der Service gut war.");
		quest.setDescWrong1("Das ist zu wenig.");
		quest.setDescWrong2("Das Trinkgeld ist nicht in den Preisen enthalten.");	
		db.insertQuestion(quest);

		quest = new Question();
		quest.setCategoryName( mCateName );
		quest.setQuestion("Was ist ein „Radler“?");
		quest.setImage("essen_trinken_5");
		quest.setPhotoCredit("Foto: Panthermedia/Bildwerk");
		quest.setCorrectAns("Ein Bier mit Limonade");
		quest.setWrongAns1("Ein Bier mit Sirup");
		quest.setWrongAns2("Ein Bier mit Cola");	
		quest.setDescCorrect("Im Norden und Westen Deutschlands heißt dieses Biermischgetränk „Alster(wasser)“.");
		quest.setDescWrong1("Bier mit Sirup ist eine „Berliner Weiße“.");
		quest.setDescWrong2("Dieses Getränk hat verschiedene Namen wie „Diesel“ oder „Krefelder“.");	
		db.insertQuestion(quest);

		quest = new Question();
		quest.setCategoryName( mCateName );
		quest.setQuestion("Sie gehen mit einer Freundin, die nur vegetarisch isst, in ein Restaurant. Welches deutsche Essen ist für sie geeignet?");
		quest.setImage("essen_trinken_6");
		quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
		quest.setCorrectAns("Käsespätzle");
		quest.setWrongAns1("Strammer Max");
		quest.setWrongAns2("Kohlroulade");	
		quest.setDescCorrect("Das sind eine Art Nudeln, die mit Käse gemischt werden.");
		quest.setDescWrong1("Das ist ein Brot mit Spiegelei und Schinken.");
		quest.setDescWrong2("Das ist Kohl gefüllt mit Hackfleisch.");	
		db.insertQuestion(quest);

		quest = new Question();
		quest.setCategoryName( mCateName );
		quest.setQuestion("Wie heißt das Restaurant in den Fernzügen der Deutschen Bahn?");
		quest.setImage("essen_trinken_7");
		quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
		quest.setCorrectAns("Bordrestaurant");
		quest.setWrongAns1("Essen auf Rädern");
		quest.setWrongAns2("Bordbistro");	
		quest.setDescCorrect("So heißt der Speisewagen der Deutschen Bahn. Hier können Sie wie in einem richtigen Restaurant sitzen und essen.");
		quest.setDescWrong1("Dies ist ein Service, der alten oder kranken Menschen Essen mit dem Auto direkt nach Hause liefert.");
		quest.setDescWrong2("Im Bordbistro bekommen Sie nur Getränke und eine Auswahl an kalten und warmen Snacks.");	
		db.insertQuestion(quest);

		quest = new Question();
		quest.setCategoryName( mCateName );
		quest.setQuestion("„Bio-Lebensmittel“ erkennen Sie an einer Markierung, an dem „Bio-Siegel“. Was ist das Symbol dafür?");
		quest.setImage("essen_trinken_8");
		quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
		quest.setCorrectAns("Ein Blatt");
		quest.setWrongAns1("Zwei Hände");
		quest.setWrongAns2("Eine Blume");	
		quest.setDescCorrect("Das Blatt besteht aus Sternen - wie das EU-Zeichen.");
		quest.setDescWrong1("Das Fair-Trade Siegel sieht so aus.");
		quest.setDescWrong2("Das Siegel für vegane Lebensmittel sieht so aus. Vegane Lebensmittel bestehen nur aus pflanzlichen Zutaten.");	
		db.insertQuestion(quest);

		quest = new Question();
		quest.setCategoryName( mCateName );
		quest.setQuestion("Am Heiligabend (24. Dezember) essen viele Familien…");
		quest.setImage("essen_trinken_9");
		quest.setPhotoCredit("Foto: Getty Images/Lichtblick");
		quest.setCorrectAns("Kartoffelsalat und Würstchen.");
		quest.setWrongAns1("Kartoffeln mit Quark.");
		quest.setWrongAns2("Fisch-Stäbchen und Kartoffelbrei.");	
		quest.setDescCorrect("Beliebt ist auch Fondue. Das große Weihnachtsessen mit einem Braten gibt es dann am 1. Weihnachtstag (25.12.).");
		quest.setDescWrong1("An diesem Abend gibt es kein vegetarisches Essen.");
		quest.setDescWrong2("Das essen Kinder gerne, aber nicht an Heiligabend.");	
		db.insertQuestion(quest);

		quest = new Question();
		quest.setCategoryName( mCateName );
		quest.setQuestion("Sprichwort: Das Auge…");
		quest.setImage("essen_trinken_10");
		quest.setPhotoCredit("Foto: Getty Images/sonnenfoto");
		quest.setCorrectAns("isst mit.");
		quest.setWrongAns1("trinkt mit.");
		quest.setWrongAns2("schmeckt mit.");	
		quest.setDescCorrect("Gerichte, die auch gut aussehen, schmecken besser.");
		// This is the only entry in either method whose wrong-answer explanations are empty
		// strings. Every other entry sets text for all three explanations.
		quest.setDescWrong1("");
		quest.setDescWrong2("");		
		db.insertQuestion(quest);

		// Called last, so the seven further questions follow the first ten. The count logged at
		// the end of updateQuestions therefore covers both batches on this path.
		this.updateQuestions();

	}
	/**
	 * Public, so it can also run on its own. In that case it inserts only its seven questions and
	 * logs the count. It reads the same two fields as addQuestions and does not rely on anything
	 * addQuestions leaves behind.
	 */
	public void updateQuestions(){
		QuizSQLiteHelper db = new QuizSQLiteHelper(mContext);
		// The first entry is filled on this initial object. Each later entry replaces quest with a
		// new instance before its fields are set.
		Question quest = new Question();
			
		//	Add Question
		quest.setCategoryName(mCateName);
		quest.setQuestion("Sie essen in einem guten Restaurant. Sind die Preise auf der Speisekarte schon die Endpreise?");
		quest.setImage("essen_trinken_1");
		quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
		quest.setCorrectAns("Ja.");
		quest.setWrongAns1("Nein. Der Service kommt noch dazu.");
		quest.setWrongAns2("Nein. Es fehlt die Umsatzsteuer.");	
		quest.setDescCorrect("Auf der Speisekarte stehen die Preise inklusive Bedienung und Umsatzsteuer.");
		quest.setDescWrong1("Es gibt keine extra Servicegebühr. Aber Sie können gerne Trinkgeld geben.");
		quest.setDescWrong2("Die Mehrwertsteuer ist in deutschen Restaurants immer schon im Preis enthalten.");	
		db.insertQuestion(quest);

		quest = new Question();			
			//	Add Question
			quest.setCategoryName(mCateName);
			quest.setQuestion("Die Deutschen essen gerne Kartoffelgerichte in vielen Varianten. Wie viele verschiedene Kartoffelsorten gibt es in Deutschland?");
			quest.setImage("essen_trinken_2");
			quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
			quest.setCorrectAns("Es gibt über 200 Kartoffelsorten.");
			quest.setWrongAns1("Es gibt ungefähr 30 Sorten.");
			quest.setWrongAns2("Es gibt mehr als 1500 Sorten.");	
			quest.setDescCorrect("Es gibt in Deutschland 210 zugelassene Kartoffelsorten. Sie eignen sich für verschiedene Kartoffelgerichte.");
			quest.setDescWrong1("Es gibt viel mehr Sorten.");
			quest.setDescWrong2("Aber es gibt über 1500 Apfelsorten in Deutschland. Natürlich kann man sie nicht alle in den Geschäften und auf den Märkten kaufen.");	
			db.insertQuestion(quest);

			quest = new Question();
			//	Add Question
			quest.setCategoryName(mCateName);
			quest.setQuestion("Welches Obst müssen die Deutschen aus dem Ausland importieren?");
			quest.setImage("essen_trinken_3");
			quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
			quest.setCorrectAns("Pfirsiche");
			quest.setWrongAns1("Kirschen");
			quest.setWrongAns2("Erdbeeren");	
			quest.setDescCorrect("Pfirsiche werden meistens aus Südeuropa importiert.");
			quest.setDescWrong1("In Deutschland gibt es viele Kirschbäume.");
			quest.setDescWrong2("Es gibt sehr viele Erdbeerfelder in Deutschland. Die beste Zeit für Erdbeeren ist von Juni bis Juli..");	
			db.insertQuestion(quest);

			quest = new Question();
			//	Add Question
			quest.setCategoryName(mCateName);
			quest.setQuestion("An welchem Tag wird in vielen Familien traditionell Fisch gegessen?");
			quest.setImage("essen_trinken_4");
			quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
			quest.setCorrectAns("Freitags");
			quest.setWrongAns1("Sonntags");
			quest.setWrongAns2("Dienstags");	
			quest.setDescCorrect("Freitags gibt es auch in Restaurants oft Fischgerichte auf der Speisekarte.");
			quest.setDescWrong1("Sonntags werden gerne Schweinebraten oder andere Fleischgerichte gegessen.");
			quest.setDescWrong2("Dienstags gibt es kein spezielles Essen.");
			db.insertQuestion(quest);

			quest = new Question();
			//	Add Question
			quest.setCategoryName(mCateName);
			quest.setQuestion("Sie möchten Gerichte aus Ihrer Heimat kochen. Wo bekommen Sie importierte Lebensmittel aus Südostasien und China?");
			quest.setImage("essen_trinken_5");
			quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
			// The escaped quotes put literal double-quote characters into the stored answer text.
			quest.setCorrectAns("In \"Asia-Märkten\" und \"Asia-Läden\"");
			quest.setWrongAns1("Nur in großen Kaufhäusern");
			quest.setWrongAns2("In jedem Supermarkt");	
			quest.setDescCorrect("Es gibt besonders in den größeren deutschen Städten immer mehr \"Asia-Märkte\" und \"Asia-Läden\" mit speziellen Lebensmitteln und anderen Produkten aus Südostasien und China.");
			quest.setDescWrong1("Hier bekommen Sie zwar auch eine kleine Auswahl an asiatischen Lebensmitteln, aber es gibt eine bessere Möglichkeit.\u00a0"); 
			quest.setDescWrong2("Aber natürlich bekommen Sie hier Reis, verschiedene Gewürze und Soßen.");		
			db.insertQuestion(quest);

			quest = new Question();
			//	Add Question
			quest.setCategoryName(mCateName);
			quest.setQuestion("Besonders das Lübecker Marzipan ist eine weltbekannte Süßigkeit. Woraus besteht Marzipan hauptsächlich?");
			quest.setImage("essen_trinken_6");
			quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
			quest.setCorrectAns("Aus Mandeln und Zucker");
			quest.setWrongAns1("Aus Mandeln und Eiern");
			quest.setWrongAns2("Aus Mehl und Zucker");	
			quest.setDescCorrect("Je höher der Mandelanteil ist, desto besser ist die Qualität des Marzipans. Das Marzipan kam übrigens schon im Mittelalter aus dem Orient nach Europa.");
			quest.setDescWrong1("Eine dieser Zutaten gehört nicht in die Marzipanmasse.");
			quest.setDescWrong2("Eine nussähnliche Zutat gehört in die Marzipanmasse.");	
			db.insertQuestion(quest);

			quest = new Question();
			//	Add Question
			quest.setCategoryName(mCateName);
			quest.setQuestion("Von welchem Getränk können Sie auf einer Party ruhig ein paar Gläser trinken, wenn Sie später mit dem Auto nach Hause fahren wollen?");
			quest.setImage("essen_trinken_7");
			quest.setPhotoCredit("Foto: Goethe-Institut/Jonas Muster");
			quest.setCorrectAns("Malzbier");
			quest.setWrongAns1("Sekt");
			quest.setWrongAns2("Erdbeerbowle");	
			quest.setDescCorrect("Malzbier ist alkoholfrei und gesund, aber es hat sehr viele Kalorien.");
			quest.setDescWrong1("Sekt ist ein alkoholisches Getränk. Wenn Sie später noch Autofahren müssen, sollten Sie davon höchstens ein kleines Glas trinken.");
			quest.setDescWrong2("Erdbeerbowle enthält Alkohol. Man wird davon leicht betrunken, weil sie so süß ist und man den Alkohol nicht schmeckt.");	
			db.insertQuestion(quest);

			// Queried after the last insert, so it counts all seven questions from this method.
			// When reached through addQuestions, it also counts that method's ten.
			int count = db.getNumQuesByCategory(mCateName) ;
			// Logged under the category name as tag, with %s rendering the int count. The value is
			// only logged, not returned, so callers cannot read it from this method.
			ASLog.d(mCateName, "updateQuestions # count: %s", count);

	}
}
