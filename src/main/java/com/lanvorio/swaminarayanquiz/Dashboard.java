/*
 * Shows the quiz's list of levels and starts the chosen one. On create it loads an interstitial ad
 * and starts a background task behind a progress dialog that can't be cancelled. That task reads
 * the question table, keeps each distinct trimmed value of column 3 as a level name, and sorts the
 * names; back on the UI thread one card is built per name. Each card's background, status icon,
 * best score and question count come from the cleared-level, result and question tables, and a
 * final pass recolours the first nine cards. A play tap either shows a sliding message or deletes
 * that level's stored results and opens MainActivity with the level name.
 */
package com.lanvorio.swaminarayanquiz;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Activity holding the level dashboard. The field state is shared between onCreate, the inner task
 * and the click handlers: the adapters opened and closed around each query, the sorted level-name
 * list, and the slide views used for messages.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class Dashboard  extends Activity
{
    /**
     * Base view ids for the views built per card. Each view's id is its base plus the row index m,
     * so the views can be found later with findViewById. The title TextView uses m itself. The
     * blocks start 100 apart, so ids stay distinct only while there are fewer than 100 levels;
     * with 100 rows, for example, the title of row 100 and the first question-count view would
     * both get id 100.
     */
    int txt_total_best_score_id = 300;
    int txt_total_que_id = 100;
    int btn_id = 200;
    int linearlayout_id = 400;
    int txt_blink_id = 500;
    /**
     * Banner at the top of the screen that carries one-line messages such as "too low" and "first
     * clear". load_animations_fromTop slides it in and load_animations_towardsTop slides it out.
     */
    LinearLayout layout_slide;
    TextView textview_slide;
    DBAdapterQuestionOption DB_QuestionOption;
    DBAdapterQuestionMaster DB_QuestionMaster;
    DBAdapterWhichLevelCleared DB_WhichLevelCleared;
    LinearLayout layout;
    Context ctx;
    /**
     * Progress dialog that onPreExecute shows and onPostExecute dismisses. The click handlers
     * declare local Dialog variables with the same name, and inside them those locals shadow this
     * field.
     */
    ProgressDialog dialog;
    RelativeLayout layout_main;
    /**
     * Sorted, distinct level names. doInBackground fills the list, and onPostExecute and the play
     * handler then read it by row index.
     */
    List<String> array;
    Cursor Cursor_QuestionMaster;
    int QuestionMaster_Length;
    DBAdapterQuestionResult DB_QuestionResult;
    String First_time_Clear;
    /**
     * Listener attached to the slide-in animation. When that animation ends it starts the
     * slide-out, so each message appears and then leaves without further calls.
     */
    Animation.AnimationListener listener;
    Typeface tf;

    public static String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    // The interstitial ad
    private InterstitialAd interstitialAd;


    /**
     * Sets up the ad, the typeface, the four adapters and the slide views, then starts the
     * background load. The task needs the layout and the views found below, so execute() is the
     * last step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);

        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        // The ad is requested now but shown later, only when displayInterstitial finds it loaded.
        // A message shown before loading finishes simply appears without an ad.
        interstitialAd.setAdUnitId(AD_UNIT_ID);

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        // Set the adListener
        interstitialAd.setAdListener(new AdListener() {
            // Empty callback: loading the ad does not show it automatically.
            @Override
            public void onAdLoaded() {
            }
        });

        getApplicationContext().getSharedPreferences("MyPref", 0);
        // Typeface read from the app's assets. It is applied only to the per-row label TextView in
        // onPostExecute.
        tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "GUJ.TTF");


        // Each adapter gets the application context and is opened and closed around each query,
        // not held open for the life of the activity.
        DB_QuestionOption = new DBAdapterQuestionOption(getApplicationContext());
        DB_QuestionMaster = new DBAdapterQuestionMaster(getApplicationContext());
        DB_QuestionResult = new DBAdapterQuestionResult(getApplicationContext());
        DB_WhichLevelCleared = new DBAdapterWhichLevelCleared(getApplicationContext());

        // Kept so the click handlers can build Dialogs from this Activity. A Dialog needs an
        // Activity window, so the application context would not work there.
        ctx = this;

        listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                load_animations_towardsTop();
            }
        };
        // The slide banner and its text view. Messages write their text here before the banner
        // animates in.
        layout_slide = (LinearLayout) findViewById(R.id.layout_slide);
        textview_slide = (TextView) findViewById(R.id.textView_slide);

        // Main container and the vertical layout that the level cards are appended to, one per
        // list entry, in sorted order.
        layout_main = (RelativeLayout) findViewById(R.id.laout_main);
        layout = (LinearLayout) findViewById(R.id.layout);
        new async().execute();
    }

    /**
     * Shows a message: it first tries to show the interstitial, then makes the banner visible and
     * runs the from_top animation. The shared listener chains the slide-out when that animation
     * ends, so setting the text just before this call is all a caller has to do.
     */
    private void load_animations_fromTop()
    {
        displayInterstitial();
        layout_slide.setVisibility(View.VISIBLE);
        Animation animFadein;
        animFadein = AnimationUtils.loadAnimation(this, R.anim.from_top);
        animFadein.setAnimationListener(listener);
        layout_slide.startAnimation(animFadein);
    }
    /**
     * Plays the towards_top animation on the banner and sets it to GONE only when that animation
     * ends. Hiding it earlier would cut the animation off.
     */
    private void load_animations_towardsTop()
    {
        Animation animFadein1;
        animFadein1 = AnimationUtils.loadAnimation(this, R.anim.towards_top);

        animFadein1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                layout_slide.setVisibility(View.GONE);
            }
        });
        layout_slide.startAnimation(animFadein1);
    }

    /**
     * Opens MenuActivity instead of the default back behaviour. finish() is not called, so this
     * activity stays beneath the menu in the back stack.
     */
    @Override
    public void onBackPressed()
    {
        Intent i = new Intent(getApplicationContext(),MenuActivity.class);
        startActivity(i);
    }

    /**
     * Shows the interstitial only if it has finished loading; otherwise it does nothing.
     */
    public void displayInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Loads the level names off the UI thread, then builds the whole card list on the UI thread.
     * onPostExecute reads the array field that doInBackground filled, and AsyncTask makes those
     * writes visible to it.
     */
    class async extends AsyncTask<Void, Void, Void>
    {
        /**
         * Blocking progress dialog on the UI thread. setCancelable(false) keeps the user from
         * dismissing it before the cards exist; onPostExecute dismisses it.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new  ProgressDialog(Dashboard.this,R.style.MyTheme);
            dialog.setMessage("Loading , Please wait...");
            dialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.rotate));
            dialog.setCancelable(false);
            dialog.show();
        }
        /**
         * Reads every question row, keeps each distinct trimmed value of column 3, and sorts the
         * result case-insensitively. Both the cursor and the adapter are closed before returning,
         * so onPostExecute must reopen the adapter for any further query.
         */
        protected Void doInBackground(Void... params)
        {
            DB_QuestionMaster.open();
            Cursor_QuestionMaster = DB_QuestionMaster.gate_rows();
            array = new ArrayList<String>();


            // Visits each row by position. moveToPosition returning false skips that index instead
            // of reading a stale row.
            for(int i=0;i<Cursor_QuestionMaster.getCount();i++)
            {
                if (Cursor_QuestionMaster.moveToPosition(i))
                {
                    boolean check_find = false;
                    // Both branches set check_find, so this loop body runs once per row. Its
                    // effect is to append the trimmed column value only if it is not already
                    // present. A null column becomes the text "null" through
                    // String.valueOf(Object).
                    for(int cnt=0;check_find == false ;cnt++)
                    {
                        if (array.contains(String.valueOf(Cursor_QuestionMaster.getString(3)).trim()) == false)
                        {
                           array.add(String.valueOf(Cursor_QuestionMaster.getString(3)).trim());
                            check_find = true;
                        }
                        else
                        {
                           check_find = true;
                        }
                    }
                }
            }
            // Closed here because onPostExecute later opens the same adapter again for its own
            // per-level queries.
            Cursor_QuestionMaster.close();
            DB_QuestionMaster.close();
            // The sort compares character by character, ignoring case. The row index m, and with
            // it every id and fixed label, follows this order. For example, "Lession 10" would
            // sort before "Lession 2".
            Collections.sort(array, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    return s1.compareToIgnoreCase(s2);
                }
            });
            return null;
        }
        /**
         * Builds one card per level name in sorted order, then recolours the first nine card
         * backgrounds from the cleared-level count, reveals the main layout, and dismisses the
         * progress dialog. All lookups by id in this method and in the click handler depend on the
         * id scheme set up here.
         */
        protected void onPostExecute(Void result) {
            for(int m=0;m<array.size(); m++)
            {
                // Each card nests views: an outer padded vertical layout, an inner layout that
                // carries the background, and a FrameLayout holding two overlapping vertical
                // layouts. One of those layouts holds the status icon aligned right; the other
                // holds the centred title, label, score and question-count texts and the play
                // button.
                LinearLayout MainLinearLayout = new LinearLayout(Dashboard.this);
                LinearLayout.LayoutParams layoutParams_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                MainLinearLayout.setLayoutParams(layoutParams_);
                MainLinearLayout.setPadding(10, 10, 10, 10);
                MainLinearLayout.setOrientation(LinearLayout.VERTICAL);

                // inner linear layout//////////////////////////////////////////////////////////////////////////////////////////////////////////////
                LinearLayout mLinearLayout = new LinearLayout(getApplicationContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mLinearLayout.setLayoutParams(layoutParams);
                // Id 400+m lets the final recolour pass find this card's background layout; for
                // example, the third card gets id 402.
                mLinearLayout.setId(linearlayout_id + m);
                mLinearLayout.setGravity(Gravity.CENTER);

                // Opened here for gate_isans. Each iteration calls open() again, and the matching
                // close() is at the end of onPostExecute.
                DB_WhichLevelCleared.open();
                String isans = DB_WhichLevelCleared.gate_isans(array.get(m));

                // A level whose gate_isans text equals "True", ignoring case, gets the completed
                // background. Otherwise index m picks a per-position drawable: level1_bg for the
                // first card and a lock drawable for the others up to index 9. Later indexes keep
                // the default background, though the pass after this loop overwrites the first
                // nine anyway.
                if (isans.equalsIgnoreCase("True"))
                {
                    mLinearLayout.setBackgroundResource(R.drawable.level_comp_bg);
                }
                else {
                    if (m == 0) {
                        mLinearLayout.setBackgroundResource(R.drawable.level1_bg);
                    }
                    if (m == 1) {
                        mLinearLayout.setBackgroundResource(R.drawable.lock_level2);
                    }
                    if (m == 2) {
                        mLinearLayout.setBackgroundResource(R.drawable.lock_level3);
                    }
                    if (m == 3) {
                        mLinearLayout.setBackgroundResource(R.drawable.lock_level4);
                    }
                    if (m == 4) {
                        mLinearLayout.setBackgroundResource(R.drawable.lock_level5);
                    }
                    if (m == 5) {
                        mLinearLayout.setBackgroundResource(R.drawable.lock_level6);
                    }
                    if (m == 6) {
                        mLinearLayout.setBackgroundResource(R.drawable.lock_level7);
                    }
                    if (m == 7) {
                        mLinearLayout.setBackgroundResource(R.drawable.lock_level8);
                    }
                    if (m == 8) {
                        mLinearLayout.setBackgroundResource(R.drawable.lock_level9);
                    }
                    if (m == 9) {
                        mLinearLayout.setBackgroundResource(R.drawable.lock_level5);
                    }
                }
                mLinearLayout.setOrientation(LinearLayout.VERTICAL);

                // frame layout /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

                FrameLayout fram_mLinearLayout_ = new  FrameLayout(getApplicationContext());
                // Weight 1 lets the FrameLayout fill the card's inner layout. Its two children are
                // drawn on top of each other, which places the status icon over the top-right of
                // the text column.
                LinearLayout.LayoutParams layoutParam1_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
                fram_mLinearLayout_.setLayoutParams(layoutParam1_);
                mLinearLayout.addView(fram_mLinearLayout_);

                // first linear layout inside the frame//////////////////////////////////////////////////////////////////////////////////////////////
                LinearLayout fram_inner_LinearLayout_ = new LinearLayout(getApplicationContext());
                LinearLayout.LayoutParams layoutParams_1_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                fram_inner_LinearLayout_.setLayoutParams(layoutParams_1_);
                // Right gravity with small top and right padding pins the status icon to the
                // card's upper-right corner, above the centred text.
                fram_inner_LinearLayout_.setGravity(Gravity.RIGHT);
                fram_inner_LinearLayout_.setPadding(0, 10, 5, 0);
                fram_inner_LinearLayout_.setOrientation(LinearLayout.VERTICAL);
                fram_mLinearLayout_.addView(fram_inner_LinearLayout_);

                // Status icon with id 500+m. It is filled in or hidden by the cleared-count logic
                // below.
                ImageView txt_blink = new ImageView(Dashboard.this);
                txt_blink.setId(txt_blink_id + m);
                txt_blink.setPadding(0,0,0,0);

                FrameLayout.LayoutParams layoutParam1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                txt_blink.setLayoutParams(layoutParam1);
                fram_inner_LinearLayout_.addView(txt_blink);

                // second linear layout inside the frame ////////////////////////////////////////////////////////////////////////////////////////////

                LinearLayout fram_inner_LinearLayout = new LinearLayout(getApplicationContext());
                LinearLayout.LayoutParams layoutParams_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                fram_inner_LinearLayout.setLayoutParams(layoutParams_1);
                fram_inner_LinearLayout.setGravity(Gravity.CENTER);
                fram_inner_LinearLayout.setOrientation(LinearLayout.VERTICAL);
                fram_mLinearLayout_.addView(fram_inner_LinearLayout);

                // Id m, the bare row index, lets the play handler find this title by value =
                // button id − 200. The handler reads the title's text as the level name, so this
                // text must stay equal to array.get(m).
                TextView title = new TextView(Dashboard.this);
                title.setId(m);
                title.setText(array.get(m));
                title.setTextColor(Color.parseColor("#0080c3"));
                title.setGravity(Gravity.CENTER);
                // If R.style.title defines a text colour, it replaces the colour set two lines
                // above.
                title.setTextAppearance(Dashboard.this, R.style.title);
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                title.setLayoutParams(layoutParams1);
                fram_inner_LinearLayout.addView(title);

                DB_QuestionResult.open();

                // Number of rows in the cleared-level table. With fewer than two rows every status
                // icon is hidden.
                Cursor cursor_cleared_rows = DB_WhichLevelCleared.gate_rows();
                int count = cursor_cleared_rows.getCount();
                cursor_cleared_rows.close();
                // With at least two rows, a cleared level's icon depends on its stored score:
                // exactly 60 gives the flag, 44 to 59 the smile, and anything lower a spinner that
                // keeps rotating. For example, 50 shows the smile and 30 shows the spinner. A null
                // score counts as 0, and a score that is not a plain integer makes parseInt throw.
                if(count > 1)
                {
                    String clear = DB_WhichLevelCleared.gate_isans(array.get(m));
                    String score=DB_QuestionResult.gate_score(array.get(m));
                    if (score == null) {
                        score = "0";
                    }
                    if (clear.equalsIgnoreCase("True"))
                    {
                        if(Integer.parseInt(score) == 60) {
                            txt_blink.setBackground(getResources().getDrawable(R.drawable.flag));
                        }
                        else if (Integer.parseInt(score) >= 44) {
                            txt_blink.setBackground(getResources().getDrawable(R.drawable.smile));
                        }
                        else {
                            txt_blink.setBackground(getResources().getDrawable(R.drawable.spinner));
                                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
                                txt_blink.startAnimation(anim);
                        }
                    }
                    else if(m > count-2)
                    {
                        // An uncleared level whose index is above count−2 gets no icon, while
                        // uncleared levels at or below that index keep an empty visible icon. For
                        // example, with 3 rows count−2 is 1, so uncleared rows 2 and later are
                        // hidden.
                        txt_blink.setVisibility(View.GONE);
                    }
                    else {
                        txt_blink.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    txt_blink.setVisibility(View.GONE);
                }
                DB_QuestionResult.close();

                // Second text line: black, centred, size 20 in scaled pixels, drawn in the asset
                // typeface. Its text is set from a fixed table below.
                TextView txt_name = new TextView(Dashboard.this);
                txt_name.setTextColor(Color.parseColor("#000000"));
                txt_name.setGravity(Gravity.CENTER);
                txt_name.setPadding(0, 5, 0, 5);
                txt_name.setTextSize(20);

                FrameLayout.LayoutParams layoutParams11 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                txt_name.setLayoutParams(layoutParams11);
                fram_inner_LinearLayout.addView(txt_name);
                txt_name.setTypeface(tf);

                // One fixed string per row index from 0 to 8, rendered in the asset typeface. Rows
                // at index 9 and above get no text, and the strings are tied to position rather
                // than to the level name.
                if(m == 0){txt_name.setText("\u00bd\u2122~\u00dek{");}
                if(m == 1){txt_name.setText("\u00f0\u00fdeo");}
                if(m == 2){txt_name.setText("s\u2122h\u00f7");}
                if(m == 3){txt_name.setText("Mkt\u0152");}
                if(m == 4){txt_name.setText("\u2026w\u00c1\u00bbk \u00bc\u00f5\u0152ku");}
                if(m == 5){txt_name.setText("M\u00bake \u00bc\u00f5\u0152ku");}
                if(m == 6){txt_name.setText("{qr\u0152o");}
                if(m == 7){txt_name.setText("\u00f0[\u2122k{]\u0152");}
                if(m == 8){txt_name.setText("r\u00fe\u00fbkk\u2026\u00bake");}

                // Result rows decide how the best-score line is written; the question adapter is
                // reopened because doInBackground closed it.
                DB_QuestionResult.open();
                Cursor cursor_result_rows =DB_QuestionResult.gate_rows();

                DB_QuestionMaster.open();

                // Total marks for this level from gate_marks. It is used as the "out of" figure in
                // the best-score line.
                String total_marks = DB_QuestionMaster.gate_marks(array.get(m));

                // The question count is the number of rows gate_rows_using_level returns for this
                // level name. The cursor is closed as soon as it has been counted.
                Cursor cursor_level_based_rows = DB_QuestionMaster.gate_rows_using_level(array.get(m));
                String total_que = "Number of Question : "+String.valueOf(cursor_level_based_rows.getCount());
                cursor_level_based_rows.close();

                DB_QuestionMaster.close();

                String best_score="";
                // With more than one result row the line shows this level's stored score, with
                // null treated as 0. Otherwise it shows 0, e.g. "Best score : 0 out of 60" when
                // the marks value is 60.
                if(cursor_result_rows.getCount() >1)
                {
                    String score=DB_QuestionResult.gate_score(array.get(m));
                    if(score == null){score="0";}
                    best_score = "Best score : "+score+" out of "+total_marks;
                }
                else
                {
                    best_score = "Best score : 0 out of "+total_marks;
                }
                cursor_result_rows.close();
                DB_QuestionResult.close();

                TextView title_best_score = new TextView(Dashboard.this);
                // Best-score text with id 300+m and the question-count text with id 100+m, both in
                // the centred column under the label.
                title_best_score.setId(txt_total_best_score_id+m);
                title_best_score.setGravity(Gravity.CENTER);
                title_best_score.setText(best_score);
                title_best_score.setTextColor(Color.parseColor("#000000"));
                title_best_score.setPadding(0, 5, 0, 5);

                title_best_score.setTextSize(15);
                FrameLayout.LayoutParams layoutParams111 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                title_best_score.setLayoutParams(layoutParams111);
                fram_inner_LinearLayout.addView(title_best_score);

                TextView title_total_que = new TextView(Dashboard.this);
                title_total_que.setId(txt_total_que_id+m);
                title_total_que.setGravity(Gravity.CENTER);
                title_total_que.setText(total_que);
                title_total_que.setTextColor(Color.parseColor("#000000"));
                title_total_que.setPadding(0, 5, 0, 5);

                title_total_que.setTextSize(15);
                FrameLayout.LayoutParams layoutParams1111 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                title_total_que.setLayoutParams(layoutParams1111);
                fram_inner_LinearLayout.addView(title_total_que);

                // Play button with id 200+m. Its click handler turns the id back into the row
                // index m, so the two must stay in step.
                Button btn = new Button(Dashboard.this);
                btn.setId(btn_id + m);
                btn.setGravity(Gravity.CENTER);
                btn.setTextColor(Color.parseColor("#ffffff"));
                btn.setBackgroundResource(R.drawable.btn_play);
                btn.setPadding(0,0,0,0);

                FrameLayout.LayoutParams layoutParams11111 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                btn.setLayoutParams(layoutParams11111);
                fram_inner_LinearLayout.addView(btn);

                // Decides whether the tapped level may start. Every start path deletes that
                // level's result rows, then opens MainActivity with the "Level" extra set to the
                // level name. Paths that refuse show a slide message instead.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        String confirm = "";
                        String score_level = "";

                        // value is the row index. For example, button id 203 gives value 3, and
                        // findViewById(3) returns that row's title, whose text is the level name
                        // used in the queries.
                        int button = v.getId();
                        // the level title TextView has the level index as its id
                        final int value = button - btn_id;
                        // The first level has no earlier level to check. If it is not marked
                        // cleared it starts immediately; if it is cleared, it follows the same
                        // score rules as the other levels.
                        if (value == 0) {
                            final TextView txt = (TextView) findViewById(value);

                            DB_WhichLevelCleared.open();
                            String ans = DB_WhichLevelCleared.gate_isans(txt.getText().toString());

                            // Replaying a cleared level: a score of 44 or more asks for
                            // confirmation, exactly 0 starts at once, and 1 to 43 asks too. Only
                            // the zero case skips the dialog.
                            if (ans.equalsIgnoreCase("True"))
                            {
                                DB_QuestionResult.open();
                                String score = DB_QuestionResult.gate_score(txt.getText().toString());
                                if(score == null){score = "0";}

                                // The confirmation Dialog has no title, cannot be cancelled, fills
                                // the width and has a transparent background. OK deletes the
                                // level's results and starts the level; Cancel only dismisses.
                                if(Integer.parseInt(score)>=44)
                                {
                                    final Dialog dialog = new Dialog(ctx);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog);
                                    dialog.setCancelable(false);
                                    Window window = dialog.getWindow();
                                    window.setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.CENTER);
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    TextView text = (TextView) dialog.findViewById(R.id.text);
                                    text.setText("Sure to clear " + txt.getText().toString() + " History and start " + txt.getText().toString() + " again?");
                                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                                    dialogButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            String level = txt.getText().toString();

                                            DB_QuestionResult.open();
                                            DB_QuestionResult.delete_level_rows(level);
                                            DB_QuestionResult.close();

                                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                            intent.putExtra("Level", txt.getText().toString());
                                            startActivity(intent);
                                        }
                                    });
                                    Button dialogcancel = (Button) dialog.findViewById(R.id.dialogButtonCANCEL);
                                    dialogcancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                                else if(Integer.parseInt(score) == 0)
                                {
                                    // A cleared level with a stored score of 0 has nothing to
                                    // lose, so its results are deleted and it starts without
                                    // asking.
                                    String level = txt.getText().toString();
                                    DB_QuestionResult.open();
                                    DB_QuestionResult.delete_level_rows(level);
                                    DB_QuestionResult.close();

                                    Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                                    intent.putExtra("Level",txt.getText().toString());
                                    startActivity(intent);
                                }
                                else
                                {
                                    final Dialog dialog = new Dialog(ctx);dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog);
                                    dialog.setCancelable(false);
                                    Window window = dialog.getWindow();
                                    window.setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.CENTER);
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    TextView text = (TextView) dialog.findViewById(R.id.text);
                                    text.setText("Sure to clear " + txt.getText().toString() + " History and start " + txt.getText().toString() + " again?");
                                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                                    dialogButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            String level = txt.getText().toString();
                                            DB_QuestionResult.open();
                                            DB_QuestionResult.delete_level_rows(level);
                                            DB_QuestionResult.close();

                                            Intent intent1 = new Intent(getApplicationContext(),MainActivity.class);
                                            intent1.putExtra("Level",txt.getText().toString());
                                            startActivity(intent1);
                                        }
                                    });
                                    Button dialogcancel = (Button) dialog.findViewById(R.id.dialogButtonCANCEL);
                                    dialogcancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                                DB_QuestionResult.close();
                            } else {
                                // First level not yet cleared: its stored results are deleted and
                                // it starts directly.
                                DB_QuestionResult.open();

                                String level = txt.getText().toString();
                                DB_QuestionResult.delete_level_rows(level);
                                DB_QuestionResult.close();

                                Intent intent1 = new Intent(getApplicationContext(),MainActivity.class);
                                intent1.putExtra("Level",txt.getText().toString());
                                startActivity(intent1);
                            }
                            DB_WhichLevelCleared.close();
                        } else {

                            // Same lookup as the first-level branch; for a later level, though, an
                            // uncleared state leads to the prerequisite check in the loop below
                            // instead of an immediate start.
                            final TextView txt = (TextView) findViewById(value);
                            DB_WhichLevelCleared.open();
                            String ans = DB_WhichLevelCleared.gate_isans(txt.getText().toString());

                            // A cleared later level uses the same three score cases as the first
                            // level: at least 44 or between 1 and 43 ask first, and exactly 0
                            // starts at once.
                            if (ans.equalsIgnoreCase("True"))
                            {
                                DB_QuestionResult.open();
                                String score = DB_QuestionResult.gate_score(txt.getText().toString());
                                if(score == null){score = "0";}

                                if(Integer.parseInt(score)>=44)
                                {
                                    final Dialog dialog = new Dialog(ctx);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog);
                                    dialog.setCancelable(false);
                                    Window window = dialog.getWindow();
                                    window.setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.CENTER);
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    TextView text = (TextView) dialog.findViewById(R.id.text);
                                    text.setText("Sure to clear " + txt.getText().toString() + " History and start " + txt.getText().toString() + " again?");
                                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                                    dialogButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            String level = txt.getText().toString();

                                            DB_QuestionResult.open();
                                            DB_QuestionResult.delete_level_rows(level);
                                            DB_QuestionResult.close();

                                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                            intent.putExtra("Level", txt.getText().toString());
                                            startActivity(intent);
                                        }
                                    });
                                    Button dialogcancel = (Button) dialog.findViewById(R.id.dialogButtonCANCEL);
                                    dialogcancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                                else if(Integer.parseInt(score) == 0)
                                {
                                    String level = txt.getText().toString();
                                    DB_QuestionResult.open();
                                    DB_QuestionResult.delete_level_rows(level);
                                    DB_QuestionResult.close();

                                    Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                                    intent.putExtra("Level",txt.getText().toString());
                                    startActivity(intent);
                                }
                                else
                                {
                                    final Dialog dialog = new Dialog(ctx);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog);
                                    dialog.setCancelable(false);

                                    Window window = dialog.getWindow();
                                    window.setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.CENTER);
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    TextView text = (TextView) dialog.findViewById(R.id.text);
                                    text.setText("Sure to clear " + txt.getText().toString() + " History and start " + txt.getText().toString() + " again?");
                                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                                    dialogButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            String level = txt.getText().toString();
                                            DB_QuestionResult.open();
                                            DB_QuestionResult.delete_level_rows(level);
                                            DB_QuestionResult.close();

                                            Intent intent1 = new Intent(getApplicationContext(),MainActivity.class);
                                            intent1.putExtra("Level",txt.getText().toString());
                                            startActivity(intent1);
                                        }
                                    });
                                    Button dialogcancel = (Button) dialog.findViewById(R.id.dialogButtonCANCEL);
                                    dialogcancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                                DB_QuestionResult.close();
                            }
                            else
                            {
                                // every earlier level must be cleared with a high enough score
                                for(int i=0;i<value;i++)
                                {
                                    // Walks the earlier levels in order and stops at the first one
                                    // that blocks. If every earlier level is cleared with 44 or
                                    // more, score_level ends as "Score_complete" and the code
                                    // after the loop starts the level.
                                    final TextView txt1 = (TextView) findViewById(i);
                                    DB_WhichLevelCleared.open();
                                    String isans = DB_WhichLevelCleared.gate_isans(txt1.getText().toString());
                                    // An earlier level that is cleared sets confirm to "Clear";
                                    // one that is not cleared makes the loop show "Please, First
                                    // Clear …" and stop. That second case sets confirm to "Not
                                    // Clear", which blocks the start after the loop.
                                    if (isans.equalsIgnoreCase("True"))
                                    {
                                        confirm = "Clear";
                                        DB_QuestionResult.open();
                                        String score = DB_QuestionResult.gate_score(txt1.getText().toString());
                                        if(score == null){score = "0";}

                                        // A score of 44 or more passes this earlier level and
                                        // moves on to the next one. A lower score ends the loop on
                                        // this level.
                                        if(Integer.parseInt(score)>=44)
                                        {
                                            score_level="Score_complete";
                                            continue;
                                        }
                                        else
                                        {
                                            // A low earlier score blocks the start unless the
                                            // tapped level is the one right after index count−2.
                                            // For example, with 4 cleared rows and value 3, 4−2
                                            // equals 3−1, so the level starts here. With fewer
                                            // than 2 rows the loop ends with no message and no
                                            // start.
                                            score_level="Score_low";
                                            DB_WhichLevelCleared.open();
                                            Cursor cursor_cleared_rows = DB_WhichLevelCleared.gate_rows();
                                            int count = cursor_cleared_rows.getCount();
                                            cursor_cleared_rows.close();

                                            if(count > 1)
                                            {
                                                if(count-2 == value-1)
                                                {
                                                    // array.get(value) is the same name as the tapped
                                                    // title's text. Like the other start paths, this
                                                    // one deletes the level's stored results first.
                                                    String val = array.get(value);
                                                    DB_QuestionResult.delete_level_rows(val);
                                                    Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                                                    intent.putExtra("Level",val);
                                                    startActivity(intent);
                                                }
                                                else
                                                {
                                                    // Low score with the tapped level not next in line:
                                                    // the slide names the earlier level whose score is
                                                    // too low.
                                                    textview_slide.setText("Your "+txt1.getText().toString()+" score is too low.Please try again!");
                                                    load_animations_fromTop();
                                                }
                                                break;
                                            }
                                        }
                                        // Reached after a low score; score_level is "Score_low",
                                        // so the start after the loop does not run again.
                                        break;
                                    }
                                    else
                                    {
                                        // The first earlier level that is not cleared blocks the
                                        // tapped level. confirm is set to "Not Clear", so nothing
                                        // starts after the loop.
                                        confirm = "Not Clear";
                                        textview_slide.setText("Please,First Clear "+txt1.getText().toString()+".");
                                        load_animations_fromTop();
                                        break;
                                    }
                                }

                                // Only the "Score_complete" case starts the level here. Every path
                                // that refused or already started left score_level at "Score_low",
                                // or left confirm at "Not Clear".
                                if(!confirm.equalsIgnoreCase("Not Clear"))
                                {
                                    final TextView txt_level = (TextView) findViewById(value);
                                    // Looks the title up again by value, giving the same view as
                                    // txt above, and deletes its result rows before starting the
                                    // level.
                                    if(score_level.equalsIgnoreCase("Score_complete"))
                                    {
                                        // Every start path deletes the level's stored result
                                        // rows before MainActivity opens.
                                        String level = txt_level.getText().toString();
                                        DB_QuestionResult.open();
                                        DB_QuestionResult.delete_level_rows(level);
                                        DB_QuestionResult.close();

                                        Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                                        intent1.putExtra("Level", txt_level.getText().toString());
                                        startActivity(intent1);
                                    }
                                }
                            }
                            DB_WhichLevelCleared.close();
                        }
                    }
                });
                // The card goes into its padded wrapper and then at the end of the list, so
                // on-screen order matches the sorted array order.
                MainLinearLayout.addView(mLinearLayout);
                layout.addView(MainLinearLayout);
            }


            // mark cleared levels and unlock the next one
            DB_WhichLevelCleared.open();
            // This pass overwrites the backgrounds set per row using the cleared-level row count.
            // It looks up cards with ids 400 to 408, so it needs at least nine cards; with fewer,
            // findViewById returns null for the missing ones.
            Cursor cursor_rows = DB_WhichLevelCleared.gate_rows();
            int count = cursor_rows.getCount();
            cursor_rows.close();
            // With at least two rows, array.get(count−2) is the level whose name decides the
            // pattern. For example, 3 rows select index 1. count−2 must be a valid index into the
            // array.
            if(count > 1)
            {
                String level = array.get(count-2);
                DB_QuestionResult.open();
                DB_QuestionResult.gate_score(level);
                // Matches only the exact names "Lession 1" to "Lession 9", ignoring case. For
                // "Lession k", cards 1 to k get the completed background, card k+1 its level
                // background, and the rest lock drawables. For example, "Lession 3" marks three
                // cards complete and gives the fourth level4_bg. Any other name leaves the per-row
                // backgrounds unchanged.
                if(level.equalsIgnoreCase("Lession 1"))
                {
                    LinearLayout layout_level1=(LinearLayout)findViewById(linearlayout_id);
                    layout_level1.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level2=(LinearLayout)findViewById(linearlayout_id+1);
                    layout_level2.setBackgroundDrawable(getResources().getDrawable(R.drawable.level2_bg));

                    LinearLayout layout_level3=(LinearLayout)findViewById(linearlayout_id+2);
                    layout_level3.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level3));

                    LinearLayout layout_level4=(LinearLayout)findViewById(linearlayout_id+3);
                    layout_level4.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level4));

                    LinearLayout layout_level5=(LinearLayout)findViewById(linearlayout_id+4);
                    layout_level5.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level5));

                    LinearLayout layout_level6=(LinearLayout)findViewById(linearlayout_id+5);
                    layout_level6.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level6));

                    LinearLayout layout_level7=(LinearLayout)findViewById(linearlayout_id+6);
                    layout_level7.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level7));

                    LinearLayout layout_level8=(LinearLayout)findViewById(linearlayout_id+7);
                    layout_level8.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level8));

                    LinearLayout layout_level9=(LinearLayout)findViewById(linearlayout_id+8);
                    layout_level9.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level9));
                }
                else if(level.equalsIgnoreCase("Lession 2"))
                {
                    LinearLayout layout_level1=(LinearLayout)findViewById(linearlayout_id);
                    layout_level1.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level2=(LinearLayout)findViewById(linearlayout_id+1);
                    layout_level2.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level3=(LinearLayout)findViewById(linearlayout_id+2);
                    layout_level3.setBackgroundDrawable(getResources().getDrawable(R.drawable.level3_bg));

                    LinearLayout layout_level4=(LinearLayout)findViewById(linearlayout_id+3);
                    layout_level4.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level4));

                    LinearLayout layout_level5=(LinearLayout)findViewById(linearlayout_id+4);
                    layout_level5.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level5));

                    LinearLayout layout_level6=(LinearLayout)findViewById(linearlayout_id+5);
                    layout_level6.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level6));

                    LinearLayout layout_level7=(LinearLayout)findViewById(linearlayout_id+6);
                    layout_level7.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level7));

                    LinearLayout layout_level8=(LinearLayout)findViewById(linearlayout_id+7);
                    layout_level8.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level8));

                    LinearLayout layout_level9=(LinearLayout)findViewById(linearlayout_id+8);
                    layout_level9.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level9));
                }
                else if(level.equalsIgnoreCase("Lession 3"))
                {
                    LinearLayout layout_level1=(LinearLayout)findViewById(linearlayout_id);
                    layout_level1.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level2=(LinearLayout)findViewById(linearlayout_id+1);
                    layout_level2.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level3=(LinearLayout)findViewById(linearlayout_id+2);
                    layout_level3.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level4=(LinearLayout)findViewById(linearlayout_id+3);
                    layout_level4.setBackgroundDrawable(getResources().getDrawable(R.drawable.level4_bg));

                    LinearLayout layout_level5=(LinearLayout)findViewById(linearlayout_id+4);
                    layout_level5.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level5));

                    LinearLayout layout_level6=(LinearLayout)findViewById(linearlayout_id+5);
                    layout_level6.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level6));

                    LinearLayout layout_level7=(LinearLayout)findViewById(linearlayout_id+6);
                    layout_level7.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level7));

                    LinearLayout layout_level8=(LinearLayout)findViewById(linearlayout_id+7);
                    layout_level8.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level8));

                    LinearLayout layout_level9=(LinearLayout)findViewById(linearlayout_id+8);
                    layout_level9.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level9));
                }
                else if(level.equalsIgnoreCase("Lession 4"))
                {
                    LinearLayout layout_level1=(LinearLayout)findViewById(linearlayout_id);
                    layout_level1.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level2=(LinearLayout)findViewById(linearlayout_id+1);
                    layout_level2.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level3=(LinearLayout)findViewById(linearlayout_id+2);
                    layout_level3.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level4=(LinearLayout)findViewById(linearlayout_id+3);
                    layout_level4.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level5=(LinearLayout)findViewById(linearlayout_id+4);
                    layout_level5.setBackgroundDrawable(getResources().getDrawable(R.drawable.level5_bg));

                    LinearLayout layout_level6=(LinearLayout)findViewById(linearlayout_id+5);
                    layout_level6.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level6));

                    LinearLayout layout_level7=(LinearLayout)findViewById(linearlayout_id+6);
                    layout_level7.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level7));

                    LinearLayout layout_level8=(LinearLayout)findViewById(linearlayout_id+7);
                    layout_level8.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level8));

                    LinearLayout layout_level9=(LinearLayout)findViewById(linearlayout_id+8);
                    layout_level9.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level9));
                }
                else if(level.equalsIgnoreCase("Lession 5"))
                {
                    LinearLayout layout_level1=(LinearLayout)findViewById(linearlayout_id);
                    layout_level1.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level2=(LinearLayout)findViewById(linearlayout_id+1);
                    layout_level2.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level3=(LinearLayout)findViewById(linearlayout_id+2);
                    layout_level3.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level4=(LinearLayout)findViewById(linearlayout_id+3);
                    layout_level4.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level5=(LinearLayout)findViewById(linearlayout_id+4);
                    layout_level5.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level6=(LinearLayout)findViewById(linearlayout_id+5);
                    layout_level6.setBackgroundDrawable(getResources().getDrawable(R.drawable.level6_bg));

                    LinearLayout layout_level7=(LinearLayout)findViewById(linearlayout_id+6);
                    layout_level7.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level7));

                    LinearLayout layout_level8=(LinearLayout)findViewById(linearlayout_id+7);
                    layout_level8.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level8));

                    LinearLayout layout_level9=(LinearLayout)findViewById(linearlayout_id+8);
                    layout_level9.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level9));
                }
                else if(level.equalsIgnoreCase("Lession 6"))
                {
                    LinearLayout layout_level1=(LinearLayout)findViewById(linearlayout_id);
                    layout_level1.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level2=(LinearLayout)findViewById(linearlayout_id+1);
                    layout_level2.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level3=(LinearLayout)findViewById(linearlayout_id+2);
                    layout_level3.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level4=(LinearLayout)findViewById(linearlayout_id+3);
                    layout_level4.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level5=(LinearLayout)findViewById(linearlayout_id+4);
                    layout_level5.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level6=(LinearLayout)findViewById(linearlayout_id+5);
                    layout_level6.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level7=(LinearLayout)findViewById(linearlayout_id+6);
                    layout_level7.setBackgroundDrawable(getResources().getDrawable(R.drawable.level7_bg));

                    LinearLayout layout_level8=(LinearLayout)findViewById(linearlayout_id+7);
                    layout_level8.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level8));

                    LinearLayout layout_level9=(LinearLayout)findViewById(linearlayout_id+8);
                    layout_level9.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level9));
                }
                else if(level.equalsIgnoreCase("Lession 7"))
                {
                    LinearLayout layout_level1=(LinearLayout)findViewById(linearlayout_id);
                    layout_level1.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level2=(LinearLayout)findViewById(linearlayout_id+1);
                    layout_level2.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level3=(LinearLayout)findViewById(linearlayout_id+2);
                    layout_level3.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level4=(LinearLayout)findViewById(linearlayout_id+3);
                    layout_level4.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level5=(LinearLayout)findViewById(linearlayout_id+4);
                    layout_level5.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level6=(LinearLayout)findViewById(linearlayout_id+5);
                    layout_level6.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level7=(LinearLayout)findViewById(linearlayout_id+6);
                    layout_level7.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level8=(LinearLayout)findViewById(linearlayout_id+7);
                    layout_level8.setBackgroundDrawable(getResources().getDrawable(R.drawable.level8_bg));

                    LinearLayout layout_level9=(LinearLayout)findViewById(linearlayout_id+8);
                    layout_level9.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level9));
                }
                else if(level.equalsIgnoreCase("Lession 8"))
                {
                    LinearLayout layout_level1=(LinearLayout)findViewById(linearlayout_id);
                    layout_level1.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level2=(LinearLayout)findViewById(linearlayout_id+1);
                    layout_level2.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level3=(LinearLayout)findViewById(linearlayout_id+2);
                    layout_level3.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level4=(LinearLayout)findViewById(linearlayout_id+3);
                    layout_level4.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level5=(LinearLayout)findViewById(linearlayout_id+4);
                    layout_level5.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level6=(LinearLayout)findViewById(linearlayout_id+5);
                    layout_level6.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level7=(LinearLayout)findViewById(linearlayout_id+6);
                    layout_level7.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level8=(LinearLayout)findViewById(linearlayout_id+7);
                    layout_level8.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level9=(LinearLayout)findViewById(linearlayout_id+8);
                    layout_level9.setBackgroundDrawable(getResources().getDrawable(R.drawable.level9_bg));
                }
                else if(level.equalsIgnoreCase("Lession 9"))
                {
                    LinearLayout layout_level1=(LinearLayout)findViewById(linearlayout_id);
                    layout_level1.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level2=(LinearLayout)findViewById(linearlayout_id+1);
                    layout_level2.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level3=(LinearLayout)findViewById(linearlayout_id+2);
                    layout_level3.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level4=(LinearLayout)findViewById(linearlayout_id+3);
                    layout_level4.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level5=(LinearLayout)findViewById(linearlayout_id+4);
                    layout_level5.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level6=(LinearLayout)findViewById(linearlayout_id+5);
                    layout_level6.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level7=(LinearLayout)findViewById(linearlayout_id+6);
                    layout_level7.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level8=(LinearLayout)findViewById(linearlayout_id+7);
                    layout_level8.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));

                    LinearLayout layout_level9=(LinearLayout)findViewById(linearlayout_id+8);
                    layout_level9.setBackgroundDrawable(getResources().getDrawable(R.drawable.level_comp_bg));
                }
            }
            else
            {
                // With fewer than two cleared rows every card is reset: the first gets level1_bg
                // and cards 2 to 9 their lock drawables, whatever the per-row pass chose.
                LinearLayout layout_level1=(LinearLayout)findViewById(linearlayout_id);
                layout_level1.setBackgroundDrawable(getResources().getDrawable(R.drawable.level1_bg));

                LinearLayout layout_level2=(LinearLayout)findViewById(linearlayout_id+1);
                layout_level2.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level2));

                LinearLayout layout_level3=(LinearLayout)findViewById(linearlayout_id+2);
                layout_level3.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level3));

                LinearLayout layout_level4=(LinearLayout)findViewById(linearlayout_id+3);
                layout_level4.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level4));

                LinearLayout layout_level5=(LinearLayout)findViewById(linearlayout_id+4);
                layout_level5.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level5));

                LinearLayout layout_level6=(LinearLayout)findViewById(linearlayout_id+5);
                layout_level6.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level6));

                LinearLayout layout_level7=(LinearLayout)findViewById(linearlayout_id+6);
                layout_level7.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level7));

                LinearLayout layout_level8=(LinearLayout)findViewById(linearlayout_id+7);
                layout_level8.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level8));

                LinearLayout layout_level9=(LinearLayout)findViewById(linearlayout_id+8);
                layout_level9.setBackgroundDrawable(getResources().getDrawable(R.drawable.lock_level9));
            }
            DB_QuestionResult.close();
            DB_WhichLevelCleared.close();
            // The main layout is shown and the progress dialog dismissed only after every card and
            // background is set, so the user never sees a half-built list.
            layout_main.setVisibility(View.VISIBLE);
            dialog.dismiss();
        }

    }
}
