/*
 * Runs one quiz level. It reads the level name from the launching intent, loads that level's
 * questions on a background task and builds one ViewFlipper page per question, each with a hidden
 * question-id view and a radio group of shuffled options. Checking an option locks the group,
 * grades it against the option table, bumps the answered, right, wrong and score counters kept as
 * TextView text, writes a result row, then flips to the next page after a delay. After the last
 * question the level may be recorded as cleared, and a dialog leads to the answers screen or the
 * dashboard; pressing back before then deletes the level's result rows.
 */
package com.lanvorio.swaminarayanquiz;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

	/**
	 * Holds one page per question in cursor order; the answer listener advances it with showNext.
	 */
	ViewFlipper viewFlipper;
	/**
	 * The four counters live only as text: each update parses the current text with
	 * Integer.valueOf and writes the sum back, so they must hold plain integers when the first
	 * answer arrives.
	 */
	TextView txt_total_que, txt_total_ans, txt_right, txt_wrong, txt_score,
			txt_total_marks;
	DBAdapterQuestionMaster DB_QuestionMaster;
	DBAdapterQuestionOption DB_QuestionOption;
	DBAdapterQuestionResult DB_QuestionResult;
	DBAdapterWhichLevelCleared DB_WhichLevelCleared;
	/**
	 * The option cursor is reassigned for every question while pages are built and closed before
	 * the next one.
	 */
	Cursor cursor_QuestionMaster, cursor_QuestionOption;
	public Vibrator vibrator;
	Context ctx;
	MediaPlayer mediaPlayer;
	ProgressDialog dialog;
	Typeface tf;
	/**
	 * Level name from the intent; every table query, result row and the cleared-level record is
	 * keyed by it.
	 */
	String Level;
	/**
	 * width is the display width in pixels for the label animation; the cursor length is the
	 * question count and also the base of the option button ids.
	 */
	int width, DB_QuestionMaster_Cursor_Length;
	/**
	 * Question j's hidden id view gets id txt_que_id_base + j, e.g. question 3 gets 53; the
	 * listener rebuilds that id from its group id, which is j.
	 */
	int j, txt_que_id_base = 50;
	LinearLayout layout_main, MainLinearLayout, mLinearLayout;
	Animation slide_in_left, slide_out_right, slide_out_left,
			slide_in_right;
	/**
	 * Set to "Attempted" only when the last question is answered; onBackPressed keeps the level's
	 * result rows only in that case.
	 */
	String all_que_attempt = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The ad is requested once here; displayInterstitial shows it only if it has finished
		// loading by then.
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(AD_UNIT_ID);
	    AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)      
	        .addTestDevice("")
	        .build();
	    interstitialAd.loadAd(adRequest);
		
		// The load callback does nothing, so readiness is checked with isLoaded at each show.
		interstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		    }
		});

		ctx = this;
		// This typeface is applied to question titles, hidden id views and option buttons.
		tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"GUJ.TTF");
		Level = getIntent().getStringExtra("Level");
		DB_QuestionMaster = new DBAdapterQuestionMaster(getApplicationContext());
		DB_QuestionOption = new DBAdapterQuestionOption(getApplicationContext());
		DB_QuestionResult = new DBAdapterQuestionResult(getApplicationContext());
		DB_WhichLevelCleared = new DBAdapterWhichLevelCleared(
				getApplicationContext());

		// Only the x size is kept; onWindowFocusChanged uses it as the travel range of the label.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		width = size.x;
		final TextView txt_title = (TextView) findViewById(R.id.textView_title);
		txt_title.setText(Level);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper1);
		txt_total_que = (TextView) findViewById(R.id.textView_total_que);
		txt_total_ans = (TextView) findViewById(R.id.textView_que_answered);
		txt_wrong = (TextView) findViewById(R.id.textView_wrong);
		txt_right = (TextView) findViewById(R.id.textView_right);
		txt_score = (TextView) findViewById(R.id.textView_score);
		txt_total_marks = (TextView) findViewById(R.id.textView_Total_Marks);
		// The master adapter is opened and closed around this single query; the background task
		// opens it again.
		DB_QuestionMaster.open();
		String Total_Marks = DB_QuestionMaster.gate_marks(Level);
		txt_total_marks.setText("Total Marks : " + Total_Marks);
		DB_QuestionMaster.close();
		layout_main = (LinearLayout) findViewById(R.id.layout_main);
		// The progress dialog, question query and page building all run from this task.
		new async().execute();

	}

	/**
	 * Builds a fresh player from the right.mp3 asset each call and prepares it synchronously; any
	 * exception is only printed, so a sound failure never interrupts grading.
	 */
	public void playRight() {
		try {
			// The previous sound's player is released before a new one is made.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			Log.e("Right", "Play");
			AssetFileDescriptor descriptor = getAssets().openFd("right.mp3");
			mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			mediaPlayer.prepare();
			mediaPlayer.start();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same steps as playRight with wrong.mp3; both share the mediaPlayer field, so a new sound
	 * releases whichever one is still playing.
	 */
	public void playWrong() {
		try {
			// The previous sound's player is released before a new one is made.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			Log.e("Right", "Play");
			AssetFileDescriptor descriptor = getAssets().openFd("wrong.mp3");
			mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs on every focus gain, after layout, so the label's measured width is known. The label
	 * slides from 0 to width - textWidth and back every 3 s without end; with width 1080 and a 400
	 * px label it travels 680 px.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			final TextView tv = (TextView) findViewById(R.id.txt_label);
			int textWidth = tv.getMeasuredWidth();
			TranslateAnimation animation = new TranslateAnimation(0, width
					- textWidth, 0, 0);
			animation.setDuration(3000);
			animation.setRepeatMode(Animation.REVERSE);
			animation.setRepeatCount(Animation.INFINITE);
			tv.startAnimation(animation);
		}
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread around the background query, so the
	 * pages are built only after the cursor and its count exist.
	 */
	class async extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress dialog is stored in the activity field; onPostExecute dismisses it.
			// Inside the answer listener a local Dialog with the same name hides this field.
			dialog = new ProgressDialog(MainActivity.this, R.style.MyTheme);
			dialog.setMessage("Loading , Please wait...");
			dialog.setIndeterminateDrawable(getResources().getDrawable(
					R.drawable.rotate));
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			slide_in_left = AnimationUtils.loadAnimation(MainActivity.this,
					R.anim.slide_in_left);
			slide_out_right = AnimationUtils.loadAnimation(MainActivity.this,
					R.anim.slide_out_right);
			slide_out_left = AnimationUtils.loadAnimation(MainActivity.this,
					R.anim.slide_out_left);
			slide_in_right = AnimationUtils.loadAnimation(MainActivity.this,
					R.anim.slide_in_right);
			// The master cursor stays open after this returns. onPostExecute reads it and closes
			// it and the adapter once all views are built.
			DB_QuestionMaster.open();
			cursor_QuestionMaster = DB_QuestionMaster
					.gate_rows_using_level(Level);
			// This count fixes how many pages are built and is the base of every option button id.
			DB_QuestionMaster_Cursor_Length = cursor_QuestionMaster.getCount();

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			txt_total_que.setText(String.valueOf(DB_QuestionMaster_Cursor_Length));
			// j is a field, but the listener identifies its question through the group id rather
			// than j.
			j = 0;
			while (j < DB_QuestionMaster_Cursor_Length) {

				if (cursor_QuestionMaster.moveToPosition(j)) {
					// Each page is an outer vertical layout with 30 px top padding around an inner
					// layout holding the title, hidden id view and radio group, in that order.
					MainLinearLayout = new LinearLayout(
							getApplicationContext());
					FrameLayout.LayoutParams layoutParams_ = new FrameLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					MainLinearLayout.setLayoutParams(layoutParams_);
					MainLinearLayout.setPadding(0, 30, 0, 0);
					MainLinearLayout.setOrientation(LinearLayout.VERTICAL);

					mLinearLayout = new LinearLayout(getApplicationContext());
					android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					mLinearLayout.setLayoutParams(layoutParams);
					mLinearLayout.setOrientation(LinearLayout.VERTICAL);

					TextView title = new TextView(MainActivity.this);
					title.setTypeface(tf);
					// Column 1 is the question text; column 0 is the question id.
					title.setText(cursor_QuestionMaster.getString(1));
					title.setTextColor(Color.parseColor("#6d01ac"));
					title.setBackgroundResource(R.drawable.que_bg);
					title.setGravity(Gravity.CENTER);
					title.setPadding(5, 10, 5, 10);
					title.setTextSize(25);
					android.widget.LinearLayout.LayoutParams layoutParams1 = new android.widget.LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					title.setLayoutParams(layoutParams1);
					mLinearLayout.addView(title);

					// hidden view holding the question id, found again by id
					// when an option is checked
					TextView txt_que_id = new TextView(MainActivity.this);
					txt_que_id.setId(txt_que_id_base + j);
					txt_que_id.setTypeface(tf);
					// The id text is later parsed with Integer.parseInt, so column 0 must be
					// numeric.
					txt_que_id.setText(cursor_QuestionMaster.getString(0));
					txt_que_id.setTextColor(Color.parseColor("#cdcdcd"));
					txt_que_id.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.field_blk));

					txt_que_id.setPadding(5, 10, 5, 10);
					txt_que_id.setTextSize(25);
					// GONE takes up no space yet the view stays in the tree, so findViewById still
					// finds it.
					txt_que_id.setVisibility(View.GONE);
					android.widget.LinearLayout.LayoutParams layoutParams111 = new android.widget.LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					txt_que_id.setLayoutParams(layoutParams111);
					mLinearLayout.addView(txt_que_id);

					// The option adapter is opened per question and closed after its cursor is
					// read; the listener reopens it when grading.
					DB_QuestionOption.open();
					cursor_QuestionOption = DB_QuestionOption
							.gate_rows_question_option(Integer.parseInt(cursor_QuestionMaster.getString(0)),
									Level);
					// one radio button per option of the question
					RadioButton[] rb = new RadioButton[cursor_QuestionOption
							.getCount()];
					RadioGroup rg = new RadioGroup(MainActivity.this);
					rg.setPadding(5, 10, 0, 10);
					rg.setGravity(Gravity.CENTER);
					rg.setOrientation(RadioGroup.VERTICAL);
					rg.setBackgroundResource(R.drawable.opt_bg);
					// The group id is the question index j, which maps back to the hidden id view
					// and decides whether this is the last page.
					rg.setId(j);
					android.widget.LinearLayout.LayoutParams layoutParams11 = new android.widget.LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
					rg.setLayoutParams(layoutParams11);
					// Grading runs once per group: the first check disables every button, so the
					// answer can't be changed.
					rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(RadioGroup arg0,
										int arg1) {
									// disable all radio buttons of the group
									for (int i = 0; i < arg0.getChildCount(); i++) {
										arg0.getChildAt(i).setEnabled(false);
									}
									// the selected radio button and its text
									RadioButton selectedRadioButton = (RadioButton) arg0
											.findViewById(arg1);
									String radio_txt = selectedRadioButton.getText()
											.toString();

									// Equals j, the question index set when the group was built.
									int radiogroup_id = arg0.getId();
									// add 1 answered question
									String int_txt_total_ans = txt_total_ans
											.getText().toString();
									txt_total_ans.setText(String
											.valueOf(Integer
													.valueOf(int_txt_total_ans) + 1));

									// question id from the hidden view of this
									// question
									TextView txt = (TextView) findViewById(txt_que_id_base
											+ radiogroup_id);
									String txt_questionid = txt.getText()
											.toString();

									// check the selected answer against the
									// database
									DB_QuestionOption.open();
									// True when the option table confirms the selected text as
									// this question's answer for the level.
									final boolean isans = DB_QuestionOption
											.gate_rows_question_result(
													Integer.parseInt(txt_questionid),
													radio_txt, Level);

									// get the marks of the question
									DB_QuestionMaster.open();
									// Marks come back as text; they are parsed for the score and
									// for the result row.
									String selected_row_mark = DB_QuestionMaster
											.gate_selected_row_marks(
													Integer.parseInt(txt_questionid),
													Level);
									DB_QuestionMaster.close();

									// get the right answer of the question
									String rightans = DB_QuestionOption
											.gate_rightans(Integer
													.parseInt(txt_questionid),
													Level);

									if (isans) {
										playRight();

										Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
										v.vibrate(500);

										// show the selected answer in green
										selectedRadioButton.setTextColor(Color
												.parseColor("#328f03"));

										// add the marks of the question to the
										// score
										String int_txt_score = txt_score
												.getText().toString();
										// Adds the question's marks to the shown score, e.g. score
										// 10 and marks 2 give 12.
										txt_score.setText(String
												.valueOf(Integer
														.valueOf(int_txt_score)
														+ Integer
																.valueOf(selected_row_mark)));

										// add 1 right answer
										String int_txt_right = txt_right
												.getText().toString();
										txt_right.setText(String
												.valueOf(Integer
														.valueOf(int_txt_right) + 1));

										// add a row in result master with result
										// True
										DB_QuestionResult.open();
										// Stores the question id, "True", level, marks, chosen
										// text and right answer text.
										DB_QuestionResult
												.Insert(Integer
														.parseInt(txt_questionid),
														"True",
														Level,
														Integer.parseInt(selected_row_mark),
														radio_txt, rightans);
										DB_QuestionResult.close();
									} else {
										// Shows the interstitial, if loaded, before the
										// wrong-answer sound and vibration.
										displayInterstitial();
										playWrong();

										Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
										v.vibrate(1000);

										// show the selected answer in red and
										// let the right answer blink in green
										// 1.get the all 4 radio button
										// reference.
										RadioButton radio0 = (RadioButton) arg0
												.findViewById(DB_QuestionMaster_Cursor_Length
														+ 5 + 0);
										String radio0_txt = radio0.getText()
												.toString();
										RadioButton radio1 = (RadioButton) arg0
												.findViewById(DB_QuestionMaster_Cursor_Length
														+ 5 + 1);
										String radio1_txt = radio1.getText()
												.toString();
										RadioButton radio2 = (RadioButton) arg0
												.findViewById(DB_QuestionMaster_Cursor_Length
														+ 5 + 2);
										String radio2_txt = radio2.getText()
												.toString();
										RadioButton radio3 = (RadioButton) arg0
												.findViewById(DB_QuestionMaster_Cursor_Length
														+ 5 + 3);
										String radio3_txt = radio3.getText()
												.toString();

										// SET THE ALL RADIO BUTTON GUJARATI
										// FONT STYLE
										radio0.setTypeface(tf);
										radio1.setTypeface(tf);
										radio2.setTypeface(tf);
										radio3.setTypeface(tf);

										// 2.compare each option with the
										// selected and the right answer
										if (radio0_txt
												.equalsIgnoreCase(radio_txt)) {
											radio0.setTextColor(Color
													.parseColor("#ff4500"));
										} else if (radio0_txt
												.equalsIgnoreCase(rightans)) {
											radio0.setTextColor(Color
													.parseColor("#328f03"));
											// Alpha goes 0 to 1 in 50 ms, reverses and repeats
											// forever after a 20 ms start offset, giving a rapid
											// blink that never stops.
											Animation anim = new AlphaAnimation(0.0f, 1.0f);
											anim.setDuration(50); //You can manage the time of the blink with this parameter
											anim.setStartOffset(20);
											anim.setRepeatMode(Animation.REVERSE);
											anim.setRepeatCount(Animation.INFINITE);
											radio0.startAnimation(anim);
											
										}
										if (radio1_txt
												.equalsIgnoreCase(radio_txt)) {
											radio1.setTextColor(Color
													.parseColor("#ff4500"));
										} else if (radio1_txt
												.equalsIgnoreCase(rightans)) {
											radio1.setTextColor(Color
													.parseColor("#328f03"));
											Animation anim = new AlphaAnimation(0.0f, 1.0f);
											anim.setDuration(50); //You can manage the time of the blink with this parameter
											anim.setStartOffset(20);
											anim.setRepeatMode(Animation.REVERSE);
											anim.setRepeatCount(Animation.INFINITE);
											radio1.startAnimation(anim);
										}
										if (radio2_txt
												.equalsIgnoreCase(radio_txt)) {
											radio2.setTextColor(Color
													.parseColor("#ff4500"));
										} else if (radio2_txt
												.equalsIgnoreCase(rightans)) {
											radio2.setTextColor(Color
													.parseColor("#328f03"));
											Animation anim = new AlphaAnimation(0.0f, 1.0f);
											anim.setDuration(50); //You can manage the time of the blink with this parameter
											anim.setStartOffset(20);
											anim.setRepeatMode(Animation.REVERSE);
											anim.setRepeatCount(Animation.INFINITE);
											radio2.startAnimation(anim);
										}
										if (radio3_txt
												.equalsIgnoreCase(radio_txt)) {
											radio3.setTextColor(Color
													.parseColor("#ff4500"));
										} else if (radio3_txt
												.equalsIgnoreCase(rightans)) {
											radio3.setTextColor(Color
													.parseColor("#328f03"));
											Animation anim = new AlphaAnimation(0.0f, 1.0f);
											anim.setDuration(50); //You can manage the time of the blink with this parameter
											anim.setStartOffset(20);
											anim.setRepeatMode(Animation.REVERSE);
											anim.setRepeatCount(Animation.INFINITE);
											radio3.startAnimation(anim);
										}

										// add 1 wrong answer
										String int_txt_wrong = txt_wrong
												.getText().toString();
										txt_wrong.setText(String.valueOf(Integer
												.valueOf(int_txt_wrong) + 1));

										// add a row in result master with result
										// false
										DB_QuestionResult.open();
										
										// Same row as the right-answer case but with "False", so
										// result rows record both outcomes.
										DB_QuestionResult
												.Insert(Integer
														.parseInt(txt_questionid),
														"False",
														Level,
														Integer.parseInt(selected_row_mark),
														radio_txt, rightans);
										DB_QuestionResult.close();
									}

									// Closes the option adapter reopened above, after both option
									// queries.
									DB_QuestionOption.close();
									// The flipper animations are set here so the delayed showNext
									// below slides with them.
									viewFlipper
											.setOutAnimation(slide_out_right);
									viewFlipper.setInAnimation(slide_in_left);

									// Group id below count - 1 means more pages remain; with 10
									// questions, index 8 flips on and index 9 takes the final
									// branch.
									if (arg0.getId() < (DB_QuestionMaster_Cursor_Length - 1)) {
										// The 1 s delay leaves the colours and blink visible
										// before the page changes.
										new Handler()
												.postDelayed(new Runnable() {

													@Override
													public void run() {
														viewFlipper
																.showNext();

													}
												}, 1000);

									} else {
										// last question answered
										all_que_attempt = "Attempted";
										// If the level is already recorded as "True", the score is
										// not read and no new row is inserted.
										DB_WhichLevelCleared.open();
										String isans_ = DB_WhichLevelCleared
												.gate_isans(Level);
										if (!isans_
												.equalsIgnoreCase("True")) {
											DB_QuestionResult.open();
											String score = DB_QuestionResult
													.gate_score(Level);
											// A level score of 44 or more, parsed from the result
											// table's text, inserts (Level, "True").
											if (Integer.parseInt(score) >= 44)
											{
												// mark the level as cleared
												DB_WhichLevelCleared
														.Insert(Level, "True");
											}
											DB_QuestionResult.close();
										}
										DB_WhichLevelCleared.close();

										// Not cancelable, so the player must choose one of its two
										// buttons to leave.
										final Dialog dialog = new Dialog(ctx);
										dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
										dialog.setContentView(R.layout.custom_dialog);
										dialog.setCancelable(false);
										Window window = dialog.getWindow();
										// Full width, content height, centred, with a transparent
										// window so only the custom layout's own background shows.
										window.setLayout(
												WindowManager.LayoutParams.MATCH_PARENT,
												WindowManager.LayoutParams.WRAP_CONTENT);
										window.setGravity(Gravity.CENTER);
										window.setBackgroundDrawable(new ColorDrawable(
												Color.TRANSPARENT));
										TextView text = (TextView) dialog
												.findViewById(R.id.text);
										text.setText("Wants to see the 'Answer(s)' of Question(s)?");
										Button dialogButton = (Button) dialog
												.findViewById(R.id.dialogButtonOK);
										dialogButton
												.setOnClickListener(new View.OnClickListener() {

													@Override
													public void onClick(
															View v) {
														dialog.dismiss(); // SEE
																			// THE
																			// QUESTIONS
																			// WITH
																			// ANSWERS

														displayInterstitial();
														// Passes Level so the answers screen can load this
														// level's rows; this activity is not finished and
														// stays on the back stack.
														Intent intent = new Intent(
																getApplicationContext(),
																ViewQuestionAnswer.class);
														intent.putExtra(
																"Level", Level);
														startActivity(intent);
													}
												});
										Button dialogcancel = (Button) dialog
												.findViewById(R.id.dialogButtonCANCEL);
										dialogcancel
												.setOnClickListener(new View.OnClickListener() {

													@Override
													public void onClick(
															View v) {
														dialog.dismiss(); // ON
																			// CANCEL

														displayInterstitial();
														// Goes to the dashboard without finishing this
														// activity; the result rows are kept because
														// all_que_attempt is already set.
														Intent intent = new Intent(
																getApplicationContext(),
																Dashboard.class);
														startActivity(intent);
													}
												});

										dialog.show();

									}
								}
							});

					// add the options in random order
					List<String> array_random = new ArrayList<String>();
					int Random;
					boolean flag;
					// Option ids start at question count + 5; button i gets base + i, whatever row
					// it shows.
					int made_lstLen = DB_QuestionMaster_Cursor_Length + 5;
					// Picks a random row index in [0, count) and redraws until it isn't used yet,
					// so the indices form a permutation such as 2, 0, 3, 1 for four options; with
					// no options the group stays empty.
					for (int i = 0; i < cursor_QuestionOption.getCount(); i++) {
						flag = false;
						Random = (int) (Math.random() * cursor_QuestionOption
								.getCount());
						while (!flag) {
							if (array_random.contains(String.valueOf(Random))) {
								Random = (int) (Math.random() * cursor_QuestionOption
										.getCount());

							} else {

								array_random.add(String.valueOf(Random));
								flag = true;
							}
						}

						// create a new RadioButton instance
						rb[i] = new RadioButton(MainActivity.this);

						rb[i].setTextSize(20);
						rb[i].setGravity(Gravity.CENTER);
						rb[i].setPadding(0, 10, 0, 10);
						rb[i].setBackgroundResource(R.drawable.ans_bg);
						rb[i].setTextColor(Color.parseColor("#0080c3"));
						rb[i].setId(made_lstLen + i); // to find the option
														// again by id

						if (cursor_QuestionOption.moveToPosition(Random)) {
							// option text is in column 2
							rb[i].setTypeface(tf);
							rb[i].setText(cursor_QuestionOption.getString(2));
						}
						// add a radioButton to the radioGroup
						RadioGroup.LayoutParams radioImageButtonParams = new RadioGroup.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.WRAP_CONTENT, 1.0f);
						// Weight 1.0 with a 10 px top and bottom margin for each option.
						radioImageButtonParams.setMargins(0, 10, 0, 10); // For
																			// margin
						rg.addView(rb[i], radioImageButtonParams);

					}
					mLinearLayout.addView(rg);
					MainLinearLayout.addView(mLinearLayout);
					// Both the cursor and the adapter are closed after each question, so no option
					// cursor outlives page building.
					cursor_QuestionOption.close();
					DB_QuestionOption.close();

				}

				// add main question in fliper
				viewFlipper.addView(MainLinearLayout);

				j++;
			}

			// The master cursor opened in doInBackground is closed only after every page has been
			// added.
			cursor_QuestionMaster.close();
			DB_QuestionMaster.close();
			// The quiz area appears only once every page exists, then the progress dialog field is
			// dismissed.
			layout_main.setVisibility(View.VISIBLE);
			dialog.dismiss();

		}

	}

	/**
	 * Does not call super and does not finish; it starts the dashboard. Unless the last question
	 * was answered, the level's result rows are removed through delete_level_rows, so a partial
	 * attempt leaves none behind.
	 */
	@Override
	public void onBackPressed() {
		// an unfinished attempt is discarded
		if (!all_que_attempt.equalsIgnoreCase("Attempted")) {
			DB_QuestionResult.open();
			DB_QuestionResult.delete_level_rows(Level);
			DB_QuestionResult.close();
		}
		Intent i = new Intent(getApplicationContext(), Dashboard.class);
		startActivity(i);
	}

	private InterstitialAd interstitialAd;
	
	String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	/**
	 * Does nothing when no ad has loaded; nothing here requests a new one.
	 */
	public void displayInterstitial() {
	  if (interstitialAd.isLoaded()) {
	    interstitialAd.show();
	  }
	}

}
