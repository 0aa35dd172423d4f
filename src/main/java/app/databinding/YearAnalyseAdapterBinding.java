/*
 * Abstract data binding for the yearly analysis item layout, holding a title, an end text view, a
 * content RecyclerView, a container layout and nine linear layouts. It carries six variables: an
 * item, a bottom text, a center list and three adapters. A getter here returns each variable's
 * field, while a subclass supplies each setter. Static inflate overloads fill in the default
 * binding component and inflate this layout through ViewDataBinding. bind attaches a binding to a
 * view that is already inflated; both paths cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottomText;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLLiuNianXiangPi;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWYearAnalyseAdapter;
import oms.mmc.zwplus.adapter.ZWYearAnalyseDetailAdapter;
import oms.mmc.zwplus.adapter.ZWYearAnalyseDetailCenterAdapter;

public abstract class YearAnalyseAdapterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout vClGong;
    @NonNull
    public final LinearLayout vLLTopOne;
    @NonNull
    public final LinearLayout vLlLB;
    @NonNull
    public final LinearLayout vLlLB2;
    @NonNull
    public final LinearLayout vLlLB3;
    @NonNull
    public final LinearLayout vLlTopFive;
    @NonNull
    public final LinearLayout vLlTopFour;
    @NonNull
    public final LinearLayout vLlTopSix;
    @NonNull
    public final LinearLayout vLlTopThree;
    @NonNull
    public final LinearLayout vLlTopTwo;
    @NonNull
    public final RecyclerView vRvContent;
    @NonNull
    public final TextView vTvEndOne;
    @NonNull
    public final TextView vTvTitle;
    /**
     * Main item variable; this class only reads it in getItem, so it stays null until setItem in a
     * subclass or a direct write fills it.
     */
    public ZwPPALLLiuNianXiangPi mItem;

    /**
     * Adapter variable returned by getItemAdapter; like the other variables it starts null.
     */
    public ZWYearAnalyseAdapter mItemAdapter;

    /**
     * Bottom text variable returned by getItemBottom.
     */
    public ZwPPALLBottomText mItemBottom;

    /**
     * Raw List with no element type, so any list can be stored here; the element type is not
     * checked.
     */
    public List mItemCenter;

    /**
     * Adapter variable for the center list, returned by getItemCenterAdapter.
     */
    public ZWYearAnalyseDetailCenterAdapter mItemCenterAdapter;

    /**
     * Adapter variable for the right-hand detail list, returned by getItemRightAdapter.
     */
    public ZWYearAnalyseDetailAdapter mItemRightAdapter;

    /**
     * Receives each view already resolved by the caller and stores it unchanged; argument order
     * must match the parameter list, since several parameters share the LinearLayout type and a
     * swap would not be caught.
     */
    public YearAnalyseAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout vClGong,
            LinearLayout vLLTopOne,
            LinearLayout vLlLB,
            LinearLayout vLlLB2,
            LinearLayout vLlLB3,
            LinearLayout vLlTopFive,
            LinearLayout vLlTopFour,
            LinearLayout vLlTopSix,
            LinearLayout vLlTopThree,
            LinearLayout vLlTopTwo,
            RecyclerView vRvContent,
            TextView vTvEndOne,
            TextView vTvTitle) {
        // The superclass stores the component, root and local field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.vClGong = vClGong;
        this.vLLTopOne = vLLTopOne;
        this.vLlLB = vLlLB;
        this.vLlLB2 = vLlLB2;
        this.vLlLB3 = vLlLB3;
        this.vLlTopFive = vLlTopFive;
        this.vLlTopFour = vLlTopFour;
        this.vLlTopSix = vLlTopSix;
        this.vLlTopThree = vLlTopThree;
        this.vLlTopTwo = vLlTopTwo;
        this.vRvContent = vRvContent;
        this.vTvEndOne = vTvEndOne;
        this.vTvTitle = vTvTitle;
    }

    /**
     * Subclasses implement each setter; the abstract methods fix the variable names and types a
     * layout can bind.
     */
    public abstract void setItem(@Nullable ZwPPALLLiuNianXiangPi item);

    @Nullable
    public ZwPPALLLiuNianXiangPi getItem() {
        return mItem;
    }

    public abstract void setItemAdapter(@Nullable ZWYearAnalyseAdapter itemAdapter);

    @Nullable
    public ZWYearAnalyseAdapter getItemAdapter() {
        return mItemAdapter;
    }

    public abstract void setItemBottom(@Nullable ZwPPALLBottomText itemBottom);

    @Nullable
    public ZwPPALLBottomText getItemBottom() {
        return mItemBottom;
    }

    /**
     * Takes a raw List, matching the mItemCenter field.
     */
    public abstract void setItemCenter(@Nullable List itemCenter);

    @Nullable
    public List getItemCenter() {
        return mItemCenter;
    }

    public abstract void setItemCenterAdapter(
            @Nullable ZWYearAnalyseDetailCenterAdapter itemCenterAdapter);

    @Nullable
    public ZWYearAnalyseDetailCenterAdapter getItemCenterAdapter() {
        return mItemCenterAdapter;
    }

    public abstract void setItemRightAdapter(@Nullable ZWYearAnalyseDetailAdapter itemRightAdapter);

    @Nullable
    public ZWYearAnalyseDetailAdapter getItemRightAdapter() {
        return mItemRightAdapter;
    }

    /**
     * Fills in the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static YearAnalyseAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    @MainThread
    public static YearAnalyseAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view.
        return (YearAnalyseAdapterBinding) inflateInternal(inflater, R.layout.lj_plug_zw_adapter_year_analyse, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static YearAnalyseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    @MainThread
    public static YearAnalyseAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root view is not attached anywhere.
        return (YearAnalyseAdapterBinding) inflateInternal(inflater, R.layout.lj_plug_zw_adapter_year_analyse, null, false, bindingComponent);
    }

    public static YearAnalyseAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YearAnalyseAdapterBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must come from this layout for the cast to this type to succeed.
        return (YearAnalyseAdapterBinding) bind(bindingComponent, view, R.layout.lj_plug_zw_adapter_year_analyse);
    }
}
