/*
 * A modal, non-cancelable dialog in the transparent style that shows a spinning image above a bold
 * white message, centred horizontally. The constructor builds the layout, setMessage changes the
 * text afterwards, and show starts a fresh rotation of the image each time the dialog appears.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtarex.assettracking.R;

public class TransparentProgressDialog extends Dialog 
{
	private ImageView iv ;
	private TextView txt;

	public TransparentProgressDialog(Context context, String message)
	{
		super(context, R.style.TransparentProgressDialog);
		// Changes the window's attributes in place and writes them back so the centring takes
		// effect.
		WindowManager.LayoutParams wlmp = getWindow().getAttributes();
		wlmp.gravity = Gravity.CENTER_HORIZONTAL;
		getWindow().setAttributes(wlmp);
		setTitle(null);
		// Back presses and outside touches cannot close the dialog, so the caller must dismiss it.
		setCancelable(false);
		setOnCancelListener(null);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// The image and the text share these params: full width, with height wrapping the content.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.FILL_PARENT,
		LinearLayout.LayoutParams.WRAP_CONTENT);
		iv = new ImageView(context);
		iv.setImageResource(R.drawable.dialog_image);
		layout.addView(iv, params);
		txt = new TextView(context);
		
		txt.setText(message);
		txt.setTypeface(null, Typeface.BOLD);
		txt.setTextColor(Color.WHITE);
		txt.setTextSize(20);
		txt.setGravity(Gravity.CENTER);
		layout.addView(txt, params);
		addContentView(layout, params);
		
	}
	
	public void setMessage(String message) 
	{
		txt.setText(message);
	}
	
	@Override
	public void show() 
	{
		super.show();
		// Rotates from 0 to 360 degrees about the image's centre (half its own width and height),
		// one turn every 3000 ms at constant speed, repeating without end. It starts after
		// super.show so it runs on the visible view.
		RotateAnimation anim = new RotateAnimation(0.0f, 360.0f , 
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
				anim.setInterpolator(new LinearInterpolator());
				anim.setRepeatCount(Animation.INFINITE);
				anim.setDuration(3000);
				iv.setAnimation(anim);
				iv.startAnimation(anim);
	}
}
