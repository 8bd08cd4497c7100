/*
 * Shows projects as rows with name, clean id, an optional group id and an icon chosen by type, and
 * forwards two actions to OnShowChildListener. Tapping the child icon, shown only when the project
 * has children, calls onShowChilds, and tapping the row layout calls onProjectSelected. Both
 * handlers look the project up by the holder's position at click time, so they act on the row's
 * current item.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ItemProjectBinding;
import com.valtarex.helper.Helper;
import com.valtarex.models.Project;

import java.util.List;
import java.util.Locale;

public class AdapterRvProject extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Project> list;
    private OnShowChildListener listener;

    public AdapterRvProject(List<Project> list, Context context, OnShowChildListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the row root in XML are not applied
        // and RecyclerView supplies default layout params.
        ItemProjectBinding binding = ItemProjectBinding.inflate(LayoutInflater.from(context));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;

        Project project = list.get(i);
        holder.binding.tvName.setText(project.getName());
        holder.binding.tvCleanId.setText(project.getCleanId());
        // The group id line appears only when refId is present, e.g. refId "G7" shows "(Group ID:
        // G7)"; otherwise it is hidden so a recycled row does not keep another project's value.
        if (!Helper.isNullOrEmpty(project.getRefId())) {
            holder.binding.tvGroupId.setVisibility(View.VISIBLE);
            holder.binding.tvGroupId.setText(String.format(Locale.US, "(Group ID: %s)", project.getRefId()));
        } else {
            holder.binding.tvGroupId.setVisibility(View.GONE);
        }

        // The same hasChild check decides whether the child-icon click can happen at all, since a
        // view set to GONE receives no taps.
        holder.binding.ivChild.setVisibility(project.hasChild() ? View.VISIBLE : View.GONE);

        Helper.logDebug("AdapterRvProject", "i is " + i + ", has child=" + project.hasChild());

        setIconByType(holder, project);


        holder.binding.ivChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShowChilds(list.get(holder.getAdapterPosition()));
            }
        });

        holder.binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.logDebug("AdapterRvProject", "inside on click");

                listener.onProjectSelected(list.get(holder.getAdapterPosition()));
            }
        });

    }

    /**
     * Maps the type string to an icon, with any unknown type falling back to the project icon; the
     * switch calls hashCode on the string, so a null type throws a NullPointerException here.
     */
    private void setIconByType(ViewHolder holder, Project project) {
        switch (project.getType()) {
            case "Project":
                holder.binding.ivImage.setImageResource(R.drawable.ic_project);
                break;
            case "Production":
                holder.binding.ivImage.setImageResource(R.drawable.ic_production);
                break;
            case "Task":
                holder.binding.ivImage.setImageResource(R.drawable.ic_task);
                break;
            default:
                holder.binding.ivImage.setImageResource(R.drawable.ic_project);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemProjectBinding binding;

        public ViewHolder(@NonNull ItemProjectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * onShowChilds is called from the child icon and onProjectSelected from the rest of the row,
     * each with the project at the row's current position.
     */
    public interface OnShowChildListener {
        void onShowChilds(Project project);
        void onProjectSelected(Project project);
    }
}
