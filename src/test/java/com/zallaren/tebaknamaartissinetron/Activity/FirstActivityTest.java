/*
 * Robolectric tests for the start screen: its ad slots and buttons, the toast shown offline, the
 * delayed rating prompt, and the double back press that exits and counts opens in GamePrefs.
 */
package com.zallaren.tebaknamaartissinetron.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.prefs.GamePrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Test
    public void launchShowsButtonsThatOpenTheirScreens() {
        FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
        // Online, each of the two ad slots holds one view after launch.
        assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.rel_banner)).getChildCount());
        assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.rel_medium)).getChildCount());

        activity.findViewById(R.id.buttonFirstPlay).performClick();
        assertEquals(SelectCategoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.mainScoreBoard).performClick();
        assertEquals(MainScoreBoardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineLaunchToastsInsteadOfCrashing() {
        // The network is cleared before setupActivity, so the activity already sees no connection
        // while it is created.
        goOffline();
        FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
        assertEquals("You don't have internet connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RelativeLayout) activity.findViewById(R.id.rel_banner)).getChildCount());
    }

    /**
     * Also used by the score tests; clearing all networks and setting a null active network makes
     * ConnectionChecker.isConnected return false.
     */
    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).clearAllNetworks();
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void ratePromptStoresOnlyAFiveStarRating() {
        FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
        // A rating below five only thanks the player and leaves the rated flag false, so the
        // prompt comes back on the next launch.
        rate(3);
        assertEquals("Thanks for your rating", ShadowToast.getTextOfLatestToast());
        assertFalse(GamePrefs.isRated(activity));

        activity = Robolectric.setupActivity(FirstActivity.class);
        // Five stars opens the store page for the app's package and sets the rated flag.
        rate(5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.zallaren.tebaknamaartissinetron",
                store.getData().toString());
        assertTrue(GamePrefs.isRated(activity));

        // Resetting the dialog record means any dialog found below must come from this launch;
        // with the flag set, none appears.
        ShadowDialog.reset();
        Robolectric.setupActivity(FirstActivity.class);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void rate(int stars) {
        // The prompt is posted with a delay, so the main looper is run 1500 ms forward before the
        // test looks for it.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondBackWithinTwoSecondsExitsAndCountsTheOpen() {
        FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After 2000 ms the first press no longer counts, so the next press only starts a new
        // window.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // A press right after that one finishes the activity and raises the open count from its
        // default of 0 to 1.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(1, GamePrefs.getOpenCount(activity));
    }
}
