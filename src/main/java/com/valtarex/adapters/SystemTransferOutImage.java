/*
 * Shows cursor rows as list entries with an image. getView inflates datarow_image for every
 * position, reads that row's columns by name from the cursor, fills the first label with ItemId,
 * and passes ImagePath to an ImageLoader created once per adapter. Because getView is overridden
 * and does all the work itself, the CursorAdapter hooks newView and bindView are left empty.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.image.ImageLoader;

public class SystemTransferOutImage extends CursorAdapter {
    public Context context;
    public ImageLoader imageLoader;
    LayoutInflater inflater;
    int CODE_TYPE;

    public SystemTransferOutImage(Context context, Cursor c, int flags) {
        super(context, c, flags);
        this.context = context; 
        // One loader is kept for the adapter's whole lifetime and shared by all rows.
        imageLoader = new ImageLoader(context);
	    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
 
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
    }
 
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Never reached through getView, because the overridden getView inflates its own row.
        return null;
    }
    
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int p = position;
		
		// A row is inflated for each position, and recycled views are not reused.
		View row = inflater.inflate(R.layout.datarow_image, parent, false);
    		
		TextView lblColumn1 = row.findViewById(R.id.lblColumn1);
		TextView lblColumn2 = row.findViewById(R.id.lblColumn2);
		TextView lblColumn3 = row.findViewById(R.id.lblColumn3);	
		ImageView imgView = row.findViewById(R.id.imgView);
			       
		// CursorAdapter's getItem moves the shared cursor to position p and returns it. The column
		// reads below must follow this call directly.
		Cursor itemCursor = (Cursor) getItem(p);
	    	
		// Every column named here must be in the cursor's query. getColumnIndex returns -1 for a
		// missing name, and reading that index fails.
		String ItemId = itemCursor.getString(itemCursor.getColumnIndex("ItemId"));
		String Description = itemCursor.getString(itemCursor.getColumnIndex("Description"));    	
		String LocationName = itemCursor.getString(itemCursor.getColumnIndex("LocationName"));
		String Barcode = itemCursor.getString(itemCursor.getColumnIndex("Barcode"));
		String TagId = itemCursor.getString(itemCursor.getColumnIndex("TagId"));
		String Field1 = itemCursor.getString(itemCursor.getColumnIndex("Field1"));
		String Field2 = itemCursor.getString(itemCursor.getColumnIndex("Field2"));
		String Field3 = itemCursor.getString(itemCursor.getColumnIndex("Field3"));
		String Manufacturer = itemCursor.getString(itemCursor.getColumnIndex("Manufacturer"));
		String Model = itemCursor.getString(itemCursor.getColumnIndex("Model"));
		String SN = itemCursor.getString(itemCursor.getColumnIndex("SN"));
		String MACAddress = itemCursor.getString(itemCursor.getColumnIndex("MACAddress"));
		String ImagePath = itemCursor.getString(itemCursor.getColumnIndex("ImagePath"));
	    	
		lblColumn1.setText(ItemId);
	    	
		// Rows without a path leave the ImageView as inflated from the layout.
		if (ImagePath != null) {
			imageLoader.Sync = true;
			imageLoader.DisplayImage(ImagePath, imgView);
		}
			
		imgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
			
		// The row background is cleared to transparent.
		row.setBackgroundResource(android.R.color.transparent);
		
		return row;
	}
}
