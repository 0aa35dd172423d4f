/*
 * Declares the data-binding holder for the marriage person binder layout. It has five fixed views
 * (four images and one text) and one bindable item. The concrete subclass must store the item and
 * apply it to the views through setItem. The bind and inflate overloads resolve to
 * ViewDataBinding.bind or inflateInternal with that layout resource, and the short forms supply
 * DataBindingUtil's default component.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;

public abstract class MarriagePersonBinding3 extends ViewDataBinding {

    public MarriagePersonBinding3(Object bindingComponent, View root, int localFieldCount, ImageView imageView2,
            TextView tvExample, ImageView vIvFemale, ImageView vIvMale, ImageView vIvXi) {
        // localFieldCount passes through to the base class, and the views are stored as given
        // without null checks.
        super(bindingComponent, root, localFieldCount);
        this.imageView2 = imageView2;
        this.tvExample = tvExample;
        this.vIvFemale = vIvFemale;
        this.vIvMale = vIvMale;
        this.vIvXi = vIvXi;
    }

    @Deprecated
    public static MarriagePersonBinding3 bind(View view, Object bindingComponent) {
        // The cast expects the view to have been inflated from the marriage person layout.
        return (MarriagePersonBinding3)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_bzpp_binder_marriage_person);
    }

    public static MarriagePersonBinding3 bind(View view) {
        return MarriagePersonBinding3.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarriagePersonBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (MarriagePersonBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_marriage_person, parent, attachToParent, bindingComponent);
    }

    public static MarriagePersonBinding3 inflate(LayoutInflater inflater) {
        // Goes through the parent-less overload, so the root is inflated unattached.
        return MarriagePersonBinding3.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarriagePersonBinding3 inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false leave the root without container layout params until the caller
        // adds it somewhere.
        return (MarriagePersonBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_marriage_person, null, false, bindingComponent);
    }

    public static MarriagePersonBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only supplies the default component; parent and attachToParent pass through.
        return MarriagePersonBinding3.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the public field directly, null until setItem or a direct assignment stores an item.
     */
    public oms.mmc.liba_bzpp.holder.MarriagePersonBinder.MarriagePersonItem getItem() {
        return item;
    }

    /**
     * The subclass decides how the item reaches the views and whether a rebind is requested.
     */
    public abstract void setItem(oms.mmc.liba_bzpp.holder.MarriagePersonBinder.MarriagePersonItem item);

    public oms.mmc.liba_bzpp.holder.MarriagePersonBinder.MarriagePersonItem item;
    public final ImageView imageView2;
    public final TextView tvExample;
    public final ImageView vIvFemale;
    public final ImageView vIvMale;
    public final ImageView vIvXi;
}
