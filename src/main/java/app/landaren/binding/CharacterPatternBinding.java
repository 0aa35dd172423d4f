/*
 * Declares the binding for the lj_bzpp_binder_character_pattern layout: six view references fixed
 * at construction, ten mutable variables with abstract setters and plain getters, and static
 * factories. inflate and bind create the concrete binding through ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id and return it as this type. Each getter returns its
 * field as last assigned. The setters are abstract, so storing a value and refreshing the views is
 * left to a subclass.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CharacterBean;
import oms.mmc.liba_bzpp.holder.CharacterPatternBinder;

public abstract class CharacterPatternBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout vFlBzOne1;
    @NonNull
    public final RecyclerView vRvFour1;
    @NonNull
    public final TextView vTvBadContent;
    @NonNull
    public final TextView vTvBzThree1;
    @NonNull
    public final TextView vTvBzTwo1;
    @NonNull
    public final TextView vTvNiceContent;
    // variables
    public CharacterBean mBean;
    /**
     * The variable fields are public and non-final, so a getter also reflects a direct assignment
     * that bypassed the setter.
     */
    public CharacterPatternBinder mCHolder;
    public TextAdapter mTextAdapter1;
    public TextAdapter mTextAdapter2;
    public TextAdapter mTextAdapter3;
    public TextAdapter mTextAdapter4;
    /**
     * The four text lists are raw List types, so no element type is checked at compile time.
     */
    public List mTextList1;
    public List mTextList2;
    public List mTextList3;
    public List mTextList4;

    /**
     * Stores the views handed in by the caller; the local field count goes to ViewDataBinding
     * unchanged.
     */
    public CharacterPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout vFlBzOne1, RecyclerView vRvFour1, TextView vTvBadContent,
        TextView vTvBzThree1, TextView vTvBzTwo1, TextView vTvNiceContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vFlBzOne1 = vFlBzOne1;
        this.vRvFour1 = vRvFour1;
        this.vTvBadContent = vTvBadContent;
        this.vTvBzThree1 = vTvBzThree1;
        this.vTvBzTwo1 = vTvBzTwo1;
        this.vTvNiceContent = vTvNiceContent;
    }


    /**
     * Abstract, so a concrete binding supplies how the value is stored and bound.
     */
    public abstract void setBean(@Nullable CharacterBean Bean);

    @Nullable
    public CharacterBean getBean() {
        // Returns whatever mBean holds, which is null until something assigns it.
        return mBean;
    }

    public abstract void setCHolder(@Nullable CharacterPatternBinder CHolder);

    @Nullable
    public CharacterPatternBinder getCHolder() {
        return mCHolder;
    }

    public abstract void setTextAdapter1(@Nullable TextAdapter TextAdapter1);

    @Nullable
    public TextAdapter getTextAdapter1() {
        return mTextAdapter1;
    }

    public abstract void setTextAdapter2(@Nullable TextAdapter TextAdapter2);

    @Nullable
    public TextAdapter getTextAdapter2() {
        return mTextAdapter2;
    }

    public abstract void setTextAdapter3(@Nullable TextAdapter TextAdapter3);

    @Nullable
    public TextAdapter getTextAdapter3() {
        return mTextAdapter3;
    }

    public abstract void setTextAdapter4(@Nullable TextAdapter TextAdapter4);

    @Nullable
    public TextAdapter getTextAdapter4() {
        return mTextAdapter4;
    }

    public abstract void setTextList1(@Nullable List TextList1);

    @Nullable
    public List getTextList1() {
        return mTextList1;
    }

    public abstract void setTextList2(@Nullable List TextList2);

    @Nullable
    public List getTextList2() {
        return mTextList2;
    }

    public abstract void setTextList3(@Nullable List TextList3);

    @Nullable
    public List getTextList3() {
        return mTextList3;
    }

    public abstract void setTextList4(@Nullable List TextList4);

    @Nullable
    public List getTextList4() {
        return mTextList4;
    }

    @NonNull
    public static CharacterPatternBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static CharacterPatternBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which passes a null root and false for attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CharacterPatternBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Creates the binding for this layout id; whether the view is attached follows
        // attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_character_pattern, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CharacterPatternBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and false, the inflated view is not attached to any parent here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_character_pattern, null, false, component);
    }

    public static CharacterPatternBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CharacterPatternBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding that ViewDataBinding.bind returns for the view and this layout id is cast to
        // this type.
        return (CharacterPatternBinding)bind(component, view, R.layout.lj_bzpp_binder_character_pattern);
    }
}
