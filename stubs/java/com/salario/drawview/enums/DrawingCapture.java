// Stand-in for com.salario.drawview.enums.DrawingCapture (DrawView library, not served): the form createCapture returns.
package com.salario.drawview.enums;

public enum DrawingCapture {
    BITMAP
}
