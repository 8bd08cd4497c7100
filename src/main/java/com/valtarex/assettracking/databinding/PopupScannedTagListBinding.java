/*
 * Binds the popup_scanned_tag_list layout: a LinearLayout root holding three nested LinearLayouts,
 * a TextView, a ListView and an EditText. inflate builds the tree from that layout and passes it
 * to bind. bind resolves the six ids in order and returns a holder with every field set, or throws
 * naming the first absent view. The holder only holds references and adds no behaviour to the
 * views.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class PopupScannedTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView lblCount;

  @NonNull
  public final ListView lstTagIDs;

  /**
   * Typed EditText, so the view with id txtBarcode must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText txtBarcode;

  private PopupScannedTagListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutSave, @NonNull TextView lblCount, @NonNull ListView lstTagIDs,
      @NonNull EditText txtBarcode) {
    this.rootView = rootView;
    this.layoutBarcode = layoutBarcode;
    this.layoutCancel = layoutCancel;
    this.layoutSave = layoutSave;
    this.lblCount = lblCount;
    this.lstTagIDs = lstTagIDs;
    this.txtBarcode = txtBarcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScannedTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false), giving a root that no container has laid out or
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScannedTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate must not attach here, or it would return parent instead of the popup root that bind
    // searches. When attachToParent is true, addView attaches the root, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_scanned_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScannedTagListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // With layoutBarcode and layoutCancel present but layoutSave absent, id is R.id.layoutSave
      // at the break, and the three later lookups are skipped.
      id = R.id.layoutBarcode;
      LinearLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.lblCount;
      TextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      id = R.id.lstTagIDs;
      ListView lstTagIDs = ViewBindings.findChildViewById(rootView, id);
      if (lstTagIDs == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      EditText txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      // All six children were found; the cast still throws ClassCastException if the layout's top
      // view is not a LinearLayout.
      return new PopupScannedTagListBinding((LinearLayout) rootView, layoutBarcode, layoutCancel,
          layoutSave, lblCount, lstTagIDs, txtBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
