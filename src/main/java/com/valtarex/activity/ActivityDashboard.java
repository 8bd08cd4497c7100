/*
 * Shows the dashboard fragment under a title bar whose back arrow behaves like the system back
 * key.
 */
package com.valtarex.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valtarex.assettracking.databinding.ActivityDashboardsBinding;
import com.valtarex.assettracking.fragments.FrgDashboard;
import com.karumi.dexter.R;

public class ActivityDashboard extends AppCompatActivity {
    private ActivityDashboardsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setOnClickListeners();
        // Skipped on recreation, because the fragment manager restores the dashboard fragment
        // itself.
        if (savedInstanceState == null) {
            setFragment();
        }
    }

    private void setFragment() {
        // Added on first creation only, tagged with the dashboard title.
        this.getSupportFragmentManager().beginTransaction().add(R.id.container, FrgDashboard.newInstance(), getString(com.valtarex.assettracking.R.string.dashboard)).commit();
    }

    private void setOnClickListeners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same behaviour as the system back key.
                onBackPressed();
            }
        });
    }
}
