/*
 * Robolectric test that saves scores through ScoreSaveActivity and reads them back on
 * MainScoreBoardActivity, ordered by score, including a save made offline.
 */
package com.zallaren.tebaknamaartissinetron.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.game.GameSession;
import com.zallaren.tebaknamaartissinetron.model.Category;
import com.zallaren.tebaknamaartissinetron.model.Score;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreSaveActivityTest {

    @Test
    public void savedScoresAppearOnTheBoardHighestFirst() {
        MainScoreBoardActivity board = Robolectric.setupActivity(MainScoreBoardActivity.class);
        // The board starts empty before anything is saved.
        assertEquals(0, ((ListView) board.findViewById(R.id.listViewMainScoreList)).getAdapter().getCount());

        Category category = new Category();
        category.id = 2;
        // The saves below run with category id 2 chosen in GameSession.
        GameSession.getInstance().setCategory(category);
        save("Ani", 120);
        save("Budi", 250);

        board = Robolectric.setupActivity(MainScoreBoardActivity.class);
        ListAdapter scores = ((ListView) board.findViewById(R.id.listViewMainScoreList)).getAdapter();
        assertEquals(2, scores.getCount());
        // Budi's 250 comes before Ani's 120, although Ani was saved first, because scores come
        // back highest first.
        assertEquals("Budi", ((Score) scores.getItem(0)).name);
        assertEquals(250, ((Score) scores.getItem(0)).score);
        assertEquals("Ani", ((Score) scores.getItem(1)).name);

        // Saving needs no network: Cici's 80 is stored offline and, as the lowest score, lands at
        // position 2.
        FirstActivityTest.goOffline();
        save("Cici", 80);
        board = Robolectric.setupActivity(MainScoreBoardActivity.class);
        scores = ((ListView) board.findViewById(R.id.listViewMainScoreList)).getAdapter();
        assertEquals("Cici", ((Score) scores.getItem(2)).name);
    }

    /**
     * Stores the total in GameSession before the screen is built, checks that it is shown, enters
     * the name and saves, after which the screen opens the start screen.
     */
    private void save(String name, int total) {
        GameSession.getInstance().saveScore(total);
        ScoreSaveActivity activity = Robolectric.setupActivity(ScoreSaveActivity.class);
        assertEquals(String.valueOf(total),
                ((TextView) activity.findViewById(R.id.textViewDisplayScore)).getText().toString());
        ((EditText) activity.findViewById(R.id.textViewUserName)).setText(name);
        activity.findViewById(R.id.button).performClick();
        assertEquals(FirstActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
