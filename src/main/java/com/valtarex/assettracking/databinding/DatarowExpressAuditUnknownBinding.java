/*
 * Binds the small unknown-tag row of the express audit layout, which has a find-tag Button and one
 * text column under a LinearLayout root. inflate builds the tree and passes its root to bind,
 * which looks up both children and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowExpressAuditUnknownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFindTag;

  @NonNull
  public final TextView lblColumn1;

  private DatarowExpressAuditUnknownBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFindTag, @NonNull TextView lblColumn1) {
    this.rootView = rootView;
    this.btnFindTag = btnFindTag;
    this.lblColumn1 = lblColumn1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowExpressAuditUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowExpressAuditUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only supplies layout params; attaching happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.datarow_express_audit_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowExpressAuditUnknownBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's ID in it; btnFindTag is
    // checked first, so if both views are missing the message names btnFindTag.
    missingId: {
      id = R.id.btnFindTag;
      Button btnFindTag = ViewBindings.findChildViewById(rootView, id);
      if (btnFindTag == null) {
        break missingId;
      }

      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DatarowExpressAuditUnknownBinding((LinearLayout) rootView, btnFindTag, lblColumn1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
