/*
 * Builds a full-screen dialog whose content is a FrameLayout (outside) holding a vertical
 * LinearLayout (panel). The setters only record options or add animators, and return this so calls
 * can be chained. show() then sizes and positions the panel from those options, makes the window
 * transparent and full screen, shows it and plays every show animator together. dismiss() plays
 * the dismiss animators together and closes the dialog only when they end, ignoring further calls
 * while they run. Each animation setter adds a new animator, so animators accumulate over repeated
 * calls.
 */
package com.valtarex.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup menu laid over the whole screen: the given layout on a coloured panel placed above
 * (gravity 0) or below (gravity 1) the view it is attached to, with the rest of the screen dimmed
 * in the outside colour. It comes and goes with the set translation (direction 0 = x, 1 = y) and
 * alpha animations; a touch outside the panel closes it if so set.
 */
public class MenuDialog {
    private static final int GRAVITY_TOP = 0;
    private static final int GRAVITY_BOTTOM = 1;

    private final Context context;
    private final Dialog dialog;
    private final FrameLayout outside;
    private final LinearLayout panel;
    private View attachedView;
    private int gravity = GRAVITY_BOTTOM;
    /**
     * matchParent makes the panel as wide as the screen minus the margins. touchOutsideDismiss
     * decides whether a touch on the dimmed area closes the menu.
     */
    private boolean matchParent, touchOutsideDismiss;
    private int marginLeft, marginRight;
    private final List<Animator> showAnimators = new ArrayList<>();
    private final List<Animator> dismissAnimators = new ArrayList<>();
    /**
     * True only while the dismiss animation is running, so repeated dismiss calls during it do
     * nothing.
     */
    private boolean dismissing;

    public MenuDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        outside = new FrameLayout(context);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        outside.addView(panel);
        // The outside layer consumes every touch, so nothing behind the menu receives it. Only a
        // down event closes the menu, and only when touchOutsideDismiss is set.
        outside.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && touchOutsideDismiss) dismiss();
            return true;
        });
        // The panel consumes its own touches, so a tap on an empty part of the panel never falls
        // through to the outside listener and closes the menu.
        panel.setOnTouchListener((v, event) -> true);
    }

    public MenuDialog setLayout(View layout) {
        // The panel holds one layout at a time; setting a new one discards the previous one.
        panel.removeAllViews();
        panel.addView(layout);
        return this;
    }

    public MenuDialog setBackgroundColor(int color) {
        panel.setBackgroundColor(color);
        return this;
    }

    public MenuDialog setLocationByAttachedView(View view) {
        attachedView = view;
        return this;
    }

    public MenuDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public MenuDialog setAnimationTranslationShow(int direction, int duration, float... values) {
        // Direction 0 animates translationX and any other value animates translationY. The values
        // are the keyframes passed to ObjectAnimator.ofFloat.
        showAnimators.add(animator(direction == 0 ? "translationX" : "translationY", duration, values));
        return this;
    }

    public MenuDialog setAnimationAlphaShow(int duration, float... values) {
        showAnimators.add(animator("alpha", duration, values));
        return this;
    }

    public MenuDialog setAnimationTranslationDismiss(int direction, int duration, float... values) {
        dismissAnimators.add(animator(direction == 0 ? "translationX" : "translationY", duration, values));
        return this;
    }

    public MenuDialog setAnimationAlphaDismiss(int duration, float... values) {
        dismissAnimators.add(animator("alpha", duration, values));
        return this;
    }

    private Animator animator(String property, int duration, float... values) {
        // Every animator targets the panel, so the dimmed outside area appears and disappears
        // without animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(panel, property, values);
        animator.setDuration(duration);
        return animator;
    }

    public MenuDialog setTouchOutsideDismiss(boolean dismiss) {
        touchOutsideDismiss = dismiss;
        // The outside layer fills the whole window, so in practice the touch listener above, not
        // this dialog flag, reacts to touches on the dimmed area.
        dialog.setCanceledOnTouchOutside(dismiss);
        return this;
    }

    public MenuDialog setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    public MenuDialog setMarginLeftAndRight(int left, int right) {
        marginLeft = left;
        marginRight = right;
        return this;
    }

    public MenuDialog setOutsideColor(int color) {
        outside.setBackgroundColor(color);
        return this;
    }

    public MenuDialog show() {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px screen with margins of 20 and 20 and matchParent set gives a 1040 px
        // panel; without matchParent the panel wraps its content.
        int width = matchParent ? screenWidth - marginLeft - marginRight : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = marginLeft;
        lp.rightMargin = marginRight;
        if (attachedView != null) {
            int[] location = new int[2];
            attachedView.getLocationOnScreen(location);
            // The panel is measured before it is shown so that its height is known for placing it
            // above the attached view. The width spec is exact with matchParent, and otherwise at
            // most the screen width.
            panel.measure(View.MeasureSpec.makeMeasureSpec(matchParent ? width : screenWidth, matchParent ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Example: an attached view whose top is at y=500 and which is 80 px tall, with a 300
            // px panel, gives a top margin of 200 for top gravity and 580 for bottom gravity. When
            // there is too little room above, max clamps the result to 0. Without an attached view
            // the top margin stays 0.
            lp.topMargin = Math.max(0, gravity == GRAVITY_TOP ? location[1] - panel.getMeasuredHeight()
                    : location[1] + attachedView.getHeight());
        }
        panel.setLayoutParams(lp);
        dialog.setContentView(outside);
        Window window = dialog.getWindow();
        // A transparent background and a window the size of the screen let the outside layer cover
        // the whole screen, so its colour dims everything around the panel.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
        // With no show animators, the panel simply appears at its final state.
        if (!showAnimators.isEmpty()) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(showAnimators);
            set.start();
        }
        return this;
    }

    public void dismiss() {
        // Does nothing when the menu is already closing or is not showing.
        if (dismissing || !dialog.isShowing()) return;
        if (dismissAnimators.isEmpty()) {
            dialog.dismiss();
            return;
        }
        dismissing = true;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(dismissAnimators);
        // The dialog closes only after the animation finishes, so the exit can be seen. The flag
        // is reset first, so later show and dismiss calls behave normally.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissing = false;
                dialog.dismiss();
            }
        });
        set.start();
    }
}
