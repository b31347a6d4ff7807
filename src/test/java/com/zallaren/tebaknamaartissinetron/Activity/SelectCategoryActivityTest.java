/*
 * Robolectric tests that start the category screen, check its three-row list, and check what
 * tapping a row does. Tapping a locked row must show a toast and start nothing. Tapping row 0 must
 * store that category in the shared GameSession instance and launch MainActivity.
 */
package com.zallaren.tebaknamaartissinetron.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.game.GameSession;
import com.zallaren.tebaknamaartissinetron.model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectCategoryActivityTest {

    @Test
    public void onlyTheUnlockedCategoryOpensTheGame() {
        SelectCategoryActivity activity = Robolectric.setupActivity(SelectCategoryActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listViewCategory);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Aktor", ((Category) list.getAdapter().getItem(0)).name);
        // setupActivity runs the activity through create, start and resume, so loading must
        // already be done and the dialog closed.
        assertFalse(activity.loadingDialog.isShowing());

        shadowOf(list).performItemClick(1);
        assertEquals("Sorry you don't paased this.", ShadowToast.getTextOfLatestToast());
        // Null here shows the locked tap queued no intent, so the next started activity below
        // comes from the row 0 tap.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(list).performItemClick(0);
        assertEquals(1, GameSession.getInstance().getCategory().id);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineStillListsTheCategories() {
        // Connectivity is cut before setup so the activity is created already offline.
        FirstActivityTest.goOffline();
        SelectCategoryActivity activity = Robolectric.setupActivity(SelectCategoryActivity.class);
        assertEquals(3, ((ListView) activity.findViewById(R.id.listViewCategory)).getAdapter().getCount());
    }
}
