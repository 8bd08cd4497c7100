/*
 * Shows a fixed about screen whose only filled-in value is the app's version name.
 */
package com.valtarex.assettracking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtarex.assettracking.BuildConfig;
import com.valtarex.assettracking.R;

/**
 * About the app: its name, version and what it is for.
 */
public class FrgAboutUs extends Fragment {

    public static FrgAboutUs newInstance() {
        return new FrgAboutUs();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching, because onCreateView must return it for the
        // fragment manager to add. The next line puts the build's VERSION_NAME into the ui_version
        // format string.
        View view = inflater.inflate(R.layout.frg_about_us, container, false);
        ((TextView) view.findViewById(R.id.tvVersion)).setText(getString(R.string.ui_version, BuildConfig.VERSION_NAME));
        return view;
    }
}
