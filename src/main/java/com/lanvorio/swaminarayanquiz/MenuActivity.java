/*
 * Shows the app's main menu: three image buttons each try to show a preloaded interstitial ad and
 * then open another screen, a settings icon opens a dialog, and the back key asks before leaving.
 * The interstitial is created and starts loading once in onCreate, and all three button handlers
 * share it through displayInterstitial, which shows it only when loading has finished. Every
 * dialog here is built the same way: no title, full width, content height, centred, with a
 * transparent window background.
 */
package com.lanvorio.swaminarayanquiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends Activity {
    ImageView ivAboutus, ivPlayQuiz, ivMoreapps;
    /**
     * Holds the activity itself so that dialogs created inside anonymous click listeners, where
     * this means the listener, can be given an Activity context.
     */
    Context ctx;
    private InterstitialAd interstitialAd;
    String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ctx = this;

        ivAboutus = (ImageView) findViewById(R.id.ivAboutus);
        ivPlayQuiz = (ImageView) findViewById(R.id.ivPlayQuiz);
        ivMoreapps = (ImageView) findViewById(R.id.ivMoreapps);

        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        // The ad unit id has to be set before loadAd is called below.
        interstitialAd.setAdUnitId(AD_UNIT_ID);

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // Emulator
                .addTestDevice("")
                .build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
        });

        ivAboutus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // If no ad has finished loading, nothing is shown and the next screen still opens;
                // the other two buttons follow the same pattern.
                displayInterstitial();
                Intent i = new Intent(getApplicationContext(), AboutusActivity.class);
                startActivity(i);

            }
        });
        ivPlayQuiz.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent i = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(i);

            }
        });
        ivMoreapps.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent i = new Intent(getApplicationContext(), MoreappsActivity.class);
                startActivity(i);

            }
        });
        ImageView img_setting = (ImageView) findViewById(R.id.img_setting);
        img_setting.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so repeated taps never reuse the state of an
                // earlier dialog.
                final Dialog dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.setting);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                // Full width and content height; the transparent background leaves visible only
                // what the layout itself draws, instead of the default dialog frame.
                window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView img_note = (ImageView) dialog.findViewById(R.id.img_note);
                img_note.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The settings dialog is closed first, because the local declared on the
                        // next line shadows the captured one, and after it the name dialog means
                        // the note dialog.
                        dialog.dismiss();
                        Dialog dialog = new Dialog(ctx);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_dialog_note);
                        dialog.setCancelable(true);
                        Window window = dialog.getWindow();
                        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ImageView img_spi = (ImageView) dialog.findViewById(R.id.imageView_spinner);
                        // The spinner image in the note layout starts the rotate animation before
                        // the dialog is shown.
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
                        img_spi.startAnimation(anim);
                        dialog.show();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Overrides back without calling super, so the back key never closes this screen directly;
        // it only opens this confirmation.
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        // Not cancelable, so back and outside touches do not close it, and the user must press one
        // of the two buttons.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setText("Are you sure want to exit from apllication?");

        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        // if button is clicked, close the custom dialog and go to the home screen
        dialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Launching the home category with NEW_TASK sends the user to the launcher; this
                // activity is not finished and stays in its task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        Button dialogcancel = (Button) dialog.findViewById(R.id.dialogButtonCANCEL);
        // if button is clicked, close the custom dialog
        dialogcancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    public void displayInterstitial() {
        // isLoaded is false while the request is still in flight or after it failed, so callers
        // simply carry on without an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
