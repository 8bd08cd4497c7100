/*
 * Binds the dlg_affix_error layout, which holds two LinearLayouts and one RecyclerView. inflate
 * creates the tree and calls bind. bind finds the three ids in order and either builds the binding
 * or throws, naming the first absent id.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DlgAffixErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView rv;

  /**
   * Called only by bind, once all three views have been found.
   */
  private DlgAffixErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout linearLayout9, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.linearLayout9 = linearLayout9;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAffixErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAffixErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, is what bind receives.
    // A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dlg_affix_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAffixErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw. With both linearLayout9 and rv missing, linearLayout9
    // is reported because it is checked first.
    missingId: {
      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new DlgAffixErrorBinding((LinearLayout) rootView, layoutBack, linearLayout9, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
