/*
 * Holds one listed name with its kind and gives the row order that the file selector applies with
 * Collections.sort.
 */
package com.valtarex.fileSelector;

/**
 * One row of the file selector: a name and its kind (UP_FOLDER, DIRECTORY or FILE).
 */
public class FileData implements Comparable<FileData> {
    public static final int UP_FOLDER = 0;
    public static final int DIRECTORY = 1;
    public static final int FILE = 2;

    private final String mFileName;
    private final int mFileType;

    public FileData(String fileName, int fileType) {
        mFileName = fileName;
        mFileType = fileType;
    }

    public String getFileName() {
        return mFileName;
    }

    public int getFileType() {
        return mFileType;
    }

    /** The way up first, then folders, then files, each by name. */
    @Override
    public int compareTo(FileData another) {
        // With the three constants the difference lies between -2 and 2; e.g. DIRECTORY against
        // FILE gives -1. Equal kinds fall through to a case-insensitive name compare.
        if (mFileType != another.mFileType) return mFileType - another.mFileType;
        return mFileName.compareToIgnoreCase(another.mFileName);
    }
}
