package com.zenvolin.ffffskinzonestool.vipffskintools.models;

/**
 * A label of the category strip and whether it is the selected one.
 */
public class Category {
    private final String name;
    private boolean isSelected;

    public Category(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
