/*
 * Collects typed references to the buttons, labels and text-entry fields of one checklist popup,
 * along with its root. inflate creates the view tree and passes it to bind. bind first casts the
 * root, then looks up eleven children in order. It throws a NullPointerException naming the first
 * id it cannot find; otherwise it hands all references to the private constructor. No state is
 * kept beyond these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Built only through bind, so every field is non-null.
 */
public final class PopupChecklistDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root into it rather than
   * searching by id.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCheckListMove;

  @NonNull
  public final TextView lblMissingPendingDescription;

  @NonNull
  public final TextView lblTagID;

  @NonNull
  public final TextView textSearchHeader;

  @NonNull
  public final EditText txtAssetID;

  @NonNull
  public final EditText txtBarcode;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final TextView txtItemIDTitle;

  @NonNull
  public final EditText txtTagId;

  @NonNull
  public final TextView txtUomTitle;

  /**
   * Only assigns fields; both root arguments are the same cast view.
   */
  private PopupChecklistDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull Button btnBack, @NonNull Button btnCheckListMove,
      @NonNull TextView lblMissingPendingDescription, @NonNull TextView lblTagID,
      @NonNull TextView textSearchHeader, @NonNull EditText txtAssetID, @NonNull EditText txtBarcode,
      @NonNull EditText txtDescription, @NonNull TextView txtItemIDTitle,
      @NonNull EditText txtTagId, @NonNull TextView txtUomTitle) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.btnBack = btnBack;
    this.btnCheckListMove = btnCheckListMove;
    this.lblMissingPendingDescription = lblMissingPendingDescription;
    this.lblTagID = lblTagID;
    this.textSearchHeader = textSearchHeader;
    this.txtAssetID = txtAssetID;
    this.txtBarcode = txtBarcode;
    this.txtDescription = txtDescription;
    this.txtItemIDTitle = txtItemIDTitle;
    this.txtTagId = txtTagId;
    this.txtUomTitle = txtUomTitle;
  }

  /**
   * Returns the same view as the LinearLayout1 field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters and nothing is attached.
   */
  @NonNull
  public static PopupChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false; attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.popup_checklist_details, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Note the paired names: lblTagID is a TextView while txtTagId is an EditText, and each is found
   * under its own id.
   */
  @NonNull
  public static PopupChecklistDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // id tracks the lookup under way so that a break reports the right view; the cast above it
    // sets no id.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout linearLayout1 = (LinearLayout) rootView;

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheckListMove;
      Button btnCheckListMove = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckListMove == null) {
        break missingId;
      }

      id = R.id.lblMissingPendingDescription;
      TextView lblMissingPendingDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblMissingPendingDescription == null) {
        break missingId;
      }

      id = R.id.lblTagID;
      TextView lblTagID = ViewBindings.findChildViewById(rootView, id);
      if (lblTagID == null) {
        break missingId;
      }

      id = R.id.textSearchHeader;
      TextView textSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSearchHeader == null) {
        break missingId;
      }

      id = R.id.txtAssetID;
      EditText txtAssetID = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetID == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      EditText txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtItemIDTitle;
      TextView txtItemIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemIDTitle == null) {
        break missingId;
      }

      // If this lookup were the only failure, nine lookups would have passed, id would stay at
      // R.id.txtTagId, and txtUomTitle would never be searched.
      id = R.id.txtTagId;
      EditText txtTagId = ViewBindings.findChildViewById(rootView, id);
      if (txtTagId == null) {
        break missingId;
      }

      id = R.id.txtUomTitle;
      TextView txtUomTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUomTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both root fields hold one object.
      return new PopupChecklistDetailsBinding((LinearLayout) rootView, linearLayout1, btnBack,
          btnCheckListMove, lblMissingPendingDescription, lblTagID, textSearchHeader, txtAssetID,
          txtBarcode, txtDescription, txtItemIDTitle, txtTagId, txtUomTitle);
    }
    // Reports only the first missing view, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
