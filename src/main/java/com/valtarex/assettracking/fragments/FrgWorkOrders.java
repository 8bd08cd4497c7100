/*
 * Shows a list of work orders loaded through the VmWos view model, with back, refresh and filter
 * controls. When the view is created, the fragment binds its widgets, starts with an empty
 * WoFilter, subscribes to the view model and builds the adapter, then requests the list behind a
 * loading dialog. Each response gives the adapter the full list and reapplies the current filter;
 * a failed response shows a toast and navigates back. The filter dialog reports back through
 * onFilter and onReset. The host's group type, categories and elements are read when a request is
 * built or the dialog opens, so they are set before that.
 */
package com.valtarex.assettracking.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.adapters.AdapterRvWorkOrder;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.ServiceElement;
import com.valtarex.models.Wo;
import com.valtarex.models.WoCategory;
import com.valtarex.models.WoFilter;
import com.valtarex.models.request.RequestWorkOrderLite;
import com.valtarex.models.response.ResponseWoLite;
import com.valtarex.viewmodel.VmWos;

import java.util.List;
import java.util.Locale;

/**
 * The resource ids used as case labels in onClick are not compile-time constants in library
 * modules, so lint would flag the switch.
 */
@SuppressLint("NonConstantResourceId")
public class FrgWorkOrders extends Fragment implements View.OnClickListener ,DlgWoFilter.OnFilterResult{
   private LinearLayout layoutBack, layoutRefresh, layoutFilter;
   private TextView tvFilter, tvTotalFound, tvNotFound;
   private ImageView ivFilter;
   private RecyclerView rvWorkOrders;
   private CustomAlertDialog dlgLoading;
   private VmWos viewModel;
   private AdapterRvWorkOrder adapterWorkOrders;
   /**
    * Holds the active filter: it is created in setPrerequisite, replaced by onFilter and reset in
    * place by onReset; the adapter and the dialog only ever receive clone() results.
    */
   private WoFilter filter;
   private Context context;
   /**
    * Sent with every list request; null if the host never calls setGroupType.
    */
   private Integer groupType;
   /**
    * Categories and elements are only handed on to the filter dialog.
    */
   private List<WoCategory> categories;
   private List<ServiceElement> elements;
   /**
    * Optional; notified only on a refresh the user starts.
    */
   private OnRefreshListener refreshListener;

   @Override
   public void onAttach(@NonNull Context context) {
      super.onAttach(context);
      // Kept for toasts, dialogs, the adapter and the ActivityMaintenance casts.
      this.context = context;
   }

   public static FrgWorkOrders newInstance() {
      return new FrgWorkOrders();
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      return inflater.inflate(R.layout.frg_work_orders, container, false);
   }

   @Override
   public void onDestroyView() {
      Helper.logDebug("FrgWorkOrders", "inside on destroy view");
      super.onDestroyView();
   }

   /**
    * Views are bound before listeners and the adapter use them, and the filter and adapter exist
    * before the first request, whose result needs both.
    */
   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      initViews(view);
      setPrerequisite();
      initViewModel();
      setOnClickListeners();
      setRvWorkOrders();
      onRefresh(true, false);
   }

   private void setPrerequisite() {
      filter = new WoFilter();
   }

   private void initViewModel() {
      viewModel = ViewModelProviders.of(this).get(VmWos.class);
      // Tied to the view lifecycle, so the observer stops when the view is destroyed. Success
      // needs both the transport code and the body status to pass.
      viewModel.getResponseGetWos().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
         @Override
         public void onChanged(ApiResponse apiResponse) {
            if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
               ResponseWoLite response = (ResponseWoLite) apiResponse.getResponse();
               if (Helper.isResponseSuccessful(response.getStatus())) {
                  List<Wo> wos = response.getData();
                  // The full list becomes the adapter's unfiltered source, so later filters and
                  // resets work from it.
                  adapterWorkOrders.setNotFiltered(wos);
                  adapterWorkOrders.setData(wos);
                  // Reapplying the filter keeps the user's selection across reloads.
                  adapterWorkOrders.filter(filter.clone());
                  // Uses the unfiltered count, not the filtered total reported through onUpdate.
                  setTvNotFound(wos.size());
               } else {
                  Utils.showToast(context, getString(R.string.failed_loading_work_orders));
                  ((ActivityMaintenance)context).onBackPressed();
               }
            } else {
               Utils.showToast(context, getString(R.string.failed_loading_work_orders));
               ((ActivityMaintenance)context).onBackPressed();
            }
            // Guarded because silent reloads never create a dialog, so dlgLoading may be null or
            // already closed.
            if (dlgLoading != null && dlgLoading.isShowing())
               dlgLoading.dismiss();
         }
      });
   }

   private void setRvWorkOrders() {
      // 1: adapter mode used by this list
      adapterWorkOrders = new AdapterRvWorkOrder(1, context, new AdapterRvWorkOrder.OnWorkOrdersUpdated() {
         @Override
         public void onUpdate(int total) {
            // With a total of 3, this shows the total_found text followed by ": 3"; Locale.US
            // keeps the digits ASCII.
            tvTotalFound.setText(String.format(Locale.US, "%s: %d", getString(R.string.total_found), total));
            setTvNotFound(total);
         }
      });
      adapterWorkOrders.setStatusChangedListener(new FrgShowWorkOrder.OnWoDataChangedListener() {
         @Override
         public void onWoDataChanged() {
            // A status change in the list triggers a silent reload (no dialog, no refresh notice)
            // and is then passed on to the host.
            onRefresh(false, false);
            statusChangedListener.onWoDataChanged();
         }
      });
      rvWorkOrders.setAdapter(adapterWorkOrders);
   }

   private void setTvNotFound(int total) {
      // Zero or a negative total shows the empty-list message.
      if (total > 0) {
         tvNotFound.setVisibility(View.GONE);
      } else {
         tvNotFound.setVisibility(View.VISIBLE);
      }
   }

   private void initViews(View view) {
      layoutBack = view.findViewById(R.id.layoutBack);
      tvFilter = view.findViewById(R.id.tvFilter);
      layoutRefresh = view.findViewById(R.id.layoutRefresh);
      tvTotalFound = view.findViewById(R.id.tvTotalFound);
      tvNotFound = view.findViewById(R.id.tvNotFound);
      ivFilter = view.findViewById(R.id.ivFilter);
      layoutFilter = view.findViewById(R.id.layoutFilter);
      rvWorkOrders = view.findViewById(R.id.rvWorkOrders);
   }


   private void setOnClickListeners() {
      layoutBack.setOnClickListener(this);
      layoutRefresh.setOnClickListener(this);
      layoutFilter.setOnClickListener(this);
   }

   private void showDlgLoading() {
      // 5: loading dialog type
      dlgLoading = new CustomAlertDialog(context, 5);
      dlgLoading.setTitleText(getString(R.string.connecting_to_server));
      dlgLoading.setContentText(getString(R.string.please_wait));
      dlgLoading.setCancelable(false);
      if (!dlgLoading.isShowing()) {
         dlgLoading.show();
      }
   }


   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.layoutBack:
            ((ActivityMaintenance)context).onBackPressed();
            break;
         case R.id.layoutRefresh:
            // A manual refresh shows the dialog and also notifies the host.
            onRefresh(true, true);
            break;
         case R.id.layoutFilter:
            // The dialog gets a copy of the filter plus the lists the host supplied, and reports
            // back to this fragment.
            DlgWoFilter.newInstance(filter.clone(), categories, elements, this)
                    .show(getChildFragmentManager(), "FILTER");
            break;
      }
   }

   /**
    * isShowDlgLoading controls the dialog and notifyRefresh controls the host callback. The
    * response arrives through the observer set in initViewModel.
    */
   private void onRefresh(boolean isShowDlgLoading, boolean notifyRefresh) {
      if (isShowDlgLoading)
         showDlgLoading();
      if (notifyRefresh && refreshListener != null)
         refreshListener.onRefresh();
      viewModel.repoGetWos(new RequestWorkOrderLite(groupType, Helper.getTimezoneName()), context);
   }

   @Override
   public void onFilter(WoFilter filter) {
      // Stores the filter the dialog returned, then updates the label and the list.
      FrgWorkOrders.this.filter = filter;
      setTvFilter(filter);
      adapterWorkOrders.filter(filter.clone());
      Helper.logDebug("FrgWorkOrders", "filters are " + filter.toString());
   }

   private void setTvFilter(WoFilter filter) {
      String filteredText = DataHelper.getFilteredText(filter);
      tvFilter.setText(filteredText);
      // The icon colour depends only on whether the label text starts with "Filtered": orange when
      // it does, white otherwise.
      if (filteredText.startsWith("Filtered")) {
         ivFilter.setColorFilter(ContextCompat.getColor(context, R.color.orange));
      } else {
         ivFilter.setColorFilter(ContextCompat.getColor(context, R.color.white));
      }
   }

   @Override
   public void onReset() {
      // Resets the same object in place, so the next dialog opens in its reset state.
      filter.reset();
      setTvFilter(filter);
      adapterWorkOrders.resetFilter();
   }

   public void setGroupType(Integer groupType) {
      this.groupType = groupType;
   }

   public void setCategories(List<WoCategory> categories) {
      this.categories = categories;
   }

   public void setElements(List<ServiceElement> elements) {
      this.elements = elements;
   }


   /**
    * Called on every status change reported by the adapter.
    */
   public FrgShowWorkOrder.OnWoDataChangedListener statusChangedListener;

   public void setStatusChangedListener(FrgShowWorkOrder.OnWoDataChangedListener statusChangedListener) {
      this.statusChangedListener = statusChangedListener;
   }

   /**
    * Lets the host react when the user asks for a reload.
    */
   public interface OnRefreshListener {
      void onRefresh();
   }

   public void setRefreshListener(OnRefreshListener refreshListener) {
      this.refreshListener = refreshListener;
   }
}
