/*
 * Gives typed, final references to the fifteen id'd child views of
 * R.layout.dialog_attach_sensor_add_constraint and to its ConstraintLayout root. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. Any instance that
 * exists has therefore passed every lookup and holds no null field. A caller inflates or binds
 * once, keeps the returned object, and reads views through its fields and getRoot instead of
 * calling findViewById.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DialogAttachSensorAddConstraintBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind fills it by casting the view it was given, so
   * it is the layout's top view rather than a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView lblTitle;

  /**
   * linearLayout4, linearLayout5 and linearLayout9 are required like every other field, so
   * deleting any of their ids from the layout makes bind throw even if no caller reads them.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ListView lstParameters;

  @NonNull
  public final LinearLayout parameterLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Spinner spSensorType;

  @NonNull
  public final LinearLayout trackByLayout;

  @NonNull
  public final EditText txtSensorCaption;

  @NonNull
  public final EditText txtSensorId;

  @NonNull
  public final EditText txtTrackBy;

  @NonNull
  public final TextView usageTrackingAlert;

  /**
   * Private so that the only way in is bind, which has already rejected each null lookup; the
   * constructor itself stores its arguments without checking them.
   */
  private DialogAttachSensorAddConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutSave,
      @NonNull TextView lblTitle, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout9,
      @NonNull ListView lstParameters, @NonNull LinearLayout parameterLayout,
      @NonNull ScrollView scrollView2, @NonNull Spinner spSensorType,
      @NonNull LinearLayout trackByLayout, @NonNull EditText txtSensorCaption,
      @NonNull EditText txtSensorId, @NonNull EditText txtTrackBy,
      @NonNull TextView usageTrackingAlert) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutSave = layoutSave;
    this.lblTitle = lblTitle;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout9 = linearLayout9;
    this.lstParameters = lstParameters;
    this.parameterLayout = parameterLayout;
    this.scrollView2 = scrollView2;
    this.spSensorType = spSensorType;
    this.trackByLayout = trackByLayout;
    this.txtSensorCaption = txtSensorCaption;
    this.txtSensorId = txtSensorId;
    this.txtTrackBy = txtTrackBy;
    this.usageTrackingAlert = usageTrackingAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build layout params for the root,
   * and the caller must place getRoot somewhere itself.
   */
  @NonNull
  public static DialogAttachSensorAddConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachSensorAddConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the layout's own root; with true
    // it would return parent instead, and bind would then cast and search the wrong view. parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_attach_sensor_add_constraint, parent, false);
    // Attaching needs a parent: attachToParent true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first miss, so with both layoutSave and lblTitle
   * absent the exception names layoutSave. A full pass makes fifteen lookups before building the
   * binding.
   */
  @NonNull
  public static DialogAttachSensorAddConstraintBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // since Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.layoutCancel;
      // findChildViewById searches only below rootView and returns null rather than throwing on a
      // miss, which lets each check turn a miss into a break.
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.lstParameters;
      ListView lstParameters = ViewBindings.findChildViewById(rootView, id);
      if (lstParameters == null) {
        break missingId;
      }

      id = R.id.parameterLayout;
      LinearLayout parameterLayout = ViewBindings.findChildViewById(rootView, id);
      if (parameterLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.spSensorType;
      Spinner spSensorType = ViewBindings.findChildViewById(rootView, id);
      if (spSensorType == null) {
        break missingId;
      }

      id = R.id.trackByLayout;
      LinearLayout trackByLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackByLayout == null) {
        break missingId;
      }

      id = R.id.txtSensorCaption;
      EditText txtSensorCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtSensorCaption == null) {
        break missingId;
      }

      id = R.id.txtSensorId;
      EditText txtSensorId = ViewBindings.findChildViewById(rootView, id);
      if (txtSensorId == null) {
        break missingId;
      }

      id = R.id.txtTrackBy;
      EditText txtTrackBy = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackBy == null) {
        break missingId;
      }

      id = R.id.usageTrackingAlert;
      TextView usageTrackingAlert = ViewBindings.findChildViewById(rootView, id);
      if (usageTrackingAlert == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type passes every lookup and
      // then fails with ClassCastException, not the missing-view message.
      return new DialogAttachSensorAddConstraintBinding((ConstraintLayout) rootView, layoutCancel,
          layoutSave, lblTitle, linearLayout4, linearLayout5, linearLayout9, lstParameters,
          parameterLayout, scrollView2, spSensorType, trackByLayout, txtSensorCaption, txtSensorId,
          txtTrackBy, usageTrackingAlert);
    }
    // Reached only through a break. The numeric id becomes its resource name, such as
    // "com.valtarex.assettracking:id/layoutSave", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view even though nothing was
    // dereferenced, so callers that catch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
