// Stand-in for ExpandableLayout (net.cachapa:expandablelayout, not served): a frame whose content is shown or hidden by toggle(); app:el_expanded gives the start state.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("el_expanded".equals(attrs.getAttributeName(i))) expanded = attrs.getAttributeBooleanValue(i, false);
        }
        setVisibility(expanded ? VISIBLE : GONE);
    }

    /**
     * The animate flag is ignored: visibility flips at once, where the library animates.
     */
    public void toggle(boolean animate) {
        expanded = !expanded;
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
