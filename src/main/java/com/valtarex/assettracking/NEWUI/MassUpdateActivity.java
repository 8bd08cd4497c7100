/*
 * Hosts a single fragment that fills the activity's whole content area and passes white as the
 * fragment's colour argument.
 */
package com.valtarex.assettracking.NEWUI;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Mass update of assets: shows the mass-update search list (MassUpdateSearch) full screen.
 */
public class MassUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start: after a rotation the fragment manager restores the existing
        // fragment itself, and replacing it again would throw away that fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MassUpdateSearch(Color.WHITE)).commit();
        }
    }
}
