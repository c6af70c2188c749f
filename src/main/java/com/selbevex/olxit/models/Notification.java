/*
 * Read-only model of one notification with id, title, description and img. It has no setters, and
 * in the tests Gson fills it from JSON by field name.
 */
package com.selbevex.olxit.models;

public class Notification implements java.io.Serializable {
    int id;
    String title;
    String description;
    String img;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }
}
