package com.zallaren.tebaknamaartissinetron.game;

import com.zallaren.tebaknamaartissinetron.model.AnswerRecord;
import com.zallaren.tebaknamaartissinetron.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The one game in play: the chosen category, and the rounds and total of the last game, shared by
 * the game, results and save screens.
 */
public class GameSession {
    private static GameSession instance;

    //Chosen category
    private Category category;
    //Rounds of the last game
    private List<AnswerRecord> results = new ArrayList<AnswerRecord>();
    //Total of the last game
    private int totalScore;

    /**
     * Lives as long as the process, so the last game's values stay until they are overwritten.
     */
    public static GameSession getInstance() {
        if (instance == null) {
            instance = new GameSession();
        }
        return instance;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public List<AnswerRecord> getResults() {
        return results;
    }

    public int getTotalScore() {
        return totalScore;
    }

    /**
     * Keeps the caller's list itself, not a copy, and getResults hands that same list out.
     */
    public void saveHistory(List<AnswerRecord> history) {
        results = history;
    }

    public void saveScore(int score) {
        totalScore = score;
    }
}
