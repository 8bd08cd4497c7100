/*
 * Records microphone audio to a file and hands the finished file to a RecordListener. The record
 * button asks for microphone permission on every tap, then recordSound toggles between starting
 * and stopping. Whether mediaRecorder is null is the only record of whether a recording is
 * running; both recordSound and the timer runnable read it. While recording, the runnable shows
 * the elapsed time every 100 ms. Stopping passes the file on and closes the dialog. Dismissing
 * while still recording stops and releases the recorder but hands nothing over.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.helper.EqualizerView;
import com.valtarex.helper.Helper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.IOException;

public class DlgRecord extends DialogFragment {
    private RecordListener<File> listener;
    private Context context;
    private FloatingActionButton fabRecord;
    private MediaRecorder mediaRecorder;
    private EqualizerView equalizer;
    private File voiceFile;
    private TextView tvDescription;
    /**
     * Timer tick in milliseconds, used both as the repost delay and as the step added to
     * currentDuration.
     */
    private int delayTime = 100;
    private int currentDuration = 0;
    /**
     * The no-argument Handler is tied to the looper of the thread that builds the dialog, and the
     * runnable's view updates run on that thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        public void run() {
            if(mediaRecorder==null){
                //countdown timer was stopped already
            }else {
                // The time is shown before it is increased, so the first tick shows 0 and the
                // display stays one tick (100 ms) behind; after five ticks it shows 400.
                String durationString = Helper.recordTimeFormat(currentDuration);
                tvDescription.setText(durationString);
                // The runnable keeps reposting itself only while the recorder exists, so clearing
                // mediaRecorder is what ends the timer.
                currentDuration += delayTime;
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public DlgRecord() {
    }

    public DlgRecord(RecordListener<File> listener) {
        this.listener = listener;
    }

    public static DlgRecord newInstance(RecordListener<File> listener) {
        return new DlgRecord(listener);
    }

    @Override
    public void onStart() {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // Width is 85% of the screen; height follows the content, because the layout holds
                // only the button, text and equalizer.
                getDialog().getWindow().setLayout((Helper.width(context) * 85 / 100),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        super.onStart();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void initViews(View view) {
        fabRecord = view.findViewById(R.id.fabRecord);
        tvDescription = view.findViewById(R.id.tvDescription);
        equalizer = view.findViewById(R.id.equalizer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        View view = inflater.inflate(R.layout.dlg_record, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setOnClickListener();
    }

    private void setOnClickListener() {
        fabRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the start and the stop tap pass through this check; once permission is
                // granted it answers at once, so recordSound still toggles as expected.
                Dexter.withContext(context)
                        .withPermission(Manifest.permission.RECORD_AUDIO)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                recordSound();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                if (response.isPermanentlyDenied()) {
                                    Utils.showToast(context, getString(R.string.turn_on_record_audio_in_settings));
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                token.continuePermissionRequest();

                            }
                        }).check();
            }
        });
    }

    private void recordSound() {
        if (mediaRecorder == null) {//start record
            // A null file means nowhere to record to; the tap is then ignored and the dialog stays
            // idle.
            voiceFile = Helper.saveVoiceFile(context, "");
            if (voiceFile == null) return;
            mediaRecorder = new MediaRecorder();
            // MediaRecorder requires this order: audio source, then output format, then encoder,
            // all before prepare.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(voiceFile.getAbsolutePath());
            // AAC in a 3GPP container at 128 kbit/s and 44.1 kHz.
            mediaRecorder.setAudioEncodingBitRate(128000);
            mediaRecorder.setAudioSamplingRate(44100);
            try {
                // Only prepare can throw the IOException caught below; on success the equalizer,
                // stop icon and timer are started together.
                mediaRecorder.prepare();
                mediaRecorder.start();

                showEqualizer(true);
                fabRecord.setImageResource(R.drawable.ic_stop);
                handler.postDelayed(runnable, delayTime);
                Helper.logDebug(getClass().getSimpleName(), "inside start record");
            } catch (IOException e) {
                Helper.logDebug(getClass().getSimpleName(), "inside IO exception,e is " + e.toString());
                // The failed recorder is released and cleared, so the next tap tries a fresh
                // start.
                mediaRecorder.release();
                mediaRecorder = null;
            }
        } else {//stop record
            try {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                showEqualizer(false);
                // Reset so a later recording would count from zero again.
                currentDuration=0;
                // The file is handed over only after stop() and release(), so the listener
                // receives a finished recording. If stop() throws, the recorder is released and
                // the dialog is dismissed without handing over a file.
                if (listener != null) listener.onRecordFinished(voiceFile);
                Helper.logDebug(getClass().getSimpleName(), "inside stop record");
                dismiss();
            } catch (Exception e) {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when stop follows start too quickly.
                Helper.logDebug(getClass().getSimpleName(), "inside exception, stop record catch,e is " + e.toString());
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                    mediaRecorder = null;
                    showEqualizer(false);
                    currentDuration = 0;
                    dismiss();
                }
            }

        }
    }

    /**
     * Both branches check for null, so the call is harmless when the layout has no equalizer view.
     */
    private void showEqualizer(boolean show) {
        if (show) {
            if (equalizer != null) {
                equalizer.animateBars();
                equalizer.setVisibility(View.VISIBLE);
            }
        } else {
            if (equalizer != null) {
                equalizer.stopBars();
                equalizer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Generic over the result type; this dialog always passes the recorded File.
     */
    public interface RecordListener<T> {
        void onRecordFinished(T t);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // A null recorder means nothing is running, since every normal stop or failure path clears
        // it before dismissing.
        if (mediaRecorder == null) {
            Helper.logDebug(getClass().getSimpleName(), "inside onDismiss,media recorder is null");
            super.onDismiss(dialog);
        } else {
            try {
                // Closing mid-recording stops the recorder without calling the listener; an
                // IllegalStateException from stop is logged and the recorder is still released.
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
                Helper.logDebug("DlgRecord", "inside Illegal exception, e is " + e.toString());
            }
            mediaRecorder.release();
            mediaRecorder = null;
            Helper.logDebug(getClass().getSimpleName(), "inside onDismiss,media recorder is not null");
            super.onDismiss(dialog);
        }
    }
}
