/*
 * Stand-in for AndroidTagView's (co.lujun:androidtagview, not served here) TagView: one tag of a
 * TagContainerLayout, a plain TextView, and its click listener interface.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        setText(text);
    }
}
