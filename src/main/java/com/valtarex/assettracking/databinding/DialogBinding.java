/*
 * Gives typed, final references to the ten id'd child views of R.layout.dialog and to its
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent and hands it to
 * bind. bind finds every required view or throws, so a returned instance never holds a null field.
 * The root is exposed twice: through getRoot and as the public saveFileDialog field.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fileCancel;

  @NonNull
  public final Spinner fileFilter;

  @NonNull
  public final LinearLayout fileLinearLayout1;

  @NonNull
  public final LinearLayout fileLinearLayout2;

  @NonNull
  public final LinearLayout fileLinearLayout3;

  @NonNull
  public final ListView fileList;

  @NonNull
  public final EditText fileName;

  @NonNull
  public final Button fileSaveLoad;

  @NonNull
  public final TextView fileTextView1;

  @NonNull
  public final Button newFolder;

  /**
   * Same object as rootView: bind assigns it from the root by cast, not from a lookup, so it can
   * never cause the missing-view exception.
   */
  @NonNull
  public final LinearLayout saveFileDialog;

  /**
   * rootView and saveFileDialog arrive from bind as the same reference.
   */
  private DialogBinding(@NonNull LinearLayout rootView, @NonNull Button fileCancel,
      @NonNull Spinner fileFilter, @NonNull LinearLayout fileLinearLayout1,
      @NonNull LinearLayout fileLinearLayout2, @NonNull LinearLayout fileLinearLayout3,
      @NonNull ListView fileList, @NonNull EditText fileName, @NonNull Button fileSaveLoad,
      @NonNull TextView fileTextView1, @NonNull Button newFolder,
      @NonNull LinearLayout saveFileDialog) {
    this.rootView = rootView;
    this.fileCancel = fileCancel;
    this.fileFilter = fileFilter;
    this.fileLinearLayout1 = fileLinearLayout1;
    this.fileLinearLayout2 = fileLinearLayout2;
    this.fileLinearLayout3 = fileLinearLayout3;
    this.fileList = fileList;
    this.fileName = fileName;
    this.fileSaveLoad = fileSaveLoad;
    this.fileTextView1 = fileTextView1;
    this.newFolder = newFolder;
    this.saveFileDialog = saveFileDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // LinearLayout; with true LayoutInflater would return parent.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fileCancel;
      // fileCancel is looked up first, so when several ids are missing the message names
      // fileCancel.
      Button fileCancel = ViewBindings.findChildViewById(rootView, id);
      if (fileCancel == null) {
        break missingId;
      }

      id = R.id.fileFilter;
      Spinner fileFilter = ViewBindings.findChildViewById(rootView, id);
      if (fileFilter == null) {
        break missingId;
      }

      id = R.id.fileLinearLayout1;
      LinearLayout fileLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (fileLinearLayout1 == null) {
        break missingId;
      }

      id = R.id.fileLinearLayout2;
      LinearLayout fileLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (fileLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.fileLinearLayout3;
      LinearLayout fileLinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (fileLinearLayout3 == null) {
        break missingId;
      }

      id = R.id.fileList;
      ListView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.fileName;
      EditText fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSaveLoad;
      Button fileSaveLoad = ViewBindings.findChildViewById(rootView, id);
      if (fileSaveLoad == null) {
        break missingId;
      }

      id = R.id.fileTextView1;
      TextView fileTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (fileTextView1 == null) {
        break missingId;
      }

      id = R.id.newFolder;
      Button newFolder = ViewBindings.findChildViewById(rootView, id);
      if (newFolder == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root's own id could never be found
      // that way; the root is cast and reused instead. A non-LinearLayout root throws
      // ClassCastException here, after all ten lookups succeed.
      LinearLayout saveFileDialog = (LinearLayout) rootView;

      return new DialogBinding((LinearLayout) rootView, fileCancel, fileFilter, fileLinearLayout1,
          fileLinearLayout2, fileLinearLayout3, fileList, fileName, fileSaveLoad, fileTextView1,
          newFolder, saveFileDialog);
    }
    // Only a break reaches this line. The int id is turned into its package:type/name resource
    // name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no reference was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
