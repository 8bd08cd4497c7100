/*
 * Binds the wiki_icon layout, a LinearLayout root with one ImageView, ivWiki. inflate creates the
 * view, and bind finds ivWiki by id, throwing a NullPointerException with its resource name if the
 * layout lacks it.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

public final class WikiIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWiki;

  private WikiIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWiki) {
    this.rootView = rootView;
    this.ivWiki = ivWiki;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WikiIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WikiIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent makes the following addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.wiki_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WikiIconBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivWiki;
      // There is only one lookup, so any missing-view failure here reports ivWiki.
      ImageView ivWiki = ViewBindings.findChildViewById(rootView, id);
      if (ivWiki == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails here with ClassCastException.
      return new WikiIconBinding((LinearLayout) rootView, ivWiki);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
