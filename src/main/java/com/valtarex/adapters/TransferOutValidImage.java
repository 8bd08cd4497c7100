/*
 * Shows one transfer-out item per row with its id, image and a delete button. Rows are built in
 * getView straight from the cursor row at each position; this getView does not call bindView or
 * newView, which are left empty. Tapping the image opens a full-screen popup listing the item's
 * id, type, location, description and tag. The delete button asks for confirmation, then passes
 * the transfer row id and item id to the OnHandleClickListener with code 1.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHTransferOutItemRepository;
import com.valtarex.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TransferOutValidImage  extends CursorAdapter        
{
	public Context context;
	OnHandleClickListener deleteListener;
	HHTransferOutItemRepository itemRepo;
	DatabaseHelper dbHelper;
	public ImageLoader imageLoader;	
	Typeface font;  
	LayoutInflater inflater; 
	/**
	 * Every row shares these fields: the inflater builds rows, the font draws the delete icon, and
	 * the loader fetches images.
	 */
	public TransferOutValidImage(Context ctx, Cursor c, int flags, OnHandleClickListener runwhendelete) 
	{		
		super(ctx, c, flags);
		context = ctx; 
		deleteListener = runwhendelete;	
		dbHelper = DatabaseHelper.getInstance(context);
		imageLoader = new ImageLoader(context);		
		itemRepo = new HHTransferOutItemRepository(dbHelper);
		font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) 
	{
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) 
	{
		return null;
	}	
	
	@Override  
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh row is inflated on every call and convertView is not reused, so nothing from an
		// earlier position carries over into this row.
		final View rowView = inflater.inflate(R.layout.datarow_transfer_image, parent, false);
		TextView txtItemId = rowView.findViewById(R.id.lblColumn1);
		TextView txtDescription = rowView.findViewById(R.id.desc);
		ImageView imgView = rowView.findViewById(R.id.imgView);				
		Button delete = rowView.findViewById(R.id.btnDelete);
				
		delete.setTypeface(font);		
		
		// CursorAdapter.getItem moves the adapter's cursor to this position and returns it, so the
		// reads below belong to this row.
		Cursor item = (Cursor) getItem(position);						
		// These values are final so the image and delete listeners can use this row's data after
		// the cursor has moved to other positions.
		final String TransferOutRowId = item.getString(item.getColumnIndex("TransferOutRowId"));
		item.getString(item.getColumnIndex("TransferOutItemRowId"));
		final String ItemId = item.getString(item.getColumnIndex("ItemId"));
		final String ItemTypeName = item.getString(item.getColumnIndex("ItemTypeName"));
		final String LocationName = item.getString(item.getColumnIndex("LocationName"));
		final String Description = item.getString(item.getColumnIndex("Description"));
		final String TagId = item.getString(item.getColumnIndex("TagId"));
		String image_url = item.getString(item.getColumnIndex("ImagePath"));
		
		txtItemId.setText(ItemId);
		txtDescription.setVisibility(View.VISIBLE);
		
		// Only a non-null path is passed to the loader, with its Sync flag set first.
		if(image_url != null)
		{
			imageLoader.Sync = true;
			imageLoader.DisplayImage(image_url, imgView);
		}
		
		imgView.setOnClickListener(new View.OnClickListener() 
        {			
			@Override
			public void onClick(View v) 
			{				
				final Dialog dialog = new Dialog(context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setCancelable(true);
				dialog.setOnCancelListener(null);							
				
				// The popup's fields are EditTexts filled from the captured values; nothing here
				// reads them back.
				dialog.setContentView(inflater.inflate(R.layout.popup_audit_image, null, true));
				EditText txtItemId = dialog.findViewById(R.id.txtAssetId);
				EditText txtCategory = dialog.findViewById(R.id.txtCategory);
				EditText txtLocation = dialog.findViewById(R.id.txtLocation);				
				EditText txtDesc = dialog.findViewById(R.id.txtDescription);				
				EditText txtTagId = dialog.findViewById(R.id.txtTagId);
				
				txtItemId.setText(ItemId);
				txtCategory.setText(ItemTypeName);
				txtLocation.setText(LocationName);
				txtDesc.setText(Description);
				txtTagId.setText(TagId);
				
				//auto fit to full screen
				Utils.showFullScreen(dialog);
			}
		});
		
		delete.setOnClickListener(new View.OnClickListener() 
		{				
			@Override
			public void onClick(View v) 
			{				
				new CustomAlertDialog(context, 3)
			    .setTitleText("Confirm")
			    .setContentText("Are you sure you want to delete?")
			    .showCancelButton(true)
			    .setConfirmText("Yes")
			    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() 
			    {
			        public void onClick(CustomAlertDialog sDialog) 
			        {				        	
			        	sDialog.dismissWithAnimation();
			         	List<String> args = new ArrayList<String>();
						args.add(TransferOutRowId);
						args.add(ItemId);
						// Code 1 with the transfer row id and the item id identifies a single item
						// to the listener.
						deleteListener.handleItem(1, args);						
			        }
			    })
			    .setCancelText("No")
			    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener()
			    {
			        public void onClick(CustomAlertDialog sDialog)
			        {
			            sDialog.cancel();
			        }
			    })
			    .show();				
			}
		});
		
		return rowView;
	}
}
