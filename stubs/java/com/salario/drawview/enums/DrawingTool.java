// Stand-in for com.salario.drawview.enums.DrawingTool (DrawView library, not served): the shape a DRAW touch makes.
package com.salario.drawview.enums;

public enum DrawingTool {
    PEN, LINE, ARROW, RECTANGLE, CIRCLE, ELLIPSE
}
