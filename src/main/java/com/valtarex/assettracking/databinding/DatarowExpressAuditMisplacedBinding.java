/*
 * Binds the misplaced-asset row of the express audit layout to typed fields: a Button, a
 * CustomButton, an image, a CustomLabel and four text columns. inflate builds the view tree and
 * passes its root to bind. bind finds each child by ID in declaration order and builds the binding
 * only when all eight are present. A missing view ends in a NullPointerException naming that
 * view's resource ID.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DatarowExpressAuditMisplacedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFindTag;

  /**
   * The layout must declare this ID with the CustomButton class, because the looked-up view is
   * cast to the field's type when assigned.
   */
  @NonNull
  public final CustomButton btnLocation;

  @NonNull
  public final ImageView imgImage;

  /**
   * As with btnLocation, the view at this ID must be a CustomLabel, or the assignment in bind
   * throws ClassCastException.
   */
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

  private DatarowExpressAuditMisplacedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFindTag, @NonNull CustomButton btnLocation, @NonNull ImageView imgImage,
      @NonNull CustomLabel lblCheck1, @NonNull TextView lblColumn1, @NonNull TextView lblColumn2,
      @NonNull TextView lblColumn3, @NonNull TextView lblColumn4) {
    this.rootView = rootView;
    this.btnFindTag = btnFindTag;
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
  public static DatarowExpressAuditMisplacedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params are applied and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowExpressAuditMisplacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call so layout params come from the parent without attaching;
    // attaching happens below instead. With attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.datarow_express_audit_misplaced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowExpressAuditMisplacedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id pointing at the view that was
    // missing. For example, if only lblColumn3 is absent, the five lookups before it succeed and
    // the exception names lblColumn3.
    missingId: {
      id = R.id.btnFindTag;
      Button btnFindTag = ViewBindings.findChildViewById(rootView, id);
      if (btnFindTag == null) {
        break missingId;
      }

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

      // Reached only after all eight lookups succeed; the root itself needs no lookup, only the
      // cast.
      return new DatarowExpressAuditMisplacedBinding((LinearLayout) rootView, btnFindTag,
          btnLocation, imgImage, lblCheck1, lblColumn1, lblColumn2, lblColumn3, lblColumn4);
    }
    // Error path for any break above: the ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
