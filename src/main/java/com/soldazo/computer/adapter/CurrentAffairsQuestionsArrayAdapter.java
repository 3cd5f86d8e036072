/*
 * Feeds a ListView one single-line row per current affairs holder, showing the holder's question
 * text rather than its toString.
 */
package com.soldazo.computer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldazo.computer.dataholder.CurrentAffairsQuestionsListHolder;

import java.util.List;

/**
 * Shows one row per CurrentAffairsQuestionsListHolder entry: its question text.
 */
public class CurrentAffairsQuestionsArrayAdapter extends ArrayAdapter<CurrentAffairsQuestionsListHolder> {

	/**
	 * The built-in simple_list_item_1 layout has a TextView as its root, which the cast in getView
	 * depends on.
	 */
	public CurrentAffairsQuestionsArrayAdapter(Context context, List<CurrentAffairsQuestionsListHolder> objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class inflates a fresh row or reuses convertView and binds the item's toString,
		// so the next line must run to replace that text.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getQuestion());
		return row;
	}
}
