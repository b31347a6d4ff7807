/*
 * Robolectric tests for the results screen, fed two rounds stored in GameSession: its list rows,
 * its total, the end-of-game dialog and the Save button, both online and offline.
 */
package com.zallaren.tebaknamaartissinetron.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.dialog.ResultDialog;
import com.zallaren.tebaknamaartissinetron.game.GameSession;
import com.zallaren.tebaknamaartissinetron.model.AnswerRecord;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreBordTest {

    @Test
    public void listsTheRoundsWithTheirTotalAndLeadsToSaving() {
        ScoreBord activity = showTwoRounds();
        ListView list = (ListView) activity.findViewById(R.id.subScoreBordListView);
        // The adapter counts three rows for two rounds; position 1 still maps to the second round,
        // so the extra row comes after the rounds.
        assertEquals(3, list.getAdapter().getCount());
        View secondRow = list.getAdapter().getView(1, null, list);
        // Index 1 is shown as 2, and its score is 100 - 10 * 1 = 90.
        assertEquals("2", ((TextView) secondRow.findViewById(R.id.textViewResultNo)).getText().toString());
        assertEquals("90", ((TextView) secondRow.findViewById(R.id.textViewResultScore)).getText().toString());
        assertEquals("190", ((TextView) activity.findViewById(R.id.textViewScoreBordTotalScore)).getText().toString());

        // The ResultDialog appears only after a delay; with a total of 190 over two rounds, it
        // shows the good message.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ResultDialog && dialog.isShowing());
        assertEquals(activity.getString(R.string.result_good),
                ((TextView) dialog.findViewById(R.id.textViewResultMessage)).getText().toString());
        dialog.dismiss();

        activity.findViewById(R.id.buttonSave).performClick();
        assertEquals(ScoreSaveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineStillListsTheRoundsAndLeadsToSaving() {
        // Offline, the rounds are still listed and Save still works.
        FirstActivityTest.goOffline();
        ScoreBord activity = showTwoRounds();
        assertEquals(3, ((ListView) activity.findViewById(R.id.subScoreBordListView)).getAdapter().getCount());
        activity.findViewById(R.id.buttonSave).performClick();
        assertEquals(ScoreSaveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds records with index 0 and 1, pictures images/1.png and images/2.png, and scores 100
     * and 90, then stores them with their sum of 190 before the activity is created, because
     * ScoreBord takes them from GameSession.
     */
    private ScoreBord showTwoRounds() {
        List<AnswerRecord> rounds = new ArrayList<AnswerRecord>();
        for (int i = 0; i < 2; i++) {
            AnswerRecord record = new AnswerRecord();
            record.index = i;
            record.imageUrl = "images/" + (i + 1) + ".png";
            record.userAnswer = "DONI";
            record.correctAnswer = "DONI";
            record.score = 100 - 10 * i;
            rounds.add(record);
        }
        GameSession.getInstance().saveHistory(rounds);
        GameSession.getInstance().saveScore(190);

        return Robolectric.setupActivity(ScoreBord.class);
    }
}
