/*
 * Lets the user annotate an image whose file path arrives in the intent. The user draws pens,
 * shapes, lines, arrows and text over it, with the tool chosen in a dialog. Undo and redo buttons
 * are enabled and tinted from the drawing view's own history after each stroke or step. Saving
 * writes the drawing as a JPEG and returns its file URI, plus a "localPath" extra, with RESULT_OK.
 * Cancel finishes with no result.
 */
package com.valtarex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.DlgDrawTools;
import com.valtarex.assettracking.fragments.DlgNameNew;
import com.valtarex.helper.Helper;
import com.salario.drawview.enums.BackgroundScale;
import com.salario.drawview.enums.BackgroundType;
import com.salario.drawview.enums.DrawingCapture;
import com.salario.drawview.enums.DrawingMode;
import com.salario.drawview.enums.DrawingTool;
import com.salario.drawview.utils.SerializablePaint;
import com.salario.drawview.views.DrawView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ActivityDraw extends AppCompatActivity implements View.OnClickListener, DlgDrawTools.ToolSelectionListener {

    /**
     * Intent extra key that the caller must fill with the background image path.
     */
    public static final String BACKGROUND_IMAGE_PATH_INTENT_KEY = "backgroundImagePathIntentKey";
    public static final String RESULT_INTENT_KEY = "resultIntentKey";

    private DrawView drawView;
    private LinearLayout layoutCancel, layoutUndo, layoutRedo, layoutTools, layoutSave;
    private ImageView ivUndo, ivRedo;
    private TextView tvUndo, tvRedo;
    private String backgroundImagePath;
    private File backgroundFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        // The path must be read before setPrerequisites builds the File from it. A missing extra
        // leaves it null, and new File(null) throws a NullPointerException.
        handleIntent();
        // Views are looked up before setPrerequisites and setOnClickListeners use them.
        initViews();
        setPrerequisites();
        setOnClickListeners();
    }

    private void handleIntent() {
        backgroundImagePath = getIntent().getStringExtra(BACKGROUND_IMAGE_PATH_INTENT_KEY);
    }

    private void setPrerequisites() {
        backgroundFile = new File(backgroundImagePath);
        SerializablePaint backgroundPaint = new SerializablePaint();
        backgroundPaint.setColor(ContextCompat.getColor(this, R.color.pageBg));
        drawView.setBackgroundPaint(backgroundPaint);
        // The image is scaled to fit inside the view, and the paint colour fills any uncovered
        // area.
        drawView.setBackgroundImage(backgroundFile, BackgroundType.FILE, BackgroundScale.CENTER_INSIDE);
        drawView.setOnDrawViewListener(new DrawView.OnDrawViewListener() {
            @Override
            public void onStartDrawing() {
                Helper.logDebug("ActivityDraw", "onStartDrawing");
            }

            @Override
            public void onEndDrawing() {
                // Each finished stroke can change the history, so the undo and redo buttons are
                // refreshed here.
                canUndoRedo();
                Helper.logDebug("ActivityDraw", "onEndDrawing");
            }

            @Override
            public void onClearDrawing() {
                Helper.logDebug("ActivityDraw", "onClearDrawing");
            }

            @Override
            public void onRequestText() {
                Helper.logDebug("ActivityDraw", "onRequestText");
                new DlgNameNew(getString(R.string.new_text), new DlgNameNew.OnTaskAddedListener() {
                    @Override
                    public void onNameAdded(String name) {
                        // The entered text replaces the text element just placed by the drawing
                        // view.
                        drawView.refreshLastText(name);
                    }
                }).show(getSupportFragmentManager(), "ADD_TEXT");
            }

            @Override
            public void onAllMovesPainted() {

            }
        });
        // Sets the starting button state from the view before the user has drawn anything.
        canUndoRedo();
        // Forces a 3:4 portrait area from the width, multiplying before dividing: 1080 gives 1440,
        // and 1081 gives 4324 / 3 = 1441 after truncation.
        drawView.getLayoutParams().height = Helper.width(this) * 4 / 3;
    }

    private void saveDraw() {
        Bitmap bitmap = (Bitmap) drawView.createCapture(DrawingCapture.BITMAP)[0];
        File imageFile = null;
        try {
            imageFile = Helper.saveImageFile(".jpg", this);
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            // JPEG at quality 80. The stream is closed before the result is checked, so a failed
            // compression still releases the file.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.close();
            if (!written) {
                throw new IOException("JPEG compression failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes a partly written file, then returns without setting a result, so the user
            // stays on the drawing screen. If saveImageFile itself failed, imageFile is null and
            // nothing is deleted.
            if (imageFile != null) {
                imageFile.delete();
            }
            return;
        }
        Intent returnIntent = new Intent();
        // The caller receives the saved file both as the data URI and as an absolute path.
        returnIntent.setData(Uri.fromFile(imageFile));
        returnIntent.putExtra("localPath", imageFile.getAbsolutePath());
        setResult(RESULT_OK, returnIntent);
        finish();
        // Still runs, because finish only schedules the activity to close.
        Helper.logDebug("ActivityDraw", "inside on save Draw");
    }

    private void initViews() {
        drawView = findViewById(R.id.drawView);
        layoutCancel = findViewById(R.id.layoutCancel);
        layoutUndo = findViewById(R.id.layoutUndo);
        layoutRedo = findViewById(R.id.layoutRedo);
        layoutTools = findViewById(R.id.layoutTools);
        layoutSave = findViewById(R.id.layoutSave);
        ivUndo = findViewById(R.id.ivUndo);
        ivRedo = findViewById(R.id.ivRedo);
        tvUndo = findViewById(R.id.tvUndo);
        tvRedo = findViewById(R.id.tvRedo);
    }

    private void setOnClickListeners() {
        layoutCancel.setOnClickListener(this);
        layoutUndo.setOnClickListener(this);
        layoutRedo.setOnClickListener(this);
        layoutTools.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutCancel:
                // Finishes without setResult, so the caller sees RESULT_CANCELED.
                finish();
                break;

            case R.id.layoutRedo: {
                // The canRedo guard makes a click a no-op when there is nothing to redo. The
                // buttons are refreshed afterwards.
                if (drawView.canRedo()) {
                    drawView.redo();
                    canUndoRedo();
                }
            }
            break;

            case R.id.layoutSave: {
                saveDraw();
            }
            break;

            case R.id.layoutTools: {
                DlgDrawTools.newInstance(this).show(getSupportFragmentManager(), "TOOLS");
            }
            break;

            case R.id.layoutUndo: {
                if (drawView.canUndo()) {
                    drawView.undo();
                    canUndoRedo();
                }
            } break;
        }
    }

    private void setUndoEnabled(boolean enabled) {
        // Disabled buttons are tinted with the app background colour in both text and icon.
        // Disabling the layout also stops its clicks.
        tvUndo.setTextColor(ContextCompat.getColor(this, enabled ? com.salario.drawview.R.color.white : R.color.app_background_color));
        ivUndo.setColorFilter(ContextCompat.getColor(this, enabled ? com.salario.drawview.R.color.white : R.color.app_background_color));
        layoutUndo.setEnabled(enabled);
    }

    private void setRedoEnabled(boolean enabled) {
        tvRedo.setTextColor(ContextCompat.getColor(this, enabled ? com.salario.drawview.R.color.white : R.color.app_background_color));
        ivRedo.setColorFilter(ContextCompat.getColor(this, enabled ? com.salario.drawview.R.color.white : R.color.app_background_color));
        layoutRedo.setEnabled(enabled);
    }

    private void canUndoRedo() {
        setUndoEnabled(drawView.canUndo());
        setRedoEnabled(drawView.canRedo());
    }

    @Override
    public void onToolSelected(int id) {
        // Ids 1 to 4 and 6 to 8 are mapped. Any other id, 5 included, leaves the current mode and
        // tool unchanged.
        switch (id) {

            case 1: {
                drawView.setDrawingMode(DrawingMode.DRAW);
                drawView.setDrawingTool(DrawingTool.PEN);
            }
            break;

            case 2: {
                // Switches only the mode and keeps the previously chosen drawing tool.
                drawView.setDrawingMode(DrawingMode.TEXT);
            }
            break;

            case 3: {
                drawView.setDrawingMode(DrawingMode.DRAW);
                drawView.setDrawingTool(DrawingTool.CIRCLE);
            }
            break;

            case 4: {
                drawView.setDrawingMode(DrawingMode.DRAW);
                drawView.setDrawingTool(DrawingTool.ELLIPSE);
            }
            break;

            case 6: {
              drawView.setDrawingMode(DrawingMode.DRAW);
              drawView.setDrawingTool(DrawingTool.LINE);
            }
            break;

            case 7: {
                drawView.setDrawingMode(DrawingMode.DRAW);
                drawView.setDrawingTool(DrawingTool.ARROW);
            }
            break;

            case 8: {
                drawView.setDrawingMode(DrawingMode.DRAW);
                drawView.setDrawingTool(DrawingTool.RECTANGLE);
            }
            break;
        }
    }
}
