/*
 * Binds the affix error item layout: a LinearLayout root holding two TextViews, tvAssetId and
 * tvError. inflate builds R.layout.item_affix_error, and bind looks up tvAssetId and then tvError.
 * It returns a binding only when both exist; otherwise it throws a NullPointerException naming the
 * first one missing.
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

public final class ItemAffixErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvError;

  /**
   * Private; instances come only from bind, which passes views already checked for null.
   */
  private ItemAffixErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAssetId,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvAssetId = tvAssetId;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffixErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The binding always wraps the inflated
   * root, not the parent.
   */
  @NonNull
  public static ItemAffixErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_affix_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With both views absent, the message names tvAssetId, since it is checked first.
   */
  @NonNull
  public static ItemAffixErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tvAssetId;
      TextView tvAssetId = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetId == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Both lookups passed. The cast requires the layout root to be a LinearLayout.
      return new ItemAffixErrorBinding((LinearLayout) rootView, tvAssetId, tvError);
    }
    // getResourceName gives the full name for the message, e.g.
    // "com.valtarex.assettracking:id/tvError".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
