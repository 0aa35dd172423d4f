/*
 * Gives typed access to the love-test content layout: an icon, title, tag and content text, a pay
 * container and a guide-ask view, plus the bindable item shown in them. Factories inflate the
 * layout or bind an existing view, substituting DataBindingUtil's default component when the
 * caller passes none. All of them route through the base class with the same layout resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolLoveTestContentBinder;

public abstract class LoveTestContentBinding extends ViewDataBinding {


    /**
     * getItem returns this field directly, so it is null until an item has been assigned.
     */
    @Bindable
    public ToolLoveTestContentBinder.LoveTestContentItem mItem;
    public final LinearLayout vLlPay;
    public final AppCompatImageView vAIvIcon;
    public final AppCompatTextView vATvContent;
    public final AppCompatTextView vATvTag;
    public final AppCompatTextView vATvTitle;
    public final ToolGuideAskView toolGuideAskView;

    public LoveTestContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolGuideAskView toolGuideAskView
        , AppCompatImageView vAIvIcon
        , AppCompatTextView vATvContent
        , AppCompatTextView vATvTag
        , AppCompatTextView vATvTitle
        , LinearLayout vLlPay
    ) {
        // Parameters come in a different order from the field declarations. Each is assigned by
        // name, so only the argument order at the call site matters.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolGuideAskView = toolGuideAskView;
        this.vAIvIcon = vAIvIcon;
        this.vATvContent = vATvContent;
        this.vATvTag = vATvTag;
        this.vATvTitle = vATvTitle;
        this.vLlPay = vLlPay;
    }
    public abstract void setItem(@Nullable ToolLoveTestContentBinder.LoveTestContentItem Item);
    @Nullable
    public ToolLoveTestContentBinder.LoveTestContentItem getItem() {
        return mItem;
    }

    @NonNull
    public static LoveTestContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. Root supplies layout parameters and is attached to
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoveTestContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoveTestContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach gives a detached root view with no parent layout
        // parameters.
        return ViewDataBinding.<LoveTestContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_love_test_content, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LoveTestContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoveTestContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_love_test_content, root, attachToRoot, component);
    }
    public static LoveTestContentBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoveTestContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds for a view that comes from this same layout resource.
        return (LoveTestContentBinding)bind(component, view, R.layout.lj_tool_binder_love_test_content);
    }
}
