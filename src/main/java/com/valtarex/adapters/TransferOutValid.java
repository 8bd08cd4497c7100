/*
 * Binds a transfer-out cursor into list rows, one row per group of item type, location and
 * description, each with an image, a title, a count and a delete button. A confirmed delete hands
 * the group's four keys to the supplied OnHandleClickListener with code 2. Tapping a row opens a
 * full-screen popup whose list comes from a repository query for that same group. That list is
 * shown by TransferValidDetails, which gets the same listener, so item deletes in the popup reach
 * the same handler.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHTransferOutItemRepository;
import com.valtarex.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TransferOutValid extends CursorAdapter        
{
	Context context;
	OnHandleClickListener deleteListener;
	HHTransferOutItemRepository itemRepo;
	DatabaseHelper dbHelper;
	public ImageLoader imageLoader;	
	Typeface font;  
	LayoutInflater inflater; 
	/**
	 * The context, listener, inflater, icon font, image loader and repository built here are
	 * shared by every bound row and by the dialogs each row opens.
	 */
	public TransferOutValid(Context ctx, Cursor c, int flags, OnHandleClickListener runwhendelete) 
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
		// Find fields to populate in inflated template
		ImageView imageLine1 = view.findViewById(R.id.imgImage);
		TextView titleLine1 = view.findViewById(R.id.lblColumn1);
		TextView titleLine2 = view.findViewById(R.id.lblColumn2);
		TextView titleLine3 = view.findViewById(R.id.lblColumn3);
		Button delete = view.findViewById(R.id.btnDelete);
		
		// Extract properties from cursor
		final String TransferOutRowId = cursor.getString(cursor.getColumnIndex("TransferOutRowId"));
		final String ItemTypeName = cursor.getString(cursor.getColumnIndex("ItemTypeName"));
		final String LocationName = cursor.getString(cursor.getColumnIndex("LocationName"));
		final String Description = cursor.getString(cursor.getColumnIndex("Description"));
		String image_url = cursor.getString(cursor.getColumnIndex("ImagePath"));		
		final String isValid = cursor.getString(cursor.getColumnIndex("IsValid"));
		// The count is read by column position 9, not by name, so the query feeding this adapter
		// must keep that column order.
		String count = cursor.getString(9);
		
		// Only a non-null path is handed to the loader, and its Sync flag is set before each call.
		if(image_url != null)
		{
			imageLoader.Sync = true;
			imageLoader.DisplayImage(image_url, imageLine1);			
		}
						
		// When both names are empty the title is "Unknown". Otherwise both parts are joined, e.g.
		// "Laptop (Room 2)", or "Laptop ()" when only the location is empty.
		if(ItemTypeName.equals("") && LocationName.equals(""))
		{
			titleLine1.setText("Unknown");
		}
		else
		{
			titleLine1.setText(ItemTypeName + " (" + LocationName + ")");
		}
		
		titleLine2.setText("Count: " + count);
		titleLine3.setText(Description);		
		
		delete.setTypeface(font);		
		// Matches the button's height to its current width.
		delete.setHeight(delete.getWidth());
        delete.setOnClickListener(new View.OnClickListener() 
		{				
			@Override
			public void onClick(View v) 
			{				
				new CustomAlertDialog(TransferOutValid.this.context, 3)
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
						args.add(ItemTypeName);
						args.add(LocationName);
						args.add(Description);
						// Code 2 with the row id, item type, location and description identifies a
						// whole group; what gets deleted is up to the listener.
						deleteListener.handleItem(2, args);						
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
        
        view.setOnClickListener(new View.OnClickListener() 
        {			
			@Override
			public void onClick(View v) 
			{				
				final Dialog dialog = new Dialog(TransferOutValid.this.context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setCancelable(true);
				dialog.setOnCancelListener(null);							
				
				dialog.setContentView(inflater.inflate(R.layout.popup_list_add_new, null, true));
				ListView list = dialog.findViewById(R.id.lstDetails);
				LinearLayout groupEntryLayout = dialog.findViewById(R.id.groupDetailsLayout);				
				groupEntryLayout.setVisibility(View.VISIBLE);
				TextView txtLocation = dialog.findViewById(R.id.location);
				TextView txtCategory = dialog.findViewById(R.id.category);
				TextView txtDesc = dialog.findViewById(R.id.desc);
				txtDesc.setText(Description == null ? "" : Description);				
				txtCategory.setText(ItemTypeName);
				txtLocation.setText(LocationName == null ? "" : LocationName);	
				// parseBoolean returns true only for the text "true" in any letter case, so a null
				// or any other IsValid value queries with false.
				Cursor details = itemRepo.SelectItemType_Location_Description(TransferOutRowId, ItemTypeName, LocationName, Description, Boolean.parseBoolean(isValid));
				// The detail adapter is given the popup itself so it can close it when its last
				// row is deleted.
				TransferValidDetails adapter = new TransferValidDetails(TransferOutValid.this.context, details, 0, deleteListener, dialog);
				list.setAdapter(adapter);
				
				//auto fit to full screen
				Utils.showFullScreen(dialog);
			}
		});
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) 
	{
		// Only inflates the row; all data and listeners are set in bindView, so a recycled row is
		// fully rebound.
		return inflater.inflate(R.layout.datarow_transfer_valid, parent, false);
	}		

}
