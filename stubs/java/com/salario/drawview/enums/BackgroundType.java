// Stand-in for com.salario.drawview.enums.BackgroundType (DrawView library, not served): where the background image comes from.
package com.salario.drawview.enums;

public enum BackgroundType {
    FILE
}
