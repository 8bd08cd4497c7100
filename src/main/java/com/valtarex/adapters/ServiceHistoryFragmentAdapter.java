/*
 * Shows a list of work order reports in a RecyclerView, one card per report with created date,
 * status, work order number, type, three schedule or completion dates and a priority badge.
 * onCreateViewHolder inflates the card, captures the parent's context, and builds the database
 * helper and repositories. onBindViewHolder relies on that context and helper for colours, strings
 * and date formatting, so a holder must be created before any bind, which is the order
 * RecyclerView uses. Status and priority ids are parsed from their string form and mapped to
 * colours and labels in switch statements.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ServicePartRepository;
import com.valtarex.db.SkuRepository;
import com.valtarex.db.SkuSiteRepository;
import com.valtarex.db.SkuTypeRepository;
import com.valtarex.db.SkuUomRepository;
import com.valtarex.sync.GetAssetServiceDetails;
import com.valtarex.sync.WorkOrderReport;

import java.util.ArrayList;
import java.util.List;

public class ServiceHistoryFragmentAdapter extends RecyclerView.Adapter<ServiceHistoryFragmentAdapter.MyViewHolder> {
    /**
     * Rows are read by index from this list; the constructor replaces it with the caller's list,
     * which may be null.
     */
    List<WorkOrderReport> list = new ArrayList<>();
    Context context;
    Typeface font;

    SkuTypeRepository typeRepo;
    SkuSiteRepository siteRepo;
    SkuUomRepository uomRepo;
    SkuRepository skuRepo;
    ServicePartRepository partRepo;
    DatabaseHelper dbHelper;
    GetAssetServiceDetails getAssetServiceDetails = new GetAssetServiceDetails();
    String Json;

    public ServiceHistoryFragmentAdapter(List<WorkOrderReport> list) {
        this.list = list;
    }

    /**
     * Looks up each child view once when the card is inflated, so binding only sets text, colours
     * and typefaces.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView date, status, circle, calender, compeleteDate, scheduleDate, workOrderNum, scheduleFinishDate, serviceElement, proiority, priorityIcon;
        LinearLayout cardView;

        public MyViewHolder(View view) {
            super(view);

            date = view.findViewById(R.id.date);
            status = view.findViewById(R.id.status);
            workOrderNum = view.findViewById(R.id.work_order_number);
            serviceElement = view.findViewById(R.id.service_element);
            circle = view.findViewById(R.id.lblCircle);
            cardView = view.findViewById(R.id.workOrderSpace);
            calender = view.findViewById(R.id.lblCalendar);
            scheduleDate = view.findViewById(R.id.txt_schedule_date);
            scheduleFinishDate = view.findViewById(R.id.txt_schedule_finish_date);
            compeleteDate = view.findViewById(R.id.txt_complete_date);
            proiority = view.findViewById(R.id.priority);
            priorityIcon = view.findViewById(R.id.priorityIcon);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_datarow_asset_service_history, parent, false);

        // Context and dbHelper are stored on the adapter, not on the holder; onBindViewHolder
        // reads them, and each new holder reassigns them from the current parent.
        context = parent.getContext();
        dbHelper = DatabaseHelper.getInstance(context);
        typeRepo = new SkuTypeRepository(dbHelper);
        siteRepo = new SkuSiteRepository(dbHelper);
        uomRepo = new SkuUomRepository(dbHelper);
        skuRepo = new SkuRepository(dbHelper);
        partRepo = new ServicePartRepository(dbHelper);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Loads the icon font from app assets on each bind; the circle, calendar and priority icon
        // views draw their glyphs with it.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        holder.date.setText(Utils.parseFullDate(dbHelper, list.get(position).CreatedDate));
        holder.status.setText(list.get(position).ServiceStatus);
        holder.circle.setTypeface(font);
        holder.calender.setTypeface(font);
        // The status id is converted through its string form, so it must read as a whole number or
        // parseInt throws NumberFormatException.
        int status = Integer.parseInt(list.get(position).ServiceStatusId.toString());
        // Yellow is the fallback for any id without a case; for example, id 2 keeps yellow, while
        // 1 and 5 both map to dark red, 3 to dark green and 4 to dark gray.
        int color = R.color.yellow;
        switch (status) {
            case 1:
                color = R.color.darkred;
                break;
            case 3:
                color = R.color.darkgreen;
                break;
            case 4:
                color = R.color.darkgray;
                break;
            case 5:
                color = R.color.darkred;
                break;
        }
        // The same colour tints both the status text and the circle glyph so they always match.
        holder.status.setTextColor(ContextCompat.getColor(context, color));
        holder.circle.setTextColor(ContextCompat.getColor(context, color));
        holder.workOrderNum.setText(list.get(position).WONo);
        // Each date falls back to "--" when null, and every branch sets the text, so a recycled
        // card never keeps a previous report's date.
        if (list.get(position).ScheduleDate != null) {
            holder.scheduleDate.setText(Utils.parseFullDateTimeNoUTC(dbHelper, list.get(position).ScheduleDate));
        } else {
            holder.scheduleDate.setText("--");
        }
        if (list.get(position).CompletedDate != null) {
            holder.compeleteDate.setText(Utils.parseFullDateTimeNoUTC(dbHelper, list.get(position).CompletedDate));
        } else {
            holder.compeleteDate.setText("--");
        }
        if (list.get(position).ScheduledFinishDate != null) {
            holder.scheduleFinishDate.setText(Utils.parseFullDateTimeNoUTC(dbHelper, list.get(position).ScheduledFinishDate));
        } else {
            holder.scheduleFinishDate.setText("--");
        }
        holder.serviceElement.setText(list.get(position).WoType);
        // Tapping the card runs an empty handler, so it has no effect.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Priority ids 1, 2 and 3 select a glyph, a colour shared by label and glyph, and the
        // label Low, Normal or High; any other id, such as 0, shows "Unknown" with an empty glyph.
        // Like the status id, it must parse as an integer.
        int priorityId = Integer.parseInt(list.get(position).PriorityId.toString());
        switch (priorityId) {
            case 1:
                holder.priorityIcon.setText(context.getResources().getString(R.string.icon_angle_down));
                holder.priorityIcon.setTypeface(font);
                holder.proiority.setTextColor(ContextCompat.getColor(context, R.color.cadetblue));
                holder.priorityIcon.setTextColor(ContextCompat.getColor(context, R.color.cadetblue));
                holder.proiority.setText("Low");
                break;
            case 2:
                holder.priorityIcon.setText(context.getResources().getString(R.string.icon_mid));
                holder.priorityIcon.setTypeface(font);
                holder.proiority.setTextColor(ContextCompat.getColor(context, R.color.orange));
                holder.priorityIcon.setTextColor(ContextCompat.getColor(context, R.color.orange));
                holder.proiority.setText("Normal");
                break;
            case 3:
                holder.priorityIcon.setText(context.getResources().getString(R.string.icon_angle_up));
                holder.priorityIcon.setTypeface(font);
                holder.proiority.setTextColor(ContextCompat.getColor(context, R.color.indianred));
                holder.priorityIcon.setTextColor(ContextCompat.getColor(context, R.color.indianred));
                holder.proiority.setText("High");
                break;
            default:
                holder.proiority.setText("Unknown");
                holder.priorityIcon.setText("");
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Returns the list size, or -1 when the adapter was built with a null list.
        if (list != null) {
            return list.size();
        } else {
            return -1;
        }

    }
}
