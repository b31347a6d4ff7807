/*
 * Lets the player save the round's total. onCreate shows the total from the GameSession singleton,
 * opens the ScoreDatabase singleton, wires the save button, and adds a banner when
 * ConnectionChecker reports a connection. The click handler inserts a row with the session
 * category id, the typed name and the total. It then returns to FirstActivity with CLEAR_TOP,
 * through the AdsHelper ad when one exists.
 */
package com.zallaren.tebaknamaartissinetron.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.ads.AdsHelper;
import com.zallaren.tebaknamaartissinetron.db.ScoreDatabase;
import com.zallaren.tebaknamaartissinetron.game.GameSession;
import com.zallaren.tebaknamaartissinetron.util.ConnectionChecker;

public class ScoreSaveActivity extends Activity implements View.OnClickListener{
    private Typeface typeface;
    //ADS
    private AdsHelper adsHelper;
    //EditTextView
    EditText nameInput;
    //TextVIew
    TextView scoreView,titleView;
    //Button
    Button saveButton;
    //database
    public ScoreDatabase database;
    //Score Helper
    GameSession gameSession;

    /**
     * Only the save button registers this listener, so no view id check is made; the database
     * opened in onCreate must be open for the insert.
     */
    @Override
    public void onClick(View v) {
        //Save score to database
        database.insertScore(gameSession.getCategory().id,nameInput.getText().toString(),gameSession.getTotalScore());
        Intent intent = new Intent(getApplicationContext(),FirstActivity.class);
        // CLEAR_TOP removes the screens above an existing FirstActivity, so back from home does
        // not lead to the results or save screens again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (adsHelper != null) {
            adsHelper.startActivityWithAd(intent);
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Full Screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_save_score);

        // adsHelper exists only when connected; offline the banner slot stays empty and the save
        // click goes home without an ad.
        if (new ConnectionChecker(this).isConnected()){
            adsHelper = new AdsHelper(this);
        }
        RelativeLayout bannerLayout = (RelativeLayout)findViewById(R.id.rel_banner);
        if (adsHelper != null) {
            adsHelper.showBanner(bannerLayout);
        }

        gameSession = GameSession.getInstance();
        if (new ConnectionChecker(this).isConnected()){
            // The font is loaded only when connected; otherwise null is passed to the setTypeface
            // calls below.
            typeface = Typeface.createFromAsset(getAssets(),"customestyle.TTF");
        }
        nameInput = (EditText)findViewById(R.id.textViewUserName);
        scoreView = (TextView)findViewById(R.id.textViewDisplayScore);
        titleView = (TextView)findViewById(R.id.textView4);
        titleView.setTypeface(typeface);
        scoreView.setTypeface(typeface);
        nameInput.setTypeface(typeface);
        saveButton = (Button)findViewById(R.id.button);
        // Opened here so that insertScore in onClick can write.
        database = ScoreDatabase.getInstance(getApplicationContext());
        database.open();
        scoreView.setText(String.valueOf(gameSession.getTotalScore()));
        saveButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
