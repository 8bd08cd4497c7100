/*
 * Gives typed access to the datarow_verify_presence_misplaced row: a CustomButton, an image, a
 * CustomLabel and four text labels under a LinearLayout root. The inflate overloads create the
 * view and end in bind, which resolves all seven children by ID in declaration order. A missing
 * child stops the sequence with a NullPointerException naming its resource, so a returned binding
 * always has every field set.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.views.CustomButton;
import com.valtarex.views.CustomLabel;

public final class DatarowVerifyPresenceMisplacedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomButton, so the layout must declare this ID on a view of that class. A plain
   * Button with the same ID would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final CustomButton btnLocation;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final CustomLabel lblCheck1;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblColumn2;

  @NonNull
  public final TextView lblColumn3;

  @NonNull
  public final TextView lblColumn4;

  private DatarowVerifyPresenceMisplacedBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnLocation, @NonNull ImageView imgImage,
      @NonNull CustomLabel lblCheck1, @NonNull TextView lblColumn1, @NonNull TextView lblColumn2,
      @NonNull TextView lblColumn3, @NonNull TextView lblColumn4) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.imgImage = imgImage;
    this.lblCheck1 = lblCheck1;
    this.lblColumn1 = lblColumn1;
    this.lblColumn2 = lblColumn2;
    this.lblColumn3 = lblColumn3;
    this.lblColumn4 = lblColumn4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowVerifyPresenceMisplacedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowVerifyPresenceMisplacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.datarow_verify_presence_misplaced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowVerifyPresenceMisplacedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order with id updated first, so the first absent view decides the
    // message. If btnLocation is missing, nothing else is searched.
    missingId: {
      id = R.id.btnLocation;
      CustomButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.lblCheck1;
      CustomLabel lblCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (lblCheck1 == null) {
        break missingId;
      }

      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      id = R.id.lblColumn2;
      TextView lblColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn2 == null) {
        break missingId;
      }

      id = R.id.lblColumn3;
      TextView lblColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn3 == null) {
        break missingId;
      }

      id = R.id.lblColumn4;
      TextView lblColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn4 == null) {
        break missingId;
      }

      // All seven children were found. The root itself is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new DatarowVerifyPresenceMisplacedBinding((LinearLayout) rootView, btnLocation,
          imgImage, lblCheck1, lblColumn1, lblColumn2, lblColumn3, lblColumn4);
    }
    // Builds the message from the resource name of the failed ID rather than from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
