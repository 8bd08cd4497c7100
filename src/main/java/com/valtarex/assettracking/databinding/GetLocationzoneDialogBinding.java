/*
 * Binds a dialog layout with two buttons, a title label and an editable zone name field. inflate
 * builds R.layout.get_locationzone_dialog, and bind finds the four views by id in the order
 * btnCancel, btnSet, lblTitle, zoneName. The first one missing stops bind with a
 * NullPointerException that names it. No listeners or text are set here; wiring the buttons and
 * reading zoneName is left to the caller.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class GetLocationzoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final TextView lblTitle;

  /**
   * The input field; this class never reads or changes its content.
   */
  @NonNull
  public final EditText zoneName;

  private GetLocationzoneDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSet, @NonNull TextView lblTitle, @NonNull EditText zoneName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSet = btnSet;
    this.lblTitle = lblTitle;
    this.zoneName = zoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetLocationzoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The returned binding wraps the inflated
   * root, not the parent.
   */
  @NonNull
  public static GetLocationzoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_locationzone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If btnCancel and btnSet are both missing, only btnCancel is reported, because the checks stop
   * at the first gap.
   */
  @NonNull
  public static GetLocationzoneDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSet;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.zoneName;
      EditText zoneName = ViewBindings.findChildViewById(rootView, id);
      if (zoneName == null) {
        break missingId;
      }

      // Reached once all four views are found. The cast needs the layout root to be a
      // LinearLayout.
      return new GetLocationzoneDialogBinding((LinearLayout) rootView, btnCancel, btnSet, lblTitle,
          zoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
