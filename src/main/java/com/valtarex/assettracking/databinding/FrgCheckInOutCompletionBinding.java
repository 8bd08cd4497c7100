/*
 * Inflates or binds the frg_check_in_out_completion layout and returns one holder with its
 * RelativeLayout root and eight required child views: two ImageViews, five LinearLayouts and a
 * RecyclerView. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order. It either builds the holder through the private constructor or throws a
 * NullPointerException naming the first id it could not find. All view fields are final and set
 * once, so a holder stays tied to the view tree it was bound from.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgCheckInOutCompletionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAttributes;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final LinearLayout layoutAttributes;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final RecyclerView rv;

  private FrgCheckInOutCompletionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAttributes, @NonNull ImageView ivComment,
      @NonNull LinearLayout layoutAttributes, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutSave, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivAttributes = ivAttributes;
    this.ivComment = ivComment;
    this.layoutAttributes = layoutAttributes;
    this.layoutButtons = layoutButtons;
    this.layoutCancel = layoutCancel;
    this.layoutComment = layoutComment;
    this.layoutSave = layoutSave;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout because bind casts it.
    return rootView;
  }

  @NonNull
  public static FrgCheckInOutCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCheckInOutCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return
    // parent instead of the layout root. The manual addView below attaches it, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.frg_check_in_out_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCheckInOutCompletionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it
    // searched for, so only the first missing view in lookup order is reported. With ivAttributes
    // found and ivComment absent, id ends as the ivComment id.
    missingId: {
      id = R.id.ivAttributes;
      // findChildViewById searches only below rootView, not rootView itself.
      ImageView ivAttributes = ViewBindings.findChildViewById(rootView, id);
      if (ivAttributes == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.layoutAttributes;
      LinearLayout layoutAttributes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttributes == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FrgCheckInOutCompletionBinding((RelativeLayout) rootView, ivAttributes, ivComment,
          layoutAttributes, layoutButtons, layoutCancel, layoutComment, layoutSave, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
