/*
 * Comparator for TreeNode lists that compares the names of their TreeDir contents, ignoring case.
 */
package com.valtarex.helper;

import com.valtarex.models.TreeDir;

import java.util.Comparator;

import tellh.com.recyclertreeview_lib.TreeNode;

/**
 * Orders tree nodes by their name, ignoring case, for the tree pickers.
 */
public class TreeComparator implements Comparator<TreeNode> {

    @Override
    public int compare(TreeNode first, TreeNode second) {
        String a = ((TreeDir) first.getContent()).getName();
        String b = ((TreeDir) second.getContent()).getName();
        // A null name counts as empty and sorts first; content that is not a TreeDir fails the
        // cast with ClassCastException.
        return (a == null ? "" : a).compareToIgnoreCase(b == null ? "" : b);
    }
}
