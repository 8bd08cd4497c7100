/*
 * Shows a list of tag strings, one tagid_data_row per string. Rows are recycled through
 * convertView, and a ViewHolder stored in each row's tag saves a findViewById call on reuse.
 * removeItem edits the same list the adapter displays.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valtarex.assettracking.R;

import java.util.List;

public class TagListAdapter extends ArrayAdapter<String> {
	private final Context context;
	private List<String> Tags;

	public TagListAdapter(Context context, int textViewResourceId, List<String> values) {
		super(context, textViewResourceId, values);
		this.context = context;
		this.Tags = values;
	}
	
	static class ViewHolder {
		public TextView txtTag;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		// Inflates only when no recycled row is available. A reused row already carries its
		// ViewHolder.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.tagid_data_row, parent, false);
			
			// configure view holder
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.txtTag = rowView.findViewById(R.id.txtTag);
			rowView.setTag(viewHolder);
		}

		// fill data
		ViewHolder holder = (ViewHolder) rowView.getTag();
		// Every row, new or recycled, gets its text reset here, so recycled rows never show a
		// stale tag.
		holder.txtTag.setText(Tags.get(position));

		return rowView;
	}
	
	@Override
	public int getCount() {
		return this.Tags.size();
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * List.remove(Object) drops only the first equal tag. Duplicates stay until removed one at a
	 * time.
	 */
	public void removeItem(String item) {
		this.Tags.remove(item);
	}
}
