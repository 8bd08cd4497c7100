/*
 * Inflates or wraps the popup_info layout and holds typed references to its LinearLayout root and
 * its two TextViews, lblHeader and lblInfo. Both inflate overloads end in bind, which looks up
 * each child by id and builds the holder only when both are found, so callers can read the public
 * fields without null checks.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class PopupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblHeader;

  @NonNull
  public final TextView lblInfo;

  private PopupInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView lblHeader,
      @NonNull TextView lblInfo) {
    this.rootView = rootView;
    this.lblHeader = lblHeader;
    this.lblInfo = lblInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give root layout params from
    // parent, yet still returns root itself rather than parent, which is what bind must search.
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.lblHeader;
      TextView lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.lblInfo;
      TextView lblInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblInfo == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; if both labels are found
      // under some other root type, this line throws ClassCastException.
      return new PopupInfoBinding((LinearLayout) rootView, lblHeader, lblInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
