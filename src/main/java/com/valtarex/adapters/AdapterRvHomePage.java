/*
 * Builds the home screen's menu cards from a list of ItemObject and turns a tap on a card into
 * opening a screen. The adapter receives one reference per menu section (audit, dashboard, search,
 * register, transfer, checkout, service). onClick checks them in that fixed order, and the first
 * non-null one picks the switch that reads the tapped position. So what a position does depends on
 * which fragment was passed and on how the caller ordered the item list. Binding copies each
 * item's icon, name and description onto the card. Exceptions from binding or launching are
 * printed and swallowed.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityAddNewAsset;
import com.valtarex.activity.ActivityAffixLabels;
import com.valtarex.activity.ActivityAssetDisposal;
import com.valtarex.activity.ActivityAssetEnquiry;
import com.valtarex.activity.ActivityCheckIn;
import com.valtarex.activity.ActivityCheckOut;
import com.valtarex.activity.ActivitySkuSetup;
import com.valtarex.activity.ActivityStockControl;
import com.valtarex.activity.ActivityTransferIn;
import com.valtarex.assettracking.DashboardActivity;
import com.valtarex.assettracking.Download;
import com.valtarex.assettracking.ExpressAudit;
import com.valtarex.assettracking.NEWUI.AuditFragment;
import com.valtarex.assettracking.NEWUI.CheckoutFragment;
import com.valtarex.assettracking.NEWUI.DashboardFragment;
import com.valtarex.assettracking.NEWUI.ItemObject;
import com.valtarex.assettracking.NEWUI.MassUpdateActivity;
import com.valtarex.assettracking.NEWUI.RegisterFragment;
import com.valtarex.assettracking.NEWUI.SearchFragment;
import com.valtarex.assettracking.NEWUI.ServiceFragment;
import com.valtarex.assettracking.NEWUI.TransferFragment;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.SKUAudit;
import com.valtarex.assettracking.TransferOut;
import com.valtarex.assettracking.VerifyPresence;
import com.valtarex.assettracking.fragments.DlgInfo;

import java.util.List;

public class AdapterRvHomePage extends RecyclerView.Adapter<AdapterRvHomePage.RecyclerViewHolder>{

    private final Context mContext;
    private final List<ItemObject> dataList;

    /**
     * Whichever of these section references is non-null decides how every card tap is routed; the
     * caller is expected to pass exactly the one that owns this page and null for the others.
     */
    private final AuditFragment new_audit_frag_obj;
    private final SearchFragment searchFragment_obj;
    private final RegisterFragment registerFragment_obj;
    private final TransferFragment transferFragment_obj;
    /**
     * Not final, but assigned only in the constructor in this class, so they behave like the final
     * fields above.
     */
    CheckoutFragment checkoutFragment_obj;
    ServiceFragment serviceFragment_obj;
    DashboardFragment dashboardFragment_obj;

    public AdapterRvHomePage(Context context, List<ItemObject> List, String foldername, AuditFragment NewAuditFragment, SearchFragment NewSearchFragment, RegisterFragment NewRegisterFragment, TransferFragment NewTransferFragment, CheckoutFragment NewCheckoutFragment, ServiceFragment NewServiceFragment, DashboardFragment NewDashboardFragment) {
        mContext = context;
        dataList = List;
        new_audit_frag_obj = NewAuditFragment;
        searchFragment_obj = NewSearchFragment;
        registerFragment_obj = NewRegisterFragment;
        transferFragment_obj = NewTransferFragment;
        checkoutFragment_obj = NewCheckoutFragment;
        serviceFragment_obj = NewServiceFragment;
        dashboardFragment_obj = NewDashboardFragment;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each card is inflated from the same cardview_layout; onBindViewHolder fills it in
        // afterwards.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_layout, null);
        // The list size is read once, when the holder is created, so the value stored in data_size
        // does not follow later changes to dataList.
        return new RecyclerViewHolder(view, dataList.size(), mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        // Failures while filling one card are caught here so they cannot abort the bind; the card
        // is left partly filled, and the info click wiring below still runs because it sits
        // outside the try.
        try {
            holder.icon.setImageResource(dataList.get(position).getPhoto());
            holder.title.setText(dataList.get(position).getName());
            holder.desc.setText(dataList.get(position).getDesc());
            // The info icon is hidden with GONE instead of INVISIBLE, so items without extra info
            // give no space to it.
            holder.ivInfo.setVisibility(dataList.get(position).hasInfo() ? View.VISIBLE : View.GONE);
            setIconPadding(holder, position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        setIvInfoOnClick(holder);
    }

    private void setIconPadding(@NonNull RecyclerViewHolder holder, int position) {
        // The exact name "Asset Disposal" gets a 24-pixel inset on every side (setPadding takes
        // pixels, not dp).
        if (dataList.get(position).getName().equals("Asset Disposal")){
            holder.icon.setPadding(24, 24,24, 24);
        }
        else{
            // Resetting to zero matters because holders are recycled; without it a card reused
            // after showing Asset Disposal would keep the inset.
            holder.icon.setPadding(0,0, 0, 0);
        }
    }

    private void setIvInfoOnClick(@NonNull final RecyclerViewHolder holder) {
        // The info listener is attached only on the audit page. On other pages the icon, even if
        // shown, does nothing when tapped.
        if (new_audit_frag_obj != null){
            holder.ivInfo.setOnClickListener(v -> {
                // The position is read when the tap happens, not when the card was bound. Only
                // positions 2 and 3 open a dialog; a tap at any other position does nothing.
                if (holder.getAdapterPosition() == 2){
                    // The cast requires the adapter's context to be an AppCompatActivity; this
                    // code is outside any try, so another kind of context would throw when the
                    // icon is tapped.
                    DlgInfo.newInstance(mContext.getString(R.string.express_audit), mContext.getString(R.string.express_audit_more_info)).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "Express audit info");
                }else if (holder.getAdapterPosition() == 3){
                    DlgInfo.newInstance(mContext.getString(R.string.verify_presence), mContext.getString(R.string.verify_presence_more_info)).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "Express audit info");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * An inner class instead of a static one, so onClick can read the adapter's section references
     * and decide the route itself.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        ImageView ivInfo;
        TextView title;
        TextView desc;
        int data_size;
        Context context;

        RecyclerViewHolder(View itemView, int size, Context mContext) {
            super(itemView);
            // The whole card is the click target, so a tap anywhere on it reaches onClick below.
            itemView.setOnClickListener(this);
            icon = itemView.findViewById(R.id.audit_icon);
            ivInfo = itemView.findViewById(R.id.ivInfo);
            title = itemView.findViewById(R.id.asset_count_tv);
            desc = itemView.findViewById(R.id.info_tv);
            data_size = size;
            context = mContext;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while the item is being removed; no case
            // matches -1, so such a tap falls into each switch's default and does nothing.
            int onCLickedPosition = getAdapterPosition();

            try {
                if(new_audit_frag_obj != null) {
                    switch (onCLickedPosition) {
                        case 0://Asset Audit
                            // The request code, target activity class and flag string are handed
                            // unchanged to the fragment's LoadAction, which decides how the screen
                            // is started; for example a tap on card 0 here passes 1000,
                            // Download.class and "isAssetAudit".
                            new_audit_frag_obj.LoadAction(1000, Download.class,
                                    "isAssetAudit");
                            break;
                        case 1://Location Audit
                            new_audit_frag_obj.LoadAction(1001, Download.class,
                                    "isLocationAudit");
                            break;
                        case 2://Express Audit
                            new_audit_frag_obj.LoadAction(1006, ExpressAudit.class,
                                    "isExpressAudit");
                            break;
                        case 3://Verify Presence
                            new_audit_frag_obj.LoadAction(1022, VerifyPresence.class,
                                    "isVerifyPresence");
                            break;
                        default:
                            break;
                    }
                }else if(dashboardFragment_obj != null) {
                    switch (onCLickedPosition) {
                        case 0://Sensor Dashboard
                            dashboardFragment_obj.LoadAction(1034, DashboardActivity.class,
                                    "Pages/Dashboards/sensorDashboard.html", "Sensor Dashboard");
                            break;
                        case 1://Asset Dashboard
                            dashboardFragment_obj.LoadAction(1034, DashboardActivity.class,
                                    "Pages/AssetMaster/AssetDashboard.html", "Asset Dashboard");
                            break;
                        case 2://Status Dashboard
                            dashboardFragment_obj.LoadAction(1034, DashboardActivity.class,
                                    "Pages/Dashboards/AssetDashboard2.html", "Status Dashboard");
                            break;
                        case 3://Maintenance Calendar
                            dashboardFragment_obj.LoadAction(1034, DashboardActivity.class,
                                    "Pages/AssetServices/MaintenanceCalendar.html", "Maintenance Calendar");
                            break;
                        case 4://Maintenance Dashboard
                            dashboardFragment_obj.LoadAction(1034, DashboardActivity.class,
                                    "Pages/Dashboards/WorkOrderDashboard2.html", "Maintenance Dashboard");
                            break;
                        default:
                            break;
                    }
                }
                else if(searchFragment_obj != null) {
                    switch (onCLickedPosition) {
                        case 0://Asset Inquiry
                            searchFragment_obj.LoadAction(1033, ActivityAssetEnquiry.class,
                                    "isAssetEnquiry");
                            break;
                        case 1://Add New Assets
                            searchFragment_obj.LoadAction(1034, ActivityAddNewAsset.class,
                                    "isAddNewAssets");
                            break;
                        case 2://Asset Disposal
                            searchFragment_obj.LoadAction(1060, ActivityAssetDisposal.class,
                                    "");
                            break;
                        case 3://Asset Search
                            searchFragment_obj.LoadAction(1008, Download.class,
                                    "isAssetSearch");
                            break;
                        case 4://Affix Labels
                            searchFragment_obj.LoadAction(1024, ActivityAffixLabels.class,
                                    "isAffixLabels");
                            break;
                        default:
                            break;
                    }
                }
                else if (registerFragment_obj != null) {
                    // On the register page only positions 0 and 2 react; any other position falls
                    // through to default.
                    switch (onCLickedPosition) {
                        case 0:
                            registerFragment_obj.LoadAction(1034, ActivityAddNewAsset.class, "isAddNewAssets");
                            break;
                        case 2:
                            // This entry skips the fragment and starts MassUpdateActivity directly
                            // from the holder's context, so no request code or flag is passed.
                            Intent massUpdateAssetDetails = new Intent(context, MassUpdateActivity.class);
                            context.startActivity(massUpdateAssetDetails);
                            break;
                        default:
                            break;
                    }
                }
                else if (transferFragment_obj != null) {
                    switch (onCLickedPosition) {
                        case 0:
                            // Each transfer, checkout and service launch has its own catch, so a
                            // failure is printed right where it happens; the outer catch still
                            // covers the rest of the routing.
                            try {
                                transferFragment_obj.LoadAction(1038, TransferOut.class, "isQuickTransferOut");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            try {
                                transferFragment_obj.LoadAction(1018, ActivityTransferIn.class, "isTransferIn");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                }
                else if (checkoutFragment_obj != null) {
                    switch (onCLickedPosition) {
                        case 0:
                            try {
                                checkoutFragment_obj.LoadAction(1014, ActivityCheckOut.class, "isCheckOut");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            try {
                                checkoutFragment_obj.LoadAction(1015, ActivityCheckIn.class, "isCheckIn");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                }
                else if (serviceFragment_obj != null) {
                    switch (onCLickedPosition) {
                        case 0:
                            try {
                                serviceFragment_obj.LoadAction(1072, ActivitySkuSetup.class, "isSkuSetup");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            try {
                                serviceFragment_obj.LoadAction(1088, ActivityStockControl.class, "isStockControl");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            try {
                                serviceFragment_obj.LoadAction(1043, SKUAudit.class, "isSkuAudit");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                }



            } catch (Exception e) {
                // A failure in routing or launching is only printed; the tap has no visible effect
                // and the list keeps working.
                e.printStackTrace();
            }
        }
    }


}
