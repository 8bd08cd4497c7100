/*
 * Inflates the dlg_attachment_source layout and holds its four TextView children plus the root
 * LinearLayout in final, non-null fields. Both inflate overloads funnel into bind. bind finds each
 * view by ID and either calls the private constructor with all of them or throws, naming the first
 * absent ID.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Implements ViewBinding, so getRoot gives interface-only callers the top of the hierarchy.
 */
public final class DlgAttachmentSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four TextView fields is set once from the ID of the same name and is never null on
   * a built instance.
   */
  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvAddText;

  @NonNull
  public final TextView tvAddVoice;

  @NonNull
  public final TextView tvAddVoiceToText;

  private DlgAttachmentSourceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddImage,
      @NonNull TextView tvAddText, @NonNull TextView tvAddVoice,
      @NonNull TextView tvAddVoiceToText) {
    this.rootView = rootView;
    this.tvAddImage = tvAddImage;
    this.tvAddText = tvAddText;
    this.tvAddVoice = tvAddVoice;
    this.tvAddVoiceToText = tvAddVoiceToText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the caller is responsible for placing getRoot into a window or view tree.
   */
  @NonNull
  public static DlgAttachmentSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAttachmentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root for binding; attaching
    // happens by hand afterwards. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dlg_attachment_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAttachmentSourceBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error path, with id left at the missing ID. For
    // example, a missing tvAddVoice leaves id at R.id.tvAddVoice after the third lookup.
    missingId: {
      id = R.id.tvAddImage;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvAddText;
      TextView tvAddText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tvAddVoice;
      TextView tvAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVoice == null) {
        break missingId;
      }

      id = R.id.tvAddVoiceToText;
      TextView tvAddVoiceToText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVoiceToText == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new DlgAttachmentSourceBinding((LinearLayout) rootView, tvAddImage, tvAddText,
          tvAddVoice, tvAddVoiceToText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
