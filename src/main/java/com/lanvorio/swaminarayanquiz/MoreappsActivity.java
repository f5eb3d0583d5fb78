package com.lanvorio.swaminarayanquiz;

import android.app.Activity;
import android.os.Bundle;

/**
 * More apps screen: a heading and a short text, with no store and no network. Back returns to
 * the menu.
 */
public class MoreappsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapps);
    }
}
