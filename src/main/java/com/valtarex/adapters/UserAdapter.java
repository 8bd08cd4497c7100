/*
 * Spinner adapter over a list of User objects that shows each user's text, with null text shown as
 * empty. The closed spinner uses a plain black TextView. The drop-down highlights the row at index
 * selected in green-yellow with a check icon. getItemPosition maps a user value to its index so a
 * caller can select that user.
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
import com.valtarex.sync.User;

import java.util.List;

public class UserAdapter extends ArrayAdapter<User> 
{
	/**
	 * Index of the highlighted drop-down row; this class never updates it, so callers set it.
	 */
	public int selected = 0;
	public boolean init = true;
    private Context context;        
    private List<User> users;	
    Typeface font;
	
    public UserAdapter(Context ctx, int textViewResourceId, List<User> objects)
    {
    	super(ctx, textViewResourceId, objects);
    	context = ctx;        
        users = objects;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");        
    }

    public int getCount()
    {
       return users.size();
    }

    public User getItem(int i)
    {
       return users.get(i);
    }

    public long getItemId(int i)
    {
    	return (long)i;
    }
    
    /**
     * Returns the index of the first user whose getValue equals id, skipping users with a null
     * value. When nothing matches it returns 0, e.g. an absent "7" selects the first user. A null
     * id never matches.
     */
    public int getItemPosition(String id)
    {    	    	
    	int i = -1;
    	for(User u : users)
    	{
    		i++;
    		if (u.getValue() != null && u.getValue().equals(id))
			{
				return i;
			}    		
    	}
    	
        return 0;    	
    }

    @Override
    public View getView(int i, View arg1, ViewGroup arg2) 
    {
    	// A new TextView is built on every call; a null text is shown as "" rather than passed
    	// through.
    	TextView txtView = new TextView(context); 
    	txtView.setText((users.get(i).getText() == null ? "" : users.get(i).getText()));    	
    	txtView.setTextColor(Color.BLACK);        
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
		
		titleLine1.setText((users.get(i).getText() == null ? "" : users.get(i).getText()));		
		check.setTypeface(font);
    	
    	// Only the row at selected shows the check icon; INVISIBLE keeps its space, so labels stay
    	// aligned across rows.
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
