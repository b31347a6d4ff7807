/*
 * Stores scores in one SQLite table and reads them back as Score objects ordered by score. A
 * single shared instance is built on the application context. open must run before insertScore or
 * getAllScores, because both use the database that open sets.
 */
package com.zallaren.tebaknamaartissinetron.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zallaren.tebaknamaartissinetron.model.Score;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved scores in one SQLite table, each with its category id and the player's name.
 */
public class ScoreDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "scores.db";
    /**
     * Raising this number makes SQLite call onUpgrade, which drops every saved score.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_SCORES = "scores";
    private static final String COLUMN_CATEGORY_ID = "category_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_SCORE = "score";

    private static ScoreDatabase instance;
    //Database
    private SQLiteDatabase database;

    private ScoreDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized ScoreDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the shared instance does
            // not hold on to an activity.
            instance = new ScoreDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_SCORES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_CATEGORY_ID + " INTEGER, " + COLUMN_NAME + " TEXT, " + COLUMN_SCORE + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no data: the table is dropped and onCreate builds it again, empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCORES);
        onCreate(db);
    }

    public void open() {
        database = getWritableDatabase();
    }

    public void insertScore(int categoryId, String name, int score) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_CATEGORY_ID, categoryId);
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_SCORE, score);
        database.insert(TABLE_SCORES, null, values);
    }

    /**
     * Every saved score, highest first.
     */
    public List<Score> getAllScores() {
        List<Score> scores = new ArrayList<Score>();
        // Only name and score are selected, in that order, so they are read as columns 0 and 1;
        // category_id is neither read nor filtered, so scores from all categories come back in one
        // list.
        Cursor cursor = database.query(TABLE_SCORES, new String[]{COLUMN_NAME, COLUMN_SCORE},
                null, null, null, null, COLUMN_SCORE + " DESC");
        // The cursor starts before the first row, so an empty table gives an empty list.
        while (cursor.moveToNext()) {
            Score score = new Score();
            score.name = cursor.getString(0);
            score.score = cursor.getInt(1);
            scores.add(score);
        }
        cursor.close();
        return scores;
    }
}
