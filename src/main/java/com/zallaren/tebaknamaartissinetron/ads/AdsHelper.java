/*
 * Places StartApp ads for one activity: each slot method clears the given layout and puts a single
 * AdPlaceholderView in it, and showAd shows the interstitial before it starts the next screen. The
 * activity passed in is kept to build placeholder views and to start activities.
 */
package com.zallaren.tebaknamaartissinetron.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.startapp.android.publish.adsCommon.AdPlaceholderView;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Puts ads into the screens' ad slots and shows an interstitial between screens.
 */
public class AdsHelper {
    //Activity
    private Activity activity;
    //Interstitial
    private StartAppAd startAppAd;

    public AdsHelper(Activity activity) {
        this.activity = activity;
        startAppAd = new StartAppAd(activity);
    }

    public void showBanner(RelativeLayout layout) {
        addAd(layout);
    }

    public void showSecondaryBanner(RelativeLayout layout) {
        addAd(layout);
    }

    public void loadBanner(RelativeLayout layout) {
        addAd(layout);
    }

    public void showMedium(RelativeLayout layout) {
        addAd(layout);
    }

    /**
     * Shows the interstitial, then starts next when it is not null.
     */
    public void showAd(Intent next) {
        // The interstitial is shown first and the next activity is started right after it in the
        // same call; a null intent only shows the ad.
        startAppAd.showAd();
        if (next != null) {
            activity.startActivity(next);
        }
    }

    public void startActivityWithAd(Intent intent) {
        showAd(intent);
    }

    /**
     * Logs a round's result code: 2 solved, 3 failed.
     */
    public static void logResult(Context context, int result) {
        // Only writes a debug log line that starts with the context's simple class name and ends
        // with the code.
        Log.d("AdsHelper", context.getClass().getSimpleName() + " round result " + result);
    }

    private void addAd(RelativeLayout layout) {
        // Old children are removed first, so a slot holds exactly one child however often it is
        // filled.
        layout.removeAllViews();
        layout.addView(new AdPlaceholderView(activity), new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
