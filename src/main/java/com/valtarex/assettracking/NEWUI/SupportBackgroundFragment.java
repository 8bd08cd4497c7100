/*
 * Inflates fragment_support_background as its whole view, with no arguments, listeners or state.
 */
package com.valtarex.assettracking.NEWUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valtarex.assettracking.R;

public class SupportBackgroundFragment extends Fragment {

    public SupportBackgroundFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        View rootView = inflater.inflate(R.layout.fragment_support_background, container, false);

        return rootView;
    }
}
