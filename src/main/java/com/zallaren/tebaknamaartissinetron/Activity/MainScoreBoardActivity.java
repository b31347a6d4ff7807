/*
 * Shows all saved scores. onCreate loads the list from the ScoreDatabase singleton and hands it to
 * a ScoreAdapter on the ListView, and styles the heading with the custom font. It adds a banner
 * through AdsHelper when ConnectionChecker reports a connection. A StartAppAd is created only when
 * the is_startapp resource and its id allow it, and it follows the activity's pause and resume.
 */
package com.zallaren.tebaknamaartissinetron.Activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.adapter.ScoreAdapter;
import com.zallaren.tebaknamaartissinetron.ads.AdsHelper;
import com.zallaren.tebaknamaartissinetron.db.ScoreDatabase;
import com.zallaren.tebaknamaartissinetron.model.Score;
import com.zallaren.tebaknamaartissinetron.util.ConnectionChecker;

import java.util.List;

public class MainScoreBoardActivity extends Activity{
    //ADs
    private StartAppAd startAppAd;
    private AdsHelper adsHelper;
    //Database
    public ScoreDatabase database;
    public List<Score> scores;
    //ListView
    ListView scoreList;
    //TextView
    TextView headingView;
    //Typeface
    private Typeface typeface;
    //Adapter
    private ScoreAdapter adapter;

    //Loading Saved Score
    private void loadScores(){
        // Opens the shared database instance before reading; scores is filled here and must be set
        // before onCreate builds the adapter.
        database = ScoreDatabase.getInstance(getApplicationContext());
        database.open();
        scores = database.getAllScores();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Full Screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_score_board);
        scoreList = (ListView)findViewById(R.id.listViewMainScoreList);
        typeface = Typeface.createFromAsset(getAssets(),"customestyle.TTF");
        headingView = (TextView)findViewById(R.id.textViewMainScoreBoardHeading);
        headingView.setTypeface(typeface);

        // Must run before the adapter is created, because ScoreAdapter receives the scores list
        // filled here.
        loadScores();

        adapter = new ScoreAdapter(getApplicationContext(), scores);
        scoreList.setAdapter(adapter);

        // Only the StartAppAd object is made here; StartAppSDK.init is called in FirstActivity.
        if (getResources().getBoolean(R.bool.is_startapp)){
            String startAppId = getResources().getString(R.string.startapp_id);
            if (startAppId != null){
                startAppAd = new StartAppAd(this);
            }
        }

        // AdsHelper exists only when connected, which the banner null check below relies on.
        if (new ConnectionChecker(this).isConnected()){
            adsHelper = new AdsHelper(this);
        }

        RelativeLayout bannerLayout = (RelativeLayout)findViewById(R.id.rel_banner);
        // adsHelper is created only when connected; offline the slot stays empty.
        if (adsHelper != null) {
            adsHelper.showBanner(bannerLayout);
        }
    }
    /**
     * The ad is paused before super.onPause and, in onResume, resumed after super.onResume.
     */
    @Override
    public void onPause() {
        if (startAppAd != null) {
            startAppAd.onPause();
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (startAppAd != null) {
            startAppAd.onResume();
        }
    }
}
