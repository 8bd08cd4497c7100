/*
 * Shows a scrollable list, filled by DessertAdapter, over a background tinted with a color chosen
 * when the fragment is constructed. The color is given to the constructor and applied in
 * onCreateView.
 */
package com.valtarex.assettracking.NEWUI;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.valtarex.adapters.DessertAdapter;
import com.valtarex.assettracking.R;

public class MassUpdateSearch extends Fragment {

    @SuppressLint("ValidFragment")
    public MassUpdateSearch(int color) {
        this.color = color;
    }

    public MassUpdateSearch() {
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dummy_fragment, container, false);
        FrameLayout bg = view.findViewById(R.id.dummyfrag_bg);
        // color is an ARGB int, not a resource ID; 0 gives a fully transparent background.
        bg.setBackgroundColor(color);
        RecyclerView rV = view.findViewById(R.id.dummyfrag_scrollableview);
        rV.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext()));
        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip
        // relayout of its own bounds.
        rV.setHasFixedSize(true);

        Adapter adapter = new DessertAdapter(getContext());
        rV.setAdapter(adapter);

        return view;
    }

    int color;
}
