/*
 * Gives typed access to the datarow_transfer_image row, which holds an image, description and
 * label texts, a delete button and several nested layouts under a LinearLayout root. The inflate
 * overloads create the view tree from the layout resource and pass it to bind. bind resolves ten
 * children by ID in the order listed and takes deleteItemsLay from the root itself. Every field of
 * the finished binding is therefore non-null.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DatarowTransferImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MainbttnHolders;

  @NonNull
  public final Button btnDelete;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout deleteItemsLay;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final TextView lblColumn1;

  @NonNull
  public final TextView lblHasKit;

  @NonNull
  public final RelativeLayout relativeLayoutx;

  @NonNull
  public final RelativeLayout relativeLayoutx2;

  @NonNull
  public final RelativeLayout relativeLine2;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DatarowTransferImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MainbttnHolders, @NonNull Button btnDelete,
      @NonNull LinearLayout deleteItemsLay, @NonNull TextView desc, @NonNull ImageView imgView,
      @NonNull LinearLayout layoutBorder, @NonNull TextView lblColumn1,
      @NonNull TextView lblHasKit, @NonNull RelativeLayout relativeLayoutx,
      @NonNull RelativeLayout relativeLayoutx2, @NonNull RelativeLayout relativeLine2) {
    this.rootView = rootView;
    this.MainbttnHolders = MainbttnHolders;
    this.btnDelete = btnDelete;
    this.deleteItemsLay = deleteItemsLay;
    this.desc = desc;
    this.imgView = imgView;
    this.layoutBorder = layoutBorder;
    this.lblColumn1 = lblColumn1;
    this.lblHasKit = lblHasKit;
    this.relativeLayoutx = relativeLayoutx;
    this.relativeLayoutx2 = relativeLayoutx2;
    this.relativeLine2 = relativeLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatarowTransferImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatarowTransferImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.datarow_transfer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatarowTransferImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its ID to id, and the first null breaks out with id still set. For
    // example, if MainbttnHolders and btnDelete are present but desc is absent, the thrown message
    // names desc.
    missingId: {
      id = R.id.MainbttnHolders;
      LinearLayout MainbttnHolders = ViewBindings.findChildViewById(rootView, id);
      if (MainbttnHolders == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since the child lookups only look beneath
      // the root and would not match the root's own ID. The cast requires the root to be a
      // LinearLayout.
      LinearLayout deleteItemsLay = (LinearLayout) rootView;

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layoutBorder;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.lblColumn1;
      TextView lblColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (lblColumn1 == null) {
        break missingId;
      }

      id = R.id.lblHasKit;
      TextView lblHasKit = ViewBindings.findChildViewById(rootView, id);
      if (lblHasKit == null) {
        break missingId;
      }

      id = R.id.relativeLayoutx;
      RelativeLayout relativeLayoutx = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutx == null) {
        break missingId;
      }

      id = R.id.relativeLayoutx2;
      RelativeLayout relativeLayoutx2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutx2 == null) {
        break missingId;
      }

      id = R.id.relativeLine2;
      RelativeLayout relativeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLine2 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView is passed twice, once as the root and
      // once as deleteItemsLay.
      return new DatarowTransferImageBinding((LinearLayout) rootView, MainbttnHolders, btnDelete,
          deleteItemsLay, desc, imgView, layoutBorder, lblColumn1, lblHasKit, relativeLayoutx,
          relativeLayoutx2, relativeLine2);
    }
    // Turns the numeric ID of the first missing view into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
