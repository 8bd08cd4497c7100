// Stand-in for RecyclerTreeView (tellh, not on Maven Central): a node of a collapsible tree.
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;
    /** Depth below the root: a root has height 0. */
    private int height;

    public TreeNode(T content) {
        this.content = content;
    }

    public TreeNode addChild(TreeNode node) {
        node.parent = this;
        node.setHeight(height + 1);
        childList.add(node);
        return this;
    }

    private void setHeight(int height) {
        this.height = height;
        for (TreeNode child : childList) child.setHeight(height + 1);
    }

    public int getHeight() {
        return height;
    }

    public T getContent() {
        return content;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Expands a collapsed node or collapses an expanded one; returns the new state. */
    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }
}
