/*
 * Has a single method, so a host can pass a lambda receiving the AssetImage acted on.
 */
package com.valtarex.adapters;

import com.valtarex.sync.AssetImage;

/**
 * Callback from an image list to its host when the user acts on one image (e.g. removes it).
 */
public interface OnHandleImageListener {
    void handleImage(AssetImage image);
}
