/*
 * Runs one quiz screen. It loads each question's drawable by name and shows it sharp and, behind
 * it, blurred. It shuffles the correct answer and two wrong answers onto three buttons, and each
 * tap opens a popup explaining the chosen answer. The score, current index and wrong-tap count
 * live in fields shared by setQuestionContent and the correct-answer popup's confirm handler,
 * which advances through the activity's question list and, after the last question, stores a new
 * high score and opens the result screen. setQuestionContent and the popups rely on the views and
 * fonts bound in initLayout and the sizes computed in initValue.
 */
package net.zalralia.goethe.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.Random;

import net.zalralia.goethe.R;
import net.zalralia.goethe.activity.CategorySelectionActivity;
import net.zalralia.goethe.activity.CompleteQuizActivity;
import net.zalralia.goethe.activity.QuestionActivity;
import net.zalralia.goethe.activity.TypefaceSpan;
import net.zalralia.goethe.app.ProductConfig;
import net.zalralia.goethe.controller.QuestionController;
import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.model.Category;
import net.zalralia.goethe.model.Question;
import net.zalralia.goethe.util.ImageManager;
import net.zalralia.library.ASCoreView;

/**
 * Class for managing the question UI.
 *
 */
public class QuestionView extends ASCoreView<QuestionActivity, QuestionController> implements OnClickListener {

    private static final boolean ENABLE_LOG = true;
    /**
     * The trailing && false makes both flags false whatever ENABLE_LOG is.
     */
    private static final boolean LOGD = ENABLE_LOG && false;
    private static final boolean LOGV = ENABLE_LOG && false;
    private static final String TAG = QuestionView.class.getSimpleName();
    private Question mQuestion;
    private Typeface tf;
    private Typeface tf_bold;
    /**
     * Holds the answers in button order after shuffling; mCorrectAns is matched by string equality
     * against the tapped button's text, so an answer identical to the correct one would also count
     * as correct.
     */
    private String[] mQuestionArray;
    private String mCorrectAns;
    private ImageView mQuestionImView, mBgQuestionImView;
    private TextView mQuestionTV, mPhotoCreditTV;
    private Button mAnswerBtn1, mAnswerBtn2, mAnswerBtn3;
    /**
     * Popup sizes are fixed once in initValue and reused by every popup this view opens.
     */
    private int mHeightScreen, mWidthScreen, mPopupWidth, mPopupHeight, mActionBarHeight;
    /**
     * mScore and mCurrentQuest (0-based) carry across questions; mAnsWrongCnt is reset per
     * question and picks the points for a correct tap.
     */
    private int mScore, mCurrentQuest, mAnsWrongCnt;
    private RelativeLayout mQuestionLayout;
    private RelativeLayout mRootLayout;
    private FrameLayout mFrameLayout;
    /**
     * Image height after scaling versus the background view's measured height after blurring; the
     * blur listener compares them.
     */
    private int mPreBitmapHeight, mPostBitmapHeight;
    /**
     * Screens shorter than this many pixels get a 15sp question text.
     */
    private static final int MINIMUM_HEIGHT_SCREEN = 500;

    /**
     * A correct first tap earns 10, correct after one wrong tap earns 5, and correct after two
     * wrong taps earns nothing.
     */
    private static final int FIRST_CORRECT_POINT = 10;
    private static final int SECOND_CORRECT_POINT = 5;
    private BlurImageListener mBlurImageListener;

    public QuestionView(QuestionController controller) {
        super(controller);
        mCurrentQuest = 0;
        mScore = 0;
    }

    @Override
    public void initLayout() {

        setContentView(R.layout.activity_question);

        mRootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        mFrameLayout = (FrameLayout) findViewById(R.id.alphaFrameLayout);

        mQuestionLayout = (RelativeLayout) findViewById(R.id.questionLayout);
        // measure(0, 0) passes UNSPECIFIED specs, so measured sizes exist before the first layout
        // pass.
        mQuestionLayout.measure(0, 0);

        // The bold face goes on buttons, popup titles and the photo credit; the regular face goes
        // on question and description text.
        tf_bold = Typeface.createFromAsset(mActivity.getAssets(), "fonts/Verdana Bold.ttf");
        tf = Typeface.createFromAsset(mActivity.getAssets(), "fonts/Verdana.ttf");
        mQuestionTV = (TextView) findViewById(R.id.questionTV);
        mPhotoCreditTV = (TextView) findViewById(R.id.photoCreditTV);
        mQuestionImView = (ImageView) findViewById(R.id.questionImView);
        mQuestionImView.measure(0, 0);

        mBgQuestionImView = (ImageView) findViewById(R.id.bgQuestionImView);
        mBgQuestionImView.measure(0, 0);

        mAnswerBtn1 = (Button) findViewById(R.id.firstAnsBtn);
        mAnswerBtn2 = (Button) findViewById(R.id.secondAnsBtn);
        mAnswerBtn3 = (Button) findViewById(R.id.thirdAnsBtn);

        mAnswerBtn1.setOnClickListener(this);
        mAnswerBtn2.setOnClickListener(this);
        mAnswerBtn3.setOnClickListener(this);

        // Shows the blurred background when the view's measured height is equal to or less than
        // the image height, else hides it; e.g. image 576 px high, view 400 gives visible, view
        // 800 gives invisible.
        mBlurImageListener = new BlurImageListener() {

            @Override
            public void onSuccess() {
                if (mPostBitmapHeight != mPreBitmapHeight) {
                    if (mPostBitmapHeight < mPreBitmapHeight) {
                        mBgQuestionImView.setVisibility(View.VISIBLE);
                    } else {
                        mBgQuestionImView.setVisibility(View.INVISIBLE);
                    }

                } else {
                    mBgQuestionImView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail() {

            }
        };
    }

    @Override
    public void initValue() {
        // get real height and width
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        // Pixel size of the default display, used for popup sizing, image scaling and the
        // small-screen text check.
        mWidthScreen = display.getWidth();
        mHeightScreen = display.getHeight();

        // create dialog 70% width of screen and 55% height of screen
        mPopupWidth = Math.round((0.7f * mWidthScreen));
        mPopupHeight = Math.round((0.55f * mHeightScreen));

        ProductConfig.isCategoryChanged = false;
        mActionBarHeight = 0;
        TypedValue tv = new TypedValue();

        // API 11 and above read the platform actionBarSize attribute and older devices the app's
        // own; if neither resolves, the height stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (mActivity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
                mActionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, mActivity.getResources().getDisplayMetrics());
        } else {
            if (mActivity.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
                mActionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, mActivity.getResources().getDisplayMetrics());
        }
    }

    @Override
    public void cleanUp() {

    }

    /**
     * Shows the given question and resets per-question state; also called from the correct-answer
     * confirm handler to move to the next question.
     */
    public void setQuestionContent(Question question) {

        // The question's image name must match a drawable in this package.
        int resourceId = mActivity.getResources().getIdentifier(question.getImage(), "drawable", mActivity.getPackageName());

        Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), resourceId);
        ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bmpStream);

        int w = bmp.getWidth(), h = bmp.getHeight();

        mBgQuestionImView.setImageBitmap(bmp);
        // Kept hidden until the blur task's listener decides whether it should show.
        mBgQuestionImView.setVisibility(View.INVISIBLE);
        // add text for question and answer
        mAnsWrongCnt = 0; // reset count of incorrect answers used to calculate

        // points on this question
        mQuestion = question;

        if (mHeightScreen < MINIMUM_HEIGHT_SCREEN) {
            mQuestionTV.setTextSize(15);
        }
        mQuestionTV.setText(question.getQuestion());
        mQuestionTV.setTypeface(tf);

        // set text for photo credit
        mPhotoCreditTV.setText(question.getPhotoCredit());
        mPhotoCreditTV.setTypeface(tf_bold);
        mPhotoCreditTV.measure(0, 0);

        // UI custom font for title action bar
        if (mActivity.getTitleActionBar() != null) {
            String quest = mActivity.getResources().getString(R.string.question);
            // Title reads e.g. "Question 3/10" when the index is 2; the denominator is fixed at
            // 10.
            SpannableString s = new SpannableString(quest + " " + (mController.mView.getCurrentQuest() + 1) + "/10");
            s.setSpan(new TypefaceSpan(mActivity), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Update the action bar title with the TypefaceSpan instance
            mActivity.getTitleActionBar().setText(s);
        }


        // The correct answer is kept separately because shuffleArray reorders this array in place.
        String[] answer = {question.getCorrectAns(), question.getWrongAns1(), question.getWrongAns2()};
        mCorrectAns = question.getCorrectAns();
        mQuestionArray = shuffleArray(answer);

        // Applied only when the image is wider than the screen: a 1000 x 800 image on a 720 px
        // screen gives ratio 0.72 and becomes 720 x 576.
        float ratio = (float) mWidthScreen / w;

        if (w > mWidthScreen) { // scale the question image down to fit the screen width
            w = mWidthScreen;
            h = Math.round(h * ratio);
            Matrix matrix = new Matrix();
            matrix.postScale(w, h);
            bmp = Bitmap.createScaledBitmap(bmp, w, h, false);
        }

        // Recorded after any scaling, so it is the height actually handed to the blur task.
        mPreBitmapHeight = h;

        mAnswerBtn1.setText(mQuestionArray[0]);
        mAnswerBtn2.setText(mQuestionArray[1]);
        mAnswerBtn3.setText(mQuestionArray[2]);

        // set font
        mAnswerBtn1.setTypeface(tf_bold);
        mAnswerBtn2.setTypeface(tf_bold);
        mAnswerBtn3.setTypeface(tf_bold);

        mQuestionImView.setImageBitmap(bmp);
        mBgQuestionImView.setImageBitmap(bmp);
        mBgQuestionImView.setScaleType(ScaleType.MATRIX);
        float density = mActivity.getResources().getDisplayMetrics().density;
        // Arguments are bitmap, radius and target view, in the order doInBackground casts them
        // back; the radius is 10 dp in pixels, e.g. 20 at density 2.
        new GenerateBlurBitmap().execute(bmp, Math.round(density * 10), mBgQuestionImView);

        int[] bgBtn = new int[2];
        mQuestionLayout.getLocationOnScreen(bgBtn);
    }

    /**
     * Blurs off the UI thread, then onPostExecute on the UI thread installs the result stretched
     * to the view and hands control to the blur listener.
     */
    private class GenerateBlurBitmap extends AsyncTask<Object, Void, Bitmap> {
        ImageView view;

        @Override
        protected Bitmap doInBackground(Object... params) {

            Bitmap source = (Bitmap) params[0];
            int radius = (int) params[1];
            view = (ImageView) params[2];

            Bitmap bmp = ImageManager.fastBlur(source, 0.3f, radius);

            return bmp;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // view is null only when a null target was passed as the third argument, which routes
            // to onFail.
            if (view != null) {
                view.setImageBitmap(result);
                view.setScaleType(ScaleType.FIT_XY);

                // Reads the view's last measured height, not the bitmap's, for comparison with
                // mPreBitmapHeight.
                mPostBitmapHeight = view.getMeasuredHeight();

                mBlurImageListener.onSuccess();
            } else {
                mBlurImageListener.onFail();
            }

        }
    }

    private interface BlurImageListener {
        void onSuccess();

        void onFail();
    }

    /**
     * Shuffles the given answers in place and returns the same array.
     */
    public static String[] shuffleArray(String[] ar) {
        // Fisher–Yates shuffle: each position i takes a random element from i..n-1; for three
        // answers i=0 picks among 3, i=1 among 2, and i=2 swaps with itself. An empty array
        // returns unchanged.
        int n = ar.length;

        Random random = new Random();
        random.nextInt();
        for (int i = 0; i < n; ++i) {
            int change = i + random.nextInt(n - i);
            swap(ar, i, change);
        }
        return ar;
    }

    /**
     * When i equals change, the element is left in place.
     */
    private static void swap(String[] ar, int i, int change) {
        String helper = ar[i];
        ar[i] = ar[change];
        ar[change] = helper;
    }

    @Override
    public void onClick(View v) {
        // Each button passes its own current text, so correctness depends on text, not on button
        // position.
        switch (v.getId()) { // when answer button is clicked
            case R.id.firstAnsBtn:
                String answer1 = mAnswerBtn1.getText().toString();
                checkAnsAndShowDesc(answer1);
                break;

            case R.id.secondAnsBtn:
                String answer2 = mAnswerBtn2.getText().toString();
                checkAnsAndShowDesc(answer2);

                break;

            case R.id.thirdAnsBtn:
                String answer3 = mAnswerBtn3.getText().toString();
                checkAnsAndShowDesc(answer3);

                break;

        }
    }

    /**
     * Dims the screen, then either shows the correct-answer popup whose confirm scores and
     * advances, or counts a wrong tap and shows that wrong answer's explanation.
     */
    private void checkAnsAndShowDesc(String answer) {

        // API 11 and above fade the root layout; older devices show a semi-transparent overlay
        // frame instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // add alpha when click on answer button
            mRootLayout.setAlpha(0.4f);
            mRootLayout.setEnabled(false);
        } else {
            mFrameLayout.setVisibility(View.VISIBLE);
            mFrameLayout.setEnabled(false);
        }

        if (answer.equals(mCorrectAns)) { // if answer is correct
            LayoutInflater conversionInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = conversionInflater.inflate(R.layout.description_dialog, null, false);

            // A focusable popup of the size from initValue, centred on screen.
            final PopupWindow popupWindow = new PopupWindow(convertView, mPopupWidth, mPopupHeight, true);

            popupWindow.showAtLocation(convertView, Gravity.CENTER, 0, 0);
            popupWindow.setOutsideTouchable(false);

            ImageView statusAnsImView = (ImageView) convertView.findViewById(R.id.status_ans_image);
            statusAnsImView.setImageResource(R.drawable.popup_header_correct_01);
            TextView titleDialogTV = (TextView) convertView.findViewById(R.id.titleDialog);
            titleDialogTV.setText(mActivity.getResources().getString(R.string.correct));
            titleDialogTV.setTypeface(tf_bold);

            TextView descTV = (TextView) convertView.findViewById(R.id.descriptionTV);
            descTV.setText(mQuestion.getDescCorrect());
            descTV.setTypeface(tf);

            TextView confirmBtn = (TextView) convertView.findViewById(R.id.confirmBtn);
            confirmBtn.setTypeface(tf_bold);
            confirmBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Worked example: one wrong tap then correct adds 5; two wrong taps then
                    // correct add 0.
                    if (mAnsWrongCnt == 0) { // if answer the first time
                        // is correct
                        mScore += FIRST_CORRECT_POINT;
                    } else if (mAnsWrongCnt == 1) { // if answer the
                        // second time is
                        // correct
                        mScore += SECOND_CORRECT_POINT;
                    }
                    mCurrentQuest++;
                    // While questions remain this view is refilled in place; after the last one
                    // the quiz ends.
                    if (mCurrentQuest < mActivity.getQuestionList().size()) {
                        Question question = mActivity.getQuestionList().get(mCurrentQuest);
                        setQuestionContent(question); // show question

                    } else { // if this is the last question then show
                        // result
                        QuizSQLiteHelper db = new QuizSQLiteHelper(mActivity.getApplicationContext());
                        // The high score is stored only when strictly beaten: stored 70 and score
                        // 80 store 80 and pass 80 as highScore; score 60 passes 70.
                        Category category = db.queryCategory(mQuestion.getCategoryName());

                        // if score is higher than higher score then update
                        // higher score
                        if (category.getHighscore() < mScore) {
                            db.updateHighScore(mQuestion.getCategoryName(),
                                    "en", mScore);
                            category.setHighscore(mScore);
                        }
                        // open complete quiz activity
                        Intent intent = new Intent(mActivity, CompleteQuizActivity.class);
                        // The result screen receives both values under these extra keys.
                        intent.putExtra("yourScore", mScore);
                        intent.putExtra("highScore", category.getHighscore());
                        mActivity.startActivity(intent);

                    }
                    // Runs on both branches, so the dimming is undone whether the quiz continues
                    // or ends.
                    popupWindow.dismiss();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // hide alpha when click
                        // ok
                        mRootLayout.setAlpha(1f);
                        mRootLayout.setEnabled(true);
                    } else {
                        mFrameLayout.setVisibility(View.GONE);
                        mFrameLayout.setEnabled(true);
                    }
                }
            });

        } else {
            // Raises the penalty for the eventual correct tap on this question.
            mAnsWrongCnt++;
            // Used when no question is set or the tapped text matches neither wrong answer.
            String description = "Description for incorrect answer";
            if (mQuestion != null) {
                if (answer.equals(mQuestion.getWrongAns1())) {
                    description = mQuestion.getDescWrong1();
                } else if (answer.equals(mQuestion.getWrongAns2())) {
                    description = mQuestion.getDescWrong2();
                }
            }


            // create dialog for showing description
            LayoutInflater conversionInflater = (LayoutInflater) mActivity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View convertView = conversionInflater.inflate(R.layout.description_dialog, null, false);

            final PopupWindow popupWindow = new PopupWindow(convertView, mPopupWidth, mPopupHeight, true);

            popupWindow.showAtLocation(convertView, Gravity.CENTER, 0, 0);
            popupWindow.setOutsideTouchable(false);

            ImageView statusAnsImView = (ImageView) convertView.findViewById(R.id.status_ans_image);
            statusAnsImView.setImageResource(R.drawable.popup_header_wrong_01);
            TextView titleDialogTV = (TextView) convertView.findViewById(R.id.titleDialog);
            titleDialogTV.setText(mActivity.getResources().getString(R.string.wrong));
            titleDialogTV.setTypeface(tf_bold);

            TextView descTV = (TextView) convertView.findViewById(R.id.descriptionTV);
            descTV.setText(description);
            descTV.setTypeface(tf);

            TextView confirmBtn = (TextView) convertView.findViewById(R.id.confirmBtn);
            confirmBtn.setTypeface(tf_bold);

            confirmBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The question stays on screen, so the user can try another answer.
                    popupWindow.dismiss();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        mRootLayout.setAlpha(1f);
                    } else {
                        mFrameLayout.setVisibility(View.GONE);
                    }

                }

            });
        }
    }

    /**
     * 0-based index of the current question; the action bar title adds 1.
     */
    public int getCurrentQuest() {
        return this.mCurrentQuest;
    }

    /**
     * Method for handle showing dialog when user click on back of device this
     * method controlled by questionActivity
     */
    public void showWarningPressBackPopup() {
        // Dims the screen the same way as an answer popup while the leave-quiz dialog is open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // add alpha while the dialog is shown
            mRootLayout.setAlpha(0.4f);
        } else {
            mFrameLayout.setVisibility(View.VISIBLE);
        }

        LayoutInflater conversionInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = conversionInflater.inflate(R.layout.cancel_quiz_dialog, null, false);

        final PopupWindow popupWindow = new PopupWindow(convertView, mPopupWidth, mPopupHeight, true);

        popupWindow.showAtLocation(convertView, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);

        TextView warningTitleTV = (TextView) convertView.findViewById(R.id.warningTitleTV);
        warningTitleTV.setTypeface(tf_bold);
        TextView warningMsgTV = (TextView) convertView.findViewById(R.id.warningMessageTV);
        warningMsgTV.setTypeface(tf);

        TextView okBtn = (TextView) convertView.findViewById(R.id.okBtn);
        okBtn.setTypeface(tf_bold);
        // Confirming abandons the quiz: the score is not saved, category selection opens and this
        // activity finishes.
        okBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mRootLayout.setAlpha(1f);
                } else {
                    mFrameLayout.setVisibility(View.GONE);
                }
                Intent intent = new Intent(mActivity.getApplicationContext(), CategorySelectionActivity.class);
                mActivity.startActivity(intent);
                // trigger destroy method of this activity
                mActivity.finish();
            }
        });

        TextView cancelBtn = (TextView) convertView.findViewById(R.id.cancelBtn);
        cancelBtn.setTypeface(tf_bold);
        // Cancelling only closes the dialog and restores the screen, keeping quiz progress.
        cancelBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mRootLayout.setAlpha(1f);
                } else {
                    mFrameLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
