/*
 * Binds the alert dialog layout, which has frames for the error, success, warning, custom-image
 * and progress states and two rows of buttons. inflate builds the tree, optionally attaches it and
 * hands it to bind. bind finds nineteen children in a fixed order and takes a twentieth field,
 * loading, from the root itself. If any child is missing, the labeled block is left early and a
 * NullPointerException naming that view's id is thrown. No other state is kept; all fields are
 * final and set once.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.alertdialog.ProgressWheel;
import com.valtarex.alertdialog.SuccessTickView;
import com.valtarex.assettracking.R;

/**
 * The fields mirror the layout's view ids in camel case, for example cancelButton from
 * cancel_button, so renaming an id in the layout requires renaming here too.
 */
public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView customImage;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ImageView errorX;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final LinearLayout layoutNormalButtons;

  @NonNull
  public final LinearLayout layoutThreeButtons;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by looking up an id.
   */
  @NonNull
  public final LinearLayout loading;

  /**
   * Declared as plain View, so any view class under id mask_left satisfies the lookup.
   */
  @NonNull
  public final View maskLeft;

  @NonNull
  public final View maskRight;

  @NonNull
  public final FrameLayout progressDialog;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final FrameLayout successFrame;

  @NonNull
  public final SuccessTickView successTick;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout warningFrame;

  /**
   * Private and only reached from bind after every child was found, so no parameter can be null at
   * this point.
   */
  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull TextView contentText, @NonNull ImageView customImage,
      @NonNull FrameLayout errorFrame, @NonNull ImageView errorX, @NonNull Button firstButton,
      @NonNull LinearLayout layoutNormalButtons, @NonNull LinearLayout layoutThreeButtons,
      @NonNull LinearLayout loading, @NonNull View maskLeft, @NonNull View maskRight,
      @NonNull FrameLayout progressDialog, @NonNull ProgressWheel progressWheel,
      @NonNull Button secondButton, @NonNull FrameLayout successFrame,
      @NonNull SuccessTickView successTick, @NonNull Button thirdButton,
      @NonNull TextView titleText, @NonNull FrameLayout warningFrame) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.customImage = customImage;
    this.errorFrame = errorFrame;
    this.errorX = errorX;
    this.firstButton = firstButton;
    this.layoutNormalButtons = layoutNormalButtons;
    this.layoutThreeButtons = layoutThreeButtons;
    this.loading = loading;
    this.maskLeft = maskLeft;
    this.maskRight = maskRight;
    this.progressDialog = progressDialog;
    this.progressWheel = progressWheel;
    this.secondButton = secondButton;
    this.successFrame = successFrame;
    this.successTick = successTick;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.warningFrame = warningFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received; loading refers to the same object.
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the dialog root and not the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that a break leaves it on the failed view; if both
    // error_frame and warning_frame are missing, error_frame is reported because it is checked
    // earlier.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.custom_image;
      ImageView customImage = ViewBindings.findChildViewById(rootView, id);
      if (customImage == null) {
        break missingId;
      }

      id = R.id.error_frame;
      FrameLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
      if (errorFrame == null) {
        break missingId;
      }

      id = R.id.error_x;
      ImageView errorX = ViewBindings.findChildViewById(rootView, id);
      if (errorX == null) {
        break missingId;
      }

      // This id is first_Button with a capital B, unlike second_button and third_button, and this
      // lookup has to match the layout's spelling exactly.
      id = R.id.first_Button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.layoutNormalButtons;
      LinearLayout layoutNormalButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalButtons == null) {
        break missingId;
      }

      id = R.id.layoutThreeButtons;
      LinearLayout layoutThreeButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeButtons == null) {
        break missingId;
      }

      // Not checked by id; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout loading = (LinearLayout) rootView;

      id = R.id.mask_left;
      View maskLeft = ViewBindings.findChildViewById(rootView, id);
      if (maskLeft == null) {
        break missingId;
      }

      id = R.id.mask_right;
      View maskRight = ViewBindings.findChildViewById(rootView, id);
      if (maskRight == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FrameLayout progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      // Custom view type; a view of any other class under id progressWheel fails with
      // ClassCastException on this assignment.
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.success_frame;
      FrameLayout successFrame = ViewBindings.findChildViewById(rootView, id);
      if (successFrame == null) {
        break missingId;
      }

      id = R.id.success_tick;
      // SuccessTickView is required here, so the success_tick view must be of that class or a
      // subclass.
      SuccessTickView successTick = ViewBindings.findChildViewById(rootView, id);
      if (successTick == null) {
        break missingId;
      }

      id = R.id.third_button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warning_frame;
      FrameLayout warningFrame = ViewBindings.findChildViewById(rootView, id);
      if (warningFrame == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups succeeded; rootView and loading are passed as the
      // same object.
      return new DialogAlertBinding((LinearLayout) rootView, cancelButton, confirmButton,
          contentText, customImage, errorFrame, errorX, firstButton, layoutNormalButtons,
          layoutThreeButtons, loading, maskLeft, maskRight, progressDialog, progressWheel,
          secondButton, successFrame, successTick, thirdButton, titleText, warningFrame);
    }
    // For example, a missing warning_frame gives "Missing required view with ID:
    // com.valtarex.assettracking:id/warning_frame".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per call, because the block is left at the first failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
