/*
 * Wraps the misplaced-items result screen and gives typed access to its views: a tab host with
 * misplaced and pending tabs, one list per tab, plus title and total labels. Both inflate
 * overloads end in bind. bind looks up every required view under the root in a fixed order. It
 * either returns one holder with all of them or throws on the first ID it cannot find. All fields
 * are final and set once by the private constructor, so a holder never changes which views it
 * points to.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class ActivityListviewMisplacedResultBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot. bind casts the view it is given to
   * LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MainBGHolder;

  @NonNull
  public final TextView lblExpectedLocationValue;

  @NonNull
  public final TextView lblTotalMisplacedValue;

  @NonNull
  public final ListView lstMisplaced;

  @NonNull
  public final ListView lstPending;

  @NonNull
  public final LinearLayout tabMisplaced;

  @NonNull
  public final LinearLayout tabPending;

  /**
   * This view and tabhost and tabs below use framework IDs from android.R.id rather than app IDs,
   * which is what TabHost expects for its content frame and tab strip.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView txtTitleItemIDs;

  @NonNull
  public final TextView txtTitleQtysDescriptionss;

  @NonNull
  public final TextView txtTotalMisplacedTitle;

  @NonNull
  public final TextView txtTotalUnknownTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityListviewMisplacedResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MainBGHolder, @NonNull TextView lblExpectedLocationValue,
      @NonNull TextView lblTotalMisplacedValue, @NonNull ListView lstMisplaced,
      @NonNull ListView lstPending, @NonNull LinearLayout tabMisplaced,
      @NonNull LinearLayout tabPending, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs, @NonNull TextView txtTitleItemIDs,
      @NonNull TextView txtTitleQtysDescriptionss, @NonNull TextView txtTotalMisplacedTitle,
      @NonNull TextView txtTotalUnknownTitle) {
    this.rootView = rootView;
    this.MainBGHolder = MainBGHolder;
    this.lblExpectedLocationValue = lblExpectedLocationValue;
    this.lblTotalMisplacedValue = lblTotalMisplacedValue;
    this.lstMisplaced = lstMisplaced;
    this.lstPending = lstPending;
    this.tabMisplaced = tabMisplaced;
    this.tabPending = tabPending;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.txtTitleItemIDs = txtTitleItemIDs;
    this.txtTitleQtysDescriptionss = txtTitleQtysDescriptionss;
    this.txtTotalMisplacedTitle = txtTotalMisplacedTitle;
    this.txtTotalUnknownTitle = txtTotalUnknownTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListviewMisplacedResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewMisplacedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params are built from it, but never attaches here.
    // Attaching is done by addView below, so both cases go through the same bind path.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_listview_misplaced_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListviewMisplacedResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the ID of the missing view.
    int id;
    // Each step sets id before its lookup, so when a view is not found, break leaves id holding
    // that view's ID for the message below. Lookups stop at the first miss, so only one missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.MainBGHolder;
      // findChildViewById searches the views under rootView, so every required ID must belong to a
      // descendant of the root, not to the root itself. The result is cast to the declared
      // variable type, so a view with this ID but of another class fails with ClassCastException.
      LinearLayout MainBGHolder = ViewBindings.findChildViewById(rootView, id);
      if (MainBGHolder == null) {
        break missingId;
      }

      id = R.id.lblExpectedLocationValue;
      TextView lblExpectedLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (lblExpectedLocationValue == null) {
        break missingId;
      }

      id = R.id.lblTotalMisplacedValue;
      TextView lblTotalMisplacedValue = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalMisplacedValue == null) {
        break missingId;
      }

      id = R.id.lstMisplaced;
      ListView lstMisplaced = ViewBindings.findChildViewById(rootView, id);
      if (lstMisplaced == null) {
        break missingId;
      }

      id = R.id.lstPending;
      ListView lstPending = ViewBindings.findChildViewById(rootView, id);
      if (lstPending == null) {
        break missingId;
      }

      id = R.id.tabMisplaced;
      LinearLayout tabMisplaced = ViewBindings.findChildViewById(rootView, id);
      if (tabMisplaced == null) {
        break missingId;
      }

      id = R.id.tabPending;
      LinearLayout tabPending = ViewBindings.findChildViewById(rootView, id);
      if (tabPending == null) {
        break missingId;
      }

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

      id = R.id.txtTitleItemIDs;
      TextView txtTitleItemIDs = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleItemIDs == null) {
        break missingId;
      }

      id = R.id.txtTitleQtysDescriptionss;
      TextView txtTitleQtysDescriptionss = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQtysDescriptionss == null) {
        break missingId;
      }

      id = R.id.txtTotalMisplacedTitle;
      TextView txtTotalMisplacedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMisplacedTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalUnknownTitle;
      TextView txtTotalUnknownTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalUnknownTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityListviewMisplacedResultBinding((LinearLayout) rootView, MainBGHolder,
          lblExpectedLocationValue, lblTotalMisplacedValue, lstMisplaced, lstPending, tabMisplaced,
          tabPending, tabcontent, tabhost, tabs, txtTitleItemIDs, txtTitleQtysDescriptionss,
          txtTotalMisplacedTitle, txtTotalUnknownTitle);
    }
    // getResourceName turns the saved ID into a package:type/name string. For example, a missing
    // lstPending reads as your app package followed by ":id/lstPending", while a missing framework
    // tabhost reads "android:id/tabhost".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time as an unchecked NullPointerException, rather
    // than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
