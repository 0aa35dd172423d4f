/*
 * Abstract data-binding base for the layout im_binder_chat_message_recommend_package: it holds
 * references to the layout's text views and two constraint layouts, plus two bound variables. The
 * setters for those variables are abstract, so the concrete subclass decides how a new value is
 * stored and rebound, while the getters here only read the protected-by-convention fields. The
 * static inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the component-taking overloads, which hand the layout id to ViewDataBinding's inflateInternal
 * or bind.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class ChatMessageRecommendPackageBinding extends ViewDataBinding {
    public final AppCompatTextView vATvDes;
    public final AppCompatTextView vATvRecommendDes;
    public final AppCompatTextView vATvRecommendTitle;
    public final AppCompatTextView vATvTime;
    public final AppCompatTextView vATvTitle;
    public final ConstraintLayout vClPackageDetail;
    public final ConstraintLayout vClPackageRecommend;
    /**
     * Nothing in this class writes these two fields, so the getters return null until the concrete
     * setter has stored a value.
     */
    public Boolean mIsSelf;
    public String mTimeStr;

    /**
     * The view arguments are stored exactly as passed, and _localFieldCount goes to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    public ChatMessageRecommendPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView vATvDes, AppCompatTextView vATvRecommendDes,
            AppCompatTextView vATvRecommendTitle, AppCompatTextView vATvTime, AppCompatTextView vATvTitle,
            ConstraintLayout vClPackageDetail, ConstraintLayout vClPackageRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vATvDes = vATvDes;
        this.vATvRecommendDes = vATvRecommendDes;
        this.vATvRecommendTitle = vATvRecommendTitle;
        this.vATvTime = vATvTime;
        this.vATvTitle = vATvTitle;
        this.vClPackageDetail = vClPackageDetail;
        this.vClPackageRecommend = vClPackageRecommend;
    }

    /**
     * The subclass implementation of this setter is responsible for marking the binding dirty and
     * requesting a rebind.
     */
    public abstract void setIsSelf(Boolean isSelf);

    public Boolean getIsSelf() {
        return mIsSelf;
    }

    public abstract void setTimeStr(String timeStr);

    public String getTimeStr() {
        return mTimeStr;
    }

    /**
     * Inflates into the given parent using the default binding component; attachToRoot decides
     * whether the new view is added to root right away.
     */
    public static ChatMessageRecommendPackageBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatMessageRecommendPackageBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id resolving to this binding's concrete subclass, since
        // inflateInternal returns a plain ViewDataBinding.
        return (ChatMessageRecommendPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_recommend_package, root, attachToRoot, component);
    }

    public static ChatMessageRecommendPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatMessageRecommendPackageBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (ChatMessageRecommendPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_chat_message_recommend_package, null, false, component);
    }

    public static ChatMessageRecommendPackageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatMessageRecommendPackageBinding bind(View view,
            Object component) {
        // This calls ViewDataBinding's static bind, which takes the component first and the layout
        // id last, so the view must already be inflated from this layout.
        return (ChatMessageRecommendPackageBinding)bind(component, view, R.layout.im_binder_chat_message_recommend_package);
    }
}
