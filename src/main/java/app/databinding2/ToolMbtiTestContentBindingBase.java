/*
 * Abstract data-binding base for the layout lj_tool_binder_mbti_test_content. Its variables are a
 * content item, a lock string and a nullable isNoShowLock flag, and it keeps final references to a
 * guide view, three text views and a pay layout. Concrete bindings implement the three setters and
 * pass the constructor arguments in the order guide view, content, tag, title, pay layout. The
 * static overloads inflate or bind that layout through ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolMBTITestContentBinder;

public abstract class ToolMbtiTestContentBindingBase extends ViewDataBinding {
    /**
     * A Boolean object, so it may be null as well as true or false; getIsNoShowLock returns it
     * without unboxing.
     */
    public Boolean mIsNoShowLock;
    public ToolMBTITestContentBinder.MBTITestContentItem mItem;
    public String mLockStr;
    public final ToolGuideAskView toolGuideAskView;
    public final AppCompatTextView vATvContent;
    public final AppCompatTextView vATvTag;
    public final AppCompatTextView vATvTitle;
    public final LinearLayout vLlPay;

    public abstract void setIsNoShowLock(Boolean bool);

    public abstract void setItem(ToolMBTITestContentBinder.MBTITestContentItem mBTITestContentItem);

    public abstract void setLockStr(String str);

    /**
     * The three text views are taken in the order content, tag, title, which differs from their
     * declaration order; since all three share a type, swapped arguments would still compile and
     * assign the wrong view.
     */
    public ToolMbtiTestContentBindingBase(Object obj, View view, int i, ToolGuideAskView toolGuideAskView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, LinearLayout linearLayout) {
        super(obj, view, i);
        this.toolGuideAskView = toolGuideAskView;
        this.vATvContent = appCompatTextView;
        this.vATvTag = appCompatTextView2;
        this.vATvTitle = appCompatTextView3;
        this.vLlPay = linearLayout;
    }

    public ToolMBTITestContentBinder.MBTITestContentItem getItem() {
        return this.mItem;
    }

    public Boolean getIsNoShowLock() {
        return this.mIsNoShowLock;
    }

    public String getLockStr() {
        return this.mLockStr;
    }

    /**
     * Uses the default component; z decides whether the root joins viewGroup.
     */
    public static ToolMbtiTestContentBindingBase inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolMbtiTestContentBindingBase inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Fails with a cast error if the layout's registered binding is not of this type.
        return (ToolMbtiTestContentBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_mbti_test_content, viewGroup, z, obj);
    }

    public static ToolMbtiTestContentBindingBase inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolMbtiTestContentBindingBase inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the root comes back detached.
        return (ToolMbtiTestContentBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_mbti_test_content, null, false, obj);
    }

    public static ToolMbtiTestContentBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolMbtiTestContentBindingBase bind(View view, Object obj) {
        // Wraps a view already inflated from this layout.
        return (ToolMbtiTestContentBindingBase) ViewDataBinding.bind(obj, view, R.layout.lj_tool_binder_mbti_test_content);
    }
}
