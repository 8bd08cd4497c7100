// Stand-in for com.salario.drawview.enums.DrawingMode (DrawView library, not served): what a touch adds.
package com.salario.drawview.enums;

public enum DrawingMode {
    DRAW, TEXT
}
