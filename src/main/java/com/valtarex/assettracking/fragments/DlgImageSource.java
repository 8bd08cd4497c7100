/*
 * newInstance hands in the ImageCallback, kept in a field, and onViewCreated binds the gallery and
 * camera rows to it. Both rows close the dialog before notifying, and a missing callback skips
 * only the notice, never the closing.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.assettracking.databinding.DlgImageSourceBinding;
import com.valtarex.helper.Helper;

/**
 * Asks where a new image comes from: the gallery or the camera. The choice goes to the callback
 * and the dialog closes.
 */
public class DlgImageSource extends DialogFragment {
    private Context context;
    private ImageCallback callback;
    private DlgImageSourceBinding binding;

    /**
     * The callback is stored only in the field, not in the arguments.
     */
    public static DlgImageSource newInstance(ImageCallback callback) {
        DlgImageSource dlgImageSource = new DlgImageSource();
        dlgImageSource.callback = callback;
        return dlgImageSource;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Cleared background and no-title request, made before the content is set so the
            // layout alone forms the dialog.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgImageSourceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Dialog width is 80 percent of Helper.width(context) by integer math (e.g. 1080 to
            // 864), applied before super.onStart shows it.
            getDialog().getWindow().setLayout(Helper.width(context) * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.layoutGallery.setOnClickListener(v -> {
            // dismiss comes first, so the gallery or camera flow that the callback starts runs
            // with this dialog already closing.
            dismiss();
            if (callback != null) callback.onGallery();
        });
        binding.layoutCamera.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onCamera();
        });
    }

    public interface ImageCallback {
        void onGallery();

        void onCamera();
    }
}
