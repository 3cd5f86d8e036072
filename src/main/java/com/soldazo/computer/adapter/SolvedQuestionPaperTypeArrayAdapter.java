/*
 * Lists the paper types of one solved paper header as single-line rows, each showing the label
 * that getQuestion returns.
 */
package com.soldazo.computer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldazo.computer.dataholder.SolvedQuestionPaperTypeHolder;

import java.util.List;

/**
 * Shows one row per SolvedQuestionPaperTypeHolder entry: its paper type label.
 */
public class SolvedQuestionPaperTypeArrayAdapter extends ArrayAdapter<SolvedQuestionPaperTypeHolder> {

	/**
	 * Rows use simple_list_item_1, a layout that is nothing but a TextView, so the cast in getView
	 * holds.
	 */
	public SolvedQuestionPaperTypeArrayAdapter(Context context, List<SolvedQuestionPaperTypeHolder> objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView inflates or recycles the row and binds toString; the label from
		// getQuestion then replaces that text.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getQuestion());
		return row;
	}
}
