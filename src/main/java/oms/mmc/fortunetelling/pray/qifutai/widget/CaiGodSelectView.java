/*
 * A horizontal row of selectable items built from an inflated layout: each direct LinearLayout
 * child becomes one item, with an icon as its first child and a label as its second. setStatus
 * repaints every item. The chosen index gets its checked icon and highlight color, and the rest
 * get their unchecked look. Names come from a string array resource. setCurPosition only stores
 * the index, and the look changes when setStatus is called.
 */
package oms.mmc.fortunetelling.pray.qifutai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.dramevex.plug.R;

public class CaiGodSelectView extends LinearLayout {
    public Context context;
    public String[] itemNames;
    public int curPosition = -1;
    /**
     * Icon resources are indexed by item position, so item i uses checkedIcons[i] and
     * uncheckedIcons[i]. Both arrays hold four entries, so setStatus can handle at most four item
     * views.
     */
    public int[] checkedIcons = {R.drawable.qifu_wu_cgod_checked,
            R.drawable.qifu_wen_cgod_checked,
            R.drawable.qifu_pian_cgod_checked,
            R.drawable.qifu_fu_cgod_checked
    };

    public int[] uncheckedIcons = {R.drawable.qifu_wu_cgod_nocheck,
            R.drawable.qifu_wen_cgod_nocheck,
            R.drawable.qifu_pian_cgod_nocheck,
            R.drawable.qifu_fu_cgod_nocheck
    };

    public List<LinearLayout> itemViews = new ArrayList<>();

    public CaiGodSelectView(Context context) {
        this(context, null);
    }

    public CaiGodSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.itemNames = context.getResources().getStringArray(R.array.qifu_cgod_names);
        initViews();
    }

    public final void initViews() {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.qifu_view_caigod_select, this, true);
        // Only direct children that are LinearLayouts are kept, in layout order, and their list
        // index is the position setStatus uses.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LinearLayout) {
                itemViews.add((LinearLayout) child);
            }
        }

        // curPosition is still -1 here, so every item starts unchecked.
        setStatus(curPosition);
    }

    public OnItemClickListener itemClickListener;

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Clamps position into -1..size-1 before painting: with four items, 7 becomes 3 and the last
     * item is checked, while -5 becomes -1 and none is checked. Each item view needs an ImageView
     * at child 0 and a TextView at child 1, and itemNames must have at least as many entries as
     * there are items.
     */
    public void setStatus(int position) {
        if (position <= -1) {
            position = -1;
        }

        if (position > itemViews.size() - 1) {
            position = itemViews.size() - 1;
        }

        for (int i = 0; i < itemViews.size(); i++) {
            LinearLayout itemView = itemViews.get(i);
            ImageView iconView = (ImageView) itemView.getChildAt(0);
            TextView tv = (TextView) itemView.getChildAt(1);
            int color;
            if (i == position) {
                iconView.setBackgroundResource(checkedIcons[i]);
                // Opaque ARGB colors: this one marks the checked label, and the one below marks
                // every other label.
                color = 0xFFE13E3E;
            } else {
                iconView.setBackgroundResource(uncheckedIcons[i]);
                color = 0xFFA5917F;
            }
            tv.setTextColor(color);
            tv.setText(itemNames[i]);

        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
