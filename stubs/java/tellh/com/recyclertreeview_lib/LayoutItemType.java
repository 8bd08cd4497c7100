// Stand-in for RecyclerTreeView (tellh, not on Maven Central): content of a tree row names its layout.
package tellh.com.recyclertreeview_lib;

public interface LayoutItemType {
    int getLayoutId();
}
