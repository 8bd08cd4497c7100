/*
 * Binds task_dialog_edit_text, a ConstraintLayout with two Buttons, a LinearLayout, two TextViews
 * and an EditText. Either inflate overload creates the tree and passes its root to bind. bind
 * resolves the six children by id in a fixed order and builds the holder only when all are found,
 * so callers can use each field without null checks.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class TaskDialogEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addTask;

  @NonNull
  public final Button cancelTask;

  @NonNull
  public final LinearLayout inputPack;

  @NonNull
  public final TextView nameLbl;

  @NonNull
  public final EditText numberEdit;

  @NonNull
  public final TextView title;

  private TaskDialogEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button addTask,
      @NonNull Button cancelTask, @NonNull LinearLayout inputPack, @NonNull TextView nameLbl,
      @NonNull EditText numberEdit, @NonNull TextView title) {
    this.rootView = rootView;
    this.addTask = addTask;
    this.cancelTask = cancelTask;
    this.inputPack = inputPack;
    this.nameLbl = nameLbl;
    this.numberEdit = numberEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout's own root; with attachToParent true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.task_dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogEditTextBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Six lookups run in sequence, and the first null stops the rest. For instance, a layout
    // lacking numberEdit leaves id at R.id.numberEdit, title is not searched, and the exception
    // reads "Missing required view with ID: " followed by the resource name.
    missingId: {
      id = R.id.add_task;
      Button addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.cancel_task;
      Button cancelTask = ViewBindings.findChildViewById(rootView, id);
      if (cancelTask == null) {
        break missingId;
      }

      id = R.id.inputPack;
      LinearLayout inputPack = ViewBindings.findChildViewById(rootView, id);
      if (inputPack == null) {
        break missingId;
      }

      id = R.id.nameLbl;
      TextView nameLbl = ViewBindings.findChildViewById(rootView, id);
      if (nameLbl == null) {
        break missingId;
      }

      id = R.id.numberEdit;
      // The found view is assigned as an EditText, so a view with this id of another class fails
      // with ClassCastException rather than the missing-view error.
      EditText numberEdit = ViewBindings.findChildViewById(rootView, id);
      if (numberEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails this cast.
      return new TaskDialogEditTextBinding((ConstraintLayout) rootView, addTask, cancelTask,
          inputPack, nameLbl, numberEdit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
