/*
 * Shows a fixed layout with no behaviour of its own: onCreateView only inflates
 * fragment_verify_presence without attaching it.
 */
package com.valtarex.assettracking.NEWUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valtarex.assettracking.R;

public class VerifyPresenceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated properly.
        View rootView = inflater.inflate(R.layout.fragment_verify_presence, container, false);
        return rootView;
    }

    /**
     * Returns a new fragment with no arguments, so it has nothing to restore.
     */
    public static VerifyPresenceFragment newInstance() {
        VerifyPresenceFragment fragment = new VerifyPresenceFragment();
        return fragment;
    }

}
