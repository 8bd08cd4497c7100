/*
 * Lets the user draw a signature and uploads it as an attachment for the work order whose row id
 * the host sets through setWorkOrderRowId. Save writes the pad bitmap as a PNG to a file from
 * Helper.saveImageSignatureFile, shows a non-cancelable uploading dialog and asks
 * VmShowWoSignature to upload it. The observer registered in initViewModel then reports the
 * outcome, dismisses the dialog and, on success, leaves the screen through the host
 * ActivityMaintenance. Reset clears the pad, and Back leaves without saving.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.viewmodel.VmShowWoSignature;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;

public class FrgAddSignature extends Fragment implements View.OnClickListener {
    private Context context;
    private LinearLayout layoutSave, layoutReset, layoutBack;
    private SignaturePad signaturePad;
    private VmShowWoSignature viewModel;
    private CustomAlertDialog dlgUploading;
    /**
     * Defaults to 0 until setWorkOrderRowId is called. It is read only when Save uploads, so the
     * host must set it before then.
     */
    private int workOrderRowId;

    public static FrgAddSignature newInstance() {
        return new FrgAddSignature();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public FrgAddSignature() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_add_signature, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initViewModel();
        setOnClickListeners();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmShowWoSignature.class);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and is not stacked again if the view is recreated.
        viewModel.getResponseUploadSignature().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // Success or failure is judged solely by Helper.isResponseSuccessful on the
                // response code.
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode()))
                {
                    Utils.showToast(context, getString(R.string.signature_uploaded_to_attachments_successfully));
                    ((ActivityMaintenance) context).onBackPressed();
                } else {
                    Utils.showToast(context, getString(R.string.server_error));
                }
                // Runs in both branches, so the dialog is dismissed after the success path has
                // already called onBackPressed.
                if (dlgUploading != null && dlgUploading.isShowing()) {
                    dlgUploading.dismiss();
                }
                Helper.logDebug("FrgAddSignature", "code is " + apiResponse.getResponseCode());
            }
        });
    }

    private void initViews(View view) {
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutReset = view.findViewById(R.id.layoutReset);
        layoutSave = view.findViewById(R.id.layoutSave);
        signaturePad = view.findViewById(R.id.signature_pad);
    }

    private void setOnClickListeners() {
        layoutBack.setOnClickListener(this);
        layoutReset.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Casting context to ActivityMaintenance requires the fragment to be hosted by that
        // activity; any other host throws ClassCastException on Back or after a successful upload.
        switch (view.getId()) {
            case R.id.layoutBack:
                ((ActivityMaintenance) context).onBackPressed();
                break;
            case R.id.layoutReset:
                signaturePad.clear();
                break;
            case R.id.layoutSave:
                saveSignature();
                break;
        }
    }

    private void saveSignature() {
        // An empty pad stops here with a prompt, so no file is written and no upload starts.
        if (!signaturePad.isEmpty()) {
            Bitmap bitmap = signaturePad.getSignatureBitmap();
            try {
                File file = Helper.saveImageSignatureFile(context);
                FileOutputStream stream = new FileOutputStream(file);
                // PNG is lossless, so the quality argument 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                // The stream is closed before the upload, so the file is complete when its path
                // reaches the view model. If saving, compressing or closing throws, the catch
                // reports a failed save and no dialog is shown.
                stream.close();
                showDlgUploading();
                viewModel.repoUploadSignature(file.getAbsolutePath(), "ItemService", workOrderRowId, 2, context);
            } catch (Exception e) {
                Helper.logDebug("FrgAddSignature", e.getMessage());
                Utils.showToast(context, getString(R.string.failed_to_save_signature));
            }
        } else {
            Utils.showToast(context, getString(R.string.please_draw_your_signature));
        }
    }

    private void showDlgUploading() {
        // A new dialog is created on every save, replacing the reference that the upload observer
        // dismisses.
        dlgUploading = new CustomAlertDialog(context, 5);
        dlgUploading.setTitleText(getString(R.string.uploading_attachment));
        dlgUploading.setContentText(getString(R.string.please_wait));
        // Not cancelable, so only the upload observer takes it down.
        dlgUploading.setCancelable(false);
        if (!dlgUploading.isShowing()) {
            dlgUploading.show();
        }
    }

    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }
}
