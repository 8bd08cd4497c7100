/*
 * Gives typed access to the dlg_ask_three_option layout: three buttons and two text views under a
 * LinearLayout root. Both inflate overloads end in bind, the one place the private constructor is
 * called, so a returned instance always has all five views. A missing view aborts bind with a
 * NullPointerException carrying that view's resource name.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DlgAskThreeOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFirstPositive;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnSecondPositive;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order bind finds them, which puts btnNegative between the two
   * positive buttons.
   */
  private DlgAskThreeOptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFirstPositive, @NonNull Button btnNegative,
      @NonNull Button btnSecondPositive, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFirstPositive = btnFirstPositive;
    this.btnNegative = btnNegative;
    this.btnSecondPositive = btnSecondPositive;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAskThreeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAskThreeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. Attachment
    // happens afterwards, and only with a non-null parent.
    View root = inflater.inflate(R.layout.dlg_ask_three_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAskThreeOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    // If btnFirstPositive is present but btnSecondPositive is not, the third lookup breaks with id
    // set to R.id.btnSecondPositive, and that name ends up in the exception message.
    missingId: {
      id = R.id.btnFirstPositive;
      Button btnFirstPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstPositive == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnSecondPositive;
      Button btnSecondPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondPositive == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root of dlg_ask_three_option must be a
      // LinearLayout or the cast throws.
      return new DlgAskThreeOptionBinding((LinearLayout) rootView, btnFirstPositive, btnNegative,
          btnSecondPositive, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
