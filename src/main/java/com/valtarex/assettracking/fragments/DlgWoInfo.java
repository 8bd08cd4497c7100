/*
 * Creates a DlgInfo for a work order, with its title and description set through setArguments,
 * which the fragment keeps when it is recreated.
 */
package com.valtarex.assettracking.fragments;

/**
 * The title and work description of a work order, in the information popup.
 */
public class DlgWoInfo extends DlgInfo {

    public static DlgWoInfo newInstance(String title, String workDescription) {
        DlgWoInfo dlgWoInfo = new DlgWoInfo();
        dlgWoInfo.setArguments(arguments(title, workDescription));
        return dlgWoInfo;
    }
}
