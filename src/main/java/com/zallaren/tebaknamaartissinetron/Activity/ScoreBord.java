/*
 * End-of-round results screen. onCreate adds a secondary banner when connected, takes the
 * GameSession singleton and calls setupFooter. setupFooter styles the views, lists the session
 * results with a footer holding the total, wires the cancel and save buttons, and 1.5 s later
 * shows a ResultDialog chosen by the average score per result. Save leads to ScoreSaveActivity and
 * cancel to the category list, through AdsHelper's ad when connected. Back clears the session
 * results before returning to the category list.
 */
package com.zallaren.tebaknamaartissinetron.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.adapter.ResultAdapter;
import com.zallaren.tebaknamaartissinetron.ads.AdsHelper;
import com.zallaren.tebaknamaartissinetron.dialog.ResultDialog;
import com.zallaren.tebaknamaartissinetron.game.GameSession;
import com.zallaren.tebaknamaartissinetron.util.ConnectionChecker;

public class ScoreBord extends Activity implements View.OnClickListener{
    //ListView
    ListView subScoreList;
    //Score
    GameSession gameSession;
    //Footer
    TextView footerTotalView,totalScoreView;
    private ResultAdapter resultAdapter;
    //Cancel and Save button
    private Button cancelButton,saveButton;
    //Typeface
    Typeface typeface;
    //TextView
    TextView titleView,row1View,row2View,row3View,row4View,row5View;
    //ADS
    private AdsHelper adsHelper;
    private StartAppAd startAppAd;

    /**
     * The typeface is created before bindViews, which applies it to the title and row headers.
     */
    private void setupFooter(){
        typeface = Typeface.createFromAsset(getAssets(),"customestyle.TTF");
        bindViews();
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.listview_footer,null,false);
        // The footer is added before setAdapter, an order that older Android versions require for
        // ListView footers.
        subScoreList.addFooterView(view);
        // The adapter shows the session's results list; the total and its label live in the
        // inflated footer, while the buttons belong to the activity layout.
        resultAdapter = new ResultAdapter(getApplicationContext(),gameSession.getResults());
        subScoreList.setAdapter(resultAdapter);
        totalScoreView = (TextView)view.findViewById(R.id.textViewScoreBordTotalScore);
        totalScoreView.setTypeface(typeface);
        totalScoreView.setText(String.valueOf(gameSession.getTotalScore()));
        footerTotalView = (TextView)view.findViewById(R.id.textViewTotalfooter);
        footerTotalView.setTypeface(typeface);
        cancelButton = (Button)findViewById(R.id.buttonCancel);
        cancelButton.setTypeface(typeface);
        saveButton = (Button)findViewById(R.id.buttonSave);
        saveButton.setTypeface(typeface);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // The result dialog appears 1500 ms after setup through a runnable that skips it if the
        // activity is finishing.
        Handler handler = new Handler();
        handler.postDelayed(new ScoreDialogRunnable(),1500);
    }

    private void bindViews(){
        subScoreList = (ListView)findViewById(R.id.subScoreBordListView);
        titleView = (TextView)findViewById(R.id.textView2);
        titleView.setTypeface(typeface);
        row1View = (TextView)findViewById(R.id.t1);
        row1View.setTypeface(typeface);
        row2View = (TextView)findViewById(R.id.t2);
        row2View.setTypeface(typeface);
        row3View = (TextView)findViewById(R.id.t3);
        row3View.setTypeface(typeface);
        row4View = (TextView)findViewById(R.id.t4);
        row4View.setTypeface(typeface);
        row5View = (TextView)findViewById(R.id.t5);
        row5View.setTypeface(typeface);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Empties the shared results list so the next round starts clean. CLEAR_TOP removes any
        // screens stacked above an existing category screen instead of adding another on top.
        gameSession.getResults().clear();
        Intent intent = new Intent(getApplicationContext(),SelectCategoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Full Screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_score_bord);

        if (getResources().getBoolean(R.bool.is_startapp)){
            String startAppId = getResources().getString(R.string.startapp_id);
            if (startAppId != null){
                startAppAd = new StartAppAd(this);
            }
        }
        if (new ConnectionChecker(this).isConnected()){
            adsHelper = new AdsHelper(this);
        }

        RelativeLayout bannerLayout = (RelativeLayout)findViewById(R.id.rel_banner);
        // adsHelper is created only when connected; offline the slot stays empty and the buttons
        // open the next screen without an ad.
        if (adsHelper != null) {
            // This screen uses showSecondaryBanner where the others use showBanner.
            adsHelper.showSecondaryBanner(bannerLayout);
        }

        // setupFooter reads the results and total from this singleton, so it must be fetched
        // first.
        gameSession = GameSession.getInstance();
        setupFooter();
    }

    /**
     * Uses integer division for the average per result. A total of 90 over 4 results gives 22,
     * which is above 20, so the dialog gets mode 0; 80 over 4 gives 20, which is not above 20, so
     * mode 1. The dialog window background is made transparent so only its layout shows.
     */
    class ScoreDialogRunnable implements Runnable{
        @Override
        public void run() {
            if (!isFinishing()){
                int avg = gameSession.getTotalScore() / gameSession.getResults().size();
                Log.d("tesss",String.valueOf(avg));
                if (avg > 20){
                    ResultDialog dialog = new ResultDialog(ScoreBord.this,0);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }else {
                    ResultDialog dialog = new ResultDialog(ScoreBord.this,1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }

            }
        }
    }

    //Going Next Activity.
    @Override
    public void onClick(View v) {
        // Both buttons set CLEAR_TOP and start through startActivityWithAd when adsHelper exists;
        // otherwise they call startActivity directly.
        switch (v.getId()){
            case R.id.buttonSave:
                Intent intent = new Intent(getApplicationContext(),ScoreSaveActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (adsHelper != null) {
                    adsHelper.startActivityWithAd(intent);
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.buttonCancel:
                Intent backIntent = new Intent(getApplicationContext(),SelectCategoryActivity.class);
                backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (adsHelper != null) {
                    adsHelper.startActivityWithAd(backIntent);
                } else {
                    startActivity(backIntent);
                }
                break;
        }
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
    protected void onResume() {
        super.onResume();
        if (startAppAd != null) {
            startAppAd.onResume();
        }

    }
}
