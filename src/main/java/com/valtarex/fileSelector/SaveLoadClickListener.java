/*
 * Handles the confirm button of a FileSelector dialog. In directory mode it hands back the current
 * folder. Otherwise it joins the typed name onto the current folder and checks the file against
 * the requested operation. If the checks pass, it passes the path to the selector's
 * mOnHandleFileListener and closes the dialog; if not, it shows a centred toast and leaves the
 * dialog open. An empty name raises an information dialog instead, and nothing else happens.
 */
package com.valtarex.fileSelector;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.valtarex.assettracking.R;

import java.io.File;

public class SaveLoadClickListener implements View.OnClickListener{
    private final FileOperation mOperation;
    private final FileSelector mFileSelector;
    private final Context mContext;

    public SaveLoadClickListener(FileOperation operation, FileSelector fileSelector, Context context) {
        mOperation = operation;
        mFileSelector = fileSelector;
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        // Directory mode skips the name check entirely, so an empty name field does not block it.
        if (mOperation == FileOperation.LoadDIR) {
            mFileSelector.mOnHandleFileListener.handleFile(mFileSelector.getCurrentLocation().getAbsolutePath());
            mFileSelector.dismiss();
        } else {
            String fileName = mFileSelector.getSelectedFileName();
            if (checkFileName(fileName)) {
                String filePath = mFileSelector.getCurrentLocation().getAbsolutePath() +
                        File.separator + fileName;
                File selectedFile = new File(filePath);
                // Zero means no problem was found; Android resource ids are never zero, so any
                // assigned string id marks a failure.
                int message = 0;
                switch (mOperation) {
                    case LOAD:
                        if (!selectedFile.exists()) {
                            message = R.string.missingFile;
                        } else if (!selectedFile.canRead()) {
                            message = R.string.accessDenied;
                        }
                        break;
                    case SAVE:
                        // Saving to a name that does not exist yet is allowed; only an existing
                        // file without write permission is refused.
                        if (selectedFile.exists() && !selectedFile.canWrite()) {
                            message = R.string.cannotSaveFileMessage;
                        }
                        break;
                }

                // The listener is called and the dialog dismissed only when every check passed, so
                // after a toast the user can correct the name and press again.
                if (message != 0) {
                    Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    mFileSelector.mOnHandleFileListener.handleFile(filePath);
                    mFileSelector.dismiss();
                }
            }
        }
    }

    /**
     * Here we check if file name is entered
     * @param fileName Name of file
     * @return true if file is entered
     */
    boolean checkFileName(String fileName) {
        if (fileName.length() == 0) { // file is not entered
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // Set the Alert Dialog Title
            builder.setTitle(R.string.information);
            // Set the Alert Dialog Message
            builder.setMessage(R.string.fileNameFirstMessage);
            // Set the button that only closes the dialog
            builder.setNeutralButton(R.string.okButtonText, null);
            builder.show(); // bring up alert dialog
            return false;
        }
        return true;
    }
}
