/*
 * Inflates frg_asset_search, or binds an already inflated root, and keeps typed references to its
 * LinearLayout root and twenty required children of six view types, including a Scanner view. Both
 * inflate overloads finish in bind, which looks the children up by ID in a fixed order and throws
 * on the first one absent, so an instance only exists with every field filled. The holder keeps no
 * other state; callers reach views through the public final fields and the root through getRoot.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.Scanner;

/**
 * Instances are immutable holders; none of the fields can be reassigned after bind.
 */
public final class FrgAssetSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAssetId;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final EditText etRefId;

  @NonNull
  public final EditText etSerialNo;

  @NonNull
  public final EditText etTagId;

  @NonNull
  public final ImageView ivScanAssetId;

  @NonNull
  public final ImageView ivScanModel;

  @NonNull
  public final ImageView ivScanSn;

  @NonNull
  public final ImageView ivScanTagId;

  @NonNull
  public final RelativeLayout layoutAvailability;

  @NonNull
  public final LinearLayout layoutClear;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTagId;

  /**
   * Typed as the custom Scanner view, so the view under R.id.scanner in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final Scanner scanner;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLocation;

  /**
   * Several parameters share a type, such as the seven EditText ones, so the compiler cannot catch
   * arguments passed in the wrong order; bind passes them in the same order as the fields are
   * declared.
   */
  private FrgAssetSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etAssetId,
      @NonNull EditText etBrand, @NonNull EditText etDescription, @NonNull EditText etModel,
      @NonNull EditText etRefId, @NonNull EditText etSerialNo, @NonNull EditText etTagId,
      @NonNull ImageView ivScanAssetId, @NonNull ImageView ivScanModel,
      @NonNull ImageView ivScanSn, @NonNull ImageView ivScanTagId,
      @NonNull RelativeLayout layoutAvailability, @NonNull LinearLayout layoutClear,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutTagId,
      @NonNull Scanner scanner, @NonNull TextView textView18, @NonNull TextView tvAvailability,
      @NonNull TextView tvCategory, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.etAssetId = etAssetId;
    this.etBrand = etBrand;
    this.etDescription = etDescription;
    this.etModel = etModel;
    this.etRefId = etRefId;
    this.etSerialNo = etSerialNo;
    this.etTagId = etTagId;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanModel = ivScanModel;
    this.ivScanSn = ivScanSn;
    this.ivScanTagId = ivScanTagId;
    this.layoutAvailability = layoutAvailability;
    this.layoutClear = layoutClear;
    this.layoutSearch = layoutSearch;
    this.layoutTagId = layoutTagId;
    this.scanner = scanner;
    this.textView18 = textView18;
    this.tvAvailability = tvAvailability;
    this.tvCategory = tvCategory;
    this.tvLocation = tvLocation;
  }

  /**
   * Returns the narrower LinearLayout type instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAssetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAssetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent is used only for layout parameters; an attachToParent
    // of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frg_asset_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every required ID; both inflate overloads also build
   * the holder through it, so a layout change that drops one of these IDs shows up as this
   * exception at inflation time.
   */
  @NonNull
  public static FrgAssetSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of ID name, and each sets id first, so when several views
    // are missing the break leaves id at the alphabetically first of them.
    missingId: {
      id = R.id.etAssetId;
      EditText etAssetId = ViewBindings.findChildViewById(rootView, id);
      if (etAssetId == null) {
        break missingId;
      }

      id = R.id.etBrand;
      EditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etModel;
      EditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.etRefId;
      EditText etRefId = ViewBindings.findChildViewById(rootView, id);
      if (etRefId == null) {
        break missingId;
      }

      id = R.id.etSerialNo;
      EditText etSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNo == null) {
        break missingId;
      }

      id = R.id.etTagId;
      EditText etTagId = ViewBindings.findChildViewById(rootView, id);
      if (etTagId == null) {
        break missingId;
      }

      id = R.id.ivScanAssetId;
      ImageView ivScanAssetId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAssetId == null) {
        break missingId;
      }

      id = R.id.ivScanModel;
      ImageView ivScanModel = ViewBindings.findChildViewById(rootView, id);
      if (ivScanModel == null) {
        break missingId;
      }

      id = R.id.ivScanSn;
      ImageView ivScanSn = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSn == null) {
        break missingId;
      }

      id = R.id.ivScanTagId;
      ImageView ivScanTagId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTagId == null) {
        break missingId;
      }

      id = R.id.layoutAvailability;
      RelativeLayout layoutAvailability = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailability == null) {
        break missingId;
      }

      id = R.id.layoutClear;
      LinearLayout layoutClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutClear == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTagId;
      LinearLayout layoutTagId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagId == null) {
        break missingId;
      }

      id = R.id.scanner;
      // findChildViewById returns whatever type the caller expects, so a view of another class
      // under this ID throws ClassCastException here rather than returning null.
      Scanner scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tvAvailability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new FrgAssetSearchBinding((LinearLayout) rootView, etAssetId, etBrand, etDescription,
          etModel, etRefId, etSerialNo, etTagId, ivScanAssetId, ivScanModel, ivScanSn, ivScanTagId,
          layoutAvailability, layoutClear, layoutSearch, layoutTagId, scanner, textView18,
          tvAvailability, tvCategory, tvLocation);
    }
    // Example: if all views through ivScanSn are found but ivScanTagId and tvLocation are both
    // missing, id is R.id.ivScanTagId and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing ID; restoring it may expose the next missing
    // one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
