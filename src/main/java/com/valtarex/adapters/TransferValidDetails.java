/*
 * Lists the individual items of one transfer-out group inside the popup opened from
 * TransferOutValid, showing each item's id and tag with a delete button. A confirmed delete passes
 * the transfer row id and item row id to the listener with code 0. If that was the last row, the
 * popup is closed first. Otherwise the group is queried again and the new cursor is swapped in, so
 * the list shows the remaining items.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHTransferOutItemRepository;

import java.util.ArrayList;
import java.util.List;

public class TransferValidDetails extends CursorAdapter   
{
	Context context;
	OnHandleClickListener deleteListener;
	HHTransferOutItemRepository itemRepo;
	DatabaseHelper dbHelper;
	/**
	 * The popup that hosts this list, which is closed when its last item is deleted.
	 */
	Dialog dialog;
	Typeface font;  
	LayoutInflater inflater; 
	public TransferValidDetails(Context ctx, Cursor c, int flags, OnHandleClickListener runwhendelete, Dialog diag) 
	{		
		super(ctx, c, flags);
		dialog = diag;
		context = ctx; 
		deleteListener = runwhendelete;	
		dbHelper = DatabaseHelper.getInstance(context);	
		itemRepo = new HHTransferOutItemRepository(dbHelper);
		font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) 
	{		
		// Find fields to populate in inflated template		
		TextView titleLine1 = view.findViewById(R.id.lblColumn1);
		TextView titleLine2 = view.findViewById(R.id.lblColumn2);		
		Button delete = view.findViewById(R.id.btnDelete);
		
		delete.setTypeface(font);		
		
		// Extract properties from cursor
		final String TransferOutRowId = cursor.getString(cursor.getColumnIndex("TransferOutRowId"));
		final String TransferOutItemRowId = cursor.getString(cursor.getColumnIndex("TransferOutItemRowId"));
		final String ItemTypeName = cursor.getString(cursor.getColumnIndex("ItemTypeName"));
		final String LocationName = cursor.getString(cursor.getColumnIndex("LocationName"));
		final String Description = cursor.getString(cursor.getColumnIndex("Description"));
		String ItemId = cursor.getString(cursor.getColumnIndex("ItemId"));
		String TagId = cursor.getString(cursor.getColumnIndex("TagId"));
				
		titleLine1.setText(ItemId);
		// A null or empty tag both show as empty text.
		titleLine2.setText(TagId == null || TagId.equals("") ? "" : TagId );	
		
		delete.setOnClickListener(new View.OnClickListener() 
		{				
			@Override
			public void onClick(View v) 
			{				
				new CustomAlertDialog(TransferValidDetails.this.context, 3)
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
						args.add(TransferOutItemRowId);
						
						// getCount is the number of rows before this delete, so a count of 1 means
						// the list would become empty; the popup is closed instead of being
						// refreshed.
						if(TransferValidDetails.this.getCount() == 1)
						{
							dialog.dismiss();
							deleteListener.handleItem(0, args);	
						}
						else
						{
							// The listener is called before the re-query, so the new cursor is
							// read after the listener has acted.
							deleteListener.handleItem(0, args);
							// This re-query always passes true for validity, while the popup's
							// first query used the group row's IsValid value.
							Cursor details = itemRepo.SelectItemType_Location_Description(TransferOutRowId, ItemTypeName, LocationName, Description, true);
							// swapCursor replaces the data and refreshes the list; it returns the
							// old cursor without closing it.
							swapCursor(details);
						}	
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
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) 
	{
		return inflater.inflate(R.layout.datarow_transfer_details, parent, false);
	}		

}
