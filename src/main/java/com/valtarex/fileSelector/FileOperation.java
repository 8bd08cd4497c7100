/*
 * Sets the selector's title, button text and whether the name field shows.
 */
package com.valtarex.fileSelector;

/**
 * What the file selector is opened for: saving a file, loading one, or choosing a folder.
 */
public enum FileOperation {
    SAVE, LOAD, LoadDIR
}
