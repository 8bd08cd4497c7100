package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * A view binding class for the view 'dialog_password.xml'.
 * <p>
 * Contains a public member for each view that has an id attribute, the variables for any
 * <include>s with id's and the root View.
 */
public final class DialogPasswordBinding implements ViewBinding {
  /**
   * The view at 'dialog_password.xml'.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with ID 'btn_cancel'.
   */
  @NonNull
  public final Button btnCancel;

  /**
   * A view with ID 'btn_connect'.
   */
  @NonNull
  public final Button btnConnect;

  /**
   * A view with ID 'connect_password'.
   */
  @NonNull
  public final EditText connectPassword;

  /**
   * Private. bind is the only caller, so all three views are present whenever an instance exists.
   */
  private DialogPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConnect, @NonNull EditText connectPassword) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConnect = btnConnect;
    this.connectPassword = connectPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view hierarchy that should be created for inflating
   * 'R.layout.dialog_password'.
   *
   * @param inflater the layout inflater to use
   * @return the view hierarchy created
   */
  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view hierarchy that should be created for inflating
   * 'R.layout.dialog_password'.
   *
   * @param inflater the layout inflater to use
   * @param parent optional; if non-null, the parent for the views created. If {@code attachToParent}
   * is {@code false}, the views are not added automatically, but the {@code parent} should be
   * provided to create appropriate {@link ViewGroup.LayoutParams} for the root
   * @param attachToParent true if the views should be added directly to the provided
   * {@code parent}, otherwise false
   * @return the view hierarchy created
   */
  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the layout root, not parent. When
    // parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to create an instance of this class.
   * <p>If the given {@link View} does not match the expected layout, then a
   * {@link NullPointerException} is thrown.</p>
   *
   * @param rootView the view that contains the required views
   * @return the new instance of this class for the given view
   */
  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order btn_cancel, btn_connect, connect_password. The first absent one ends
      // the block and is the one reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.connect_password;
      EditText connectPassword = ViewBindings.findChildViewById(rootView, id);
      if (connectPassword == null) {
        break missingId;
      }

      // The root is not looked up by id. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogPasswordBinding((LinearLayout) rootView, btnCancel, btnConnect,
          connectPassword);
    }
    // Resource names use the XML ids, so the message shows btn_cancel rather than the field name
    // btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
