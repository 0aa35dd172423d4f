/*
 * Holds references to five views of R.layout.lj_plug_binder_main_search_teacher along with the
 * current MainSearchResultTeacherDetail item. How a new item reaches the views is left to a
 * subclass through the abstract setItem. The static bind and inflate methods all resolve that
 * layout through ViewDataBinding and cast the result. They differ only in whether
 * DataBindingUtil's default component or a caller-supplied one is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.bean.MainSearchResultTeacherDetail;
import oms.mmc.dramevex.plug.R;

public abstract class MainSearchTeacherBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView vATvDecs;
    @NonNull
    public final ImageView vImgMasterImg;
    @NonNull
    public final TagFlowLayout vTagFlowLayout;
    @NonNull
    public final TextView vTvMasterName;
    @NonNull
    public final TextView vTvSubTitle;
    /**
     * Public and non-final; getItem returns it as stored.
     */
    public MainSearchResultTeacherDetail item;

    public MainSearchTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView vATvDecs, ImageView vImgMasterImg, TagFlowLayout vTagFlowLayout, TextView vTvMasterName, TextView vTvSubTitle) {
        // _localFieldCount is passed straight to ViewDataBinding as the number of observable slots
        // a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.vATvDecs = vATvDecs;
        this.vImgMasterImg = vImgMasterImg;
        this.vTagFlowLayout = vTagFlowLayout;
        this.vTvMasterName = vTvMasterName;
        this.vTvSubTitle = vTvSubTitle;
    }

    public static MainSearchTeacherBinding bind(@NonNull View view) {
        // The cast assumes view is the root of this layout, so that ViewDataBinding.bind yields
        // the binding type registered for it.
        return (MainSearchTeacherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lj_plug_binder_main_search_teacher);
    }

    public static MainSearchTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (MainSearchTeacherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_main_search_teacher, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainSearchTeacherBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainSearchTeacherBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_binder_main_search_teacher);
    }

    @Deprecated
    public static MainSearchTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainSearchTeacherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_main_search_teacher, root, attachToRoot, component);
    }

    public static MainSearchTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component-taking overload with no parent and attachToRoot false, so the
        // caller must add the returned root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainSearchTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MainSearchTeacherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_main_search_teacher, (ViewGroup) null, false, component);
    }

    /**
     * Abstract: storing the item and updating the views are both left to the subclass.
     */
    public abstract void setItem(@Nullable MainSearchResultTeacherDetail item);

    @Nullable
    public MainSearchResultTeacherDetail getItem() {
        return this.item;
    }
}
