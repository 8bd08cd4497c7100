/*
 * Implemented by hosts, which interpret the items list according to the requestCode the caller
 * chose.
 */
package com.valtarex.adapters;

import java.util.List;

/**
 * Callback from lists and dialogs back to their host: a request code saying what happened and the
 * values that go with it.
 */
public interface OnHandleClickListener {
    void handleItem(int requestCode, List<String> items);
}
