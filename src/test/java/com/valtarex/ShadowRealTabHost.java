/*
 * A Robolectric shadow that claims TabHost, and through its nested class TabSpec, yet defines no
 * methods of its own. Both framework classes therefore run their real code, with ShadowViewGroup
 * still covering the view group parts.
 */
package com.valtarex;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run their own code under Robolectric (both named in robolectric.properties): the
 * built-in shadows keep tabs in a list of their own and never put the indicators into the TabWidget, which the
 * audit and transfer screens style through getTabWidget().getChildAt(i).
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
