package com.zallaren.tebaknamaartissinetron.model;

/**
 * A saved score with the player's name.
 */
public class Score {
    public String name;
    /**
     * Whole-game total. The board sorts on it, e.g. 250 above 120.
     */
    public int score;
}
