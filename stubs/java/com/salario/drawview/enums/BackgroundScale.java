// Stand-in for com.salario.drawview.enums.BackgroundScale (DrawView library, not served): how the background image is fitted.
package com.salario.drawview.enums;

public enum BackgroundScale {
    CENTER_INSIDE
}
