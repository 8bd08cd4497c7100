/*
 * Wraps a paged intro screen held in a CoordinatorLayout: a ViewPager, finish, next and skip
 * controls, and three indicator images. Both inflate overloads end in bind, which looks up seven
 * child views in order and throws naming the first one missing. mainContent is not looked up; it
 * is the root view itself. So mainContent and getRoot return the same object.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valtarex.assettracking.R;

public final class ActivityPagerBinding implements ViewBinding {
  /**
   * The same object as mainContent; bind casts the view it is given to CoordinatorLayout, so the
   * layout's top view must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final Button introBtnFinish;

  @NonNull
  public final ImageButton introBtnNext;

  @NonNull
  public final Button introBtnSkip;

  /**
   * Exactly three indicators are bound, numbered 0 to 2, and each one is required.
   */
  @NonNull
  public final ImageView introIndicator0;

  @NonNull
  public final ImageView introIndicator1;

  @NonNull
  public final ImageView introIndicator2;

  /**
   * Set from the root itself rather than found by ID, so a layout that uses main_content for a
   * nested view would still bind mainContent to the root.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Private, so instances come only from bind, after every looked-up view is non-null.
   */
  private ActivityPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager container,
      @NonNull Button introBtnFinish, @NonNull ImageButton introBtnNext,
      @NonNull Button introBtnSkip, @NonNull ImageView introIndicator0,
      @NonNull ImageView introIndicator1, @NonNull ImageView introIndicator2,
      @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.container = container;
    this.introBtnFinish = introBtnFinish;
    this.introBtnNext = introBtnNext;
    this.introBtnSkip = introBtnSkip;
    this.introIndicator0 = introIndicator0;
    this.introIndicator1 = introIndicator1;
    this.introIndicator2 = introIndicator2;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets parent layout params only when
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params and attaches only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the ID of the missing view.
    int id;
    // id is assigned before each lookup so that break leaves it naming the missing view. The
    // sequence decides which view is reported first.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.intro_btn_finish;
      Button introBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (introBtnFinish == null) {
        break missingId;
      }

      id = R.id.intro_btn_next;
      ImageButton introBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (introBtnNext == null) {
        break missingId;
      }

      id = R.id.intro_btn_skip;
      Button introBtnSkip = ViewBindings.findChildViewById(rootView, id);
      if (introBtnSkip == null) {
        break missingId;
      }

      id = R.id.intro_indicator_0;
      ImageView introIndicator0 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator0 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_1;
      ImageView introIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator1 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_2;
      ImageView introIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator2 == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, because the search looks only below the
      // root. The cast fails with ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // Reached only when all seven lookups succeed. rootView is passed twice in effect, as both
      // root and mainContent.
      return new ActivityPagerBinding((CoordinatorLayout) rootView, container, introBtnFinish,
          introBtnNext, introBtnSkip, introIndicator0, introIndicator1, introIndicator2,
          mainContent);
    }
    // Converts the saved ID into a name such as one ending ":id/intro_indicator_2" and throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
