/*
 * Launch screen of the game. onCreate sets full screen and, when enabled, starts the StartApp SDK.
 * It places banner and medium ads through AdsHelper when ConnectionChecker reports a connection,
 * and wires the play and score board buttons only when isNetworkAvailable finds a connected
 * network. The openCount read from GamePrefs drives a delayed rating prompt, and onBackPressed
 * stores that count plus one on a confirmed exit. The StartAppAd, when created, is paused and
 * resumed along with the activity.
 */
package com.zallaren.tebaknamaartissinetron.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.ads.AdsHelper;
import com.zallaren.tebaknamaartissinetron.prefs.GamePrefs;
import com.zallaren.tebaknamaartissinetron.util.ConnectionChecker;

public class FirstActivity extends AppCompatActivity implements View.OnClickListener{
    //Button Declaration
    Button scoreBoardButton,playButton;
    /**
     * Launch count read from GamePrefs in onCreate; this class writes it back, incremented, only
     * in onBackPressed.
     */
    int openCount;
    //TextView
    TextView titleView;
    //typeface
    Typeface typeface;
    //Back Button
    boolean backPressedOnce = false;

    //Two Ads
    private AdsHelper adsHelper;
    /**
     * Created only when the is_startapp resource is true and a StartApp id string is found;
     * otherwise it stays null, which onPause and onResume check.
     */
    private StartAppAd startAppAd;

    @Override
    public void onBackPressed() {
        // Two presses within the 2000 ms window exit; the first press only arms the flag and shows
        // a toast.
        if (backPressedOnce) {
            // Saving openCount + 1 here advances the rating prompt cycle: a stored count of 7
            // becomes 8, so the next launch sees 8 % 8 == 0.
            GamePrefs.setOpenCount(this, openCount + 1);
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit",
                Toast.LENGTH_SHORT).show();
            // The delayed runnable clears the flag after 2 seconds, so a second press later than
            // that counts as a new first press.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onClick(View v) {
        //Button Click
        switch (v.getId()){
            // Play opens the category picker; the score board button opens the saved scores list.
            case R.id.buttonFirstPlay:
            startActivity(new Intent(getApplicationContext(),SelectCategoryActivity.class));
            break;
            //Score Board
            case R.id.mainScoreBoard:
                startActivity(new Intent(getApplicationContext(),MainScoreBoardActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Full Screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature and fullscreen flags are set before setContentView below, because
        // requestWindowFeature must come before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // StartApp setup needs both the boolean resource and a non-null id. init gets fixed age
        // and gender ad preferences, and the splash is disabled before the StartAppAd instance is
        // made.
        if (getResources().getBoolean(R.bool.is_startapp)){
            String id = getResources().getString(R.string.startapp_id);
            if (id != null){
                //Start Ads
                StartAppSDK.init(this,id,new SDKAdPreferences()
                        .setAge(35).setGender(SDKAdPreferences.Gender.FEMALE));
                StartAppAd.disableSplash();

                startAppAd = new StartAppAd(this);
            }
        }

        setContentView(R.layout.activity_first);


        // AdsHelper is built only when ConnectionChecker reports a connection; the null checks
        // below depend on this.
        if (new ConnectionChecker(this).isConnected()){
            adsHelper = new AdsHelper(this);
        }

        //Banner ad
        RelativeLayout bannerLayout = (RelativeLayout)findViewById(R.id.rel_banner);
        // adsHelper is assigned only when connected; offline the slot stays empty.
        if (adsHelper != null) {
            adsHelper.showBanner(bannerLayout);
        }


        //Medium Ad
        RelativeLayout mediumLayout = (RelativeLayout)findViewById(R.id.rel_medium);
        if (adsHelper != null) {
            adsHelper.showMedium(mediumLayout);
        }


        //Font style
        if (new ConnectionChecker(this).isConnected()){
            // The custom font is loaded only when connected; otherwise typeface stays null and
            // setTypeface below receives null.
            typeface = Typeface.createFromAsset(getAssets(),"customestyle.TTF");
        }
        //Check Internet
        if (!isNetworkAvailable()){
            Toast.makeText(getApplicationContext(),"You don't have internet connection.",
                    Toast.LENGTH_LONG).show();
        }
        else {
            if (new ConnectionChecker(this).isConnected()){
                scoreBoardButton = (Button)findViewById(R.id.mainScoreBoard);
            }
            //First Page
            playButton = (Button)findViewById(R.id.buttonFirstPlay);
            titleView = (TextView)findViewById(R.id.textView7);
            titleView.setTypeface(typeface);
            scoreBoardButton.setTypeface(typeface);
            playButton.setTypeface(typeface);
            scoreBoardButton.setOnClickListener(this);
            playButton.setOnClickListener(this);

            // The prompt needs an unrated app and a count that is a multiple of 8: stored counts
            // of 0, 8, 16 and so on qualify, while 5 does not.
            openCount = GamePrefs.getOpenCount(this);
            boolean rated = GamePrefs.isRated(this);

            if (!rated && openCount % 8 == 0){
                Handler handler = new Handler();
                // Posted 1500 ms later, so the dialog appears after the screen is up; the runnable
                // checks isFinishing first.
                handler.postDelayed(new RateDialogRunnable(),1500);
            }
        }
    }

    /**
     * Delayed task that shows the rating dialog unless the activity has begun finishing in the
     * meantime.
     */
    class RateDialogRunnable implements Runnable{
        @Override
        public void run() {
            if (!isFinishing()){
                showRateDialog();
            }
        }
    }

    private void showRateDialog(){
        LayoutInflater inflater = LayoutInflater.from(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(null);
        @SuppressLint("InflateParams")
        final View dialogView = inflater.inflate(R.layout.dialog_rate,null,false);
        final RatingBar bar = (RatingBar)dialogView.findViewById(R.id.ratingBar);
        // The rating is reset before the listener is attached below, so this reset does not fire
        // onRatingChanged.
        bar.setRating(0);


        // Back presses and outside taps do not close the dialog; only choosing a rating does.
        builder.setCancelable(false);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.show();

        bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 5.0f) {
                    String packageName = getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + packageName)));
                    GamePrefs.setRated(FirstActivity.this, true);
                } else {
                    Toast.makeText(FirstActivity.this, "Thanks for your rating",
                            Toast.LENGTH_LONG).show();
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Scans each NetworkInfo from ConnectivityManager and returns true at the first one in
     * CONNECTED state; a null manager or a null array gives false.
     */
    public boolean isNetworkAvailable() {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            if (netInfo != null) {

                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {

                        connected = true;
                        break;
                    }
                }
            }
        }
        return connected;

    }

    /**
     * The StartAppAd is paused before super.onPause and, in onResume, resumed after
     * super.onResume.
     */
    @Override
    public void onPause() {
        if (startAppAd != null) {
            startAppAd.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (startAppAd != null) {
            startAppAd.onResume();
        }
    }

}
