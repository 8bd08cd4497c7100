// Stand-in for com.salario.drawview.views.DrawView (DrawView library, not served): a canvas over a background image where touches draw pen strokes, shapes or text, with undo/redo and a bitmap capture.
package com.salario.drawview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.salario.drawview.enums.BackgroundScale;
import com.salario.drawview.enums.BackgroundType;
import com.salario.drawview.enums.DrawingCapture;
import com.salario.drawview.enums.DrawingMode;
import com.salario.drawview.enums.DrawingTool;
import com.salario.drawview.utils.SerializablePaint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {

    public interface OnDrawViewListener {
        void onStartDrawing();

        void onEndDrawing();

        void onClearDrawing();

        void onRequestText();

        void onAllMovesPainted();
    }

    private static class Move {
        DrawingMode mode;
        DrawingTool tool;
        final Path path = new Path();
        float x0, y0, x1, y1;
        String text = "";
    }

    private final List<Move> moves = new ArrayList<>();
    private int done; // moves[0..done) are shown; the rest can be redone
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint backgroundPaint;
    private Bitmap background;
    private DrawingMode mode = DrawingMode.DRAW;
    private DrawingTool tool = DrawingTool.PEN;
    private OnDrawViewListener listener;

    /**
     * The attributes go only to View, so any drawing colour or width set in layout XML is ignored
     * and the pen is always black, 3 dp wide, with 20 sp text, unlike the library, which takes
     * these from the view's XML attributes.
     */
    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBackgroundPaint(SerializablePaint backgroundPaint) {
        this.backgroundPaint = backgroundPaint;
        invalidate();
    }

    /**
     * The type and scale arguments are ignored here: the file is always decoded, and onDraw always
     * fits it centred inside, scaled down only, whereas the library honours both arguments.
     */
    public void setBackgroundImage(File file, BackgroundType type, BackgroundScale scale) {
        background = BitmapFactory.decodeFile(file.getAbsolutePath());
        invalidate();
    }

    public void setOnDrawViewListener(OnDrawViewListener listener) { this.listener = listener; }

    public void setDrawingMode(DrawingMode mode) { this.mode = mode; }

    public void setDrawingTool(DrawingTool tool) { this.tool = tool; }

    public boolean canUndo() { return done > 0; }

    public boolean canRedo() { return done < moves.size(); }

    public void undo() {
        if (canUndo()) done--;
        invalidate();
    }

    public void redo() {
        if (canRedo()) done++;
        invalidate();
    }

    /** Gives the last text move its text (asked for with onRequestText). */
    public void refreshLastText(String text) {
        for (int i = done - 1; i >= 0; i--) {
            if (moves.get(i).mode == DrawingMode.TEXT) {
                moves.get(i).text = text;
                break;
            }
        }
        invalidate();
    }

    public Object[] createCapture(DrawingCapture capture) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return new Object[]{bitmap};
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                while (moves.size() > done) moves.remove(moves.size() - 1);
                Move m = new Move();
                m.mode = mode;
                m.tool = tool;
                m.x0 = m.x1 = x;
                m.y0 = m.y1 = y;
                m.path.moveTo(x, y);
                moves.add(m);
                done++;
                if (listener != null) listener.onStartDrawing();
                break;
            case MotionEvent.ACTION_MOVE:
                Move cur = moves.get(done - 1);
                cur.x1 = x;
                cur.y1 = y;
                cur.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                Move last = moves.get(done - 1);
                last.x1 = x;
                last.y1 = y;
                if (listener != null) {
                    listener.onEndDrawing();
                    if (last.mode == DrawingMode.TEXT) listener.onRequestText();
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundPaint != null) canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        if (background != null) {
            // CENTER_INSIDE: the whole image, scaled down (never up) and centred
            float s = Math.min(1f, Math.min((float) getWidth() / background.getWidth(), (float) getHeight() / background.getHeight()));
            float w = background.getWidth() * s, h = background.getHeight() * s;
            float l = (getWidth() - w) / 2, t = (getHeight() - h) / 2;
            canvas.drawBitmap(background, null, new RectF(l, t, l + w, t + h), null);
        }
        for (int i = 0; i < done; i++) drawMove(canvas, moves.get(i));
    }

    private void drawMove(Canvas c, Move m) {
        if (m.mode == DrawingMode.TEXT) {
            paint.setStyle(Paint.Style.FILL);
            c.drawText(m.text, m.x0, m.y0, paint);
            paint.setStyle(Paint.Style.STROKE);
            return;
        }
        RectF box = new RectF(Math.min(m.x0, m.x1), Math.min(m.y0, m.y1), Math.max(m.x0, m.x1), Math.max(m.y0, m.y1));
        switch (m.tool) {
            case PEN:
                c.drawPath(m.path, paint);
                break;
            case LINE:
                c.drawLine(m.x0, m.y0, m.x1, m.y1, paint);
                break;
            case ARROW:
                c.drawLine(m.x0, m.y0, m.x1, m.y1, paint);
                double a = Math.atan2(m.y1 - m.y0, m.x1 - m.x0), len = 12 * getResources().getDisplayMetrics().density;
                for (double d : new double[]{Math.PI * 0.8, -Math.PI * 0.8}) {
                    c.drawLine(m.x1, m.y1, (float) (m.x1 + len * Math.cos(a + d)), (float) (m.y1 + len * Math.sin(a + d)), paint);
                }
                break;
            case RECTANGLE:
                c.drawRect(box, paint);
                break;
            case CIRCLE:
                c.drawCircle(m.x0, m.y0, (float) Math.hypot(m.x1 - m.x0, m.y1 - m.y0), paint);
                break;
            case ELLIPSE:
                c.drawOval(box, paint);
                break;
        }
    }
}
