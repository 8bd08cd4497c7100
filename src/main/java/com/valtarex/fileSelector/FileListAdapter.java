/*
 * Feeds a list widget with FileData entries, turning each into a TextViewWithImage that shows the
 * entry's name and an icon picked by its file type. The list is kept by reference, so the caller
 * owns it and must notify the adapter after changing it.
 */
package com.valtarex.fileSelector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtarex.assettracking.R;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<FileData> mFileDataArray;

    public FileListAdapter(Context context, List<FileData> fileDataArray) {
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        mFileDataArray = (ArrayList<FileData>) fileDataArray;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mFileDataArray.size();
    }

    @Override
    public Object getItem(int i) {
        return mFileDataArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FileData fileData = mFileDataArray.get(i);
        TextViewWithImage tv = new TextViewWithImage(mContext);
        tv.setText(fileData.getFileName());
        int imageID;
        // file types: 0 parent folder, 1 folder, 2 file
        switch (fileData.getFileType()) {
            case 2:
                imageID = R.drawable.file;
                break;
            case 0:
                imageID = R.drawable.up_folder;
                break;
            case 1:
                imageID = R.drawable.folder;
                break;
            default:
                imageID = -1;
                break;
        }

        tv.setImageResource(imageID);

        return tv;
    }
}
