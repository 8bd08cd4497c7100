/*
 * Binds the btm_dlg_transfer_site layout to typed references, including a quantity EditText,
 * from-site and to-site TextViews, title and save TextViews, and back, save and to-site layouts.
 * inflate inflates the layout and passes the root to bind. bind resolves every required view by id
 * before calling the private constructor. A missing view makes bind throw a NullPointerException
 * naming that view's id, so no partly filled binding can exist.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class BtmDlgTransferSiteBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor. It is non-null because bind stops
   * before construction when any lookup returns null.
   */
  @NonNull
  public final EditText etQty;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final RelativeLayout layoutToSite;

  @NonNull
  public final TextView tvFromSite;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToSite;

  /**
   * Only bind calls this, after all eight lookups have succeeded. Several parameters share the
   * type TextView, so the argument order in bind must match this list.
   */
  private BtmDlgTransferSiteBinding(@NonNull LinearLayout rootView, @NonNull EditText etQty,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutSave,
      @NonNull RelativeLayout layoutToSite, @NonNull TextView tvFromSite, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvToSite) {
    this.rootView = rootView;
    this.etQty = etQty;
    this.layoutBack = layoutBack;
    this.layoutSave = layoutSave;
    this.layoutToSite = layoutToSite;
    this.tvFromSite = tvFromSite;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvToSite = tvToSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtmDlgTransferSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtmDlgTransferSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root while the parent still provides
    // its layout params. With true, the call would return the parent, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.btm_dlg_transfer_site, parent, false);
    // Attaching by hand means attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtmDlgTransferSiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before every lookup, so the break carries the failed view's id out of the
    // block. Example: if etQty, layoutBack and layoutSave exist but layoutToSite does not, id ends
    // as R.id.layoutToSite, and the later views are never looked up.
    missingId: {
      id = R.id.etQty;
      EditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutToSite;
      RelativeLayout layoutToSite = ViewBindings.findChildViewById(rootView, id);
      if (layoutToSite == null) {
        break missingId;
      }

      id = R.id.tvFromSite;
      TextView tvFromSite = ViewBindings.findChildViewById(rootView, id);
      if (tvFromSite == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToSite;
      TextView tvToSite = ViewBindings.findChildViewById(rootView, id);
      if (tvToSite == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. A root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new BtmDlgTransferSiteBinding((LinearLayout) rootView, etQty, layoutBack, layoutSave,
          layoutToSite, tvFromSite, tvSave, tvTitle, tvToSite);
    }
    // Only the break path reaches here. getResourceName turns the remembered id into the name
    // shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
