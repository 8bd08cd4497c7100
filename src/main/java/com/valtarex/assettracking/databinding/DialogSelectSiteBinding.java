package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * A view binding class for the view 'dialog_select_site.xml'.
 * <p>
 * Contains a public member for each view that has an id attribute, the variables for any
 * <include>s with id's and the root View.
 */
public final class DialogSelectSiteBinding implements ViewBinding {
  /**
   * The view at 'dialog_select_site.xml'.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with ID 'cancel_button'.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * A view with ID 'confirm_button'.
   */
  @NonNull
  public final Button confirmButton;

  /**
   * A view with ID 'spSite'.
   */
  @NonNull
  public final Spinner spSite;

  /**
   * A view with ID 'title_text'.
   */
  @NonNull
  public final TextView titleText;

  /**
   * A view with ID 'warning_frame'.
   */
  @NonNull
  public final FrameLayout warningFrame;

  /**
   * Private. Reached only through bind, so every field refers to a view found under the root.
   */
  private DialogSelectSiteBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull Spinner spSite, @NonNull TextView titleText,
      @NonNull FrameLayout warningFrame) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.spSite = spSite;
    this.titleText = titleText;
    this.warningFrame = warningFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view hierarchy that should be created for inflating
   * 'R.layout.dialog_select_site'.
   *
   * @param inflater the layout inflater to use
   * @return the view hierarchy created
   */
  @NonNull
  public static DialogSelectSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view hierarchy that should be created for inflating
   * 'R.layout.dialog_select_site'.
   *
   * @param inflater the layout inflater to use
   * @param parent optional; if non-null, the parent for the views created. If {@code attachToParent}
   * is {@code false}, the views are not added automatically, but the {@code parent} should be
   * provided to create appropriate {@link ViewGroup.LayoutParams} for the root
   * @param attachToParent true if the views should be added directly to the provided
   * {@code parent}, otherwise false
   * @return the view hierarchy created
   */
  @NonNull
  public static DialogSelectSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned instead of parent. A non-null parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_select_site, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to create an instance of this class.
   * <p>If the given {@link View} does not match the expected layout, then a
   * {@link NullPointerException} is thrown.</p>
   *
   * @param rootView the view that contains the required views
   * @return the new instance of this class for the given view
   */
  @NonNull
  public static DialogSelectSiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids here mix snake_case and camelCase, while the fields are camelCase; cancel_button
      // becomes cancelButton. Search the layout by the id string, not the field name.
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

      id = R.id.spSite;
      Spinner spSite = ViewBindings.findChildViewById(rootView, id);
      if (spSite == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warning_frame;
      // warning_frame must be a FrameLayout. A view of another class with this id throws
      // ClassCastException at this assignment instead of the missing-view exception.
      FrameLayout warningFrame = ViewBindings.findChildViewById(rootView, id);
      if (warningFrame == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after all five children were found.
      return new DialogSelectSiteBinding((LinearLayout) rootView, cancelButton, confirmButton,
          spSite, titleText, warningFrame);
    }
    // id holds the first lookup that returned null, so the message names that XML id. For example,
    // it shows warning_frame, not warningFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
