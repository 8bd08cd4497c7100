/*
 * Shows the dashboard menu as a two-column grid and opens the chosen dashboard. onCreateView
 * passes five cards and this fragment, in the tenth argument, to AdapterRvHomePage. LoadAction
 * needs no RFID reader check. It starts the target activity without expecting a result and passes
 * the action code, dashboard URL and title as extras.
 */
package com.valtarex.assettracking.NEWUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvHomePage;
import com.valtarex.assettracking.R;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends Fragment {

    DashboardFragment dashboardFragment;
    View rootView;
    private int READER_TYPE;
    String fragment_name = "DashboardFragment";
    LinearLayoutManager lLayout;

    public DashboardFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        lLayout = new LinearLayoutManager(getActivity());
        this.dashboardFragment = this;
        // Two columns, so the five cards fill rows of 2, 2 and 1.
        GridLayoutManager gm = new GridLayoutManager(getActivity(), 2);
        RecyclerView rView = rootView.findViewById(R.id.recycler_view);
        rView.setLayoutManager(gm);

        // This fragment goes in the last adapter argument; all other fragment slots are null.
        rView.setAdapter(new AdapterRvHomePage(getActivity(), getAllItemList(), fragment_name, null, null, null, null, null, null, this.dashboardFragment));
        return rootView;
    }

    /**
     * Descriptions come from string resources through getString, which needs the fragment to be
     * attached. It is called from onCreateView, where that holds.
     */
    private List<ItemObject> getAllItemList() {
        List<ItemObject> allItems = new ArrayList<ItemObject>();
        allItems.add(new ItemObject("Sensor Dashboard", getString(R.string.view_realtime_sensor_data), R.drawable.sensor_dashboard, false));
        allItems.add(new ItemObject("Asset Dashboard",  getString(R.string.view_asset_details_on_a_world_map), R.drawable.asset_dashboard, false));
        allItems.add(new ItemObject("Asset Status Dashboard", getString(R.string.view_assets_grouped_by_status), R.drawable.status_chart, false));
        allItems.add(new ItemObject("Maintenance Calendar", getString(R.string.view_all_work_orders_on_a_calendar), R.drawable.calendar_dashboard, false));
        allItems.add(new ItemObject("Maintenance Metrics Dashboard",  getString(R.string.view_kpis_of_your_maintenance_operation), R.drawable.maintenance_dashboard, false));
        return allItems;
    }

    public static DashboardFragment newInstance() {
        DashboardFragment dashboardFragment = new DashboardFragment();
        return dashboardFragment;
    }

    /**
     * Unlike the audit and checkout fragments, this uses startActivity, so no result comes back
     * here and action is passed only as the "CODE_TYPE" extra.
     */
    public void LoadAction(final int action, final Class toClass, final String dashboardUrl, final String dashboardTitle){

        try {
            Intent intent = new Intent(getActivity(), toClass);
            intent.putExtra("CODE_TYPE", action);
            // The extra keys "dashboard-url" and "dashboard-title" must match what the target
            // activity reads; a null URL or title is passed through as-is.
            intent.putExtra("dashboard-url", dashboardUrl);
            intent.putExtra("dashboard-title", dashboardTitle);
            startActivity(intent);
        }
        catch (Exception e){
            // Launch failures are only logged, and the user stays on the menu.
            e.printStackTrace();
        }
    }
}
