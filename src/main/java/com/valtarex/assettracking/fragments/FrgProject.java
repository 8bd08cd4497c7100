/*
 * Shows the project list supplied by the caller in a RecyclerView with dividers, after removing
 * every entry whose type is "Company", and shows an empty-state text when nothing remains.
 * setProjects and setListener must be called before the view is created, since onViewCreated reads
 * both fields directly. The removal edits the same list object passed to setProjects.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valtarex.adapters.AdapterRvProject;
import com.valtarex.assettracking.databinding.FrgProjectBinding;
import com.valtarex.helper.Helper;
import com.valtarex.models.Project;

import java.util.List;

public class FrgProject extends Fragment {

    private Context context;
    private List<Project> projects;
    private AdapterRvProject.OnShowChildListener listener;
    private AdapterRvProject adapter;
    private FrgProjectBinding binding;


    public FrgProject() {
        // Required empty public constructor
    }

    public static FrgProject newInstance() {
        FrgProject fragment = new FrgProject();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FrgProjectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        modifyProjects();
        setRv();
        // Uses the size after filtering, so a list containing only "Company" entries shows the
        // empty text.
        setTvEmpty(projects.size());
    }

    private void setRv() {
        Helper.logDebug("FrgProject", "projects are " + projects);
        // The listener is passed as given and is null if setListener was never called.
        adapter = new AdapterRvProject(projects, context, listener);
        binding.rv.setAdapter(adapter);
        Helper.recyclerViewDivider(binding.rv, context);
    }

    private void modifyProjects() {
        Helper.logDebug("FrgProject", "inside before modify, size is " + projects.size());
        if (projects != null) {
            // Example: for [Company, Company, Site] the first removal steps i back to 0, the
            // second Company is removed from index 0 too, and only Site remains.
            for (int i = 0; i < projects.size(); i++) {
                if (Helper.areTwoStringsTheSame(projects.get(i).getType(), "Company")) {
                    Helper.logDebug("FrgProject", "inside remove, i is " + i);
                    projects.remove(i);
                    // Stay on this index, the next item has moved into it
                    i--;
                }
            }
        }
        Helper.logDebug("FrgProject", "inside after modify, size is " + projects.size());
    }

    private void setTvEmpty(int size) {
        // A size of 0 shows the empty text; any other size hides it.
        binding.tvEmpty.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
    }

    public void setProjects(List<Project> projects) {
        this.projects = projects;
    }

    public void setListener(AdapterRvProject.OnShowChildListener listener) {
        this.listener = listener;
    }

}
