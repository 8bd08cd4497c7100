/*
 * Binds one item_task_attachment tree, a CardView holding a download button, a delete icon and
 * three text fields. Callers get the instance from inflate, or from bind on an existing tree. bind
 * resolves the five children in declaration order and throws NullPointerException naming the first
 * id it cannot find. After construction the fields never change and all refer into the tree
 * returned by getRoot.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ItemTaskAttachmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDownload;

  /**
   * Looked up with the same R.id.ivDelete constant that other item bindings use, so the id only
   * needs to be unique inside this layout.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileType;

  private ItemTaskAttachmentBinding(@NonNull CardView rootView, @NonNull Button btnDownload,
      @NonNull ImageView ivDelete, @NonNull TextView tvDate, @NonNull TextView tvFileName,
      @NonNull TextView tvFileType) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivDelete = ivDelete;
    this.tvDate = tvDate;
    this.tvFileName = tvFileName;
    this.tvFileType = tvFileType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here no matter what the caller passed; the addView below does the
    // attaching, and it throws NullPointerException for a null parent with attachToParent true.
    View root = inflater.inflate(R.layout.item_task_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup stores its id and skips the return. If btnDownload and tvDate were
    // both absent, only btnDownload would be named.
    missingId: {
      // The Button type is enforced by the implicit cast on assignment, not by the lookup.
      Button btnDownload = ViewBindings.findChildViewById(rootView, R.id.btnDownload);
      if (btnDownload == null) {
        id = R.id.btnDownload;
        break missingId;
      }

      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
      if (ivDelete == null) {
        id = R.id.ivDelete;
        break missingId;
      }

      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        id = R.id.tvDate;
        break missingId;
      }

      TextView tvFileName = ViewBindings.findChildViewById(rootView, R.id.tvFileName);
      if (tvFileName == null) {
        id = R.id.tvFileName;
        break missingId;
      }

      TextView tvFileType = ViewBindings.findChildViewById(rootView, R.id.tvFileType);
      if (tvFileType == null) {
        id = R.id.tvFileType;
        break missingId;
      }

      return new ItemTaskAttachmentBinding((CardView) rootView, btnDownload, ivDelete, tvDate,
          tvFileName, tvFileType);
    }
    // The message carries the resource name, such as package:id/tvFileType, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
