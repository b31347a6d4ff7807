package com.zallaren.tebaknamaartissinetron.model;

/**
 * One entry of category.json.
 */
public class Category {
    /**
     * Stored with each saved score.
     */
    public int id;
    public String name;
}
