/*
 * Value object set entirely in the constructor, with no setters, so a tile's title cannot change
 * after it is built.
 */
package com.belbevo.domains;

/**
 * A visitor type tile on the home screen. The title is shown and sent to the server as the
 * user type.
 */
public class GridData {

    private String title;
    private String key;

    public GridData(String title, String key) {
        this.title = title;
        this.key = key;
    }

    public String getTitle() {
        return title;
    }
}
