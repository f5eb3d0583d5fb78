package com.lanvorio.swaminarayanquiz;

import java.util.ArrayList;

/**
 * One question row. name is the heading text, isans is the answer status ("True" gives a black
 * heading), and countryList holds the option rows.
 */
public class ParentRowItem {

    private String name;
    private String isans;
    private ArrayList<ChildRowItem> countryList = new ArrayList<ChildRowItem>();

    public ParentRowItem(String name, String isans, ArrayList<ChildRowItem> countryList) {
        super();
        this.name = name;
        this.isans = isans;
        // The given list replaces the default empty one as is, without a copy.
        this.countryList = countryList;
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

    public ArrayList<ChildRowItem> getCountryList() {
        return countryList;
    }

    public void setCountryList(ArrayList<ChildRowItem> countryList) {
        this.countryList = countryList;
    }

}
