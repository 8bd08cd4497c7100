/*
 * Supplies printer setups to a spinner. The closed spinner shows the printer name as plain black
 * text. The drop-down rows inflate a layout with a name and an icon-font check button. The public
 * selected index decides which drop-down row is drawn in green-yellow with its check visible;
 * every other row gets white text and a hidden check.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.sync.HHPrinterSetup;

import java.util.List;

public class PrinterAdapter extends ArrayAdapter<HHPrinterSetup> {
    private Context context;
    private List<HHPrinterSetup> printers;
    Typeface font;
    /**
     * Position of the marked printer in the drop-down; 0 by default, so the first printer is
     * marked until a caller changes it. For example, selected = 2 marks the third row.
     */
    public int selected = 0;
    public boolean init = true;

    public PrinterAdapter(Context context, int textViewResourceId, List<HHPrinterSetup> printers) {
        super(context, textViewResourceId, printers);
        this.context = context;
        this.printers = printers;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public int getCount() {
        return printers.size();
    }

    @Override
    public HHPrinterSetup getItem(int position) {
        return printers.get(position);
    }

    /**
     * Returns the printerId at that position, so a spinner index can be mapped back to a printer
     * id.
     */
    public String getPrinterId(int position) {
        return printers.get(position).printerId;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setText(printers.get(i).printerName);
        // Size 15 is read as scaled pixels, the default unit of setTextSize.
        label.setTextSize(15);

        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View newView = inflater.inflate(R.layout.datarow_spinner, parent, false);
        TextView lblName = newView.findViewById(R.id.lblColumn1);
        Button btnCheck = newView.findViewById(R.id.btnCheck);

        lblName.setText(this.printers.get(position).printerName);
        btnCheck.setTypeface(font);

        if (position == selected) {
            int color = context.getResources().getColor(R.color.greenyellow);

            lblName.setTextColor(color);
            btnCheck.setVisibility(View.VISIBLE);
        } else {
            lblName.setTextColor(context.getResources().getColor(com.salario.drawview.R.color.white));
            // INVISIBLE rather than GONE keeps the check's space, so names in marked and unmarked
            // rows line up.
            btnCheck.setVisibility(View.INVISIBLE);
        }

        return newView;
    }
}
