/*
 * Binds the row view inflated from item_checkout_completion to fourteen typed child views, so
 * callers fill the row through fields instead of repeated lookups. Both inflate overloads inflate
 * the layout and pass its root to bind, which resolves every id in a fixed order and only then
 * builds the instance. bind can also be called alone on a view that is already inflated. The
 * fields are final, so one binding serves one row view for its whole life.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Typed references to the views with ids in item_checkout_completion (written the way the view-binding generator writes them).
 */
public final class ItemCheckoutCompletionBinding implements ViewBinding {
  /**
   * bind casts the view it gets to LinearLayout, so a layout whose top element is some other type
   * fails with ClassCastException, not with the missing-id message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view in this row; whatever the user types stays on the view and is not
   * copied into this binding.
   */
  @NonNull
  public final EditText etLastReading;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutWarning;

  /**
   * This class sets no adapter on either RecyclerView; whoever fills the row must attach one
   * before any list content can show.
   */
  @NonNull
  public final RecyclerView rvAttributes;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNextService;

  @NonNull
  public final TextView tvRefId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUom;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ItemCheckoutCompletionBinding(@NonNull LinearLayout rootView, @NonNull EditText etLastReading, @NonNull ImageView ivImage, @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutWarning, @NonNull RecyclerView rvAttributes, @NonNull RecyclerView rvServices, @NonNull TextView tvAssetId, @NonNull TextView tvCategory, @NonNull TextView tvCondition, @NonNull TextView tvLocation, @NonNull TextView tvNextService, @NonNull TextView tvRefId, @NonNull TextView tvStatus, @NonNull TextView tvUom) {
    this.rootView = rootView;
    this.etLastReading = etLastReading;
    this.ivImage = ivImage;
    this.layoutStatus = layoutStatus;
    this.layoutWarning = layoutWarning;
    this.rvAttributes = rvAttributes;
    this.rvServices = rvServices;
    this.tvAssetId = tvAssetId;
    this.tvCategory = tvCategory;
    this.tvCondition = tvCondition;
    this.tvLocation = tvLocation;
    this.tvNextService = tvNextService;
    this.tvRefId = tvRefId;
    this.tvStatus = tvStatus;
    this.tvUom = tvUom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build layout
    // params from the root's layout_ attributes, and attaching is done by hand so the method
    // returns this row's root, not the parent.
    View root = inflater.inflate(R.layout.item_checkout_completion, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id, in the order of the statements below. For example, if tvCategory
   * is missing, the six lookups before it succeed, id is left at R.id.tvCategory, the exception
   * names that id, and the views after it are never searched for.
   */
  @NonNull
  public static ItemCheckoutCompletionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      id = R.id.etLastReading;
      EditText etLastReading = ViewBindings.findChildViewById(rootView, id);
      if (etLastReading == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutWarning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.rvAttributes;
      RecyclerView rvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributes == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tvAssetId;
      TextView tvAssetId = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetId == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNextService;
      TextView tvNextService = ViewBindings.findChildViewById(rootView, id);
      if (tvNextService == null) {
        break missingId;
      }

      id = R.id.tvRefId;
      TextView tvRefId = ViewBindings.findChildViewById(rootView, id);
      if (tvRefId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      return new ItemCheckoutCompletionBinding((LinearLayout) rootView, etLastReading, ivImage, layoutStatus, layoutWarning, rvAttributes, rvServices, tvAssetId, tvCategory, tvCondition, tvLocation, tvNextService, tvRefId, tvStatus, tvUom);
    }
    // Turns the int id into its full resource name for the message; this call throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
