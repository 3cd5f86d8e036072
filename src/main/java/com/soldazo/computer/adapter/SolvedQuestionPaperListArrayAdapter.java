/*
 * Lists solved paper questions as single-line rows, one per holder, each showing its question
 * text.
 */
package com.soldazo.computer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldazo.computer.dataholder.SolvedPaperQuestionsListHolder;

import java.util.List;

/**
 * Shows one row per SolvedPaperQuestionsListHolder entry: its question text.
 */
public class SolvedQuestionPaperListArrayAdapter extends ArrayAdapter<SolvedPaperQuestionsListHolder> {

	/**
	 * The platform layout simple_list_item_1 makes each row a lone TextView, which is why getView
	 * can cast it.
	 */
	public SolvedQuestionPaperListArrayAdapter(Context context, List<SolvedPaperQuestionsListHolder> objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row comes back recycled or newly inflated with the item's toString as text; the
		// following setText swaps in getQuestion.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getQuestion());
		return row;
	}
}
