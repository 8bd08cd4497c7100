/*
 * Holds typed references to the views in the work order completion layout, so callers read fields
 * instead of calling findViewById. Both inflate overloads build the view tree from
 * R.layout.frg_work_order_completion and pass its root to bind. bind can also be called directly
 * on a tree inflated elsewhere. It looks up twenty-two child ids in field order and hands the
 * results to the private constructor. A binding is only built when every lookup succeeds, so no
 * public field of a returned binding is null. The first absent id ends the bind with a
 * NullPointerException that names it.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class FrgWorkOrderCompletionBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind gets it by casting the view it was given, so
   * the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four check boxes and the four card views below are each looked up by their own id. Nothing
   * in this class links a check box to a card.
   */
  @NonNull
  public final CheckBox checkBoxMaintenanceComments;

  @NonNull
  public final CheckBox checkBoxPartsRegistered;

  @NonNull
  public final CheckBox checkBoxServiceIsComplete;

  @NonNull
  public final CheckBox checkBoxTaskDone;

  @NonNull
  public final CardView cvMaintenanceComments;

  @NonNull
  public final CardView cvPartsRegistered;

  @NonNull
  public final CardView cvServiceIsComplete;

  @NonNull
  public final CardView cvTaskDone;

  /**
   * Both editable fields are only exposed here; this class never reads or writes their text.
   */
  @NonNull
  public final EditText etReading;

  @NonNull
  public final EditText etUsefulLife;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutComplete;

  @NonNull
  public final RelativeLayout layoutDateAndTime;

  @NonNull
  public final LinearLayout layoutUseful;

  @NonNull
  public final RelativeLayout layoutUsefulLifeType;

  /**
   * linearLayout9 and textView16 are bound exactly like the other views, and if either is missing
   * bind fails just the same.
   */
  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDateAndTime;

  @NonNull
  public final TextView tvUom;

  @NonNull
  public final TextView tvUsefulLifeType;

  /**
   * Private, so bind is the only way to get an instance. It receives the root and all twenty-two
   * views in field order and only stores them.
   */
  private FrgWorkOrderCompletionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxMaintenanceComments, @NonNull CheckBox checkBoxPartsRegistered,
      @NonNull CheckBox checkBoxServiceIsComplete, @NonNull CheckBox checkBoxTaskDone,
      @NonNull CardView cvMaintenanceComments, @NonNull CardView cvPartsRegistered,
      @NonNull CardView cvServiceIsComplete, @NonNull CardView cvTaskDone,
      @NonNull EditText etReading, @NonNull EditText etUsefulLife, @NonNull ImageView ivComplete,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutComplete,
      @NonNull RelativeLayout layoutDateAndTime, @NonNull LinearLayout layoutUseful,
      @NonNull RelativeLayout layoutUsefulLifeType, @NonNull LinearLayout linearLayout9,
      @NonNull TextView textView16, @NonNull TextView tvComplete, @NonNull TextView tvDateAndTime,
      @NonNull TextView tvUom, @NonNull TextView tvUsefulLifeType) {
    this.rootView = rootView;
    this.checkBoxMaintenanceComments = checkBoxMaintenanceComments;
    this.checkBoxPartsRegistered = checkBoxPartsRegistered;
    this.checkBoxServiceIsComplete = checkBoxServiceIsComplete;
    this.checkBoxTaskDone = checkBoxTaskDone;
    this.cvMaintenanceComments = cvMaintenanceComments;
    this.cvPartsRegistered = cvPartsRegistered;
    this.cvServiceIsComplete = cvServiceIsComplete;
    this.cvTaskDone = cvTaskDone;
    this.etReading = etReading;
    this.etUsefulLife = etUsefulLife;
    this.ivComplete = ivComplete;
    this.layoutCancel = layoutCancel;
    this.layoutComplete = layoutComplete;
    this.layoutDateAndTime = layoutDateAndTime;
    this.layoutUseful = layoutUseful;
    this.layoutUsefulLifeType = layoutUsefulLifeType;
    this.linearLayout9 = linearLayout9;
    this.textView16 = textView16;
    this.tvComplete = tvComplete;
    this.tvDateAndTime = tvDateAndTime;
    this.tvUom = tvUom;
    this.tvUsefulLifeType = tvUsefulLifeType;
  }

  /**
   * Returns the LinearLayout that bind was given, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FrgWorkOrderCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always called with attach false, even when attaching. With true it would
   * return the parent instead of the layout's root, and bind needs the root. The parent still
   * supplies layout params.
   */
  @NonNull
  public static FrgWorkOrderCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_work_order_completion, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree whose root is a LinearLayout holding all twenty-two ids. Lookups run from
   * checkBoxMaintenanceComments down to tvUsefulLifeType, and only the first missing one in that
   * order is reported. For example, a tree lacking both etReading and tvUom reports etReading,
   * because etReading is checked ninth and tvUom twenty-first.
   */
  @NonNull
  public static FrgWorkOrderCompletionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.checkBoxMaintenanceComments;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so these ids must sit below the root.
      CheckBox checkBoxMaintenanceComments = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMaintenanceComments == null) {
        break missingId;
      }

      id = R.id.checkBoxPartsRegistered;
      CheckBox checkBoxPartsRegistered = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPartsRegistered == null) {
        break missingId;
      }

      id = R.id.checkBoxServiceIsComplete;
      CheckBox checkBoxServiceIsComplete = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxServiceIsComplete == null) {
        break missingId;
      }

      id = R.id.checkBoxTaskDone;
      CheckBox checkBoxTaskDone = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTaskDone == null) {
        break missingId;
      }

      id = R.id.cvMaintenanceComments;
      CardView cvMaintenanceComments = ViewBindings.findChildViewById(rootView, id);
      if (cvMaintenanceComments == null) {
        break missingId;
      }

      id = R.id.cvPartsRegistered;
      CardView cvPartsRegistered = ViewBindings.findChildViewById(rootView, id);
      if (cvPartsRegistered == null) {
        break missingId;
      }

      id = R.id.cvServiceIsComplete;
      CardView cvServiceIsComplete = ViewBindings.findChildViewById(rootView, id);
      if (cvServiceIsComplete == null) {
        break missingId;
      }

      id = R.id.cvTaskDone;
      CardView cvTaskDone = ViewBindings.findChildViewById(rootView, id);
      if (cvTaskDone == null) {
        break missingId;
      }

      id = R.id.etReading;
      EditText etReading = ViewBindings.findChildViewById(rootView, id);
      if (etReading == null) {
        break missingId;
      }

      id = R.id.etUsefulLife;
      EditText etUsefulLife = ViewBindings.findChildViewById(rootView, id);
      if (etUsefulLife == null) {
        break missingId;
      }

      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutComplete;
      LinearLayout layoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplete == null) {
        break missingId;
      }

      id = R.id.layoutDateAndTime;
      RelativeLayout layoutDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateAndTime == null) {
        break missingId;
      }

      id = R.id.layoutUseful;
      LinearLayout layoutUseful = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseful == null) {
        break missingId;
      }

      id = R.id.layoutUsefulLifeType;
      RelativeLayout layoutUsefulLifeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsefulLifeType == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvDateAndTime;
      TextView tvDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTime == null) {
        break missingId;
      }

      id = R.id.tvUom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      id = R.id.tvUsefulLifeType;
      TextView tvUsefulLifeType = ViewBindings.findChildViewById(rootView, id);
      if (tvUsefulLifeType == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout, and that check comes only after
      // every lookup has passed.
      return new FrgWorkOrderCompletionBinding((LinearLayout) rootView, checkBoxMaintenanceComments,
          checkBoxPartsRegistered, checkBoxServiceIsComplete, checkBoxTaskDone,
          cvMaintenanceComments, cvPartsRegistered, cvServiceIsComplete, cvTaskDone, etReading,
          etUsefulLife, ivComplete, layoutCancel, layoutComplete, layoutDateAndTime, layoutUseful,
          layoutUsefulLifeType, linearLayout9, textView16, tvComplete, tvDateAndTime, tvUom,
          tvUsefulLifeType);
    }
    // id still holds the lookup that failed, turned into its full resource name for the message,
    // e.g. "com.valtarex.assettracking:id/tvUom".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a view fails here at bind time and not later
    // when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
