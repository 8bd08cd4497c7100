/*
 * Maps the twenty-one child views of the dlg_asset_enquiry_filter layout onto typed fields: a
 * check box, seven text inputs, six image views, three LinearLayouts and four text views. inflate
 * builds the layout and hands its root to bind. bind searches for each child by id in a fixed
 * order and is the only place that constructs an instance. The first view bind cannot find stops
 * it with a NullPointerException naming that view, so a returned binding never holds a null field.
 * The root must be a LinearLayout because bind casts it.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DlgAssetEnquiryFilterBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it holds the view bind was given, already cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the twenty other public view fields are assigned once in the constructor and are
   * non-null for any instance, since bind builds one only after all lookups succeed.
   */
  @NonNull
  public final CheckBox checkBoxWithoutSensor;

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
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivReaderState;

  @NonNull
  public final ImageView ivScanAssetId;

  @NonNull
  public final ImageView ivScanModel;

  @NonNull
  public final ImageView ivScanSerialNo;

  @NonNull
  public final ImageView ivScanTagId;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutFilter;

  /**
   * Exposed as a field like the others, so bind also requires a view with this id. Removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvScannerStatus;

  /**
   * Private, so instances come only from bind. The parameter order follows bind's lookup order,
   * and each view is stored as passed, without checks.
   */
  private DlgAssetEnquiryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxWithoutSensor, @NonNull EditText etAssetId,
      @NonNull EditText etBrand, @NonNull EditText etDescription, @NonNull EditText etModel,
      @NonNull EditText etRefId, @NonNull EditText etSerialNo, @NonNull EditText etTagId,
      @NonNull ImageView ivOptions, @NonNull ImageView ivReaderState,
      @NonNull ImageView ivScanAssetId, @NonNull ImageView ivScanModel,
      @NonNull ImageView ivScanSerialNo, @NonNull ImageView ivScanTagId,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout linearLayout9, @NonNull TextView tvCategory,
      @NonNull TextView tvLocation, @NonNull TextView tvReset, @NonNull TextView tvScannerStatus) {
    this.rootView = rootView;
    this.checkBoxWithoutSensor = checkBoxWithoutSensor;
    this.etAssetId = etAssetId;
    this.etBrand = etBrand;
    this.etDescription = etDescription;
    this.etModel = etModel;
    this.etRefId = etRefId;
    this.etSerialNo = etSerialNo;
    this.etTagId = etTagId;
    this.ivOptions = ivOptions;
    this.ivReaderState = ivReaderState;
    this.ivScanAssetId = ivScanAssetId;
    this.ivScanModel = ivScanModel;
    this.ivScanSerialNo = ivScanSerialNo;
    this.ivScanTagId = ivScanTagId;
    this.layoutBack = layoutBack;
    this.layoutFilter = layoutFilter;
    this.linearLayout9 = linearLayout9;
    this.tvCategory = tvCategory;
    this.tvLocation = tvLocation;
    this.tvReset = tvReset;
    this.tvScannerStatus = tvScannerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind was given, which after inflate is the inflated layout root whether or
    // not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static DlgAssetEnquiryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAssetEnquiryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. With true, inflate would
    // return parent instead of the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.dlg_asset_enquiry_filter, parent, false);
    // Attaching here needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAssetEnquiryFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    // The twenty-one lookups run in field order. A missing tvScannerStatus, the last one, is
    // detected only after the other twenty succeed, and id then holds R.id.tvScannerStatus when
    // the block breaks.
    missingId: {
      id = R.id.checkBoxWithoutSensor;
      CheckBox checkBoxWithoutSensor = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWithoutSensor == null) {
        break missingId;
      }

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

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivReaderState;
      ImageView ivReaderState = ViewBindings.findChildViewById(rootView, id);
      if (ivReaderState == null) {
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

      id = R.id.ivScanSerialNo;
      ImageView ivScanSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSerialNo == null) {
        break missingId;
      }

      id = R.id.ivScanTagId;
      ImageView ivScanTagId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTagId == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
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

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvScannerStatus;
      TextView tvScannerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned views. The cast then needs the root to
      // be a LinearLayout, or it throws ClassCastException.
      return new DlgAssetEnquiryFilterBinding((LinearLayout) rootView, checkBoxWithoutSensor,
          etAssetId, etBrand, etDescription, etModel, etRefId, etSerialNo, etTagId, ivOptions,
          ivReaderState, ivScanAssetId, ivScanModel, ivScanSerialNo, ivScanTagId, layoutBack,
          layoutFilter, linearLayout9, tvCategory, tvLocation, tvReset, tvScannerStatus);
    }
    // The numeric id is turned into its package:type/entry resource name, so the exception message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
