/*
 * Wraps the result screen that has found, pending and unknown tabs, with a list per tab and also
 * grid views for found and pending. Both inflate overloads end in bind, which checks twelve
 * required views in a fixed order. bind returns a holder with all of them or throws naming the
 * first missing ID. The holder does not change after construction, and getRoot returns the
 * LinearLayout root to install as the content view.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ActivityListviewResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MainBGHolder;

  /**
   * bind requires both the grid and the list for found and for pending, so removing either one
   * from the layout makes bind throw.
   */
  @NonNull
  public final GridView gdFound;

  @NonNull
  public final GridView gdPending;

  @NonNull
  public final ListView lstFound;

  @NonNull
  public final ListView lstPending;

  @NonNull
  public final ListView lstUnknown;

  @NonNull
  public final LinearLayout tabFound;

  @NonNull
  public final LinearLayout tabPending;

  @NonNull
  public final LinearLayout tabUnknown;

  /**
   * Bound through the framework ID android.R.id.tabcontent, as are tabhost and tabs, which TabHost
   * needs to locate its parts.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  /**
   * Private, so only bind builds instances, after each view has been checked.
   */
  private ActivityListviewResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MainBGHolder, @NonNull GridView gdFound, @NonNull GridView gdPending,
      @NonNull ListView lstFound, @NonNull ListView lstPending, @NonNull ListView lstUnknown,
      @NonNull LinearLayout tabFound, @NonNull LinearLayout tabPending,
      @NonNull LinearLayout tabUnknown, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.MainBGHolder = MainBGHolder;
    this.gdFound = gdFound;
    this.gdPending = gdPending;
    this.lstFound = lstFound;
    this.lstPending = lstPending;
    this.lstUnknown = lstUnknown;
    this.tabFound = tabFound;
    this.tabPending = tabPending;
    this.tabUnknown = tabUnknown;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListviewResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no parent layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens through addView, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_listview_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListviewResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the ID of the missing view.
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    // Order matters: the first missing view in this sequence is the one reported.
    missingId: {
      id = R.id.MainBGHolder;
      LinearLayout MainBGHolder = ViewBindings.findChildViewById(rootView, id);
      if (MainBGHolder == null) {
        break missingId;
      }

      id = R.id.gdFound;
      GridView gdFound = ViewBindings.findChildViewById(rootView, id);
      if (gdFound == null) {
        break missingId;
      }

      id = R.id.gdPending;
      GridView gdPending = ViewBindings.findChildViewById(rootView, id);
      if (gdPending == null) {
        break missingId;
      }

      id = R.id.lstFound;
      ListView lstFound = ViewBindings.findChildViewById(rootView, id);
      if (lstFound == null) {
        break missingId;
      }

      id = R.id.lstPending;
      ListView lstPending = ViewBindings.findChildViewById(rootView, id);
      if (lstPending == null) {
        break missingId;
      }

      id = R.id.lstUnknown;
      ListView lstUnknown = ViewBindings.findChildViewById(rootView, id);
      if (lstUnknown == null) {
        break missingId;
      }

      id = R.id.tabFound;
      LinearLayout tabFound = ViewBindings.findChildViewById(rootView, id);
      if (tabFound == null) {
        break missingId;
      }

      id = R.id.tabPending;
      LinearLayout tabPending = ViewBindings.findChildViewById(rootView, id);
      if (tabPending == null) {
        break missingId;
      }

      id = R.id.tabUnknown;
      LinearLayout tabUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tabUnknown == null) {
        break missingId;
      }

      // If this framework view is missing, the message names it under the android package, as
      // "android:id/tabcontent".
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the layout's top view to
      // be a LinearLayout.
      return new ActivityListviewResultBinding((LinearLayout) rootView, MainBGHolder, gdFound,
          gdPending, lstFound, lstPending, lstUnknown, tabFound, tabPending, tabUnknown, tabcontent,
          tabhost, tabs);
    }
    // Converts the saved ID into its package:type/name form and throws NullPointerException with
    // it. For a missing gdFound, the message ends in ":id/gdFound".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
