/*
 * Spinner adapter over a list of TransferReason objects. The closed spinner shows a reason's name
 * as plain black text. In the open list, the row whose index equals the public selected field gets
 * a green-yellow label and a visible check icon. getItemPosition maps a reason id back to its list
 * index so a caller can select it.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.sync.TransferReason;

import java.util.List;

public class TransferReasonAdapter extends ArrayAdapter<TransferReason> 
{
	/**
	 * Index of the highlighted drop-down row; nothing in this class changes it, so callers must
	 * keep it in step with the spinner's selection.
	 */
	public int selected = 0;
	public boolean init = true;
    private Context context;        
    private List<TransferReason> reasons;	
    Typeface font;
	
    public TransferReasonAdapter(Context ctx, int textViewResourceId, List<TransferReason> objects)
    {
    	super(ctx, textViewResourceId, objects);
    	context = ctx;        
        reasons = objects;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");        
    }

    public int getCount()
    {
       return reasons.size();
    }

    public TransferReason getItem(int i)
    {
       return reasons.get(i);
    }

    /**
     * The item id is simply the position.
     */
    public long getItemId(int i)
    {
    	return (long)i;
    }
    
    /**
     * Linear search by reasonId that returns the first match's index, or 0 when none matches. For
     * ids A, B, C, "C" gives 2 and "Z" gives 0, which selects the first reason.
     */
    public int getItemPosition(String id)
    {    	    	
    	int i = -1;
    	for(TransferReason r : reasons)
    	{
    		i++;
    		if (r.reasonId.equals(id))
			{
				return i;
			}    		
    	}
    	
        return 0;    	
    }

    @Override
    public View getView(int i, View arg1, ViewGroup arg2) 
    {
    	// A new TextView is built on every call and the recycled view is not used.
    	TextView txtView = new TextView(context);
        txtView.setTextColor(Color.BLACK);
        txtView.setText(reasons.get(i).reasonName);
        txtView.setTextSize(15);
        return txtView;
    }
    
    // Row shown in the opened spinner list
    @Override
    public View getDropDownView(int i, View view, ViewGroup viewgroup)
    {
    	LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	final View rowView = inflater.inflate(R.layout.datarow_spinner, viewgroup, false);
		
		// Find fields to populate in inflated template		
		TextView titleLine1 = rowView.findViewById(R.id.lblColumn1);
		Button check = rowView.findViewById(R.id.btnCheck);
		
		titleLine1.setText(reasons.get(i).reasonName);		
		check.setTypeface(font);
    	
    	// Only the row at selected shows the check; INVISIBLE rather than GONE keeps the icon's
    	// space, so every label lines up.
    	if (i == selected)
    	{
    		titleLine1.setTextColor(context.getResources().getColor(R.color.greenyellow));
    		check.setVisibility(View.VISIBLE);
    	}
    	else
    	{
    		titleLine1.setTextColor(context.getResources().getColor(com.salario.drawview.R.color.white));
    		check.setVisibility(View.INVISIBLE);
    	}
    	
    	return rowView;
    }    
}
