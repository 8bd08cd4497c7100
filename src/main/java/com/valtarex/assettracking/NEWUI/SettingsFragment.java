/*
 * Shows the settings tab by inflating fragment_settings2 with no further setup. newInstance only
 * calls the empty constructor, so the fragment carries no arguments.
 */
package com.valtarex.assettracking.NEWUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valtarex.assettracking.R;

public class SettingsFragment extends Fragment {

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View rootView = inflater.inflate(R.layout.fragment_settings2, container, false);

        return rootView;
    }

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }
}
