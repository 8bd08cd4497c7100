/*
 * Holds typed references to two linear layouts, a button, an image view and a nested relative
 * layout inside one popup whose root is a RelativeLayout. inflate creates the views and passes
 * them to bind. bind finds each child by id and throws a NullPointerException naming the first one
 * that is absent. If all are found, bind wraps them in an instance that only stores them.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class PopupImageAddNewBinding implements ViewBinding {
  /**
   * Unlike the other popups here, the root is a RelativeLayout; bind casts to that type, and
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout MainBGHold;

  @NonNull
  public final LinearLayout MainHolderLayoutsChilds2;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageView imgImage;

  /**
   * Found by id like the other children, so it is a field of its own and separate from rootView,
   * although both have the same type.
   */
  @NonNull
  public final RelativeLayout relativeLayoutx2j;

  private PopupImageAddNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout MainBGHold, @NonNull LinearLayout MainHolderLayoutsChilds2,
      @NonNull Button btnRemove, @NonNull ImageView imgImage,
      @NonNull RelativeLayout relativeLayoutx2j) {
    this.rootView = rootView;
    this.MainBGHold = MainBGHold;
    this.MainHolderLayoutsChilds2 = MainHolderLayoutsChilds2;
    this.btnRemove = btnRemove;
    this.imgImage = imgImage;
    this.relativeLayoutx2j = relativeLayoutx2j;
  }

  /**
   * The return type is narrowed to RelativeLayout to match the root field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImageAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImageAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout parameters from the parent but does not attach; the check below
    // attaches by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_image_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run from MainBGHold to relativeLayoutx2j, and only the first missing one is
   * reported.
   */
  @NonNull
  public static PopupImageAddNewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // id follows the current lookup. If btnRemove were missing, two lookups pass, the break leaves
    // id at R.id.btnRemove, and the image and nested layout are never searched.
    missingId: {
      id = R.id.MainBGHold;
      LinearLayout MainBGHold = ViewBindings.findChildViewById(rootView, id);
      if (MainBGHold == null) {
        break missingId;
      }

      id = R.id.MainHolderLayoutsChilds2;
      LinearLayout MainHolderLayoutsChilds2 = ViewBindings.findChildViewById(rootView, id);
      if (MainHolderLayoutsChilds2 == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.relativeLayoutx2j;
      RelativeLayout relativeLayoutx2j = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutx2j == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, even after
      // every child was found.
      return new PopupImageAddNewBinding((RelativeLayout) rootView, MainBGHold,
          MainHolderLayoutsChilds2, btnRemove, imgImage, relativeLayoutx2j);
    }
    // The full resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
