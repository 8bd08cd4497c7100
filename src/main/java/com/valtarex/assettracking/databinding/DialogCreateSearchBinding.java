/*
 * Binds R.layout.dialog_create_search to typed fields: two LinearLayouts, a TextView and two
 * EditTexts under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * collects all five child views or throws naming the first one missing, and only bind constructs
 * instances.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DialogCreateSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final EditText txtAssetId;

  @NonNull
  public final EditText txtReferenceId;

  /**
   * Stores references already checked by bind; it performs no null checks of its own.
   */
  private DialogCreateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutSearch,
      @NonNull TextView lblTitle, @NonNull EditText txtAssetId, @NonNull EditText txtReferenceId) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutSearch = layoutSearch;
    this.lblTitle = lblTitle;
    this.txtAssetId = txtAssetId;
    this.txtReferenceId = txtReferenceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind later casts to
    // LinearLayout; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_create_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order layoutCancel, layoutSearch, lblTitle, txtAssetId, txtReferenceId; if
   * both text fields are missing, the message names txtAssetId.
   */
  @NonNull
  public static DialogCreateSearchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.txtAssetId;
      EditText txtAssetId = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetId == null) {
        break missingId;
      }

      id = R.id.txtReferenceId;
      EditText txtReferenceId = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceId == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new DialogCreateSearchBinding((LinearLayout) rootView, layoutCancel, layoutSearch,
          lblTitle, txtAssetId, txtReferenceId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via a break, with id holding the last id tried, which is the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
