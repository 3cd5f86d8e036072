/*
 * Binds a list of CategoryListHolder entries to rows built from the catorotylisttext layout, one
 * row per entry. getView reuses a recycled row when the list passes one, finding its four child
 * views once and keeping them in a ViewHolder stored as the row's tag. Each call then fills in the
 * name, a question-count line, an update marker and an icon picked by the row's position.
 */
package com.soldazo.computer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldazo.computer.R;
import com.soldazo.computer.dataholder.CategoryListHolder;

import java.util.List;

public class CategoryArrayAdapter extends ArrayAdapter<CategoryListHolder>{
	
	private LayoutInflater inflater;
	/**
	 * The same list object given to super, so its size is the row count and getView can index it
	 * directly by position.
	 */
	private List<CategoryListHolder> data;
	public CategoryArrayAdapter(Context context, List<CategoryListHolder> objects) {
		super(context, R.layout.catorotylisttext, objects);
		inflater=LayoutInflater.from(context);
		this.data=objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// A null convertView means no row is free to reuse, so a new one is inflated and its views
		// are looked up once; later reuses skip findViewById by reading the tag.
		if(null==convertView)
		{
			
			convertView=inflater.inflate(R.layout.catorotylisttext,null);
			holder=new ViewHolder();
			holder.name=(TextView)convertView.findViewById(R.id.listdisplay);
			holder.count=(TextView)convertView.findViewById(R.id.total);
			holder.listImages=(ImageView)convertView.findViewById(R.id.iv1);
			holder.updateStatus=(ImageView)convertView.findViewById(R.id.imageView2);
			convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();
		}
		holder.name.setText(data.get(position).getName());
		// With a count of 25 this shows "Questions Count 25".
		holder.count.setText("Questions Count "+data.get(position).getCount()); 
		if(data.get(position).getUpdateStatus()==1)
		{
			holder.updateStatus.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE rather than GONE keeps the marker's space, so rows with and without an
			// update line up the same.
			holder.updateStatus.setVisibility(View.INVISIBLE);
		}
		// Icons follow list position, not the entry's data, so reordering the list changes which
		// icon a category gets. Positions above 18 match no case, and a reused image view keeps
		// the icon it showed before.
		switch (position) {
		case 0:
			holder.listImages.setImageResource(R.drawable.lifenmedical);
			break;
		case 1:
			holder.listImages.setImageResource(R.drawable.literature);
			break;
		case 2:
			holder.listImages.setImageResource(R.drawable.history);
			break;
		case 3:
			holder.listImages.setImageResource(R.drawable.arts);
			break;
		case 4:
			holder.listImages.setImageResource(R.drawable.award);
			break;
		case 5:
			holder.listImages.setImageResource(R.drawable.books);
			break;
		case 6:
			holder.listImages.setImageResource(R.drawable.defence);
			break;
		case 7:
			holder.listImages.setImageResource(R.drawable.econamy);
			break;
		case 8:
			holder.listImages.setImageResource(R.drawable.films);
			break;
		case 9:
			holder.listImages.setImageResource(R.drawable.geographey);
			break;
		case 10:
			holder.listImages.setImageResource(R.drawable.music);
			break;
		case 11:
			holder.listImages.setImageResource(R.drawable.political);
			break;
		case 12:
			holder.listImages.setImageResource(R.drawable.personolities);
			break;
		case 13:
			holder.listImages.setImageResource(R.drawable.sciencentech);
			break;
		case 14:
			holder.listImages.setImageResource(R.drawable.sports);
			break;
		case 15:
			holder.listImages.setImageResource(R.drawable.research);
			break;
		case 16:
			holder.listImages.setImageResource(R.drawable.mostimp);
			break;
		case 17:
			holder.listImages.setImageResource(R.drawable.abbreviations);
			break;
		case 18:
			holder.listImages.setImageResource(R.drawable.worldgk);
			break;
		}
		return convertView;	
	}
	
	/**
	 * Caches the four child views of one row so that reused rows skip the view lookups.
	 */
	static class ViewHolder{
		TextView name;
		TextView count;
		ImageView listImages;
		ImageView updateStatus;
		
	}
	
	

}
