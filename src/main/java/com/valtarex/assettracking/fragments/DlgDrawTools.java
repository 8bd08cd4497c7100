/*
 * Offers drawing tools, and each tap sends one TOOL_ constant to a ToolSelectionListener and
 * closes the dialog. A listener given to the constructor is used as is. Without one, onAttach
 * takes the parent fragment if it implements the interface, or else the hosting context. This lets
 * an instance made with the no-argument constructor still find a receiver.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;

public class DlgDrawTools extends DialogFragment implements View.OnClickListener {

    private Context context;

    /**
     * Numbers sent through onToolSelected, which the receiver compares against. The set skips 5.
     */
    public static final int TOOL_PEN = 1;
    public static final int TOOL_TEXT = 2;
    public static final int TOOL_CIRCLE = 3;
    public static final int TOOL_ELLIPSE = 4;
    public static final int TOOL_LINE = 6;
    public static final int TOOL_ARROW = 7;
    public static final int TOOL_RECTANGLE = 8;

    /**
     * Each view maps to exactly one constant in onClick.
     */
    private TextView tvPen, tvText, tvRectangle, tvCircle, tvEllipse, tvLine, tvArrow;

    private ToolSelectionListener listener;

    public interface ToolSelectionListener {
         void onToolSelected(int tool);
    }

    public static DlgDrawTools newInstance(ToolSelectionListener listener) {
        return new DlgDrawTools(listener);
    }

    public DlgDrawTools(ToolSelectionListener listener) {
        this.listener = listener;
    }

    public DlgDrawTools() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The parent fragment is tried before the context, so it wins when both implement the
        // interface. A listener from the constructor is never replaced.
        if (listener == null && getParentFragment() instanceof ToolSelectionListener) {
            listener = (ToolSelectionListener) getParentFragment();
        } else if (listener == null && context instanceof ToolSelectionListener) {
            listener = (ToolSelectionListener) context;
        }
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is 85% of Helper.width, for example 1080 * 85 / 100 = 918.
            getDialog().getWindow().setLayout(Helper.width(context) * 85 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Requested before the content view is set, which is when requestFeature still takes
            // effect.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dlg_draw_tools, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        tvPen.setOnClickListener(this);
        tvText.setOnClickListener(this);
        tvRectangle.setOnClickListener(this);
        tvEllipse.setOnClickListener(this);
        tvLine.setOnClickListener(this);
        tvArrow.setOnClickListener(this);
        tvCircle.setOnClickListener(this);
    }

    private void initViews(View view) {
        tvPen = view.findViewById(R.id.tvPen);
        tvText = view.findViewById(R.id.tvText);
        tvRectangle = view.findViewById(R.id.tvRectangle);
        tvCircle = view.findViewById(R.id.tvCircle);
        tvEllipse = view.findViewById(R.id.tvEllipse);
        tvLine = view.findViewById(R.id.tvLine);
        tvArrow = view.findViewById(R.id.tvArrow);
    }

    @Override
    public void onClick(View v) {
        // Each matched case reports first and then dismisses. Clicks from any other id leave the
        // dialog open.
        switch (v.getId()) {
            case R.id.tvPen:
                listener.onToolSelected(TOOL_PEN);
                dismiss();
                break;
            case R.id.tvText:
                listener.onToolSelected(TOOL_TEXT);
                dismiss();
                break;
            case R.id.tvRectangle:
                listener.onToolSelected(TOOL_RECTANGLE);
                dismiss();
                break;
            case R.id.tvCircle:
                listener.onToolSelected(TOOL_CIRCLE);
                dismiss();
                break;
            case R.id.tvEllipse:
                listener.onToolSelected(TOOL_ELLIPSE);
                dismiss();
                break;
            case R.id.tvLine:
                listener.onToolSelected(TOOL_LINE);
                dismiss();
                break;
            case R.id.tvArrow:
                listener.onToolSelected(TOOL_ARROW);
                dismiss();
                break;
            default:
                break;
        }
    }
}
