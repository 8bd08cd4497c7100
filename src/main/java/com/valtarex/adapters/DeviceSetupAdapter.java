/*
 * Binds each ZoneDetail in the port list to a card and edits it in place: the location picker, the
 * zone dialog and the delete button each change fields of the bound port and then rebind that row
 * with notifyItemChanged. Because the list is shared, not copied, retrieveData returns the very
 * objects the cards changed.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.databinding.CardviewDeviceSetupRecyclerBinding;
import com.valtarex.assettracking.databinding.GetLocationzoneDialogBinding;
import com.valtarex.components.LocationTreeComponent;
import com.valtarex.models.Node;
import com.valtarex.sync.ZoneDetail;

import java.util.List;

/**
 * One card per antenna port of a fixed reader: the port number, the location it watches (picked
 * from the location tree) and the zone name (typed in a small dialog; empty means the location's
 * name). Edits go straight into the port list, which retrieveData hands back for saving.
 */
public class DeviceSetupAdapter extends RecyclerView.Adapter<DeviceSetupAdapter.ViewHolder> {

    private final List<ZoneDetail> ports;
    /**
     * Searched by id to replace the name the picker reports with the node's own name.
     */
    private final List<Node> locations;

    public DeviceSetupAdapter(List<ZoneDetail> ports, List<Node> locations) {
        this.ports = ports;
        this.locations = locations;
    }

    public List<ZoneDetail> retrieveData() {
        return ports;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CardviewDeviceSetupRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ZoneDetail port = ports.get(position);
        CardviewDeviceSetupRecyclerBinding b = holder.binding;
        b.lblTitle.setText("Port");
        b.txtDeviceSetupPortNumber.setText(String.valueOf(port.PortNo));
        // A null or empty location shows the text Select instead.
        b.edtDeviceSetupLocation.setText(port.Location == null || port.Location.isEmpty() ? "Select" : port.Location);
        b.edtDeviceSetupLocationZone.setText(port.LocationZone);
        // Listeners are set again on every bind, because holders are recycled and each closure
        // must capture the port bound this time.
        b.edtDeviceSetupLocation.setOnLocationSelected(new LocationTreeComponent.LocationSelectedEvent() {
            @Override
            public void OnLocationSelected(List<String> locationNames, List<String> locationIds) {
                // Only the first selected location is used; an empty selection leaves the port
                // unchanged.
                if (locationIds.isEmpty()) return;
                // the server's own name for the location, when its tree has it
                port.Location = locationNames.get(0);
                // Every node is checked, so the last one with that id wins; with no match the
                // picker's name stays.
                for (Node node : locations)
                    if (locationIds.get(0).equals(node.id)) port.Location = node.name;
                // The id must parse as a long; a non-numeric id throws NumberFormatException here.
                port.LocationRowId = Long.valueOf(locationIds.get(0));
                // Rebinds this row so the card shows the new location text.
                notifyItemChanged(holder.getAdapterPosition());
            }

            @Override
            public void onDismissed() {
            }
        });
        b.edtDeviceSetupLocationZone.setOnClickListener(v -> {
            Dialog dialog = new Dialog(v.getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            GetLocationzoneDialogBinding zone = GetLocationzoneDialogBinding.inflate(LayoutInflater.from(v.getContext()));
            zone.zoneName.setText(port.LocationZone);
            zone.btnSet.setOnClickListener(x -> {
                // Trimmed on save, so text of only spaces becomes an empty zone name.
                port.LocationZone = zone.zoneName.getText().toString().trim();
                notifyItemChanged(holder.getAdapterPosition());
                dialog.dismiss();
            });
            zone.btnCancel.setOnClickListener(x -> dialog.dismiss());
            dialog.setContentView(zone.getRoot());
            dialog.show();
        });
        // Clears the location, its row id and the zone together, keeping only the port number.
        b.btnDeletePhysicalLocation.setOnClickListener(v -> {
            port.Location = "";
            port.LocationZone = "";
            port.LocationRowId = null;
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return ports.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CardviewDeviceSetupRecyclerBinding binding;

        ViewHolder(CardviewDeviceSetupRecyclerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
