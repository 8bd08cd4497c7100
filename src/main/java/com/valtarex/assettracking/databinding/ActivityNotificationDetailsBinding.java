/*
 * Wraps the notification details screen: clear and search buttons, a card, title and message
 * labels, and a recycler list. Both inflate overloads end in bind, which looks up seven views
 * under the root in order. bind returns a holder with all of them or throws naming the first
 * missing ID. Fields are final and assigned once in the private constructor.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;
import com.valtarex.views.CustomButton;

public final class ActivityNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnClear;

  @NonNull
  public final CustomButton btnSearch;

  /**
   * Bound from the layout ID card_view, since underscored IDs map to camel-case fields.
   * recyclerView likewise comes from recycler_view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final TextView lblMessageTitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so the only path to an instance is bind, after every view is found.
   */
  private ActivityNotificationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnClear, @NonNull CustomButton btnSearch, @NonNull CardView cardView,
      @NonNull TextView lblMessage, @NonNull TextView lblMessageTitle, @NonNull TextView lblTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.cardView = cardView;
    this.lblMessage = lblMessage;
    this.lblMessageTitle = lblMessageTitle;
    this.lblTitle = lblTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no parent layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only through addView below. That path
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the ID of the missing view.
    int id;
    // id is set before each lookup so that break leaves it naming the missing view. Lookups stop
    // at the first miss.
    missingId: {
      id = R.id.btnClear;
      CustomButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      CustomButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The ID name card_view, not the field name, is what must exist in the layout, and it is
      // what the error message shows.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lblMessageTitle;
      TextView lblMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblMessageTitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires a LinearLayout root.
      return new ActivityNotificationDetailsBinding((LinearLayout) rootView, btnClear, btnSearch,
          cardView, lblMessage, lblMessageTitle, lblTitle, recyclerView);
    }
    // Converts the saved ID into a name, for example one ending ":id/recycler_view", and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
