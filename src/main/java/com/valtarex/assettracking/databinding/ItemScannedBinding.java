/*
 * Holds the three views of an item_scanned row (a delete icon and two texts) and creates them from
 * the layout. inflate builds the view tree and hands it to bind, which looks up each child by id
 * in a fixed order and fails on the first one missing. getRoot then gives the row's LinearLayout
 * to whatever displays it.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Typed references to the views with ids in item_scanned (written the way the view-binding generator writes them).
 */
public final class ItemScannedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvType;

  private ItemScannedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete, @NonNull TextView tvContent, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScannedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that fit the parent
    // without adding the view. The view is added below only when asked, and parent must then not
    // be null.
    View root = inflater.inflate(R.layout.item_scanned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScannedBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the view that was missing.
    // For example, a missing tvContent makes the message end in the resource name of
    // R.id.tvContent.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast needs the root of item_scanned to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemScannedBinding((LinearLayout) rootView, ivDelete, tvContent, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
