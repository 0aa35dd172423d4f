/*
 * Holds typed references to the views of the lj_adapter_home_fortune_day_qian layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument passes DataBindingUtil's default component to its
 * deprecated twin, which calls the ViewDataBinding helpers with this layout's id. The class is
 * abstract and declares no binding variables. It only keeps the view references handed to its
 * constructor, including the nested binding for the included title layout.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.HomeTitleBinding;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class FortuneDayQianBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView descView;
    public final AppCompatImageView getSignView;
    public final HomeTitleBinding homeTitleLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView signContentView;
    public final AppCompatTextView signNameView;
    public final AppCompatTextView signNumView;
    public final AppCompatTextView signStateView;
    public final TabLayout tabLayout;

    /**
     * Receives views that the data-binding library has already located. The local field count goes
     * to ViewDataBinding unchanged, and each view is stored in a final field, so the references
     * cannot be replaced after construction.
     */
    public FortuneDayQianBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout, AppCompatTextView descView,
        AppCompatImageView getSignView, HomeTitleBinding homeTitleLayout,
        RecyclerView recyclerView, AppCompatTextView signContentView,
        AppCompatTextView signNameView, AppCompatTextView signNumView,
        AppCompatTextView signStateView, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.descView = descView;
        this.getSignView = getSignView;
        this.homeTitleLayout = homeTitleLayout;
        this.recyclerView = recyclerView;
        this.signContentView = signContentView;
        this.signNameView = signNameView;
        this.signNumView = signNumView;
        this.signStateView = signStateView;
        this.tabLayout = tabLayout;
    }

    /**
     * With attachToRoot false, a non-null root still lets the inflater build layout params from it
     * without adding the view to it.
     */
    public static FortuneDayQianBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FortuneDayQianBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FortuneDayQianBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_qian, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout params from a
     * parent until the caller adds it somewhere.
     */
    public static FortuneDayQianBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FortuneDayQianBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<FortuneDayQianBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_qian, null, false, component);
    }

    /**
     * Wraps a view inflated from this layout and casts the library's result to this type.
     */
    public static FortuneDayQianBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FortuneDayQianBinding bind(View view, Object component) {
        return (FortuneDayQianBinding)bind(component, view, R.layout.lj_adapter_home_fortune_day_qian);
    }
}
