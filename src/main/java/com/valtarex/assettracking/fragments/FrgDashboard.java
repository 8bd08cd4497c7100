/*
 * Shows the dashboard tiles as a list. Admins get the full list straight away; other users trigger
 * a permissions request through the view model, and the observer then builds the list limited to
 * the returned permissions.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.adapters.AdapterRvDashboard;
import com.valtarex.assettracking.databinding.FrgDashboardBinding;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.DataProvider;
import com.valtarex.viewmodel.VmDashboard;

import java.util.List;

public class FrgDashboard extends Fragment {

    private FrgDashboardBinding binding;
    private Context context;

    private VmDashboard viewModel;

    public static FrgDashboard newInstance() {
        return new FrgDashboard();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FrgDashboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        setOnClickListener();
        setRv();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmDashboard.class);
        // Fires for non-admins once repoPermissions delivers, each time replacing the adapter with
        // the filtered tiles.
        viewModel.getQueryAllPermission().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> permissions) {
                AdapterRvDashboard adapter = new AdapterRvDashboard(
                        DataProvider.getDashboardsLimited(permissions, context), context);
                binding.rv.setAdapter(adapter);
            }
        });
    }

    private void setOnClickListener() {
        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity) context).onBackPressed();
            }
        });
    }

    private void setRv() {
        // Admins bypass the permissions lookup entirely, so the observer never fires for them.
        if (SharedPref.isAdmin(context)) {
            AdapterRvDashboard adapter = new AdapterRvDashboard(DataProvider.getDashboards(context), context);
            binding.rv.setAdapter(adapter);
        } else {
            viewModel.repoPermissions(context);
        }
    }
}
