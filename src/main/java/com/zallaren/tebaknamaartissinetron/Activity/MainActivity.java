/*
 * Runs one game of a picture-guessing word puzzle. Puzzles for the session's category are read
 * from the data.json asset and shuffled. Each round shows an image, and the player fills one or
 * two rows of letter boxes from twelve letter buttons. Once every visible box is filled, the
 * answer is scored, and after the last puzzle the answer history and total score go to GameSession
 * and the score board opens. Setup must run in this order: onCreate binds buttons and the dialog,
 * loadPuzzles parses, initViews posts the first showPuzzle, and showPuzzle calls startRound.
 * currentIndex, totalScore, currentPuzzle and letterPool are static, so onCreate resets the index
 * and score for each new game.
 */
package com.zallaren.tebaknamaartissinetron.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.game.GameSession;
import com.zallaren.tebaknamaartissinetron.model.AnswerOption;
import com.zallaren.tebaknamaartissinetron.model.AnswerRecord;
import com.zallaren.tebaknamaartissinetron.model.Puzzle;
import com.zallaren.tebaknamaartissinetron.ads.AdsHelper;
import com.zallaren.tebaknamaartissinetron.db.ScoreDatabase;
import com.zallaren.tebaknamaartissinetron.util.AssetReader;
import com.zallaren.tebaknamaartissinetron.util.ConnectionChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Obtained and opened in initViews once the puzzles have parsed.
     */
    public ScoreDatabase database ;
    /**
     * Letter pool for the twelve buttons. shuffleLetters clears all 25 slots, then fills from slot
     * 0, and only slots 0 to 11 reach the buttons. Being static, it is shared by every instance of
     * this activity.
     */
    static String[] letterPool = new String[25];

    /**
     * Set by showPuzzle from puzzles at currentIndex. Retries reuse it through startRound without
     * reloading the image.
     */
    static private Puzzle currentPuzzle;
    /**
     * Position of the puzzle in play. checkAnswer advances it as soon as an answer is complete,
     * and retry steps it back.
     */
    static private int currentIndex = 0;
    static private int totalScore=0;

    Random random=new Random();
    /**
     * Points the round is worth. It starts at 100 minus wrongPenalty, loses 30 for the check help
     * and 10 for each revealed letter, and is added to totalScore on a correct answer.
     */
    int currentScore;
    /**
     * Correct answer of the round, upper-cased, with hyphens turned into spaces so they split the
     * rows.
     */
    String answerText;

    /**
     * Finished rounds, in play order. It is handed to gameSession.saveHistory when the game ends.
     */
    private List<AnswerRecord> answerHistory;
    private TextView counterLabel, titleLabel, percentageLabel;
    private TextView scoreLabel;
    private TextView numberLabel, totalScoreLabel;

    AnswerRecord currentRecord;
    /**
     * Set by layoutAnswerBoxes to the part before the first space, or the whole answer if there is
     * none. Its length decides how many boxes of row 1 are shown.
     */
    String firstWordAnswer;
    /**
     * Null for a one-word answer. Otherwise it holds everything after the first space and fills
     * row 2. Several methods branch on it being null.
     */
    String secondWordAnswer;
    /**
     * Box the next letter goes into. 0 to 11 is row 1 and 12 to 23 is row 2, using the same index
     * as the four box id arrays.
     */
    int cursorIndex;
    /**
     * Grows by 10 on each retry of the same puzzle and is cleared when the player moves on, so the
     * start score of a round is 100, 90, 80, and so on, down to 0.
     */
    int wrongPenalty=0;
    /**
     * Set by the check help and cleared by startRound. While set, every checkAnswer marks the
     * boxes, and the help button refuses a second use in the same round.
     */
    boolean helpUsed=false;

    Typeface typeface;
    public List<Puzzle> puzzles;
    ProgressDialog loadingDialog;

    GameSession gameSession;
    int[] rowIds={R.id.baris_1, R.id.baris_2};
    /**
     * The box containers. Their visibility is how every loop decides which boxes belong to the
     * answer. This array and the three below are parallel: the same index names the same box.
     */
    int[] boxLayoutIds={R.id.textbox_1, R.id.textbox_2,
            R.id.textbox_3, R.id.textbox_4, R.id.textbox_5, R.id.textbox_6,
            R.id.textbox_7, R.id.textbox_8, R.id.textbox_9, R.id.textbox_10,
            R.id.textbox_11, R.id.textbox_12, R.id.textbox_13, R.id.textbox_14,
            R.id.textbox_15, R.id.textbox_16, R.id.textbox_17, R.id.textbox_18,
            R.id.textbox_19, R.id.textbox_20, R.id.textbox_21, R.id.textbox_22,
            R.id.textbox_23, R.id.textbox_24};
    /**
     * Background images of the boxes, which highlightBox swaps to show the cursor.
     */
    int[] imageBoxIds={R.id.gambar_textbox_1, R.id.gambar_textbox_2,
            R.id.gambar_textbox_3, R.id.gambar_textbox_4, R.id.gambar_textbox_5, R.id.gambar_textbox_6,
            R.id.gambar_textbox_7, R.id.gambar_textbox_8, R.id.gambar_textbox_9, R.id.gambar_textbox_10,
            R.id.gambar_textbox_11, R.id.gambar_textbox_12, R.id.gambar_textbox_13, R.id.gambar_textbox_14,
            R.id.gambar_textbox_15, R.id.gambar_textbox_16, R.id.gambar_textbox_17, R.id.gambar_textbox_18,
            R.id.gambar_textbox_19, R.id.gambar_textbox_20, R.id.gambar_textbox_21, R.id.gambar_textbox_22,
            R.id.gambar_textbox_23, R.id.gambar_textbox_24};
    /**
     * Text views that hold the letters the player entered.
     */
    int[] letterBoxIds={R.id.huruf_textbox_1, R.id.huruf_textbox_2,
            R.id.huruf_textbox_3, R.id.huruf_textbox_4, R.id.huruf_textbox_5, R.id.huruf_textbox_6,
            R.id.huruf_textbox_7, R.id.huruf_textbox_8, R.id.huruf_textbox_9, R.id.huruf_textbox_10,
            R.id.huruf_textbox_11, R.id.huruf_textbox_12, R.id.huruf_textbox_13, R.id.huruf_textbox_14,
            R.id.huruf_textbox_15, R.id.huruf_textbox_16, R.id.huruf_textbox_17, R.id.huruf_textbox_18,
            R.id.huruf_textbox_19, R.id.huruf_textbox_20, R.id.huruf_textbox_21, R.id.huruf_textbox_22,
            R.id.huruf_textbox_23, R.id.huruf_textbox_24};

    /**
     * Overlay views that show an X on a wrong or empty box after the check help.
     */
    int[] crossBoxIds={R.id.huruf_X_textbox_1, R.id.huruf_X_textbox_2,
            R.id.huruf_X_textbox_3, R.id.huruf_X_textbox_4, R.id.huruf_X_textbox_5,
            R.id.huruf_X_textbox_6,
            R.id.huruf_X_textbox_7, R.id.huruf_X_textbox_8, R.id.huruf_X_textbox_9,
            R.id.huruf_X_textbox_10,
            R.id.huruf_X_textbox_11, R.id.huruf_X_textbox_12, R.id.huruf_X_textbox_13,
            R.id.huruf_X_textbox_14,
            R.id.huruf_X_textbox_15, R.id.huruf_X_textbox_16, R.id.huruf_X_textbox_17,
            R.id.huruf_X_textbox_18,
            R.id.huruf_X_textbox_19, R.id.huruf_X_textbox_20, R.id.huruf_X_textbox_21,
            R.id.huruf_X_textbox_22,
            R.id.huruf_X_textbox_23, R.id.huruf_X_textbox_24};

    /**
     * The twelve letter buttons. shuffleLetters sets their text and tombol_jawab reads it back
     * when one is tapped.
     */
    TextView letterButton1,
    letterButton2, letterButton3, letterButton4, letterButton5, letterButton6, letterButton7, letterButton8, letterButton9,
    letterButton10, letterButton11, letterButton12;

    /**
     * Created in onCreate only when the is_startapp flag is on and an id string exists. Otherwise
     * it stays null, and onPause and onResume skip it.
     */
    private StartAppAd startAppAd;
    private AdsHelper adsHelper;

    /**
     * Enables or disables a view and, recursively, every descendant. showResult uses it to lock
     * the answer buttons while the result badge plays, then unlock them.
     */
    public static void setViewTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if ( view instanceof ViewGroup ) {
            ViewGroup vg = (ViewGroup)view;
            for ( int i=0; i<vg.getChildCount(); i++ ) {
                setViewTreeEnabled(vg.getChildAt(i),enabled);
            }
        }
    }

    /**
     * Must run after onCreate constructs loadingDialog and before loadPuzzles shows it. It is not
     * cancelable, so it stays up until showPuzzle dismisses it.
     */
    private void configureProgressDialog()
    {

        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Loading...");

    }

    /**
     * Posted with a delay by initViews. The isFinishing check keeps it from touching views of an
     * activity that closed during the wait.
     */
    class ShowPuzzleTask implements Runnable{

        @Override
        public void run() {

            if(!MainActivity.this.isFinishing())
            {
                showPuzzle();
            }

        }
    }



    /**
     * Called from loadPuzzles only when parsing succeeded. It binds the labels in the custom font,
     * opens the score database, shuffles the puzzle order, and schedules the first puzzle 1.5
     * seconds later while the loading dialog stays up.
     */
    private void initViews()
    {


        percentageLabel = (TextView) findViewById(R.id.percentage);
        percentageLabel.setTypeface(typeface);
        scoreLabel = (TextView) findViewById(R.id.scorelabel);
        scoreLabel.setTypeface(typeface);

        numberLabel  = (TextView)findViewById(R.id.textViewNo);
        numberLabel.setTypeface(typeface);

        counterLabel  =(TextView) findViewById( R.id.textViewcounter );
        counterLabel.setTypeface(typeface);

        totalScoreLabel = (TextView)findViewById(R.id.textViewTotalScore );
        totalScoreLabel.setTypeface(typeface);
        // Shows 0 here, since onCreate has just reset the static total.
        totalScoreLabel.setText(String.valueOf(totalScore));

        titleLabel  = (TextView)findViewById(R.id.textView3);
        titleLabel.setTypeface(typeface);

        database = ScoreDatabase.getInstance(getApplicationContext());
        database.open();

        // The order must be shuffled before the first showPuzzle reads puzzles by currentIndex.
        Collections.shuffle(puzzles);
        new Handler().postDelayed(new ShowPuzzleTask(), 1500);



    }


    /**
     * Shows the puzzle at currentIndex, so the caller must keep it below puzzles.size(). The
     * counter is one-based: index 2 of 10 puzzles shows "3/10".
     */
    private void showPuzzle()
    {
        counterLabel.setText(String.valueOf(currentIndex+1)+"/"
                +String.valueOf(puzzles.size()) );
        currentPuzzle = puzzles.get(currentIndex);

        // Only the first call finds the dialog showing. Later calls skip the dismiss.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ImageView picture=(ImageView)findViewById(R.id.extra);
        // The puzzle url is a path inside the app's assets folder, loaded into the image through
        // Picasso.
        Picasso.with(this).load("file:///android_asset/"+puzzles.get(currentIndex).url).into(picture);
        startRound();

    }
    /**
     * Resets state for a new try at currentPuzzle, used both for a fresh puzzle and for a retry.
     * Any exception raised inside is caught and ignored.
     */
    private void startRound()
    {

        try {
            // The options are shuffled, then positions 0 to 3 are scanned for the one whose result
            // is 1, and its text is taken in upper case.
            Collections.shuffle(currentPuzzle.answers);
            if (currentPuzzle.answers.get(0).result == 1) {
                answerText = currentPuzzle.answers.get(0).text.toUpperCase();
            } else if (currentPuzzle.answers.get(1).result == 1) {
                answerText = currentPuzzle.answers.get(1).text.toUpperCase();
            } else if (currentPuzzle.answers.get(2).result == 1) {
                answerText = currentPuzzle.answers.get(2).text.toUpperCase();
            } else if (currentPuzzle.answers.get(3).result == 1) {
                answerText = currentPuzzle.answers.get(3).text.toUpperCase();
            }
            // Cleared so that nothing below reads the previous round's words. layoutAnswerBoxes
            // sets them again.
            secondWordAnswer=null;
            firstWordAnswer=null;
            // For example, "JEAN-LUC" becomes "JEAN LUC", which layoutAnswerBoxes splits over two
            // rows.
            answerText=answerText.replace("-"," ");
            // Must follow the replace, since shuffleLetters reads answerText and strips its
            // spaces.
            shuffleLetters();
            cursorIndex=0;
            // For example, after two retries wrongPenalty is 20, so the round starts at 80; it
            // never starts below 0.
            currentScore=Math.max(0,100-wrongPenalty);
            scoreLabel.setText("Score: " + String.valueOf(currentScore));
            helpUsed = false;
            // Puts the cursor highlight on box 0, the first box of row 1, which is always visible.
            highlightBox(cursorIndex,1);
            // Shows the boxes for the new answer and clears any letters and X marks left from the
            // last try.
            layoutAnswerBoxes();
        }
        catch(Exception e)
        {

        }

    }
    /**
     * Runs after every letter and after each help. If helpUsed is set, it first marks each visible
     * box: X when the box is empty or wrong, none when right. It then joins the visible letters of
     * row 1, plus a space and row 2 for a two-word answer, and stops at the first empty box. Only
     * a complete answer is scored. For example, boxes "ADI" and "BUDI" give "ADI BUDI", which must
     * equal answerText exactly.
     */
    private void checkAnswer()
    {
        String answer="";
        RelativeLayout layout;
        TextView text;
        boolean answerComplete=true;

        if(helpUsed)
        {

            for (int i=0;i<12;i++)
            {
                layout=(RelativeLayout)findViewById(boxLayoutIds[i]);
                if (layout.getVisibility()==View.VISIBLE)
                {
                    text=(TextView)findViewById(letterBoxIds[i]);
                    // Visible row-1 boxes are exactly positions below firstWordAnswer's length, so
                    // substring(i, i + 1) stays in range.
                    if(!text.getText().toString().equals("")&&text.getText().toString().equals(firstWordAnswer.substring(i, i + 1)))
                    {

                        text = (TextView) findViewById(crossBoxIds[i]);
                        text.setVisibility(View.INVISIBLE);
                        text.setText("");
                    }
                    else
                    {
                        text = (TextView) findViewById(crossBoxIds[i]);
                        text.setVisibility(View.VISIBLE);
                        text.setText("X");
                    }

                }
            }
            //second word
            if (secondWordAnswer!=null) {
                for (int i = 12; i < 24; i++) {
                    layout = (RelativeLayout) findViewById(boxLayoutIds[i]);
                    if (layout.getVisibility() == View.VISIBLE) {
                        text = (TextView) findViewById(letterBoxIds[i]);
                        // Row 2 positions are offset by 12, so box 13 is compared with letter 1 of
                        // the second word.
                        if(!text.getText().toString().equals("")&&text.getText().toString().equals(secondWordAnswer.substring(i - 12, i - 11)))
                        {
                            text = (TextView) findViewById(crossBoxIds[i]);
                            text.setVisibility(View.INVISIBLE);
                            text.setText("");
                        }
                        else
                        {
                            text = (TextView) findViewById(crossBoxIds[i]);
                            text.setVisibility(View.VISIBLE);
                            text.setText("X");
                        }


                    }
                }
            }


        }

        // This is the pass that reads the answer, separate from the marking pass above. An empty
        // box sets answerComplete to false and ends the scan.
        for (int i=0;i<12;i++)
        {
            layout=(RelativeLayout)findViewById(boxLayoutIds[i]);
            if (layout.getVisibility()== View.VISIBLE)
            {
                text=(TextView)findViewById(letterBoxIds[i]);
                answer = answer+ text.getText().toString();
                if (text.getText().toString().equals(""))
                {
                    answerComplete=false;
                    break;
                }
            }
        }
        // The space between the words is added only when row 1 was complete, matching the single
        // space kept in answerText.
        if (secondWordAnswer!=null&& answerComplete) {

            answer=answer+" ";
            for (int i = 12; i < 24; i++) {
                layout = (RelativeLayout) findViewById(boxLayoutIds[i]);
                if (layout.getVisibility() == View.VISIBLE) {
                    text = (TextView) findViewById(letterBoxIds[i]);
                    answer = answer + text.getText().toString();
                    if (text.getText().toString().equals("")) {
                        answerComplete = false;
                        break;
                    }
                }
            }
        }

        if (answerComplete)
        {
            // The record is built here but added to answerHistory only when the player presses
            // continue on the result panel, or when the last round ends. A retry discards it.
            currentRecord=new AnswerRecord();
            currentRecord.index=currentIndex;
            currentRecord.imageUrl=puzzles.get(currentIndex).url;
            currentRecord.userAnswer=answer;
            currentRecord.correctAnswer=answerText;
            Log.d("tesss",answer);
            Log.d("tesss",answerText);
            if (answer.equals(answerText))
            {

                // Points are added right away, before the player presses continue on the win
                // panel.
                totalScore=totalScore+currentScore;
                totalScoreLabel.setText(String.valueOf(totalScore));
                // Advanced in both branches. showResult's timer tests the new value to tell
                // whether this was the last puzzle.
                currentIndex++;
                showResult(true);

            }
            else
            {
                // A wrong answer leaves the total unchanged and only refreshes the label.
                totalScoreLabel.setText(String.valueOf(totalScore));
                currentIndex++;
                showResult(false);
            }

        }

    }

    /**
     * Ends the game: stores the answer history and total in the session, storing 0 if saving the
     * total throws, then opens the score board.
     */
    private void openScoreBoard()
    {
        gameSession.saveHistory(answerHistory);
        try {
            gameSession.saveScore(totalScore);
        }
        catch (Exception e)
        {
            gameSession.saveScore(0);
        }
        Intent intent=new Intent(MainActivity.this, ScoreBord.class);
        // CLEAR_TOP means that if the score board is already in the task, the activities above it
        // are closed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);

    }

    /**
     * Must run before the first shuffleLetters, which writes into these fields. onCreate calls it
     * before loadPuzzles.
     */
    public void bindLetterButtons()
    {
        letterButton1=(TextView)findViewById(R.id.hurufnya_tombol_huruf_1);

        letterButton2=(TextView)findViewById(R.id.hurufnya_tombol_huruf_2);

        letterButton3=(TextView)findViewById(R.id.hurufnya_tombol_huruf_3);

        letterButton4=(TextView)findViewById(R.id.hurufnya_tombol_huruf_4);

        letterButton5=(TextView)findViewById(R.id.hurufnya_tombol_huruf_5);

        letterButton6=(TextView)findViewById(R.id.hurufnya_tombol_huruf_6);

        letterButton7=(TextView)findViewById(R.id.hurufnya_tombol_huruf_7);

        letterButton8=(TextView)findViewById(R.id.hurufnya_tombol_huruf_8);

        letterButton9=(TextView)findViewById(R.id.hurufnya_tombol_huruf_9);

        letterButton10=(TextView)findViewById(R.id.hurufnya_tombol_huruf_10);

        letterButton11=(TextView)findViewById(R.id.hurufnya_tombol_huruf_11);

        letterButton12=(TextView)findViewById(R.id.hurufnya_tombol_huruf_12);

    }

    /**
     * Gives box index the yellow cursor image and every other box, hidden ones too, either
     * pilih_kotak (option 0) or kotak_putih_1 (any other value). Every caller in this class passes
     * 1.
     */
    public void highlightBox(int index, int highlightOption)
    {
        int bg;
        if (highlightOption==0)
            bg=R.drawable.pilih_kotak;
        else
            bg=R.drawable.kotak_putih_1;
        for (int i=0;i<imageBoxIds.length;i++)
        {
            ImageView imagebox=(ImageView)findViewById(imageBoxIds[i]);
            if (i!=index)
                imagebox.setImageResource(bg);
            else
                imagebox.setImageResource(R.drawable.pilih_kotak_utama_kuning);
        }
    }

    /**
     * Moves the cursor to a tapped box by mapping the view id to its position in boxLayoutIds. A
     * tap only moves the cursor: it neither clears the box nor checks the answer.
     */
    public void pilih_kotak(View view) {

        switch(view.getId())
        {
            case R.id.textbox_1:
                cursorIndex=0;
                highlightBox(0,1);
                break;
            case R.id.textbox_2:
                cursorIndex=1;
                highlightBox(1,1);
                break;
            case R.id.textbox_3:
                cursorIndex=2;
                highlightBox(2,1);
                break;
            case R.id.textbox_4:
                cursorIndex=3;
                highlightBox(3,1);
                break;
            case R.id.textbox_5:
                cursorIndex=4;
                highlightBox(4,1);
                break;
            case R.id.textbox_6:
                cursorIndex=5;
                highlightBox(5,1);
                break;
            case R.id.textbox_7:
                cursorIndex=6;
                highlightBox(6,1);
                break;
            case R.id.textbox_8:
                cursorIndex=7;
                highlightBox(7,1);
                break;
            case R.id.textbox_9:
                cursorIndex=8;
                highlightBox(8,1);
                break;
            case R.id.textbox_10:
                cursorIndex=9;
                highlightBox(9,1);
                break;
            case R.id.textbox_11:
                cursorIndex=10;
                highlightBox(10,1);
                break;
            case R.id.textbox_12:
                cursorIndex=11;
                highlightBox(11,1);
                break;
            case R.id.textbox_13:
                cursorIndex=12;
                highlightBox(12,1);
                break;
            case R.id.textbox_14:
                cursorIndex=13;
                highlightBox(13,1);
                break;
            case R.id.textbox_15:
                cursorIndex=14;
                highlightBox(14,1);
                break;
            case R.id.textbox_16:
                cursorIndex=15;
                highlightBox(15,1);
                break;
            case R.id.textbox_17:
                cursorIndex=16;
                highlightBox(16,1);
                break;
            case R.id.textbox_18:
                cursorIndex=17;
                highlightBox(17,1);
                break;
            case R.id.textbox_19:
                cursorIndex=18;
                highlightBox(18,1);
                break;
            case R.id.textbox_20:
                cursorIndex=19;
                highlightBox(19,1);
                break;
            case R.id.textbox_21:
                cursorIndex=20;
                highlightBox(20,1);
                break;
            case R.id.textbox_22:
                cursorIndex=21;
                highlightBox(21,1);
                break;
            case R.id.textbox_23:
                cursorIndex=22;
                highlightBox(22,1);
                break;
            case R.id.textbox_24:
                cursorIndex=23;
                highlightBox(23,1);
                break;


        }

    }

    /**
     * Writes letter into the box at cursorIndex, moves the cursor on, and checks whether the
     * answer is now complete. A negative cursor is clamped to 0 first. Both branches below write
     * into the same box, letterBoxIds[cursorIndex].
     */
    public void fillLetter(String letter)
    {
        TextView tv;
        if (cursorIndex<0)
            cursorIndex=0;
        if(secondWordAnswer==null)
        {
                tv=(TextView)findViewById(letterBoxIds[cursorIndex]);
                tv.setText(letter);
        }
        else
        {

            if(cursorIndex<firstWordAnswer.length())
            {
                tv = (TextView) findViewById(letterBoxIds[cursorIndex]);
                tv.setText(letter);
            }
            else
            {
                tv = (TextView) findViewById(letterBoxIds[cursorIndex]);
                tv.setText(letter);
            }
        }

        // The cursor is moved before checkAnswer, which may open the result panel if this letter
        // filled the last box.
        advanceCursor();
        checkAnswer();
    }

    /**
     * Shows the outcome of a complete answer. It locks the answer buttons, shows an ad when the
     * helper exists, and plays the win or fail badge. It logs 2 for a win and 3 for a loss through
     * AdsHelper.logResult, and after two seconds it opens the matching panel or ends the game.
     */
    public void showResult(boolean result)
    {
        RelativeLayout layout_tombol=(RelativeLayout)findViewById(R.id.layout_utama_tombol);
        if (layout_tombol!=null)
        {

            setViewTreeEnabled(layout_tombol, false);
        }

        if (adsHelper != null) {
            adsHelper.showAd(null);
        }
        final RelativeLayout layout=(RelativeLayout)findViewById(R.id.layout_selamat_utama);
        layout.setVisibility(View.VISIBLE);
        final TextView tv=(TextView)findViewById(R.id.gambar_berhasil);
        tv.setVisibility(View.VISIBLE);
        if (result) {
            tv.setBackgroundResource(R.drawable.berhasil);
            AdsHelper.logResult(MainActivity.this,2);
        }
        else {
            tv.setBackgroundResource(R.drawable.failed);
            AdsHelper.logResult(MainActivity.this,3);
        }
        Animation animationFrameAnimation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bantuan);
        tv.startAnimation(animationFrameAnimation);

        // Runs for 2000 ms with ticks every 500 ms. Only onFinish does any work.
        CountDownTimer t = new CountDownTimer(2000,500){
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // The index was already advanced in checkAnswer. After the last puzzle, the game
                // skips the continue panel: the last round is recorded here, scored as continue
                // would score it, and the score board opens.
                if ( currentIndex >= puzzles.size() ) {
                    //there is no more puzzle
                    currentRecord.score = result ? currentScore : 0;
                    answerHistory.add(currentRecord);
                    //move to result activity
                    openScoreBoard();
                    return;
                }
                // The answer buttons are unlocked again once the panel is about to appear.
                RelativeLayout layout_tombol=(RelativeLayout)findViewById(R.id.layout_utama_tombol);
                if (layout_tombol!=null)
                {

                    setViewTreeEnabled(layout_tombol,true);
                }
                // Fail panel with three choices: home, retry the same puzzle at a lower score, or
                // continue to the next puzzle with 0 points.
                if (!result){
                    final RelativeLayout layout2=(RelativeLayout)findViewById(R.id.layout_tombol_failed);
                    layout2.setVisibility(View.VISIBLE);
                    Animation animationFrameAnimation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bantuan);
                    layout2.setAnimation(animationFrameAnimation);
                    // Home closes the activity without saving the history or the score.
                    TextView tombol=(TextView)findViewById(R.id.tombol_home);
                    tombol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            layout.setVisibility(View.GONE);
                            layout2.setVisibility(View.GONE);
                            layout2.clearAnimation();
                            finish();
                        }
                    });

                    tombol=(TextView)findViewById(R.id.tombol_ulang);
                    tombol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            layout.setVisibility(View.GONE);
                            layout2.setVisibility(View.GONE);
                            layout2.clearAnimation();
                            // checkAnswer already advanced the index past this puzzle; step it
                            // back so the retried round is recorded and continued as this one.
                            currentIndex--;
                            wrongPenalty=wrongPenalty+10;
                            // startRound reuses currentPuzzle, so the same image stays while the
                            // letters are reshuffled and the boxes cleared.
                            startRound();
                        }
                    });

                    // Continue after a loss records the round with 0 points and clears the retry
                    // penalty for the next puzzle.
                    tombol=(TextView)findViewById(R.id.tombol_continuefailed);
                    tombol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            layout.setVisibility(View.GONE);
                            layout2.setVisibility(View.GONE);
                            layout2.clearAnimation();
                            wrongPenalty=0;
                            currentRecord.score=0;
                            answerHistory.add(currentRecord);
                            if(currentIndex < puzzles.size())
                            {
                                //set current as wrong and then get next level
                                showPuzzle();
                            } else {
                                //we have reach the maximum of levels
                                openScoreBoard();
                            }
                        }
                    });
                    // The badge is removed once the fail panel has been shown.
                    tv.clearAnimation();
                    tv.setVisibility(View.GONE);
                }
                else
                {

                    // Win panel: continue records currentScore and moves on. Share offers the round
                    // score to another app and leaves the panel up, so continue still follows.
                    tv.clearAnimation();
                    tv.setVisibility(View.GONE);
                    // This local tv hides the outer badge view. It shows the round's points, for
                    // example "+80" after two retries.
                    TextView tv=(TextView)findViewById(R.id.detail_berhasil);
                    tv.setText("+"+String.valueOf(currentScore));
                    final RelativeLayout layout2=(RelativeLayout)findViewById(R.id.layout_tombol_berhasil);
                    layout2.setVisibility(View.VISIBLE);
                    Animation animationFrameAnimation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bantuan);
                    layout2.setAnimation(animationFrameAnimation);
                    TextView tombol=(TextView)findViewById(R.id.tombol_continue);
                    tombol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            layout.setVisibility(View.GONE);
                            layout2.setVisibility(View.GONE);
                            layout2.clearAnimation();
                            wrongPenalty=0;
                            // totalScore already includes these points from checkAnswer. The
                            // record takes the same currentScore.
                            currentRecord.score=currentScore;
                            answerHistory.add(currentRecord);
                            if(currentIndex < puzzles.size())
                            {
                                //if there is still more puzzle


                                showPuzzle();
                            } else {
                                //we have reach the maximum of levels
                                openScoreBoard();
                            }
                        }
                    });

                    tombol=(TextView)findViewById(R.id.tombol_share);

                    tombol.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_TEXT, "I scored " + currentScore + " in "
                                    + getString(R.string.app_name));
                            startActivity(Intent.createChooser(share, "Share"));
                        }
                    });
                }

            }
        };
        // Starts the countdown. Until onFinish runs, the answer buttons stay disabled.
        t.start();
    }

    /**
     * Splits answerText at its first space and shows as many boxes as each word has letters,
     * hiding the rest, clearing every letter and hiding every X. For "ADI BUDI", boxes 0 to 2 and
     * 12 to 15 are visible and row 2 is shown. Each row holds at most 12 boxes.
     */
    public void layoutAnswerBoxes()
    {
        RelativeLayout layout;
        TextView text,lettertext;
        int position;
        LinearLayout row2= (LinearLayout)findViewById(R.id.baris_2);
        row2.setVisibility(View.GONE);
        // Starts by assuming a single word, so row 2 stays hidden unless a space is found.
        firstWordAnswer=answerText;
        secondWordAnswer=null;
        Log.d("tesss",answerText);
        if (answerText.contains(" "))
        {
            row2.setVisibility(View.VISIBLE);
            firstWordAnswer=answerText.substring(0,answerText.indexOf(" "));
            // Everything after the first space goes into the second word, so any further words
            // stay inside it.
            secondWordAnswer=answerText.substring(answerText.indexOf(" ")+1,answerText.length());
            Log.d("tesss", firstWordAnswer);
            Log.d("tesss", secondWordAnswer);
        }

        for (int i=0;i<12;i++)
        {
            layout=(RelativeLayout)findViewById(boxLayoutIds[i]);
            lettertext=(TextView)findViewById(letterBoxIds[i]);
            text = (TextView) findViewById(crossBoxIds[i]);
            // Each lookup is null-checked, so a missing view is skipped rather than failing.
            if (text!=null)
                text.setVisibility(View.INVISIBLE);

            if (layout != null) {
                if (i<firstWordAnswer.length())
                    layout.setVisibility(View.VISIBLE);
                else
                    layout.setVisibility(View.GONE);
            }
            if (lettertext!=null)
                lettertext.setText("");

        }

        for (int i=12;i<24;i++)
        {
            layout=(RelativeLayout)findViewById(boxLayoutIds[i]);
            lettertext=(TextView)findViewById(letterBoxIds[i]);
            text = (TextView) findViewById(crossBoxIds[i]);
            if (text!=null)
                text.setVisibility(View.INVISIBLE);

            position=i-12;
            if(layout!=null)
            {
                // For a single word, every row-2 box is hidden, and the loops elsewhere then skip
                // the whole row.
                if (secondWordAnswer==null)
                    layout.setVisibility(View.GONE);
                else
                {
                    if (position<secondWordAnswer.length())
                        layout.setVisibility(View.VISIBLE);
                    else
                        layout.setVisibility(View.GONE);
                }
            }
            if (lettertext!=null)
                lettertext.setText("");

        }

    }

    /**
     * Shows or hides the help request overlay and its popup. type 1 is the check help, costing 30,
     * which turns on X marking. type 2 reveals one correct letter for 10. The OK listener is
     * replaced on every call, so it acts on the type last passed.
     */
    public void showHelpDialog( int visibility, final int type)
    {
        RelativeLayout layout_bantuan_minta;

        layout_bantuan_minta=(RelativeLayout)findViewById(R.id.layout_minta_bantuan);
        layout_bantuan_minta.setVisibility(visibility);

        /* Popup */
        final RelativeLayout layout=(RelativeLayout)findViewById(R.id.layout_bantuannya);
        layout.setVisibility(visibility);
        TextView tv=(TextView)findViewById(R.id.text_detail_bantuan);
        // The explanation text is set only for types 1 and 2. Other values leave the previous
        // text.
        if(type==1)
            tv.setText(Html.fromHtml("<small>Fitur ini akan membantu Anda dalam menjawab ini. Jawaban atau huruf yang benar akan berwarna </small><b><font color=green>HIJAU</font></b><small>, sedangkan jika huruf / jawaban salah akan berwarna <b><font color=red>MERAH</font></b></small>" +
                    " dan disilang <b><font color=red>(X)</font></b></small>.<br><b><font size=20>Jika menggunakan bantuan, maka point akan dikurang 30</font></b>"));
        if(type==2)
        tv.setText(Html.fromHtml("<small>Fitur ini akan membantu Anda dalam menjawab ini. </small><b></b><small>" +
                "<b> Hurup yang benar akan ditambahkan 1 hurup ke kotak jawaban </b><b><font size=20>Jika menggunakan bantuan, maka point akan dikurang 10</font></b>"));
        tv=(TextView)findViewById(R.id.oke_bantuan);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check help: for example, 100 drops to 70. checkAnswer then marks the boxes at
                // once, and helpUsed keeps marking on every later letter this round.
                if(type==1) {
                    helpUsed = true;
                    showHelpDialog(View.GONE, 1);
                    currentScore = currentScore - 30;
                    scoreLabel.setText("Score: " + Integer.toString(currentScore));
                    checkAnswer();

                }
                else
                {
                    // Letter help: finds the first visible box, row 1 first, whose letter differs
                    // from the answer and writes the correct letter there. For "ADI" with boxes
                    // "A", empty, "I", box 1 gets "D". The cursor does not move.
                    currentScore = currentScore - 10;
                    scoreLabel.setText("Score: " + Integer.toString(currentScore));
                    // Here the flag means a letter was placed in row 1, so row 2 is skipped.
                    boolean answerComplete=false;
                    RelativeLayout layout;
                    TextView text;
                    for (int i = 0; i < 12; i++) {
                        layout = (RelativeLayout) findViewById(boxLayoutIds[i]);
                        if (layout.getVisibility() == View.VISIBLE&&layout!=null) {
                            text = (TextView) findViewById(letterBoxIds[i]);
                            if (!text.getText().toString().equals(firstWordAnswer.substring(i, i + 1)))
                            {
                                text.setText(firstWordAnswer.substring(i, i + 1));
                                answerComplete=true;
                                break;

                            }

                        }
                    }
                    if (secondWordAnswer != null && !answerComplete) {
                        for (int i = 12; i < 24; i++) {
                            layout = (RelativeLayout) findViewById(boxLayoutIds[i]);
                            if (layout.getVisibility() == View.VISIBLE&&layout!=null) {
                                text = (TextView) findViewById(letterBoxIds[i]);
                                // Row 2 letters are compared with the second word at offset i -
                                // 12.
                                if (!text.getText().toString().equals(secondWordAnswer.substring(i - 12, i - 11))) {
                                    text.setText(secondWordAnswer.substring(i - 12, i - 11));
                                    break;

                                }
                            }
                        }
                    }
                    // Hides the dialog using type 1. The next call that shows it sets the listener
                    // again.
                    showHelpDialog(View.GONE,1);
                    // If the revealed letter completes the answer, this call scores the round like
                    // a typed letter.
                    checkAnswer();
                }

            }
        });

        // The popup animates only when shown. Hiding clears the animation so it does not replay.
        if (visibility==View.VISIBLE)
        {
            Animation animationFrameAnimation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bantuan);
            layout.startAnimation(animationFrameAnimation);
        }
        else
        {
            layout.clearAnimation();
        }
    }

    /**
     * Reads data.json, whose top-level "data" array holds puzzles with "id", "cat_id", "url" and
     * an "answers" array of "answer" and "result" pairs. Only puzzles whose cat_id matches the
     * session's category are kept, and initViews follows. On a JSONException the trace is printed
     * and initViews is skipped, so the loading dialog stays up.
     */
    public void loadPuzzles()
    {

        // The category comes from the shared GameSession, so it must be set before this activity
        // starts.
        int categoryId = gameSession.getCategory().id;


        // Shown here and dismissed by the first showPuzzle, about 1.5 seconds after parsing ends.
        loadingDialog.show();


        String data = AssetReader.readAsset(this, "data.json");
        Log.d("*************", data);
        if (data != null) {
            try {
                JSONObject reader = new JSONObject(data);
                if (reader != null) {
                    JSONArray array_data = reader.getJSONArray("data");
                    if (array_data != null ) {

                        for (int i = 0; i < array_data.length(); i++) {

                            JSONObject puzzle = array_data.getJSONObject(i);

                            int cat_id = puzzle.getInt("cat_id");

                            // Entries from other categories are skipped entirely, so puzzles holds
                            // only this category, in file order until initViews shuffles it.
                            if (cat_id == categoryId) {

                                Puzzle p = new Puzzle();
                                p.id = puzzle.getInt("id");
                                p.categoryId = cat_id;
                                p.url = puzzle.getString("url");

                                JSONArray answers_json = puzzle.getJSONArray("answers");

                                for (int j = 0; j < answers_json.length(); j++) {
                                    JSONObject ans_json = answers_json.getJSONObject(j);
                                    AnswerOption ans = new AnswerOption();
                                    ans.text = ans_json.getString("answer");
                                    ans.result = ans_json.getInt("result");
                                    p.answers.add(ans);
                                }

                                puzzles.add(p);
                            }
                        }
                    }
                    // Runs once, after the whole array has been read.
                    initViews();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    // Puts each distinct answer letter on the buttons, pads with random letters and shuffles them
    public String shuffleLetters()
    {
        String answer="";

        // Every slot is cleared first, so the duplicate check below never matches letters from the
        // previous round.
        for (int i=0;i<letterPool.length;i++)
            letterPool[i]="";



        // Spaces are removed because the buttons carry only letters. "ADI BUDI" becomes "ADIBUDI".
        String answerForButton=answerText.replace(" ","");
        // Holds each of the 26 capital letters once, so each padding letter is equally likely.
        final String ABC = "ABCDEFGHIJKLMNOPQRSTUWVYXZ";
        int j=0;
        boolean hurufdiTombolFound;

        final int N = ABC.length();
        // Keeps each answer letter once, in first-seen order. "ADIBUDI" gives A, D, I, B, U, so j
        // ends at 5.
        for (int i=0;i<answerForButton.length();i++)
        {
            hurufdiTombolFound=false;
            for (int k=0;k<letterPool.length;k++)
            {
                if (letterPool[k]!=null&&letterPool[k].length()>0)
                    if (letterPool[k].equals(answerForButton.substring(i,i+1)))
                    {
                        hurufdiTombolFound=true;
                    }

            }
            if (!hurufdiTombolFound)
            {
                letterPool[j]=answerForButton.substring(i, i + 1);
                j++;
            }

        }
        // Pads up to twelve with random letters, which may repeat answer letters or each other.
        // For "ADI BUDI", seven letters are added.
        while(j<12){
                letterPool[j]=""+ABC.charAt(random.nextInt(N));
                j++;
        }
        // Swaps each of the first twelve slots with a random slot among them, so answer letters
        // land on random buttons.
        for (int i=0;i<12;i++)
        {
            String temp=letterPool[i];
            j=random.nextInt(12);
            letterPool[i]=letterPool[j];
            letterPool[j]=temp;
        }
        letterButton1.setText(letterPool[0]);
        letterButton2.setText(letterPool[1]);
        letterButton3.setText(letterPool[2]);
        letterButton4.setText(letterPool[3]);
        letterButton5.setText(letterPool[4]);
        letterButton6.setText(letterPool[5]);
        letterButton7.setText(letterPool[6]);
        letterButton8.setText(letterPool[7]);
        letterButton9.setText(letterPool[8]);
        letterButton10.setText(letterPool[9]);
        letterButton11.setText(letterPool[10]);
        letterButton12.setText(letterPool[11]);


        return answer;
    }

    /**
     * Moves the cursor to the next visible box. It skips the hidden tail of row 1, so in "ADI
     * BUDI" the cursor goes from box 2 to box 12. After the last visible box, it ends past the
     * last visible slot, but never past box 23, the last one.
     */
    public void advanceCursor()
    {
        RelativeLayout layout;
        // At box 23, the last one, the cursor stays where it is and the highlight is not redrawn.
        if (cursorIndex<23)
            cursorIndex++;
        else
            return;
        // Scans forward from the new position for the first visible box.
        for (int i=cursorIndex;i<24;i++) {
            layout = (RelativeLayout) findViewById(boxLayoutIds[i]);
            if (layout.getVisibility() == View.VISIBLE) {
                cursorIndex = i;
                break;
            }
        }
        highlightBox(cursorIndex,1);
    }

    /**
     * Dispatches taps from the lower panel. Letter buttons pass their own text to fillLetter,
     * delete clears a box, and the three help ids open or close the help dialog.
     */
    public void tombol_jawab(View view) {
        RelativeLayout layout;
        switch(view.getId())
        {
            case R.id.tombol_huruf_1:
                fillLetter(letterButton1.getText().toString());
                break;
            case R.id.tombol_huruf_2:
                fillLetter(letterButton2.getText().toString());
                break;
            case R.id.tombol_huruf_3:
                fillLetter(letterButton3.getText().toString());
                break;
            case R.id.tombol_huruf_4:
                fillLetter(letterButton4.getText().toString());
                break;
            case R.id.tombol_huruf_5:
                fillLetter(letterButton5.getText().toString());
                break;
            case R.id.tombol_huruf_6:
                fillLetter(letterButton6.getText().toString());
                break;
            case R.id.tombol_huruf_7:
                fillLetter(letterButton7.getText().toString());
                break;
            case R.id.tombol_huruf_8:
                fillLetter(letterButton8.getText().toString());
                break;
            case R.id.tombol_huruf_9:
                fillLetter(letterButton9.getText().toString());
                break;
            case R.id.tombol_huruf_10:
                fillLetter(letterButton10.getText().toString());
                break;
            case R.id.tombol_huruf_11:
                fillLetter(letterButton11.getText().toString());
                break;
            case R.id.tombol_huruf_12:
                fillLetter(letterButton12.getText().toString());
                break;
            // Delete clears the box before the cursor, not the one under it. The cursor steps back
            // one and keeps going back over hidden boxes. For "ADI BUDI" with the cursor on 12, it
            // lands on box 2 and clears it. At box 0 nothing happens, and the answer is not
            // checked again.
            case R.id.hurufnya_tombol_huruf_del:
                if( cursorIndex>0) {
                    cursorIndex--;
                    TextView text;

                    for (int i = cursorIndex; i > -1; i--) {
                        layout = (RelativeLayout) findViewById(boxLayoutIds[i]);
                        if (layout.getVisibility() == View.VISIBLE) {
                            cursorIndex = i;
                            break;
                        }
                    }
                    text = (TextView) findViewById(letterBoxIds[cursorIndex]);
                    text.setText("");
                    highlightBox(cursorIndex, 1);
                }
                break;
            // Closes the help dialog without charging any points.
            case R.id.gak_bantuan:
                showHelpDialog(View.GONE,1);
                break;
            // Check help needs at least 30 points and is allowed once per round.
            case R.id.tombol_bantuan:
                if (currentScore >= 30&& !helpUsed) {
                    showHelpDialog(View.VISIBLE,1);
                }
                break;
            // Letter help needs at least 10 points and can be repeated. Starting from 100, ten
            // reveals reach 0 and the next is refused.
            case R.id.tombol_cek:
                if (currentScore >= 10) {
                    showHelpDialog(View.VISIBLE,2);
                }
                break;
        }
    }

    /**
     * super finishes this activity, then the category screen is started with CLEAR_TOP. Nothing
     * from the game is saved.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(MainActivity.this, SelectCategoryActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    /**
     * Order matters: the layout must be set before any findViewById, the dialog must exist before
     * configureProgressDialog, and buttons and font must be ready before loadPuzzles reaches
     * initViews and the first round.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);



        // StartApp runs only when the is_startapp resource is true. The ad preferences and the
        // disabled splash are set before the ad object is created.
        if (getResources().getBoolean(R.bool.is_startapp)) {
            String startAppId = getResources().getString(R.string.startapp_id);

            if (startAppId != null) {

                SDKAdPreferences adPreferences = new SDKAdPreferences().setAge(35)
                        .setGender(SDKAdPreferences.Gender.FEMALE);
                StartAppSDK.init(this, startAppId, adPreferences);
                StartAppAd.disableSplash();
                startAppAd = new StartAppAd(this);
            }
        }

        // Banner ads are created only when a connection exists at start. Otherwise adsHelper stays
        // null for the whole game.
        if ( new ConnectionChecker(this).isConnected() ) {
            adsHelper = new AdsHelper(this);
        }

        // Container for the banner, filled only when the helper exists.
        RelativeLayout layout = (RelativeLayout) findViewById( R.id.rel_banner);
        if (adsHelper != null) {
            adsHelper.loadBanner(layout);
        }

        // Fresh list each time the activity is created. loadPuzzles appends to it.
        puzzles = new ArrayList<Puzzle>();

        gameSession = GameSession.getInstance();
        answerHistory = new ArrayList<AnswerRecord>();

        // Loaded before loadPuzzles because initViews applies it to every label.
        typeface = Typeface.createFromAsset(getAssets(), "customestyle.TTF");
        // The statics outlive an instance, so a new game must start from index 0 with no points.
        totalScore = 0;
        currentIndex = 0;
        loadingDialog = new ProgressDialog(this);

        bindLetterButtons();
        configureProgressDialog();
        // Runs last, since it shows the dialog and leads to initViews and the first round.
        loadPuzzles();
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * StartApp is paused before the activity itself.
     */
    @Override
    public void onPause(){
        if (startAppAd != null) {
            startAppAd.onPause();
        }
        super.onPause();
    }

    /**
     * StartApp resumes after the activity has resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (startAppAd != null) {
            startAppAd.onResume();
        }
    }

}
