package com.zallaren.tebaknamaartissinetron.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture of data.json with its answer options; the option with result 1 is the right one.
 */
public class Puzzle {
    public int id;
    public int categoryId;
    /**
     * Copied into AnswerRecord.imageUrl for the round and loaded from the assets folder.
     */
    public String url;
    public List<AnswerOption> answers = new ArrayList<AnswerOption>();
}
