package com.zallaren.tebaknamaartissinetron.model;

/**
 * An answer option of a puzzle; result is 1 for the right one.
 */
public class AnswerOption {
    public String text;
    /**
     * 1 marks the right option. Any other value is a wrong one.
     */
    public int result;
}
