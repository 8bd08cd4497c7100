package com.valtarex.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valtarex.assettracking.R;

/**
 * LinearLayout whose measured size is always b by b pixels, whatever size the parent offers.
 */
public class SquareLinearLayout extends LinearLayout {
	
	public SquareLinearLayout(Context context) {
		super(context);
	}
	
	public SquareLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
	/**
	 * Because we subclassed and override onMeasure any calls to setWidth and
	 * setHeight will have no effect
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Let LinearLayout measure all of the child components
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int width_mode = MeasureSpec.getMode(widthMeasureSpec);
		int height_mode = MeasureSpec.getMode(heightMeasureSpec);
		int width_size = MeasureSpec.getSize(widthMeasureSpec);
		int height_size = MeasureSpec.getSize(heightMeasureSpec);
		
		// Fixed square side length from resources
		int b = getContext().getResources().getDimensionPixelSize(R.dimen.square_linear_layout_side);
						
		// The modes and sizes read above do not affect the result. Both sides come only from the
		// dimension resource.
		int width = b;
		int height = b;
				
		// Give the set dimensions to the layout
		setMeasuredDimension(width, height);
	}
}
