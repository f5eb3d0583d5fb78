/*
 * Shows the review screen for one quiz level: every question with all of its options, coloured to
 * show the right answer and the user's wrong pick. onCreate reads the Level extra and opens three
 * database adapters. loadSomeData then builds ParentRowItem and ChildRowItem lists from the
 * question, option and result tables, displayList hands them to MyListAdapter, and expandAll opens
 * every group. An interstitial is loaded on start and only the back key uses it.
 */
package com.lanvorio.swaminarayanquiz;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ViewQuestionAnswer extends Activity {

	private MyListAdapter listAdapter;
	private ExpandableListView myList;
	private ArrayList<ParentRowItem> ParentRowItemList = new ArrayList<ParentRowItem>();
	String Level;
	String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitialAd;
	DBAdapterQuestionMaster DB_QuestionMaster;
	DBAdapterQuestionOption DB_QuestionOption;
	DBAdapterQuestionResult DB_QuestionResult;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expandable_list_main);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // Emulator
				.addTestDevice("")
				.build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}
		});

		// Level is passed to every database lookup below; it comes from the Intent that started
		// this screen.
		Level = getIntent().getStringExtra("Level");

		DB_QuestionMaster = new DBAdapterQuestionMaster(getApplicationContext());
		DB_QuestionOption = new DBAdapterQuestionOption(getApplicationContext());
		DB_QuestionResult = new DBAdapterQuestionResult(getApplicationContext());

		// expandAll must run after displayList, because it reads listAdapter and myList, which
		// displayList assigns.
		displayList();// expandable
		expandAll();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	private void expandAll() {
		int count = listAdapter.getGroupCount();
		for (int i = 0; i < count; i++) {
			myList.expandGroup(i);
		}
	}

	private void displayList() {
		// display the list
		loadSomeData();

		// get reference to the ExpandableListView
		myList = (ExpandableListView) findViewById(R.id.expandableList);
		// create the adapter by passing your ArrayList data
		listAdapter = new MyListAdapter(ViewQuestionAnswer.this, ParentRowItemList);
		// attach the adapter to the list
		myList.setAdapter(listAdapter);
	}

	private void loadSomeData() {

		// The question cursor stays open for the whole loop, while the option and result adapters
		// are opened and closed once per question.
		DB_QuestionMaster.open();
		Cursor cursor_rows = DB_QuestionMaster.gate_rows_without_random(Level);
		for (int i = 0; i < cursor_rows.getCount(); i++) {

			DB_QuestionOption.open();
			// Options and results are looked up by the loop index i and Level, the same index that
			// is used to read the question row below.
			Cursor cursor_option = DB_QuestionOption.gate_options(i, Level);
			List<String> aList = new ArrayList<String>();
			for (int j = 0; j < cursor_option.getCount(); j++) {

				if (cursor_option.moveToPosition(j)) {
					// Column 2 of each option row is the option text, which is compared against
					// the stored answers.
					aList.add(cursor_option.getString(2));
				}

			}
			cursor_option.close();
			DB_QuestionResult.open();
			String isans_ = DB_QuestionResult.gate_isans(i, Level);
			String user_selected = DB_QuestionResult.gate_userselected(i, Level);
			String rightans = DB_QuestionResult.gate_rightans(i, Level);

			ArrayList<ChildRowItem> ChildRowItemList = new ArrayList<ChildRowItem>();
			for (int k = 0; k < aList.size(); k++) {

				// Colour rules in order: the option equal to the right answer is Green whether or
				// not isans is True; otherwise the option equal to the user's choice is Red;
				// otherwise it is Black. Example: options A, B, C with right answer B and user
				// choice C give Black, Green, Red. If the user chose B, B is Green and no option
				// is Red.
				if (aList.get(k).equalsIgnoreCase(rightans) && isans_.equalsIgnoreCase("True")) {

					ChildRowItem ChildRowItem1 = new ChildRowItem(aList.get(k), rightans, user_selected, isans_, "Green");
					ChildRowItemList.add(ChildRowItem1);

				} else if (aList.get(k).equalsIgnoreCase(rightans)) {

					ChildRowItem ChildRowItem1 = new ChildRowItem(aList.get(k), rightans, user_selected, isans_, "Green");
					ChildRowItemList.add(ChildRowItem1);

				} else if (aList.get(k).equalsIgnoreCase(user_selected)) {

					ChildRowItem ChildRowItem1 = new ChildRowItem(aList.get(k), rightans, user_selected, isans_, "Red");
					ChildRowItemList.add(ChildRowItem1);

				} else {

					ChildRowItem ChildRowItem1 = new ChildRowItem(aList.get(k), rightans, user_selected, isans_, "Black");
					ChildRowItemList.add(ChildRowItem1);
				}

			}
			DB_QuestionResult.close();

			// The question is added only if the cursor can move to i; otherwise the options built
			// for it are discarded.
			if (cursor_rows.moveToPosition(i)) {

				DB_QuestionResult.open();
				// isans is read again here for the heading colour, which MyListAdapter turns black
				// only for True.
				String isans = DB_QuestionResult.gate_isans(i, Level);

				ParentRowItem ParentRowItem1 = new ParentRowItem(cursor_rows.getString(1), isans, ChildRowItemList);
				ParentRowItemList.add(ParentRowItem1);
				DB_QuestionResult.close();

			}
			DB_QuestionOption.close();

		}
		cursor_rows.close();
		DB_QuestionMaster.close();
	}

	public void displayInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void onBackPressed() {
		// Back with a loaded ad shows the ad and stays on this screen; without one it opens
		// Dashboard. super is not called, so the back key never finishes this screen.
		if (interstitialAd.isLoaded()) {
			displayInterstitial();
		} else {
			Intent i = new Intent(getApplicationContext(), Dashboard.class);
			startActivity(i);
		}
	}

}
