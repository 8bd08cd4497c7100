// Stand-in for rm.com.audiowave's OnProgressListener (audiowave library, not served): callbacks of AudioWaveView's progress, in percent.
package rm.com.audiowave;

public interface OnProgressListener {
    void onStartTracking(float progress);

    void onStopTracking(float progress);

    void onProgressChanged(float progress, boolean byUser);
}
