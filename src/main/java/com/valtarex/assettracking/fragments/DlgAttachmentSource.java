/*
 * Dialog offering four attachment kinds, each bound in onViewCreated to one
 * OnSourceSelectedListener method. Every tap goes through choose, which closes the dialog first
 * and only then, if a listener is set, runs the matching call. The listener is handed in by
 * newInstance and kept only in a field.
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

import com.valtarex.assettracking.databinding.DlgAttachmentSourceBinding;
import com.valtarex.helper.Helper;

/**
 * Asks what kind of attachment to add: an image, a voice recording, speech turned to text, or a
 * typed text. The choice goes to the listener and the dialog closes.
 */
public class DlgAttachmentSource extends DialogFragment {
    private Context context;
    private OnSourceSelectedListener listener;
    private DlgAttachmentSourceBinding binding;

    public static DlgAttachmentSource newInstance(OnSourceSelectedListener listener) {
        DlgAttachmentSource dlgAttachmentSource = new DlgAttachmentSource();
        dlgAttachmentSource.listener = listener;
        return dlgAttachmentSource;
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
            // Clear background and no title, requested before the content is set.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DlgAttachmentSourceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 80 percent of Helper.width(context) by integer math, e.g. 720 gives 576, set before
            // super.onStart shows the window.
            getDialog().getWindow().setLayout(Helper.width(context) * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each lambda reads listener only when run, inside choose, after its null check; building
        // the Runnable here does not touch the field.
        binding.tvAddImage.setOnClickListener(v -> choose(() -> listener.onImage()));
        binding.tvAddVoice.setOnClickListener(v -> choose(() -> listener.onVoice()));
        binding.tvAddVoiceToText.setOnClickListener(v -> choose(() -> listener.onVoiceToText()));
        binding.tvAddText.setOnClickListener(v -> choose(() -> listener.onText()));
    }

    private void choose(Runnable choice) {
        // The dialog is dismissed before the choice runs, and even with no listener a tap still
        // closes it.
        dismiss();
        if (listener != null) {
            choice.run();
        }
    }

    public interface OnSourceSelectedListener {
        void onImage();

        void onVoice();

        void onVoiceToText();

        void onText();
    }
}
