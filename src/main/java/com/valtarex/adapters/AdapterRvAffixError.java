/*
 * Lists assets that failed to save, each row showing the asset id and a multi-line error text that
 * DataHelper builds from the asset's status list. Tapping a row hands that asset to the
 * OnErrorAssetSelectedListener given at construction. The list is kept by reference and never
 * copied or changed here, so a caller that edits it must notify the adapter.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.helper.DataHelper;
import com.valtarex.models.AffixLabelAsset;

import java.util.List;

public class AdapterRvAffixError extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private List<AffixLabelAsset> list;
	
	public interface OnErrorAssetSelectedListener{
		void onAssetWithErrorSelected(AffixLabelAsset asset);
	}
	
	private OnErrorAssetSelectedListener listener;
	
	public AdapterRvAffixError(List<AffixLabelAsset> list, OnErrorAssetSelectedListener listener) {
		this.list = list;
		this.listener = listener;
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The context is taken from the parent on each view creation instead of being passed in.
		context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.item_affix_error, parent, false);
		return new ViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The asset is captured per bind, so a recycled row's click reports the asset it currently
		// shows.
		final ViewHolder viewHolder = (ViewHolder) holder;
		final AffixLabelAsset asset = list.get(position);
		viewHolder.tvError.setSelected(true);
		viewHolder.tvAssetId.setText(asset.getAssetId());
		viewHolder.tvError.setText(DataHelper.getAssetSaveErrorMultiLine(asset.getStatusList()));
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onAssetWithErrorSelected(asset);
			}
		});
	}
	
	@Override
	public int getItemCount() {
		// Reads the caller's list directly, so its size changes as soon as the caller edits it.
		return list.size();
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder{
		private TextView tvAssetId, tvError;
		
		public ViewHolder(View itemView) {
			super(itemView);
			tvAssetId = itemView.findViewById(R.id.tvAssetId);
			tvError = itemView.findViewById(R.id.tvError);
		}
	}
}
