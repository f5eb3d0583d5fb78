package com.lanvorio.swaminarayanquiz;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen: the app's name and how a level is cleared. Back returns to the menu.
 */
public class AboutusActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
    }
}
