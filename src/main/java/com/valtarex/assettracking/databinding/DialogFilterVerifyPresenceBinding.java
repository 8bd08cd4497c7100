/*
 * Binds R.layout.dialog_filter_verify_presence to typed fields: a CustomButton, two LinearLayouts,
 * a Spinner, two TextViews and an EditText under a LinearLayout root. Both inflate overloads end
 * in bind, which resolves each id in a fixed order. bind is the only caller of the private
 * constructor, so an instance exists only when all seven views were found.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.views.CustomButton;

/**
 * Typed references to the views of R.layout.dialog_filter_verify_presence with a LinearLayout
 * root. btnClearDesc must be a com.valtarex.views.CustomButton in the layout, not a plain Button.
 */
public final class DialogFilterVerifyPresenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnClearDesc;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final Spinner spAssetType;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final EditText txtDescription;

  /**
   * Private; receives views that bind has already checked for null and stores them as given.
   */
  private DialogFilterVerifyPresenceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnClearDesc, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutFilter, @NonNull TextView lblTitle,
      @NonNull Spinner spAssetType, @NonNull TextView tvReset, @NonNull EditText txtDescription) {
    this.rootView = rootView;
    this.btnClearDesc = btnClearDesc;
    this.layoutCancel = layoutCancel;
    this.layoutFilter = layoutFilter;
    this.lblTitle = lblTitle;
    this.spAssetType = spAssetType;
    this.tvReset = tvReset;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterVerifyPresenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterVerifyPresenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false so it returns the layout root rather than
    // parent; bind depends on that root.
    View root = inflater.inflate(R.layout.dialog_filter_verify_presence, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the root stays added to parent.
    return bind(root);
  }

  /**
   * The order of checks is btnClearDesc, layoutCancel, layoutFilter, lblTitle, spAssetType,
   * tvReset, txtDescription; with tvReset and lblTitle both missing, the message names lblTitle.
   */
  @NonNull
  public static DialogFilterVerifyPresenceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnClearDesc;
      // findChildViewById is generic, so the CustomButton type is enforced by this assignment. A
      // view of another type under this id throws ClassCastException here rather than the
      // missing-view exception.
      CustomButton btnClearDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDesc == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.spAssetType;
      Spinner spAssetType = ViewBindings.findChildViewById(rootView, id);
      if (spAssetType == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The root cast happens after all seven lookups, so a root of another type fails here with
      // ClassCastException.
      return new DialogFilterVerifyPresenceBinding((LinearLayout) rootView, btnClearDesc,
          layoutCancel, layoutFilter, lblTitle, spAssetType, tvReset, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
