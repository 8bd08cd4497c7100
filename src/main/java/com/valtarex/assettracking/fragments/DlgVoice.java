/*
 * Streams and plays one voice recording from a path or URL in a dialog, showing a progress bar
 * until the player is ready and then a player row with a play/pause button, the duration and a
 * waveform. onViewCreated reads the file name and path from the arguments, builds a MediaPlayer,
 * sets its source and prepares it asynchronously. The prepared callback starts playback and a
 * background thread, which uses the dialog itself as its Runnable and moves the waveform every 100
 * ms while audio plays. Tapping the button pauses or resumes, and each resume starts a new
 * progress thread. Destroying the view releases the player and sets the field to null, which the
 * loop and the seek listener check for.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

/**
 * The dialog is also the Runnable passed to every progress thread, so those threads read the same
 * mediaPlayer field as the UI code.
 */
public class DlgVoice extends DialogFragment implements Runnable{
    private static final String ARG_FILE_NAME = "fileName";
    private static final String ARG_PATH = "path";


    /**
     * Saved in onAttach and used for the window width and for toast text.
     */
    private Context context;

    private ImageView ivPlay;
    private AudioWaveView waveView;
    private TextView tvTitle,tvTime;
    private LinearLayout layoutPlayer;
    private ProgressBar progressBar;
    private String fileName,path;
    /**
     * Created in initMediaPlayer and set to null in unregisterMediaPlayer; between those calls it
     * is read by both the main thread and the progress thread.
     */
    private MediaPlayer mediaPlayer;
    public static DlgVoice newInstance(String fileName,String path){
        return new DlgVoice(fileName,path);
    }

    /**
     * Used when the system re-creates the dialog; the fields are then filled from the arguments in
     * onViewCreated.
     */
    public DlgVoice() {
    }

    // The file name and path are kept in the arguments too, so a dialog re-created by the system plays the same file.
    public DlgVoice(String fileName,String path){
        this.fileName =fileName;
        this.path = path;
        Bundle args = new Bundle();
        args.putString(ARG_FILE_NAME, fileName);
        args.putString(ARG_PATH, path);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation because requestFeature must be called before the dialog's content
        // is set.
        if(getDialog()!=null&&getDialog().getWindow()!=null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return inflater.inflate(R.layout.dlg_voice,container,false);
    }

    @Override
    public void onStart() {
        // The width is 85% of Helper.width(context), computed in integers; for example, 1080 gives
        // 1080*85/100 = 918.
        if(getDialog()!=null&&getDialog().getWindow()!=null)
            getDialog().getWindow().setLayout(Helper.width(context)*85/100, WindowManager.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read again from the arguments so that the instance made by either constructor plays the
        // same file.
        fileName = requireArguments().getString(ARG_FILE_NAME);
        path = requireArguments().getString(ARG_PATH);
        initViews(view);
        setParameters();
        initMediaPlayer();
        playMedia();
        setOnClickListener();
        setWaveView();
        // The player row stays hidden until onPrepared calls setLoading(false). That callback
        // arrives later through the main looper, after this method has returned.
        setLoading(true);

    }

    private void setWaveView() {
        waveView.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onStartTracking(float v) {
                // v is taken as a percentage from 0 to 100; for example, with a 60000 ms duration,
                // v = 25 seeks to 60000*25/100 = 15000 ms.
                if(mediaPlayer!=null){
                    float duration = mediaPlayer.getDuration();
                    mediaPlayer.seekTo((int)(duration*v/100));
                }
            }

            @Override
            public void onStopTracking(float v) {

            }

            @Override
            public void onProgressChanged(float v, boolean b) {

            }
        });
    }

    private void setOnClickListener() {
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.logDebug("DlgVoice","inside iv play on click,is playing?"+mediaPlayer.isPlaying());
                // isPlaying is false both when paused and after completion, so either tap starts
                // playback; after completion, start plays from the beginning.
                if(!mediaPlayer.isPlaying()){
                    resumeMedia();
                }else{
                    pauseMedia();
                }
            }
        });
    }

    private void setParameters(){
        tvTitle.setText(fileName);
    }

    private void initViews(View view){
        ivPlay = view.findViewById(R.id.ivPlay);
        waveView = view.findViewById(R.id.waveView);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTime = view.findViewById(R.id.tvTime);
        progressBar = view.findViewById(R.id.progressBar);
        layoutPlayer = view.findViewById(R.id.layoutPlayer);
    }

    private void playMedia(){
        if(mediaPlayer==null)
            initMediaPlayer();
        try {
            // setDataSource accepts either a local file path or an http/https URL.
            mediaPlayer.setDataSource(path);
            Helper.logDebug("DlgVoice","inside set data source "+path);

        } catch (IOException e) {
            Helper.logDebug("DlgVoice","inside set data source exception,e is "+e.toString());
            e.printStackTrace();
            // The player is still idle and can't be prepared, so the dialog closes instead of loading.
            Utils.showToast(context, context.getString(R.string.failed_downloading_voice));
            dismiss();
            return;
        }
        // prepareAsync returns at once; loading happens in the background, and playback starts
        // only in onPrepared.
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                setLoading(false);
                DlgVoice.this.mediaPlayer.start();
                ivPlay.setImageResource(R.drawable.ic_pause);
                setTime();
                // Playback has just started, so the progress loop's isPlaying check passes on its
                // first pass.
                Thread thread = new Thread(DlgVoice.this);
                thread.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Only the icon changes here; the progress loop stops by itself because isPlaying
                // becomes false.
                ivPlay.setImageResource(R.drawable.ic_play);
            }
        });

    }

    private void setTime() {
        // getDuration is in milliseconds.
        tvTime.setText(Helper.formatMillisToMinuteSecond(mediaPlayer.getDuration()));
    }

    // Updates the wave progress while the media is playing
    @Override
    public void run() {
        if(mediaPlayer!=null) {
            try {
                int mCurrentPosition = mediaPlayer.getCurrentPosition();
                int total = mediaPlayer.getDuration();

                while (mediaPlayer != null && mediaPlayer.isPlaying()  && mCurrentPosition<=total) {
                    Thread.sleep(100);
                    mCurrentPosition = mediaPlayer.getCurrentPosition();
                    // The progress is a percentage; for example, 15000 ms of 60000 ms gives 25.
                    float progress = (float)mCurrentPosition/(float)(mediaPlayer.getDuration())*100;
                    waveView.setProgress(progress);
                }
            } catch (Exception e) {
                Helper.logDebug("DlgVoice","inside runnable exception,e is "+e.toString());

                e.printStackTrace();

            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterMediaPlayer();

    }
    private void resumeMedia(){
        mediaPlayer.start();
        ivPlay.setImageResource(R.drawable.ic_pause);
        // The previous thread's loop has stopped, because pause made isPlaying false.
        Thread thread = new Thread(this);
        thread.start();

    }

    private void pauseMedia(){
        mediaPlayer.pause();
        ivPlay.setImageResource(R.drawable.ic_play);

    }
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(
                new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
        );
    }
    /**
     * Calling this a second time does nothing, because the field is null after the first call.
     */
    public void unregisterMediaPlayer(){
        if(mediaPlayer!=null){
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * Reads the whole resource at path into memory, 1024 bytes at a time, until read returns -1.
     * On an IOException it returns the one-byte array it started with.
     */
    private byte[] getByteArray() {
        byte[] byteChunk = new byte[1];
        try {
            InputStream is = new BufferedInputStream(new URL(path).openStream());
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();

            int bufSize = 1024;
            byte[] buffer = new byte[bufSize];

            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                bytestream.write(buffer, 0, len);
            }
            bytestream.close();
            is.close();
            byteChunk = bytestream.toByteArray();
            return byteChunk;

        } catch (IOException e) {
            e.printStackTrace();
            Helper.logDebug("DlgVoice","inside get byte array exception,e is "+e.toString());
            return byteChunk;
        }

    }
    /**
     * Shows either the progress bar or the player row, never both.
     */
    private void setLoading(boolean show){
        layoutPlayer.setVisibility(show?View.GONE:View.VISIBLE);
        progressBar.setVisibility(show?View.VISIBLE:View.GONE);
    }
}
