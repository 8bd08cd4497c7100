/*
 * Holds typed references to the six child views of the dlg_voice layout, including an
 * AudioWaveView from the rm.com.audiowave library, a ProgressBar and two TextViews, under a
 * LinearLayout root. Both inflate overloads build the tree and pass its root to bind, which finds
 * each child by id and alone calls the private constructor. The first absent child ends binding
 * with a NullPointerException naming its resource.
 */
package com.valtarex.assettracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtarex.assettracking.R;

import rm.com.audiowave.AudioWaveView;

public final class DlgVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout layoutPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the library's AudioWaveView, so the view under R.id.waveView must be that class or a
   * subclass.
   */
  @NonNull
  public final AudioWaveView waveView;

  private DlgVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout layoutPlayer, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull AudioWaveView waveView) {
    // Each field is final and set once from the views bind has already found.
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.layoutPlayer = layoutPlayer;
    this.progressBar = progressBar;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root rather than parent; addView attaches it
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.dlg_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgVoiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups follow field order and stop at the first gap, so if ivPlay and waveView are both
    // missing only ivPlay is reported.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layoutPlayer;
      LinearLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.waveView;
      // This is the last check; a view under this id of another class fails with
      // ClassCastException here rather than at the null test.
      AudioWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only with all six children found; the root must itself be a LinearLayout for the
      // cast to succeed.
      return new DlgVoiceBinding((LinearLayout) rootView, ivPlay, layoutPlayer, progressBar, tvTime,
          tvTitle, waveView);
    }
    // id still holds the view that failed, giving a name such as
    // "com.valtarex.assettracking:id/waveView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps a partly bound instance from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
