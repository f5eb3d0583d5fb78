package com.lanvorio.swaminarayanquiz;

import java.util.ArrayList;

/**
 * One question row. name is the heading text, isans is the answer status ("True" gives a black
 * heading), and optionList holds the option rows.
 */
public class ParentRowItem {

    private String name;
    private String isans;
    private ArrayList<ChildRowItem> optionList = new ArrayList<ChildRowItem>();

    public ParentRowItem(String name, String isans, ArrayList<ChildRowItem> optionList) {
        super();
        this.name = name;
        this.isans = isans;
        // The given list replaces the default empty one as is, without a copy.
        this.optionList = optionList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getisans() {
        return isans;
    }

    public void setisans(String isans) {
        this.isans = isans;
    }

    public ArrayList<ChildRowItem> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<ChildRowItem> optionList) {
        this.optionList = optionList;
    }

}
