// Stand-in for com.salario.drawview.utils.SerializablePaint (DrawView library, not served): the Paint DrawView takes for its background.
package com.salario.drawview.utils;

import android.graphics.Paint;

public class SerializablePaint extends Paint {
}
