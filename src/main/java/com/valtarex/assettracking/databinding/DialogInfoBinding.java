/*
 * Binds R.layout.dialog_info to typed fields. Its FrameLayout root is exposed both through getRoot
 * and as the public loading field, and the lstItems ListView is found by id. bind performs that
 * single lookup and throws naming it when absent.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ListView lstItems;

  private DialogInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loading,
      @NonNull ListView lstItems) {
    this.rootView = rootView;
    this.loading = loading;
    this.lstItems = lstItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    FrameLayout loading = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when lstItems exists.
    int id;
    missingId: {
      id = R.id.lstItems;
      ListView lstItems = ViewBindings.findChildViewById(rootView, id);
      if (lstItems == null) {
        break missingId;
      }

      // One view is passed twice, as rootView and loading.
      return new DialogInfoBinding((FrameLayout) rootView, loading, lstItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
