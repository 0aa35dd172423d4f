package oms.mmc.centerservice.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows at most {@code collapsedLines} lines while collapsed and all lines when
 * expanded. The listener hears each collapse change and, after layout, the text's line count
 * against the collapsed limit (callers hide their expand button when the text already fits).
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface ExpandableListener {
        void onCollapsedChange(boolean isCollapsed);

        void onLinesCountChange(int lineCount, int collapsedLines);
    }

    private int collapsedLines = Integer.MAX_VALUE;
    private boolean collapsed = true;
    private ExpandableListener listener;
    private int lastLineCount = -1;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCollapsedLines(int lines) {
        collapsedLines = lines;
        applyLines();
    }

    public int getCollapsedLines() {
        return collapsedLines;
    }

    public void setExpandableListener(ExpandableListener listener) {
        this.listener = listener;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        setCollapsed(collapsed, false);
    }

    /** {@code animate} asks for an animated change on a tap; the change itself is the same. */
    public void setCollapsed(boolean collapsed, boolean animate) {
        this.collapsed = collapsed;
        applyLines();
        if (listener != null) listener.onCollapsedChange(collapsed);
    }

    private void applyLines() {
        setMaxLines(collapsed ? collapsedLines : Integer.MAX_VALUE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The full text's line count, measured without the collapsed limit.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int count = width <= 0 || getText() == null ? getLineCount()
                : android.text.StaticLayout.Builder.obtain(getText(), 0, getText().length(), getPaint(), width)
                        .build().getLineCount();
        if (count != lastLineCount) {
            lastLineCount = count;
            if (listener != null) listener.onLinesCountChange(count, collapsedLines);
        }
    }
}
