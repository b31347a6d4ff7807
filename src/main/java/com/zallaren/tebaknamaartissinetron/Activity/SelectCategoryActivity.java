/*
 * Category picker. onCreate shows a loading dialog and parses category.json from assets into
 * Category objects; bindViews then attaches the list adapter and dismisses the dialog. Choosing a
 * row stores the category in the GameSession singleton and, if GamePrefs reports that level
 * unlocked, opens MainActivity through AdsHelper's ad. AdsHelper is built here without a
 * connection check. A StartAppAd follows pause and resume when enabled, and onResume rebinds the
 * list from the loaded categories.
 */
package com.zallaren.tebaknamaartissinetron.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.zallaren.tebaknamaartissinetron.R;
import com.zallaren.tebaknamaartissinetron.adapter.CategoryAdapter;
import com.zallaren.tebaknamaartissinetron.ads.AdsHelper;
import com.zallaren.tebaknamaartissinetron.game.GameSession;
import com.zallaren.tebaknamaartissinetron.model.Category;
import com.zallaren.tebaknamaartissinetron.prefs.GamePrefs;
import com.zallaren.tebaknamaartissinetron.util.AssetReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCategoryActivity extends Activity implements AdapterView.OnItemClickListener{
    //Category Adapter
    CategoryAdapter categoryAdapter;
    //ListView
    private ListView categoryList;
    //Category Model.
    private List<Category> categories;
    //TextView
    TextView titleView;
    //Progress Bar
    ProgressDialog loadingDialog;

    //Typeface
    Typeface typeface;
    //Ads
    private AdsHelper adsHelper;
    private StartAppAd startAppAd;
    //Helper Class
    GameSession gameSession;

    /**
     * Called at the end of loadCategories and again from every onResume once categories is
     * non-empty; each call builds a fresh adapter and calls dismiss on loadingDialog. gameSession
     * is assigned here, so onItemClick depends on this having run.
     */
    private void bindViews(){
        categoryList = (ListView)findViewById(R.id.listViewCategory);
        titleView = (TextView)findViewById(R.id.textView);
        titleView.setTypeface(typeface);
        gameSession = GameSession.getInstance();
        categoryAdapter = new CategoryAdapter(getApplicationContext(), categories);
        categoryList.setAdapter(categoryAdapter);
        loadingDialog.dismiss();
        categoryList.setOnItemClickListener(this);
    }

    /**
     * A spinner that back cannot cancel, so the user cannot dismiss it while the categories load.
     */
    private void configureLoadingDialog(){
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Loading...");
    }

    /**
     * Expects an object with a "data" array whose items hold an int "id" and a string "category".
     * bindViews runs only after the whole parse succeeds; on a null read or a JSONException it is
     * skipped here, and onResume binds only if some categories were added first.
     */
    public void loadCategories(){
        String category = AssetReader.readAsset(this,"category.json");
        if (category != null){
            try {
                JSONObject jsonObject = new JSONObject(category);
                if (jsonObject != null){
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray != null){
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject categoryJson = jsonArray.getJSONObject(i);
                            Category categoryModel = new Category();
                            categoryModel.id = categoryJson.getInt("id");
                            categoryModel.name = categoryJson.getString("category");
                            categories.add(categoryModel);

                        }
                    }
                    bindViews();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Full Screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_category);


        // loadCategories adds to this list.
        categories = new ArrayList<Category>();

        // The font must exist before loadCategories reaches bindViews, which applies it to the
        // title.
        typeface = Typeface.createFromAsset(getAssets(),"customestyle.TTF");

        // Shown before the load, which runs on the UI thread; it is dismissed inside bindViews.
        loadingDialog = new ProgressDialog(this);
        configureLoadingDialog();
        loadingDialog.show();
        loadCategories();
        if (getResources().getBoolean(R.bool.is_startapp)){
            String id = getResources().getString(R.string.startapp_id);
            if (id != null){
                startAppAd = new StartAppAd(this);
            }
        }
        // Built without a connection check, so onItemClick always starts the game through
        // startActivityWithAd.
        adsHelper = new AdsHelper(this);
        RelativeLayout bannerLayout = (RelativeLayout)findViewById(R.id.rel_banner);
        adsHelper.showBanner(bannerLayout);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The category is stored before the lock check, so a tap on a locked row still changes the
        // session category.
        gameSession.setCategory(categories.get(position));

        int unlockedLevel = GamePrefs.getUnlockedLevel(this);

        // Position is 0-based and compared to the unlocked level: with level 2, rows 0, 1 and 2
        // open and row 3 shows the toast.
        if (unlockedLevel >= position){
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adsHelper.startActivityWithAd(intent);
        }else {
            Toast.makeText(this, "Sorry you don't paased this.", Toast.LENGTH_SHORT).show();
        }
    }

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
        // Rebinds on each resume once categories are loaded; the first resume after onCreate
        // repeats the bind already done by loadCategories.
        if (categories != null && categories.size() > 0){
            bindViews();
        }
    }
}
