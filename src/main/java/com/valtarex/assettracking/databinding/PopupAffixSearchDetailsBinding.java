/*
 * Gathers typed references to the two buttons, checkbox, two linear layouts, four text views and
 * RecyclerView of one popup layout, plus its root. The inflate overloads create the view tree and
 * pass it to bind. bind searches for each child in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Once every lookup succeeds, bind builds the instance through
 * the private constructor, which only stores the references.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

/**
 * Instances exist only through bind, so every public field is guaranteed non-null.
 */
public final class PopupAffixSearchDetailsBinding implements ViewBinding {
  /**
   * The popup root, cast by bind without an id search; a root that is not a LinearLayout throws
   * ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnSort;

  @NonNull
  public final CheckBox chKAll;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final TextView lblCount;

  @NonNull
  public final TextView lblSearchTitle;

  @NonNull
  public final RecyclerView lstDetails;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvList;

  /**
   * Plain assignment; the null checks have already happened in bind.
   */
  private PopupAffixSearchDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnFilter,
      @NonNull Button btnSort, @NonNull CheckBox chKAll, @NonNull LinearLayout layoutActions,
      @NonNull LinearLayout layoutSelectAll, @NonNull TextView lblCount,
      @NonNull TextView lblSearchTitle, @NonNull RecyclerView lstDetails, @NonNull TextView tvImage,
      @NonNull TextView tvList) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.chKAll = chKAll;
    this.layoutActions = layoutActions;
    this.layoutSelectAll = layoutSelectAll;
    this.lblCount = lblCount;
    this.lblSearchTitle = lblSearchTitle;
    this.lstDetails = lstDetails;
    this.tvImage = tvImage;
    this.tvList = tvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, leaving the root without
   * parent-derived layout parameters.
   */
  @NonNull
  public static PopupAffixSearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAffixSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the inflater can compute layout parameters; the false keeps
    // it from adding the view, which the next check does instead.
    View root = inflater.inflate(R.layout.popup_affix_search_details, parent, false);
    // Calling this with true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run from btnFilter to tvList, and the first failure ends the search.
   */
  @NonNull
  public static PopupAffixSearchDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Because id is set before each search, a break carries the failing id out. For example, if
    // tvImage were missing, eight lookups succeed, id stays at R.id.tvImage, and tvList is never
    // searched.
    missingId: {
      id = R.id.btnFilter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnSort;
      Button btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.chKAll;
      CheckBox chKAll = ViewBindings.findChildViewById(rootView, id);
      if (chKAll == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.lblCount;
      TextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      id = R.id.lblSearchTitle;
      TextView lblSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSearchTitle == null) {
        break missingId;
      }

      id = R.id.lstDetails;
      RecyclerView lstDetails = ViewBindings.findChildViewById(rootView, id);
      if (lstDetails == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvList;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new PopupAffixSearchDetailsBinding((LinearLayout) rootView, btnFilter, btnSort, chKAll,
          layoutActions, layoutSelectAll, lblCount, lblSearchTitle, lstDetails, tvImage, tvList);
    }
    // Turns the numeric id into its full resource name so the exception text shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
