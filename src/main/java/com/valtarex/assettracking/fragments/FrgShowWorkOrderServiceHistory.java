/*
 * Shows a list of work orders in a RecyclerView through an AdapterRvWorkOrder. The list may be
 * handed in before or after the view exists. setWorkOrders stores it and pushes it to the adapter
 * only once setRv has built the adapter. setRv in turn pushes any list stored earlier, so either
 * order of calls ends with the adapter holding the latest list.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvWorkOrder;
import com.valtarex.assettracking.R;
import com.valtarex.models.Wo;

import java.util.List;

public class FrgShowWorkOrderServiceHistory extends Fragment {
    private RecyclerView rv;
    private AdapterRvWorkOrder adapter;
    private Context context;
    private List<Wo> workOrders;

    public static FrgShowWorkOrderServiceHistory newInstance() {
        return new FrgShowWorkOrderServiceHistory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept so that setRv can build the adapter later.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_service_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setRv();
    }

    private void setRv() {
        // The argument 2 is passed as it stands. The callback ignores totalSize, so size changes
        // reported by the adapter have no effect here.
        adapter = new AdapterRvWorkOrder(2, context
                , new AdapterRvWorkOrder.OnWorkOrdersUpdated() {
            @Override
            public void onUpdate(int totalSize) {

            }
        });
        rv.setAdapter(adapter);
        // Covers setWorkOrders having run before the view existed, while adapter was still null.
        if (workOrders != null)
            adapter.setData(workOrders);
    }

    private void initViews(View view) {
        rv = view.findViewById(R.id.rvWorkOrders);
    }

    public void setWorkOrders(List<Wo> workOrders) {
        this.workOrders = workOrders;
        // Before onViewCreated the adapter is null, so the list is only stored here and setRv
        // applies it later.
        if (adapter != null)
            adapter.setData(workOrders);
    }
}
