/*
 * Builds a plain Dialog over DialogBinding whose list makeList rebuilds on every folder change,
 * filter change and new folder. mCurrentLocation is the shared state: makeList sets it, the item
 * clicks and askNewFolder move from it, and getCurrentLocation and getSelectedFileName expose it
 * and the typed name to callers. The constructor builds everything and lists the external storage
 * root, but nothing appears until show is called.
 */
package com.valtarex.fileSelector;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.DialogBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dialog to pick where to save (or what to load): it lists the folders and, for the chosen
 * extension, the files of the current folder; tapping a folder opens it, tapping a file takes its
 * name. Save/Load hands the full path to the listener (see SaveLoadClickListener).
 */
public class FileSelector {
    final OnHandleFileListener mOnHandleFileListener;
    private final Context mContext;
    private final Dialog mDialog;
    private final DialogBinding mBinding;
    private final String[] mFileFilter;
    private File mCurrentLocation;

    public FileSelector(Context context, FileOperation operation, OnHandleFileListener onHandleFileListener, String[] fileFilter) {
        mContext = context;
        mOnHandleFileListener = onHandleFileListener;
        // A null or empty filter list falls back to a single "*.*" entry, so the spinner is never
        // empty and makeList shows every file.
        mFileFilter = fileFilter != null && fileFilter.length > 0 ? fileFilter : new String[]{"*.*"};
        mCurrentLocation = Environment.getExternalStorageDirectory();

        mDialog = new Dialog(context);
        mBinding = DialogBinding.inflate(LayoutInflater.from(context));
        mDialog.setContentView(mBinding.getRoot());
        // SAVE gets the saving title; LOAD and LoadDIR share the choose title.
        mDialog.setTitle(operation == FileOperation.SAVE ? R.string.ui_save_file : R.string.ui_choose_file);

        mBinding.fileFilter.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, mFileFilter));
        mBinding.fileFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the extension re-lists the current folder so that only matching files
                // remain.
                makeList(mCurrentLocation);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mBinding.fileList.setOnItemClickListener((parent, view, position, id) -> {
            FileData data = (FileData) parent.getItemAtPosition(position);
            if (data.getFileType() == FileData.UP_FOLDER) {
                makeList(mCurrentLocation.getParentFile());
            } else if (data.getFileType() == FileData.DIRECTORY) {
                makeList(new File(mCurrentLocation, data.getFileName()));
            } else {
                // Tapping a file only fills the name field; nothing is passed on until the
                // Save/Load button is pressed.
                mBinding.fileName.setText(data.getFileName());
            }
        });
        mBinding.fileSaveLoad.setText(operation == FileOperation.SAVE ? R.string.ui_save : R.string.ui_load);
        mBinding.fileSaveLoad.setOnClickListener(new SaveLoadClickListener(operation, this, context));
        mBinding.fileCancel.setOnClickListener(v -> dismiss());
        mBinding.newFolder.setOnClickListener(v -> askNewFolder());
        // Choosing a folder needs no file name, so LoadDIR hides the field.
        mBinding.fileName.setVisibility(operation == FileOperation.LoadDIR ? View.GONE : View.VISIBLE);
        makeList(mCurrentLocation);
    }

    private void makeList(File location) {
        // A null location, such as the parent of the root, leaves the current folder and list as
        // they were.
        if (location == null) return;
        mCurrentLocation = location;
        mBinding.fileTextView1.setText(location.getAbsolutePath());
        String filter = (String) mBinding.fileFilter.getSelectedItem();
        List<FileData> rows = new ArrayList<>();
        if (location.getParentFile() != null) rows.add(new FileData("../", FileData.UP_FOLDER));
        // listFiles gives null for an unreadable folder or an I/O error; the list then holds only
        // the up row, if any.
        File[] files = location.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    rows.add(new FileData(f.getName(), FileData.DIRECTORY));
                } else if (filter == null || filter.equals("*.*") || f.getName().toLowerCase().endsWith(filter.toLowerCase())) {
                    rows.add(new FileData(f.getName(), FileData.FILE));
                }
            }
        }
        Collections.sort(rows);
        mBinding.fileList.setAdapter(new FileListAdapter(mContext, rows));
    }

    private void askNewFolder() {
        final EditText name = new EditText(mContext);
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.ui_new_folder)
                .setView(name)
                .setPositiveButton(R.string.ui_dialog_ok, (d, w) -> {
                    File folder = new File(mCurrentLocation, name.getText().toString().trim());
                    // mkdir returns false for an existing name, for an empty name (the path is the
                    // current folder, which exists) or on failure. In that case the list is left
                    // alone; otherwise the new folder is opened.
                    if (folder.mkdir()) makeList(folder);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public File getCurrentLocation() {
        return mCurrentLocation;
    }

    public String getSelectedFileName() {
        return mBinding.fileName.getText().toString().trim();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
