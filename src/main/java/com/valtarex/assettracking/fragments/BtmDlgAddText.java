/*
 * A bottom sheet for typing or editing a block of text and returning it through
 * OnTextSavedListener. The title and listener come from newInstance. The optional setters for
 * initial text, editability, allow-empty and a clear button must be called before the view is
 * created, since onViewCreated applies them once. When the title equals the
 * add_voice_to_text_attachment string, a speech button appears, and recognized speech is spliced
 * into the field at the current selection. Save checks the text, passes it to the listener and
 * closes the sheet; back closes it without saving.
 */
package com.valtarex.assettracking.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Locale;

public class BtmDlgAddText extends BottomSheetDialogFragment implements View.OnClickListener {
    private String title, initText;
    /**
     * Request code used to recognise the speech recognizer's answer in onActivityResult.
     */
    public static final int REQUEST_SPEECH_TO_TEXT = 180;
    private Context context;
    private TextView tvTitle, tvSave;
    private ImageView ivSave;
    private OnTextSavedListener listener;
    private EditText etDescription;
    /**
     * Save is enabled by default; empty text is rejected and the clear button is hidden unless the
     * setters change that.
     */
    private boolean editable = true, allowEmpty, hasClear;
    private LinearLayout layoutBack, layoutSave, layoutClear;
    private Button btnStartSpeech;
    private View dividerClear;

    public static BtmDlgAddText newInstance(String title, OnTextSavedListener listener) {
        BtmDlgAddText fragment = new BtmDlgAddText(title, listener);
        return fragment;
    }

    /**
     * No-argument constructor for the system's re-creation path, after which onCreate closes the
     * sheet.
     */
    public BtmDlgAddText() {
    }

    public BtmDlgAddText(String title, OnTextSavedListener listener) {
        this.title = title;
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the title and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.btm_dlg_add_text, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        setParameters();
        setOnClickListeners();
        fixTouch();
        setEditEnabled();
        configureHasClear();

        // Set last, after all configuration, so the initial text appears in the finished view.
        etDescription.setText(initText);
    }

    private void configureHasClear() {
        if(hasClear){
            layoutClear.setVisibility(View.VISIBLE);
            dividerClear.setVisibility(View.VISIBLE);
        } else {
            layoutClear.setVisibility(View.GONE);
            dividerClear.setVisibility(View.GONE);
        }
    }

    /**
     * Only the save action is disabled, and its icon is tinted with the background colour. The
     * text field itself stays editable.
     */
    private void setEditEnabled() {
        layoutSave.setEnabled(editable);
        tvSave.setEnabled(editable);
        ivSave.setColorFilter(ContextCompat.getColor(context, editable ? R.color.white : R.color.app_background_color ));
    }

    private void setParameters() {
        tvTitle.setText(title);
        // The speech button depends on an exact match with that string resource, so any other
        // title hides it.
        if(title.equals(context.getString(R.string.add_voice_to_text_attachment))){
            btnStartSpeech.setVisibility(View.VISIBLE);
        } else {
            btnStartSpeech.setVisibility(View.GONE);
        }
    }

    private void fixTouch() {
        // Lets the text field scroll inside the bottom sheet until the finger is lifted
        etDescription.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);

                switch (event.getAction() & MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Returning false leaves the event to the EditText, so cursor placement and
                // selection still work.
                return false;
            }
        });
    }

    private void initViews(View view) {
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutSave = view.findViewById(R.id.layoutSave);
        tvSave = view.findViewById(R.id.tvSave);
        ivSave = view.findViewById(R.id.ivSave);
        tvTitle = view.findViewById(R.id.tvTitle);
        btnStartSpeech = view.findViewById(R.id.btnStartSpeech);
        etDescription = view.findViewById(R.id.etDescription);
        layoutClear = view.findViewById(R.id.layoutClear);
        dividerClear = view.findViewById(R.id.dividerClear);
    }

    private void setOnClickListeners() {
        layoutSave.setOnClickListener(this);
        layoutBack.setOnClickListener(this);
        btnStartSpeech.setOnClickListener(this);
        layoutClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layoutBack:
                dismiss();
                break;
            case R.id.layoutSave:
                if(checkInput()){
                    // The listener receives the raw field text, untrimmed.
                    listener.onSave(etDescription.getText().toString());
                    dismiss();
                }
                break;
            case R.id.btnStartSpeech:
                onSpeechIntent();
                break;
            case R.id.layoutClear:
                // Clears the field only; nothing is sent to the listener until save.
                etDescription.setText("");
                break;
        }
    }

    private boolean checkInput() {
        // Only a zero-length text is rejected, so text made only of spaces passes.
        if(!allowEmpty && etDescription.getText().toString().isEmpty()){
            Utils.showToast(context, getString(R.string.please_enter_text_to_save));
            return false;
        }
        return true;
    }

    private void onSpeechIntent() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Launches only if some activity can handle speech recognition; otherwise a toast says the
        // device lacks it.
        if(intent.resolveActivity(context.getPackageManager()) != null){
            // Started from the fragment, so the result is delivered to this fragment's
            // onActivityResult.
            startActivityForResult(intent, REQUEST_SPEECH_TO_TEXT);
        } else {
            Utils.showToast(context, getString(R.string.your_device_doesnt_support_speech_to_text));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Helper.logDebug("dsjnfjsnfs", "inisde on activity result");
        switch(requestCode){

            case REQUEST_SPEECH_TO_TEXT:
                if(resultCode == Activity.RESULT_OK && data != null){
                    ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    String mainString = etDescription.getText().toString();
                    // With no selection, start equals end and the text is inserted at the cursor.
                    // Example: text "abc def" with "def" selected (4 to 7) and the result "xyz"
                    // gives "abc " + "xyz" + "" = "abc xyz".
                    int start = etDescription.getSelectionStart();
                    int end = etDescription.getSelectionEnd();
                    String stringStart = mainString.substring(0, start);
                    String stringEnd = mainString.substring(end);
                    // Only the first, most likely result is used. An empty result list leaves the
                    // field unchanged.
                    if(results!=null && results.size()>0){
                        // Insert the recognized text in place of the current selection
                        etDescription.setText(String.format(Locale.US, "%s%s%s", stringStart, results.get(0), stringEnd));
                        // The cursor moves to the end of the whole text, not just past the
                        // inserted words.
                        etDescription.setSelection(etDescription.getText().length());
                    }
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Once shown, the sheet is expanded by Helper.bottomSheetFullHeight.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                Helper.bottomSheetFullHeight(d, context);
            }
        });

        return dialog;
    }

    /**
     * Shown in the field when the view is created; must be set before then.
     */
    public void setInitText(String initText) {
        this.initText = initText;
    }

    /**
     * False disables the save action; applied when the view is created.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * True lets save pass an empty string to the listener.
     */
    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    /**
     * True shows the clear button and its divider.
     */
    public void setHasClear(boolean hasClear) {
        this.hasClear = hasClear;
    }

    /**
     * Receives the field text once on a successful save, just before the sheet closes.
     */
    public interface OnTextSavedListener{
        void onSave(String text);
    }
}
