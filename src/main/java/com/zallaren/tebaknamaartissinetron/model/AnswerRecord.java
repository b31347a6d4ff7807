package com.zallaren.tebaknamaartissinetron.model;

/**
 * One played round as shown on the results screen.
 */
public class AnswerRecord {
    /**
     * Zero-based. The results screen shows index + 1.
     */
    public int index;
    public String imageUrl;
    public String userAnswer;
    public String correctAnswer;
    public int score;
}
