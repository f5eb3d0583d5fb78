package com.lanvorio.swaminarayanquiz;

/**
 * One option row under a question. option is the option text and color is how it is shown
 * ("Green" for the right option, "Red" for a wrong choice, "Black" for the rest). The right
 * answer, user's choice and isans are taken with it but not shown on the row.
 */
public class ChildRowItem {

    private String option;
    private String color;

    public ChildRowItem(String option, String rightans, String userselected, String isans, String color) {
        super();
        this.option = option;
        this.color = color;
    }

    public String getoption() {
        return option;
    }

    public String getcolor() {
        return color;
    }

}
