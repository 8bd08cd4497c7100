/*
 * Wraps the activity_printer_setup layout so its title, a CustomButton, three LinearLayouts and
 * three Spinners are reachable as typed fields. The inflate overloads create the tree and delegate
 * to bind, which resolves all eight children by id in a fixed order and only then builds the
 * instance. A layout missing any of them yields an exception instead of a partly filled object.
 * The fields are final and set once in the constructor.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.views.CustomButton;

public final class ActivityPrinterSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnRefresh;

  @NonNull
  public final LinearLayout layoutCheckOutInPrinter;

  @NonNull
  public final LinearLayout layoutLabelPrinter;

  @NonNull
  public final LinearLayout layoutTrfOutInPrinter;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final Spinner spCheckOutInPrinter;

  @NonNull
  public final Spinner spLabelPrinter;

  @NonNull
  public final Spinner spTrfOutInPrinter;

  /**
   * Views are taken by position, and the three Spinner and three LinearLayout parameters share
   * types, so a reordered call still compiles but fills the wrong fields.
   */
  private ActivityPrinterSetupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnRefresh, @NonNull LinearLayout layoutCheckOutInPrinter,
      @NonNull LinearLayout layoutLabelPrinter, @NonNull LinearLayout layoutTrfOutInPrinter,
      @NonNull TextView lblTitle, @NonNull Spinner spCheckOutInPrinter,
      @NonNull Spinner spLabelPrinter, @NonNull Spinner spTrfOutInPrinter) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.layoutCheckOutInPrinter = layoutCheckOutInPrinter;
    this.layoutLabelPrinter = layoutLabelPrinter;
    this.layoutTrfOutInPrinter = layoutTrfOutInPrinter;
    this.lblTitle = lblTitle;
    this.spCheckOutInPrinter = spCheckOutInPrinter;
    this.spLabelPrinter = spLabelPrinter;
    this.spTrfOutInPrinter = spTrfOutInPrinter;
  }

  /**
   * Returns the view bind received, the top of the whole tree, not any of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_printer_setup, parent, false);
    // Attaching is done here rather than by the inflater; when attachToParent is true, parent must
    // not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnRefresh;
      // A view under this id that is not a CustomButton fails with ClassCastException at this
      // assignment, before the null check.
      CustomButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.layoutCheckOutInPrinter;
      LinearLayout layoutCheckOutInPrinter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckOutInPrinter == null) {
        break missingId;
      }

      id = R.id.layoutLabelPrinter;
      LinearLayout layoutLabelPrinter = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelPrinter == null) {
        break missingId;
      }

      id = R.id.layoutTrfOutInPrinter;
      LinearLayout layoutTrfOutInPrinter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrfOutInPrinter == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.spCheckOutInPrinter;
      Spinner spCheckOutInPrinter = ViewBindings.findChildViewById(rootView, id);
      if (spCheckOutInPrinter == null) {
        break missingId;
      }

      // If this lookup fails, six earlier ones have succeeded, id holds R.id.spLabelPrinter and
      // spTrfOutInPrinter is never searched, so a layout lacking both is reported as missing only
      // spLabelPrinter.
      id = R.id.spLabelPrinter;
      Spinner spLabelPrinter = ViewBindings.findChildViewById(rootView, id);
      if (spLabelPrinter == null) {
        break missingId;
      }

      id = R.id.spTrfOutInPrinter;
      Spinner spTrfOutInPrinter = ViewBindings.findChildViewById(rootView, id);
      if (spTrfOutInPrinter == null) {
        break missingId;
      }

      return new ActivityPrinterSetupBinding((LinearLayout) rootView, btnRefresh,
          layoutCheckOutInPrinter, layoutLabelPrinter, layoutTrfOutInPrinter, lblTitle,
          spCheckOutInPrinter, spLabelPrinter, spTrfOutInPrinter);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
