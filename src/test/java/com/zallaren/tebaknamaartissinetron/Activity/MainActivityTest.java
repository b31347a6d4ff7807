/*
 * Robolectric tests that play the guessing screen for category 1 through its letter keys: solving
 * all three rounds, retrying and failing, the two paid helps, deleting and moving the cursor, and
 * typing past the last box. Each test takes the expected answer from the activity's answerText and
 * checks score labels, panel visibility and what GameSession holds at the end.
 */
package com.zallaren.tebaknamaartissinetron.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.game.GameSession;
import com.zallaren.tebaknamaartissinetron.model.AnswerRecord;
import com.zallaren.tebaknamaartissinetron.model.Category;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The twelve letter keys on screen; each key is a ViewGroup whose first child is a TextView
     * holding the key's letter.
     */
    private static final int[] KEYS = {R.id.tombol_huruf_1, R.id.tombol_huruf_2, R.id.tombol_huruf_3,
            R.id.tombol_huruf_4, R.id.tombol_huruf_5, R.id.tombol_huruf_6, R.id.tombol_huruf_7,
            R.id.tombol_huruf_8, R.id.tombol_huruf_9, R.id.tombol_huruf_10, R.id.tombol_huruf_11,
            R.id.tombol_huruf_12};

    private MainActivity activity;

    @Before
    public void startGame() {
        Category category = new Category();
        category.id = 1;
        // MainActivity reads its category from GameSession, so the category is set before the
        // activity is built, and 1500 ms of posted work runs before each test starts.
        GameSession.getInstance().setCategory(category);
        activity = Robolectric.setupActivity(MainActivity.class);
        idle(1500);
    }

    @Test
    public void solvingEveryPuzzleOpensTheScoreBoardWithAllRounds() throws InterruptedException {
        ImageView picture = (ImageView) activity.findViewById(R.id.extra);
        // Picasso decodes on its own threads and posts the picture after a delay.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            idle(100);
            Thread.sleep(20);
        }
        assertNotNull(picture.getDrawable());
        assertEquals("1/3", text(R.id.textViewcounter));
        assertEquals("Score: 100", text(R.id.scorelabel));
        // The second letter row is shown only for answers that contain a space.
        assertEquals(activity.answerText.contains(" ") ? View.VISIBLE : View.GONE,
                activity.findViewById(R.id.baris_2).getVisibility());

        for (int round = 1; round <= 3; round++) {
            type(activity.answerText);
            // Each solved round adds 100 to the total, so after round 2 it reads 200.
            assertEquals(String.valueOf(100 * round), text(R.id.textViewTotalScore));
            idle(2000);
            if (round < 3) {
                assertEquals("+100", text(R.id.detail_berhasil));
                if (round == 1) {
                    activity.findViewById(R.id.tombol_share).performClick();
                    Intent share = shadowOf(activity).getNextStartedActivity();
                    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
                    // The share chooser wraps a text intent whose text includes the score 100.
                    assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
                            .getStringExtra(Intent.EXTRA_TEXT).contains("100"));
                    assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_tombol_berhasil).getVisibility());
                }
                activity.findViewById(R.id.tombol_continue).performClick();
                assertEquals((round + 1) + "/3", text(R.id.textViewcounter));
            }
        }
        // After the third round the score board starts on its own, with no Continue press.
        assertEquals(ScoreBord.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, GameSession.getInstance().getResults().size());
        assertEquals(300, GameSession.getInstance().getTotalScore());
    }

    @Test
    public void retryReplaysTheSamePuzzleAndFailsScoreZero() {
        String firstUrl = activity.puzzles.get(0).url;
        typeWrong();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_tombol_failed).getVisibility());
        // A retry lowers the round's score from 100 to 90 and keeps the same picture, as the first
        // record's imageUrl shows below.
        activity.findViewById(R.id.tombol_ulang).performClick();
        assertEquals("Score: 90", text(R.id.scorelabel));

        type(activity.answerText);
        idle(2000);
        activity.findViewById(R.id.tombol_continue).performClick();
        assertEquals("2/3", text(R.id.textViewcounter));

        typeWrong();
        // Continuing after a failure moves on to the next round and scores the failed one 0.
        activity.findViewById(R.id.tombol_continuefailed).performClick();
        assertEquals("3/3", text(R.id.textViewcounter));
        // A wrong answer in the last round ends the game with no button press, so the results are
        // already stored below.
        typeWrong();

        List<AnswerRecord> results = GameSession.getInstance().getResults();
        assertEquals(3, results.size());
        assertEquals(firstUrl, results.get(0).imageUrl);
        assertEquals(90, results.get(0).score);
        assertEquals(0, results.get(1).score);
        assertEquals(0, results.get(2).score);
        // The total is 90: 90 for the retried round, plus 0 and 0.
        assertEquals(90, GameSession.getInstance().getTotalScore());
    }

    @Test
    public void helpsMarkWrongLettersAndRevealOne() {
        activity.findViewById(R.id.tombol_bantuan).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bantuannya).getVisibility());
        assertTrue(text(R.id.text_detail_bantuan).contains("dikurang 30"));
        // Confirming the first help costs 30 (100 down to 70) and shows a wrong-letter mark on box
        // 1.
        activity.findViewById(R.id.oke_bantuan).performClick();
        assertEquals("Score: 70", text(R.id.scorelabel));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.huruf_X_textbox_1).getVisibility());

        // The reveal help uses the same confirm button, costs 10 (70 down to 60), fills box 1 with
        // the answer's first letter and hides its mark.
        activity.findViewById(R.id.tombol_cek).performClick();
        activity.findViewById(R.id.oke_bantuan).performClick();
        assertEquals("Score: 60", text(R.id.scorelabel));
        assertEquals(activity.answerText.substring(0, 1), text(R.id.huruf_textbox_1));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.huruf_X_textbox_1).getVisibility());

        activity.findViewById(R.id.tombol_bantuan).performClick();
        // Pressing the help button after its help has been used leaves the panel hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bantuannya).getVisibility());
    }

    @Test
    public void deleteClearsThePreviousBoxAndTappingABoxMovesTheCursor() {
        String first = activity.answerText.substring(0, 1);
        type(first);
        assertEquals(first, text(R.id.huruf_textbox_1));
        // After one letter the cursor sits on box 2, so delete clears the box before it.
        activity.findViewById(R.id.hurufnya_tombol_huruf_del).performClick();
        assertEquals("", text(R.id.huruf_textbox_1));

        // Tapping a box moves the cursor there, so the next letter lands in box 3.
        activity.findViewById(R.id.textbox_3).performClick();
        type(first);
        assertEquals(first, text(R.id.huruf_textbox_3));
    }

    @Test
    public void lettersPastTheLastBoxLeaveTheRoundOpen() {
        activity.findViewById(R.id.textbox_2).performClick();
        // With the cursor on box 2, thirty presses run far past the last box; box 1 stays empty,
        // so the round cannot be solved.
        for (int i = 0; i < 30; i++) {
            activity.findViewById(KEYS[0]).performClick();
        }
        assertEquals("", text(R.id.huruf_textbox_1));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_selamat_utama).getVisibility());
    }

    /**
     * Spaces are dropped and each letter is pressed on the first key that shows it; a letter with
     * no key is skipped.
     */
    private void type(String answer) {
        for (char letter : answer.replace(" ", "").toCharArray()) {
            for (int key : KEYS) {
                if (keyLetter(key).equals(String.valueOf(letter))) {
                    activity.findViewById(key).performClick();
                    break;
                }
            }
        }
    }

    /**
     * Takes the last key whose letter is not the answer's first letter and types it once per
     * answer letter, so box 1 is wrong and every box is filled; it then waits 2000 ms for the
     * failure panel.
     */
    private void typeWrong() {
        String wrong = null;
        for (int key : KEYS) {
            String letter = keyLetter(key);
            if (!activity.answerText.startsWith(letter)) {
                wrong = letter;
            }
        }
        int letters = activity.answerText.replace(" ", "").length();
        for (int i = 0; i < letters; i++) {
            type(wrong);
        }
        idle(2000);
    }

    private String keyLetter(int key) {
        return ((TextView) ((ViewGroup) activity.findViewById(key)).getChildAt(0)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void idle(long millis) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
