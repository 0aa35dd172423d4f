/*
 * ViewHolder base with static helpers that set text with a fallback for null and show or hide
 * groups of views; it is abstract, so each holder subclass passes its item view to the
 * constructor.
 */
package oms.mmc.mingpanyunshi.widget.recyclerview.base;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class BaseRvViewHolder extends RecyclerView.ViewHolder{

    public BaseRvViewHolder(View itemView) {
        super(itemView);
    }

    //设置并显示文字
    public static void setText(String text, TextView textView) {
        setTextWithDefault(text, "", textView);
    }

    //设置文字
    public static void setTextWithDefault(String text, String defaultText, TextView textView) {
        // A null textView is skipped; a null text becomes defaultText, e.g. setText(null, tv)
        // shows an empty string.
        if (null != textView) {
            if (null == text) {
                text = defaultText;
            }
            textView.setText(text);
        }
    }

    //控件显示
    public static void setViewVisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }

    }


    //控件消失
    public static void setViewGone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }
}
