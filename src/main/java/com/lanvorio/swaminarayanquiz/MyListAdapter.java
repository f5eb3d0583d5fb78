/*
 * Feeds the expandable question list: each group is a question (ParentRowItem) and its children
 * are that question's options (ChildRowItem). Group and child ids are their positions. Both row
 * views are reused when the list passes one in, are drawn in the GUJ.TTF asset font, and take
 * their colour from strings stored on the items: a group heading from its isans text and an option
 * from its colour name.
 */
package com.lanvorio.swaminarayanquiz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyListAdapter extends BaseExpandableListAdapter {

	private ArrayList<ParentRowItem> ParentList;
	private Context context;

	public MyListAdapter(Context context, ArrayList<ParentRowItem> parentRowItemList) {
		this.context = context;
		// Copies the references into a list of its own, so adding or removing items in the
		// caller's list later does not change the group count; the items themselves are shared.
		ParentList = new ArrayList<ParentRowItem>();
		ParentList.addAll(parentRowItemList);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		ArrayList<ChildRowItem> optionList = ParentList.get(groupPosition).getOptionList();
		return optionList.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {

		ChildRowItem option = (ChildRowItem) getChild(groupPosition, childPosition);
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.child_row, null);
		}

		// The font is read from assets on every call, for reused and new views alike.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "GUJ.TTF");

		String str_option1 = option.getoption().trim();

		TextView option1 = (TextView) view.findViewById(R.id.option0);
		option1.setText(str_option1);
		option1.setTypeface(tf);
		option1.setTextSize(18);

		// Matching ignores case; any other colour string sets no colour, so a reused view keeps
		// the colour of the option it showed before.
		if (option.getcolor().equalsIgnoreCase("Green")) {
			option1.setTextColor(Color.parseColor("#328f03"));
		} else if (option.getcolor().equalsIgnoreCase("Red")) {
			option1.setTextColor(Color.parseColor("#ff4500"));
		} else if (option.getcolor().equalsIgnoreCase("Black")) {
			option1.setTextColor(Color.parseColor("#000000"));
		}
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ArrayList<ChildRowItem> optionList = null;

		if (ParentList.get(groupPosition).getOptionList() != null) {
			optionList = ParentList.get(groupPosition).getOptionList();
		}
		return optionList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return ParentList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return ParentList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

		ParentRowItem question = (ParentRowItem) getGroup(groupPosition);
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.group_row, null);
		}

		Typeface tf = Typeface.createFromAsset(context.getAssets(), "GUJ.TTF");

		TextView isans = (TextView) view.findViewById(R.id.isans);
		isans.setText(question.getisans().trim());
		isans.setTypeface(tf);
		isans.setTextSize(18);

		TextView heading = (TextView) view.findViewById(R.id.heading);
		// Only an isans of True (trimmed, any case) gives a black heading; anything else gives the
		// orange-red one.
		if (isans.getText().toString().equalsIgnoreCase("True")) {
			heading.setTextColor(Color.parseColor("#000000"));
		} else {
			heading.setTextColor(Color.parseColor("#ff4500"));
		}
		heading.setText(question.getName().trim());
		heading.setTypeface(tf);
		heading.setTextSize(20);

		return view;
	}

	@Override
	public boolean hasStableIds() {
		// The ids reported as stable are the plain positions from getGroupId and getChildId.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
