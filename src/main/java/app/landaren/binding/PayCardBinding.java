/*
 * Binds a pay card layout of five views: a title, a pay row with its own title, and a list that
 * alternates with the pay row. Setters store a value, OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the flags under the lock and updates only the
 * views whose bits are set. Bit 0x40 is the full refresh set by invalidateAll. Clicks on the pay
 * row come back through PositionClickListener into _internalCallbackOnClick, which forwards them
 * to the current holder.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter;
import oms.mmc.liba_bzpp.holder.NormalCardBinder;

public class PayCardBinding extends BinderNormalCardBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Both null, so mapBindings gets no included layouts and no extra id-only views to look up.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /* flag mapping
        flag 0 (0x1L): isTypeNoPay
        flag 1 (0x2L): cHolder
        flag 2 (0x4L): title
        flag 3 (0x8L): payTitle
        flag 4 (0x10L): adapter
        flag 5 (0x20L): list
        flag 6 (0x40L): null
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final LinearLayout payLayout;
    public final TextView payTitleText;
    public final RecyclerView recyclerView;
    public final View.OnClickListener payClickListener;

    public PayCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from root into the array that the next constructor
        // reads; the 5 must equal the highest index used there plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * sourceId is not checked because this binding creates one listener. The holder is read when
     * the click happens, so a null holder makes the click do nothing, and a later setCHolder takes
     * effect without a rebind.
     */
    @Override
    public void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        NormalCardBinder cHolder = this.mCHolder;
        if (cHolder != null) {
            cHolder.clickPay();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, so this stays true from construction until the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so a setter that runs during the
        // rest of this method sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTypeNoPay = this.mIsTypeNoPay;
        java.lang.String title = this.mTitle;
        java.lang.String payTitle = this.mPayTitle;
        oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter adapter = this.mAdapter;
        java.util.List list = this.mList;
        boolean isTypeNoPayGetValueTrueFalse = false;
        boolean isTypeNoPayNot = false;
        // 0x41 means isTypeNoPay changed or a full refresh is due. safeUnbox maps null to false,
        // so null shows the list and hides the pay row, while true does the reverse.
        if ((dirtyFlags & 0x41L) != 0) {
            isTypeNoPayGetValueTrueFalse = ViewDataBinding.safeUnbox(isTypeNoPay);
            isTypeNoPayNot = ViewDataBinding.safeUnbox(!isTypeNoPayGetValueTrueFalse);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The debounced click listener never changes, so it is installed only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.payLayout, payClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // the pay layout and the list are shown alternately
            CommonBindingExt.visible(this.payLayout, isTypeNoPayGetValueTrueFalse);
            CommonBindingExt.visible(this.recyclerView, isTypeNoPayNot);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.payTitleText, payTitle);
        }
        // 0x70 covers adapter, list and full refresh. Changing either the adapter or the list
        // re-applies both together, with null as the third argument.
        if ((dirtyFlags & 0x70L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, list, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing: the 0x40 bit alone makes every branch of
            // executeBindings run.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Each setter follows the same order: store the value, mark its bit, notify observers of the
     * property id, then ask for a rebind.
     */
    @Override
    public void setAdapter(@Nullable BZNormalCardAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setCHolder(@Nullable NormalCardBinder CHolder) {
        this.mCHolder = CHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }
    @Override
    public void setIsTypeNoPay(@Nullable Boolean IsTypeNoPay) {
        this.mIsTypeNoPay = IsTypeNoPay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable List List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }
    @Override
    public void setPayTitle(@Nullable String PayTitle) {
        this.mPayTitle = PayTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.payTitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isTypeNoPay == variableId) {
            setIsTypeNoPay((Boolean) variable);
        }
        else if (BR.cHolder == variableId) {
            setCHolder((NormalCardBinder) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.payTitle == variableId) {
            setPayTitle((String) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((BZNormalCardAdapter) variable);
        }
        else if (BR.list == variableId) {
            setList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, matching the zero observed local fields the base
        // constructor is given below.
        return false;
    }

    public PayCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Array indexes follow the layout order: 0 root, 1 title, 2 pay row, 3 pay title, 4 list.
        // Each tag is cleared once its view has been taken.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.payLayout = (LinearLayout) bindings[2];
        this.payLayout.setTag(null);
        this.payTitleText = (android.widget.TextView) bindings[3];
        this.payTitleText.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        payClickListener = new PositionClickListener(this, 1);
        // Sets only the full-refresh bit and requests a rebind, so the first pass writes every
        // view.
        invalidateAll();
    }
}
