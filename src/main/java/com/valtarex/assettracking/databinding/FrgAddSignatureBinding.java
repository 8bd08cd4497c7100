/*
 * Inflates the frg_add_signature layout, or takes an already inflated root, and holds typed
 * references to its LinearLayout root and five required children. Both inflate overloads end in
 * bind, which finds each child by ID and either builds the holder or throws, so any instance has
 * every field set.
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
import com.github.gcacace.signaturepad.views.SignaturePad;

public final class FrgAddSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so an instance comes only from bind once all five views were found.
   */
  private FrgAddSignatureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutReset, @NonNull LinearLayout layoutSave,
      @NonNull SignaturePad signaturePad, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutReset = layoutReset;
    this.layoutSave = layoutSave;
    this.signaturePad = signaturePad;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAddSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAddSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching
    // happens below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frg_add_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgAddSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was
    // missing and the remaining lookups are skipped.
    missingId: {
      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutReset;
      LinearLayout layoutReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FrgAddSignatureBinding((LinearLayout) rootView, layoutBack, layoutReset, layoutSave,
          signaturePad, tvMessage);
    }
    // Example: with layoutBack and layoutReset present but layoutSave absent, id is
    // R.id.layoutSave and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
