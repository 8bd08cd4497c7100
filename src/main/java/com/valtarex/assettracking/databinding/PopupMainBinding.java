/*
 * Binds the popup_main layout: a LinearLayout root with three nested LinearLayouts, two Buttons
 * and two TextViews below it. inflate builds the tree and defers to bind, which checks the seven
 * ids in sequence and constructs the holder only when all of them resolve. getRoot returns the
 * same LinearLayout that bind received, and that is the view a caller places in a window or
 * container.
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

public final class PopupMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name is its layout id as written, including the capitalised MainBGHolder,
   * MainBGHolder4 and MainMsgArea, so renaming an id in the layout changes the field name too.
   */
  @NonNull
  public final LinearLayout MainBGHolder;

  @NonNull
  public final LinearLayout MainBGHolder4;

  @NonNull
  public final LinearLayout MainMsgArea;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView lblMsgArea;

  @NonNull
  public final TextView lblTitleArea;

  private PopupMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout MainBGHolder,
      @NonNull LinearLayout MainBGHolder4, @NonNull LinearLayout MainMsgArea,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextView lblMsgArea,
      @NonNull TextView lblTitleArea) {
    this.rootView = rootView;
    this.MainBGHolder = MainBGHolder;
    this.MainBGHolder4 = MainBGHolder4;
    this.MainMsgArea = MainMsgArea;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.lblMsgArea = lblMsgArea;
    this.lblTitleArea = lblTitleArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the popup with no parent, so its root gets no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the popup's own root even when a parent is given.
    // addView below then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The first failing lookup decides the error. For example, if MainBGHolder and MainBGHolder4
      // resolve but MainMsgArea does not, id is R.id.MainMsgArea when control leaves the block.
      id = R.id.MainBGHolder;
      LinearLayout MainBGHolder = ViewBindings.findChildViewById(rootView, id);
      if (MainBGHolder == null) {
        break missingId;
      }

      id = R.id.MainBGHolder4;
      LinearLayout MainBGHolder4 = ViewBindings.findChildViewById(rootView, id);
      if (MainBGHolder4 == null) {
        break missingId;
      }

      id = R.id.MainMsgArea;
      LinearLayout MainMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (MainMsgArea == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.lblMsgArea;
      TextView lblMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (lblMsgArea == null) {
        break missingId;
      }

      id = R.id.lblTitleArea;
      TextView lblTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleArea == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views; the cast then requires rootView itself
      // to be a LinearLayout.
      return new PopupMainBinding((LinearLayout) rootView, MainBGHolder, MainBGHolder4,
          MainMsgArea, btnNo, btnYes, lblMsgArea, lblTitleArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The int id is turned into its resource name for the message, which reads like "Missing
    // required view with ID: com.valtarex.assettracking:id/btnYes".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
