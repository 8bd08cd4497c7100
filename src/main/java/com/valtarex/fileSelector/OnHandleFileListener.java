/*
 * Callback that a FileSelector receives and keeps in mOnHandleFileListener.
 */
package com.valtarex.fileSelector;

/**
 * Gets the full path chosen in the file selector.
 */
public interface OnHandleFileListener {
    void handleFile(String filePath);
}
