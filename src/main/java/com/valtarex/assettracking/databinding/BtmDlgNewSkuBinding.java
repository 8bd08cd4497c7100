/*
 * Holds typed references to the root LinearLayout and eighteen child views of the btm_dlg_new_sku
 * layout, so callers reach each widget through a field. Either inflate overload builds the tree
 * and hands the root to bind, and bind can also wrap an existing tree. bind resolves all eighteen
 * ids in a fixed order before calling the private constructor. An instance exists only when every
 * view was found; the first missing view ends construction with a NullPointerException naming its
 * id. All fields are final and set once by that constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;

public final class BtmDlgNewSkuBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot as the LinearLayout it was cast to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etManufPartNo;

  @NonNull
  public final EditText etSkuId;

  @NonNull
  public final ImageView ivScanManufPartNo;

  @NonNull
  public final ImageView ivScanSkuId;

  @NonNull
  public final LinearLayout layoutAssign;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutDelete;

  /**
   * Typed as plain View, so the lookup accepts a view of any class that has this id.
   */
  @NonNull
  public final View layoutDeleteDivider;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final RelativeLayout layoutSkuType;

  @NonNull
  public final RelativeLayout layoutUom;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSkuType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUom;

  /**
   * Looked up last, so it is reported as missing only when the other seventeen views were all
   * found.
   */
  @NonNull
  public final WikiIcon wikiIcon;

  /**
   * Only bind calls this, after checking each of the eighteen views against null, so no field
   * holds null.
   */
  private BtmDlgNewSkuBinding(@NonNull LinearLayout rootView, @NonNull EditText etDescription,
      @NonNull EditText etManufPartNo, @NonNull EditText etSkuId,
      @NonNull ImageView ivScanManufPartNo, @NonNull ImageView ivScanSkuId,
      @NonNull LinearLayout layoutAssign, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutDelete, @NonNull View layoutDeleteDivider,
      @NonNull LinearLayout layoutSave, @NonNull RelativeLayout layoutSkuType,
      @NonNull RelativeLayout layoutUom, @NonNull RecyclerView rvImages, @NonNull TextView tvSave,
      @NonNull TextView tvSkuType, @NonNull TextView tvTitle, @NonNull TextView tvUom,
      @NonNull WikiIcon wikiIcon) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etManufPartNo = etManufPartNo;
    this.etSkuId = etSkuId;
    this.ivScanManufPartNo = ivScanManufPartNo;
    this.ivScanSkuId = ivScanSkuId;
    this.layoutAssign = layoutAssign;
    this.layoutBack = layoutBack;
    this.layoutDelete = layoutDelete;
    this.layoutDeleteDivider = layoutDeleteDivider;
    this.layoutSave = layoutSave;
    this.layoutSkuType = layoutSkuType;
    this.layoutUom = layoutUom;
    this.rvImages = rvImages;
    this.tvSave = tvSave;
    this.tvSkuType = tvSkuType;
    this.tvTitle = tvTitle;
    this.tvUom = tvUom;
    this.wikiIcon = wikiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgNewSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout's root attributes are inflated without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgNewSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below, while parent can still supply layout
    // parameters during inflation. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.btm_dlg_new_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgNewSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is assigned before each lookup, the value it holds after a break names the view
    // that failed. For example, if the three text fields and both scan icons resolve but
    // layoutAssign does not, id is R.id.layoutAssign, and the remaining twelve lookups never run.
    // The order of these blocks therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.etDescription;
      // findChildViewById looks only below rootView, not at rootView itself. The result is cast to
      // the declared type, so a matching id on a view of another class throws a ClassCastException
      // instead of breaking.
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etManufPartNo;
      EditText etManufPartNo = ViewBindings.findChildViewById(rootView, id);
      if (etManufPartNo == null) {
        break missingId;
      }

      id = R.id.etSkuId;
      EditText etSkuId = ViewBindings.findChildViewById(rootView, id);
      if (etSkuId == null) {
        break missingId;
      }

      id = R.id.ivScanManufPartNo;
      ImageView ivScanManufPartNo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanManufPartNo == null) {
        break missingId;
      }

      id = R.id.ivScanSkuId;
      ImageView ivScanSkuId = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSkuId == null) {
        break missingId;
      }

      id = R.id.layoutAssign;
      LinearLayout layoutAssign = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssign == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutDeleteDivider;
      // Any view class passes here, so only a missing id can break at this step.
      View layoutDeleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteDivider == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutSkuType;
      RelativeLayout layoutSkuType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuType == null) {
        break missingId;
      }

      id = R.id.layoutUom;
      RelativeLayout layoutUom = ViewBindings.findChildViewById(rootView, id);
      if (layoutUom == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSkuType;
      TextView tvSkuType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      id = R.id.wikiIcon;
      WikiIcon wikiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wikiIcon == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, even after all eighteen
      // children were found.
      return new BtmDlgNewSkuBinding((LinearLayout) rootView, etDescription, etManufPartNo, etSkuId,
          ivScanManufPartNo, ivScanSkuId, layoutAssign, layoutBack, layoutDelete,
          layoutDeleteDivider, layoutSave, layoutSkuType, layoutUom, rvImages, tvSave, tvSkuType,
          tvTitle, tvUom, wikiIcon);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message identifies the missing view by name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
