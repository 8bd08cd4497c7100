/*
 * Binds a row layout that holds two labels under a LinearLayout root. inflate builds the view tree
 * and passes it to bind, which looks up both labels and wraps them together with the root. If
 * either label is absent, bind throws a NullPointerException that names that id.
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

public final class DatarowReaderAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  private DatarowReaderAddedBinding(@NonNull LinearLayout rootView, @NonNull TextView lblColumn1,
      @NonNull TextView lblColumn2) {
    this.rootView = rootView;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowReaderAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowReaderAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the parent's layout params
    // while making attachment optional. A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.datarow_reader_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowReaderAddedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      id = R.id.lblColumn2;
      TextView lblColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new DatarowReaderAddedBinding((LinearLayout) rootView, lblColumn1, lblColumn2);
    }
    // id holds the last id tried, so the message names the first label not found, checking
    // lblColumn1 before lblColumn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
