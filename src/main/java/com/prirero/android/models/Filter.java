package com.prirero.android.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One filter of a list as offered on the filter screen: its rendered title, whether it starts
 * collapsed, and the names of its choices (a choice is picked by its position in choicesName).
 */
public class Filter implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private boolean collapsed;
    private ArrayList<String> choicesName = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public ArrayList<String> getChoicesName() {
        return choicesName;
    }

    public void setChoicesName(ArrayList<String> choicesName) {
        this.choicesName = choicesName;
    }

    @Override
    public String toString() {
        return title + choicesName;
    }
}
