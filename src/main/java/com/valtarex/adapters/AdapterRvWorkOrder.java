/*
 * Shows work orders as cards in a RecyclerView, in one of two layouts chosen by type: open work
 * orders with location and description, or service history with scheduled and completion dates.
 * The caller stores the full set with setNotFiltered, and then filter narrows it while resetFilter
 * restores it. Both go through setData, which orders the items in a SortedList and hands a plain
 * snapshot to an AsyncListDiffer. Binding, getItemCount and clicks read only the differ's current
 * list, so rows change once the differ commits. Card taps open the work order screen through the
 * hosting ActivityMaintenance, and the count listener is told the new size shortly after every
 * setData.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.BtmDlgTechnicians;
import com.valtarex.assettracking.fragments.DlgWoInfo;
import com.valtarex.assettracking.fragments.FrgShowWorkOrder;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.helper.AsyncListWoDifferItemCallback;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.WorkOrderSortStrategy;
import com.valtarex.models.Wo;
import com.valtarex.models.WoFilter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterRvWorkOrder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Layout modes passed to the constructor. setType lays out any value other than
     * TYPE_WORK_ORDERS as history, while setText and the card tap test for TYPE_SERVICE_HISTORY
     * exactly.
     */
    public static final int TYPE_WORK_ORDERS = 1;
    public static final int TYPE_SERVICE_HISTORY = 2;

    /**
     * Holds the list that is actually shown. It diffs each submitted list in the background and
     * posts the row insert, remove and move events to this adapter.
     */
    private AsyncListDiffer<Wo> filteredList;
    private WorkOrderSortStrategy sortStrategy;
    /**
     * Used inside setData to put items in the strategy's order before the snapshot is taken for
     * the differ.
     */
    private SortedList<Wo> sortedList;

    private Context context;
    /**
     * The full unfiltered set, filled by setNotFiltered. filter always scans this list, so filters
     * don't stack, and resetFilter shows it again.
     */
    private List<Wo> list = new ArrayList<>();

    private OnWorkOrdersUpdated listener;

    /**
     * Passed on to each FrgShowWorkOrder opened from a card. If it was never set, the fragment
     * receives null.
     */
    private FrgShowWorkOrder.OnWoDataChangedListener statusChangedListener;

    private int type;

    private DatabaseHelper dbHelper;
    private inv_LocationRepository locationRepo;

    public interface OnWorkOrdersUpdated {
        void onUpdate(int count);
    }

    /**
     * Looks up every view of item_work_order once per inflated row, so binding does no
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStatus, tvDate, tvPriority, tvTitle, tvDescription, tvLocation,
                tvType, tvOpsStatus, tvAssetId, tvWoNo, tvCategory, tvScheduledStart,
                tvScheduledFinish, tvCompletionDate;
        private ImageView ivPriority, ivImage, ivStatus, ivInfo, ivTechnicians, ivCalendar;
        private LinearLayout layoutTitle, root, layoutScheduled, layoutCompletionDate, layoutLocation;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvPriority = itemView.findViewById(R.id.tvPriority);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvType = itemView.findViewById(R.id.tvType);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            tvOpsStatus = itemView.findViewById(R.id.tvOpsStatus);
            tvAssetId = itemView.findViewById(R.id.tvAssetId);
            tvWoNo = itemView.findViewById(R.id.tvWoNo);
            ivPriority = itemView.findViewById(R.id.ivPriority);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            ivInfo = itemView.findViewById(R.id.ivInfo);
            ivTechnicians = itemView.findViewById(R.id.ivTechnicians);
            layoutTitle = itemView.findViewById(R.id.layoutTitle);
            // The card root id comes from the drawview library's R class, and the whole-card tap
            // listener is attached to it.
            root = itemView.findViewById(com.salario.drawview.R.id.layout);
            ivCalendar = itemView.findViewById(R.id.ivCalendar);
            layoutScheduled = itemView.findViewById(R.id.layoutScheduled);
            layoutCompletionDate = itemView.findViewById(R.id.layoutCompletionDate);
            layoutLocation = itemView.findViewById(R.id.layoutLocation);
            tvScheduledStart = itemView.findViewById(R.id.tvScheduledStart);
            tvScheduledFinish = itemView.findViewById(R.id.tvScheduledFinish);
            tvCompletionDate = itemView.findViewById(R.id.tvCompletionDate);
        }
    }

    /**
     * The context must be an ActivityMaintenance, because the click handlers cast it to
     * ActivityMaintenance or AppCompatActivity. A different context throws ClassCastException on
     * tap.
     */
    public AdapterRvWorkOrder(int type, Context context, OnWorkOrdersUpdated listener) {
        this.type = type;
        this.filteredList = new AsyncListDiffer<>(this, new AsyncListWoDifferItemCallback());
        this.sortStrategy = new WorkOrderSortStrategy();
        this.sortedList = new SortedList<Wo>(Wo.class, sortStrategy.getCallback(this));
        this.context = context;
        this.listener = listener;
        dbHelper = DatabaseHelper.getInstance(context);
        locationRepo = new inv_LocationRepository(dbHelper);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the view itself. viewType is
        // ignored since both modes share one layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_order, parent, false);

        return new AdapterRvWorkOrder.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder h = (ViewHolder) holder;
        // Reads from the same differ list that getItemCount sizes, so the position always falls
        // within it.
        Wo wo = filteredList.getCurrentList().get(position);

        // setType runs before setText so that setText can still hide an empty description per
        // item. Every helper sets visibility both ways because recycled rows keep the previous
        // item's state.
        setType(h);
        setText(h, wo);
        setTitle(h, wo);
        setPriorityIcon(h, wo);
        setStatusIcon(h, wo);
        setTechniciansIcon(h, wo);
        setImage(h, wo);
        setMarquee(h);
        h.ivCalendar.setColorFilter(ContextCompat.getColor(context, com.salario.drawview.R.color.white));
        setOnClickListeners(h, wo);
    }

    private void setType(ViewHolder h) {
        if(type == TYPE_WORK_ORDERS) {
            h.layoutCompletionDate.setVisibility(View.GONE);
            h.layoutScheduled.setVisibility(View.GONE);
            h.layoutLocation.setVisibility(View.VISIBLE);
            h.tvDescription.setVisibility(View.VISIBLE);
        }
        else {
            h.layoutCompletionDate.setVisibility(View.VISIBLE);
            h.layoutScheduled.setVisibility(View.VISIBLE);
            h.layoutLocation.setVisibility(View.GONE);
            h.tvDescription.setVisibility(View.GONE);
        }
    }

    private void setText(ViewHolder h, Wo wo) {
        h.tvAssetId.setText(wo.getAssetId());
        h.tvCategory.setText(wo.getWorkOrderCategoryName());
        h.tvDate.setText(Utils.parseDate(dbHelper, wo.getCreatedDate()));

        // The ops status shows the availability name alone. When the availability id is 2, it
        // becomes "name [hours]", with the down hours formatted by Helper. With no name, it shows
        // the empty_text placeholder.
        if(!Helper.isNullOrEmpty(wo.getAvailabilityName())) {
            if(wo.getAvailabilityId() != 2) {
                h.tvOpsStatus.setText(wo.getAvailabilityName());
            }
            else {
                h.tvOpsStatus.setText(String.format(Locale.US, "%s [%s]",
                        wo.getAvailabilityName(),
                        Helper.formatAvailabilityDownHours(wo.getAvailabilityDownHours())));
            }
        }
        else {
            h.tvOpsStatus.setText(context.getString(R.string.empty_text));
        }

        h.tvPriority.setText(wo.getPriority());
        h.tvStatus.setText(wo.getServiceStatus());
        h.tvWoNo.setText(wo.getWorkOrderNo());

        // The service event name is appended after " - " unless it is empty or the event id is 5.
        // For example, element "Pump" with event "Check" shows "Pump - Check".
        if(!Helper.isNullOrEmpty(wo.getServiceEventByName()) && wo.getServiceEventById() != 5) {
            h.tvType.setText(String.format(Locale.US, "%s - %s", wo.getServiceElementName(), wo.getServiceEventByName()));
        }
        else {
            h.tvType.setText(wo.getServiceElementName());
        }

        h.tvTitle.setText(wo.getTitle());

        // History rows format scheduled start and finish with parseFullDate and completion with
        // parseDateIso, and each falls back to the empty_text placeholder. Description and
        // location are blanked because these rows hide them.
        if(type == TYPE_SERVICE_HISTORY) {

            if(!Helper.isNullOrEmpty(wo.getScheduledDate())) {
                h.tvScheduledStart.setText(Utils.parseFullDate(dbHelper, wo.getScheduledDate()));
            }
            else {
                h.tvScheduledStart.setText(context.getString(R.string.empty_text));
            }

            if(!Helper.isNullOrEmpty(wo.getScheduledFinishDate())) {
                h.tvScheduledFinish.setText(Utils.parseFullDate(dbHelper, wo.getScheduledFinishDate()));
            }
            else {
                h.tvScheduledFinish.setText(context.getString(R.string.empty_text));
            }

            if(!Helper.isNullOrEmpty(wo.getCompletedDate())) {
                h.tvCompletionDate.setText(Utils.parseDateIso(dbHelper, wo.getCompletedDate()));
            }
            else {
                h.tvCompletionDate.setText(context.getString(R.string.empty_text));
            }

            h.tvDescription.setText("");
            h.tvDescription.setVisibility(View.GONE);
            h.tvLocation.setText("");
        }
        else {
            // Work order rows clear the history fields so a recycled view shows no stale dates. On
            // every bind they query the location repository for the name of the current location
            // row id.
            h.tvScheduledStart.setText("");
            h.tvScheduledFinish.setText("");
            h.tvCompletionDate.setText("");

            if(!Helper.isNullOrEmpty(wo.getDescription())) {
                h.tvDescription.setText(wo.getDescription());
                h.tvDescription.setVisibility(View.VISIBLE);
            }
            else {
                h.tvDescription.setText("");
                h.tvDescription.setVisibility(View.GONE);
            }

            h.tvLocation.setText(locationRepo.GetLocationName((long) wo.getCurrentLocationRowId()));
        }
    }

    /**
     * Listeners are reattached on each bind and capture this bind's wo, so a recycled row always
     * acts on its current item.
     */
    private void setOnClickListeners(ViewHolder h, Wo wo) {
        h.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgWoInfo.newInstance(wo.getTitle(), wo.getWorkDescription())
                        .show(((ActivityMaintenance) context).getSupportFragmentManager(), "INFO");
            }
        });
        h.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // History cards do nothing when tapped, and only work order cards open the detail
                // screen.
                if(type != TYPE_SERVICE_HISTORY) {
                    // The detail fragment receives the asset and work order row ids and the status
                    // listener before it is shown. It is titled "WO No. " plus the work order
                    // number.
                    FrgShowWorkOrder frg = FrgShowWorkOrder.newInstance();
                    frg.setAssetRowId(wo.getItemRowId());
                    frg.setWorkOrderRowId(wo.getWorkOrderRowId());
                    frg.setStatusChangedListener(statusChangedListener);

                    ((ActivityMaintenance) context).setFragment(frg, String.format(Locale.US, "WO No. %s", wo.getWorkOrderNo()),
                            "https://wiki.maintenance.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile#Maintenance_Status_shows_the_following:");
                }
            }
        });
        h.ivTechnicians.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BtmDlgTechnicians technicians = BtmDlgTechnicians.newInstance();
                technicians.setTechnicians(wo.getTechnicians());
                technicians.show(((AppCompatActivity) context).getSupportFragmentManager(), "TECHNICIANS");
            }
        });
    }

    /**
     * If the layout gives these views marquee ellipsizing, they scroll only while selected, which
     * is why each one is selected on every bind.
     */
    private void setMarquee(ViewHolder h) {
        h.tvLocation.setSelected(true);
        h.tvType.setSelected(true);
        h.tvCategory.setSelected(true);
        h.tvDescription.setSelected(true);
    }

    private void setTitle(ViewHolder h, Wo wo) {
        // The title row is shown only when the title is non-empty.
        if(!Helper.isNullOrEmpty(wo.getTitle())) {
            h.layoutTitle.setVisibility(View.VISIBLE);
        }
        else {
            h.layoutTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The image address is the server URL setting, then "/", then the image path. For example,
     * base "h" and image "a.jpg" give "h/a.jpg". The gallery icon is shown while loading and on
     * failure.
     */
    private void setImage(ViewHolder h, Wo wo) {
        if (!Helper.isNullOrEmpty(wo.getImage())) {
            String url = String.format(Locale.US, "%s/%s", dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL), wo.getImage());
            Picasso picasso = Picasso.get();
            picasso.load(url)
                    .placeholder(R.drawable.ic_menu_gallery)
                    .error(R.drawable.ic_menu_gallery)
                    .into(h.ivImage);
            h.ivImage.setVisibility(View.VISIBLE);
        }
        else {
            h.ivImage.setVisibility(View.GONE);
        }
    }

    /**
     * getTechnicians() must not be null here because size() is called directly. Zero technicians
     * hide the button, one shows a single-person icon and two or more show a group icon, and the
     * tint applies in all three cases.
     */
    private void setTechniciansIcon(ViewHolder h, Wo wo) {
        int size = wo.getTechnicians().size();

        switch (size) {
            case 0:
                h.ivTechnicians.setVisibility(View.GONE);
                break;
            case 1:
                h.ivTechnicians.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_person));
                h.ivTechnicians.setVisibility(View.VISIBLE);
                break;
            default:
                h.ivTechnicians.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_persons));
                h.ivTechnicians.setVisibility(View.VISIBLE);
                break;
        }

        h.ivTechnicians.setColorFilter(ContextCompat.getColor(context, R.color.lightgoldenrodyellow));
    }

    private void setStatusIcon(ViewHolder h, Wo wo) {
        // Status ids 1 and 3 each get their own background, and every other id shares a third one.
        switch (wo.getServiceStatusId()) {
            case 1:
                h.ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wo_status_bg_not_started));
                break;
            case 3:
                h.ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wo_status_bg_completed));
                break;
            default:
                h.ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wo_status_bg_other));
                break;
        }
    }

    private void setPriorityIcon(ViewHolder h, Wo wo) {
        // Priority id 1 gets a blue down arrow and id 3 a red up arrow. Every other id gets an
        // orange equals icon.
        switch (wo.getPriorityId()) {
            case 1:
                h.ivPriority.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_down_arrow));
                h.ivPriority.setColorFilter(ContextCompat.getColor(context, R.color.blue_btn2));
                break;
            case 3:
                h.ivPriority.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_up_arrow));
                h.ivPriority.setColorFilter(ContextCompat.getColor(context, R.color.red_btn_bg_color));
                break;
            default:
                h.ivPriority.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_equal));
                h.ivPriority.setColorFilter(ContextCompat.getColor(context, R.color.orange));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return filteredList.getCurrentList().size();
    }

    /**
     * Keeps an item only if it passes every criterion that is set, and an empty criterion passes
     * everything. Asset id, tag id and work order number use case-insensitive substring matching,
     * so "ab" matches "XAB-1". Location, priority, type, technician and category must be equal.
     * Schedule start and end must equal the item's date text after Utils.parseDate.
     */
    public void filter(WoFilter woFilter) {
        // This local list hides the differ field of the same name within this method.
        List<Wo> filteredList = new ArrayList<>();

        for(int i = 0; i < list.size(); i++) {
            Wo wo = list.get(i);

            // A null date or tag becomes "" so the comparisons below never touch null. This means
            // an item without a scheduled date fails any set schedule criterion.
            String scheduledDate = wo.getScheduledDate() == null ? "" : Utils.parseDate(dbHelper, wo.getScheduledDate());
            String scheduledFinishDate = wo.getScheduledFinishDate() == null ? "" : Utils.parseDate(dbHelper, wo.getScheduledFinishDate());
            String tagId = wo.getTagId() == null ? "" : wo.getTagId();

            // getAssetId() and getWorkOrderNo() are not null-guarded, so they must be non-null
            // whenever their criteria are set.
            if((Helper.isNullOrEmpty(woFilter.getAssetId()) || wo.getAssetId().toLowerCase().contains(woFilter.getAssetId().toLowerCase()))) {
                if((Helper.isNullOrEmpty(woFilter.getTagId()) || tagId.toLowerCase().contains(woFilter.getTagId().toLowerCase()))) {
                    if((Helper.isNullOrEmpty(woFilter.getWoId()) || wo.getWorkOrderNo().toLowerCase().contains(woFilter.getWoId().toLowerCase()))) {
                        if((Helper.isNullOrEmpty(woFilter.getLocationId()) || wo.getCurrentLocationRowId() == woFilter.getLocationId())) {
                            if((Helper.isNullOrEmpty(woFilter.getPriorityId()) || wo.getPriorityId() == woFilter.getPriorityId())) {
                                if((Helper.isNullOrEmpty(woFilter.getWoTypeId()) || wo.getServiceElementId() == woFilter.getWoTypeId())) {
                                    if((Helper.isNullOrEmpty(woFilter.getTechnicianId()) || areTechniciansTheSame(wo, woFilter))) {
                                        if((Helper.isNullOrEmpty(woFilter.getWoCategoryId()) || wo.getWorkOrderCategoryId() == woFilter.getWoCategoryId())) {
                                            if((Helper.isNullOrEmpty(woFilter.getScheduleStart()) || scheduledDate.equals(woFilter.getScheduleStart()))) {
                                                if((Helper.isNullOrEmpty(woFilter.getScheduleEnd()) || scheduledFinishDate.equals(woFilter.getScheduleEnd()))){
                                                    filteredList.add(wo);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        setData(filteredList);
    }

    public void resetFilter() {
        setData(list);
    }

    /**
     * Returns true when any assigned technician's user row id equals the filter's technician id. A
     * null or empty technician list returns false.
     */
    private boolean areTechniciansTheSame(Wo wo, WoFilter woFilter) {
        if(wo.getTechnicians() != null) {
            for(int i = 0; i < wo.getTechnicians().size(); i++) {
                if(wo.getTechnicians().get(i).getUserRowId() == woFilter.getTechnicianId()) {
                    return true;
                }
            }
        }
        else {
            return false;
        }

        return false;
    }

    public void setData(List<Wo> list) {
        // Clearing and adding inside one batch lets the SortedList merge its callbacks into a
        // single pass before the ordered items are copied out.
        sortedList.beginBatchedUpdates();
        sortedList.clear();
        sortedList.addAll(list);
        sortedList.endBatchedUpdates();

        this.filteredList.submitList(DataHelper.workOrderSortedListToAsyncList(sortedList));

        // The count is posted 200 ms later because the differ may commit the new list after
        // submitList returns, and reading it at once could give the old size. new Handler() binds
        // to the calling thread's Looper, so setData must be called on a thread that has one, such
        // as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onUpdate(getItemCount());
            }
        }, 200);
    }

    /**
     * Copies the elements into the adapter's own list without changing the display. Call filter,
     * resetFilter or setData afterwards to show them.
     */
    public void setNotFiltered(List<Wo> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void setStatusChangedListener(FrgShowWorkOrder.OnWoDataChangedListener statusChangedListener) {
        this.statusChangedListener = statusChangedListener;
    }
}
