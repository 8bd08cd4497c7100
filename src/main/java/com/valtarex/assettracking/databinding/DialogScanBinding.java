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

/**
 * A view binding class for the view 'dialog_scan.xml'.
 * <p>
 * Contains a public member for each view that has an id attribute, the variables for any
 * <include>s with id's and the root View.
 */
public final class DialogScanBinding implements ViewBinding {
  /**
   * The view at 'dialog_scan.xml'.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with ID 'btnCancel'.
   */
  @NonNull
  public final Button btnCancel;

  /**
   * A view with ID 'btnNext'.
   */
  @NonNull
  public final Button btnNext;

  /**
   * A view with ID 'loading'.
   */
  @NonNull
  public final LinearLayout loading;

  /**
   * A view with ID 'textView2'.
   */
  @NonNull
  public final TextView textView2;

  /**
   * A view with ID 'txtScanned'.
   */
  @NonNull
  public final TextView txtScanned;

  /**
   * Private. Only bind calls it, and it passes the root twice: once as rootView and once as
   * loading.
   */
  private DialogScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull LinearLayout loading, @NonNull TextView textView2,
      @NonNull TextView txtScanned) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.loading = loading;
    this.textView2 = textView2;
    this.txtScanned = txtScanned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view hierarchy that should be created for inflating
   * 'R.layout.dialog_scan'.
   *
   * @param inflater the layout inflater to use
   * @return the view hierarchy created
   */
  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view hierarchy that should be created for inflating
   * 'R.layout.dialog_scan'.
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
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root is returned. A given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_scan, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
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
  public static DialogScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // loading is the root view itself, not a child found by id, so it is the same object
      // getRoot() returns. Changing its visibility or contents changes the whole dialog. A root
      // that is not a LinearLayout fails here with ClassCastException, before textView2 is looked
      // up.
      LinearLayout loading = (LinearLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtScanned;
      TextView txtScanned = ViewBindings.findChildViewById(rootView, id);
      if (txtScanned == null) {
        break missingId;
      }

      return new DialogScanBinding((LinearLayout) rootView, btnCancel, btnNext, loading, textView2,
          txtScanned);
    }
    // id holds the last lookup tried, which is the one that failed. The root can never be
    // reported, since it is not looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
