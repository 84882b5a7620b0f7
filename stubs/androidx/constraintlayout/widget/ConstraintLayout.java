/*
 * Stand-in for androidx.constraintlayout.widget.ConstraintLayout: places each child, in child order, by the
 * edge constraints of its LayoutParams (tied to the parent, id PARENT_ID, or to an earlier sibling's id);
 * a child tied on both sides is centred between them, or stretched when its size is 0 (match constraint).
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ConstraintLayout extends ViewGroup {

    public ConstraintLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always the spec's size, whatever its mode. The real ConstraintLayout can
        // wrap its content when the width mode is AT_MOST or UNSPECIFIED.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean exactHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        // A constraint to the parent's bottom counts only when the height is EXACTLY. Otherwise
        // anchor gives null and that side is left unconstrained, where the real layout ties it to
        // the wrapped height.
        Integer parentBottom = exactHeight ? MeasureSpec.getSize(heightMeasureSpec) : null;
        Map<Integer, Rect> placed = new HashMap<>();
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Integer left = anchor(placed, lp.leftToLeft, 0, 'l');
            Integer right = lp.rightToRight != LayoutParams.UNSET ? anchor(placed, lp.rightToRight, width, 'r')
                    : anchor(placed, lp.rightToLeft, 0, 'l');
            Integer top = lp.topToTop != LayoutParams.UNSET ? anchor(placed, lp.topToTop, 0, 't')
                    : anchor(placed, lp.topToBottom, parentBottom, 'b');
            Integer bot = anchor(placed, lp.bottomToBottom, parentBottom, 'b');
            child.measure(childSpec(widthMeasureSpec, left, right, lp.leftMargin, lp.rightMargin, lp.width),
                    childSpec(heightMeasureSpec, top, bot, lp.topMargin, lp.bottomMargin, lp.height));
            int x = position(left, right, lp.leftMargin, lp.rightMargin, child.getMeasuredWidth());
            int y = position(top, bot, lp.topMargin, lp.bottomMargin, child.getMeasuredHeight());
            lp.rect.set(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            if (child.getId() != View.NO_ID) {
                placed.put(child.getId(), lp.rect);
            }
            bottom = Math.max(bottom, lp.rect.bottom + lp.bottomMargin);
        }
        setMeasuredDimension(width, exactHeight ? parentBottom : resolveSize(bottom, heightMeasureSpec));
    }

    // the parent's edge (PARENT_ID) or the given side of an earlier sibling; null when unset
    private static Integer anchor(Map<Integer, Rect> placed, int id, Integer parentEdge, char side) {
        if (id == LayoutParams.UNSET) {
            return null;
        }
        if (id == LayoutParams.PARENT_ID) {
            return parentEdge;
        }
        // Only a sibling that has an id and was placed earlier in child order can be an anchor. A
        // later or unknown id gives null and leaves that side unconstrained, while the real
        // ConstraintLayout resolves constraints to siblings in any order.
        Rect r = placed.get(id);
        if (r == null) {
            return null;
        }
        switch (side) {
            case 'l':
                return r.left;
            case 'r':
                return r.right;
            case 't':
                return r.top;
            default:
                return r.bottom;
        }
    }

    private static int childSpec(int parentSpec, Integer start, Integer end, int startMargin, int endMargin, int size) {
        if (size == 0 && start != null && end != null) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, end - endMargin - start - startMargin), MeasureSpec.EXACTLY);
        }
        return getChildMeasureSpec(parentSpec, startMargin + endMargin, size);
    }

    private static int position(Integer start, Integer end, int startMargin, int endMargin, int measured) {
        if (start != null && end != null) {
            return start + startMargin + (end - endMargin - start - startMargin - measured) / 2;
        }
        if (end != null) {
            return end - endMargin - measured;
        }
        return (start != null ? start : 0) + startMargin;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = ((LayoutParams) child.getLayoutParams()).rect;
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;

        public int leftToLeft = UNSET;
        public int rightToRight = UNSET;
        public int rightToLeft = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToBottom = UNSET;

        final Rect rect = new Rect();

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
