package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ToolGuideAskView;

/**
 * Base of the ask-guide card binding (ToolGuideAskBinding, layout lj_tool_binder_normal_content): the
 * card's views, in the order the binding hands them over.
 */
public abstract class ToolGuideAskBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat cardView;
    @NonNull
    public final AppCompatTextView contentView;
    @NonNull
    public final AppCompatImageView secondImgView;
    @NonNull
    public final LinearLayoutCompat secondLayout;
    @NonNull
    public final AppCompatTextView secondTitleView;
    @NonNull
    public final AppCompatTextView tipView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ToolGuideAskView toolGuideAskView;

    protected ToolGuideAskBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat cardView, AppCompatTextView contentView, AppCompatImageView secondImgView,
            LinearLayoutCompat secondLayout, AppCompatTextView secondTitleView, AppCompatTextView tipView,
            AppCompatTextView titleView, ToolGuideAskView toolGuideAskView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentView = contentView;
        this.secondImgView = secondImgView;
        this.secondLayout = secondLayout;
        this.secondTitleView = secondTitleView;
        this.tipView = tipView;
        this.titleView = titleView;
        this.toolGuideAskView = toolGuideAskView;
    }
}
