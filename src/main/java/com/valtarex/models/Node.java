/*
 * Holds one location of a tree as strings; a child points to its parent by a parentId equal to the
 * parent's id.
 */
package com.valtarex.models;

/**
 * A location of the device setup tree: name, id and parent id (null for the root).
 */
public class Node {
    public String name;
    public String id;
    public String parentId;

    public Node() {
    }

    public Node(String name, String id, String parentId) {
        this.name = name;
        this.id = id;
        this.parentId = parentId;
    }

}
