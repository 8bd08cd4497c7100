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

/**
 * A view binding class for the view 'dialog_new_location_category.xml'.
 * <p>
 * Contains a public member for each view that has an id attribute, the variables for any
 * <include>s with id's and the root View.
 */
public final class DialogNewLocationCategoryBinding implements ViewBinding {
  /**
   * The view at 'dialog_new_location_category.xml'.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with ID 'btnAdd'.
   */
  @NonNull
  public final Button btnAdd;

  /**
   * A view with ID 'btnCancel'.
   */
  @NonNull
  public final Button btnCancel;

  /**
   * A view with ID 'etName'.
   */
  @NonNull
  public final EditText etName;

  /**
   * A view with ID 'tvTitle'.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Instances come only from bind, which has found every argument before calling this.
   */
  private DialogNewLocationCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnCancel, @NonNull EditText etName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.etName = etName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view hierarchy that should be created for inflating
   * 'R.layout.dialog_new_location_category'.
   *
   * @param inflater the layout inflater to use
   * @return the view hierarchy created
   */
  @NonNull
  public static DialogNewLocationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view hierarchy that should be created for inflating
   * 'R.layout.dialog_new_location_category'.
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
  public static DialogNewLocationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root. A non-null parent
    // still shapes its layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.dialog_new_location_category, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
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
  public static DialogNewLocationCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. When several ids are absent, the exception names the earliest
      // one, so btnAdd is reported before btnCancel.
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new DialogNewLocationCategoryBinding((LinearLayout) rootView, btnAdd, btnCancel,
          etName, tvTitle);
    }
    // id still holds the lookup that failed, so the message names that resource. For example, if
    // only etName is absent, the text ends in id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
