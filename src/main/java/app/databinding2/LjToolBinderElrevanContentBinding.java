/*
 * Binds a title and a recycler list for one item whose nested bean supplies the title. The setters
 * mark adapter 0x1, bean 0x2 and list 0x4, and invalidateAll marks 0x8. executeBindings takes and
 * clears the mask under the lock and updates each view only when one of the bits it depends on is
 * set. The recycler view comes from slot 2 of the mapped bindings, is passed to the superclass
 * constructor, and is then used through the inherited field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.multitype.ItemAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;

public class LjToolBinderElrevanContentBinding extends ElrevanContentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS = null;

    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final AppCompatTextView tvTitle;

    public long dirtyFlags = -1L;

    public LjToolBinderElrevanContentBinding(DataBindingComponent bindingComponent, final View root) {
        // Three views are mapped: slot 0 is the root layout, slot 1 the title and slot 2 the
        // recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    public LjToolBinderElrevanContentBinding(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (AppCompatTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit 0x8, which every mask in executeBindings includes and
            // which alone triggers the grid decoration call.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id returns false; a value of the wrong type for adapter, bean or list fails its
     * cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        } else if (BR.bean == variableId) {
            setBean((oms.mmc.liba_power.tool.adapter.ToolElreVanContentBinder.ElreVanItem) variable);
        } else if (BR.list == variableId) {
            setList((List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setBean(@Nullable oms.mmc.liba_power.tool.adapter.ToolElreVanContentBinder.ElreVanItem Bean) {
        this.bean = Bean;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    public void setList(@Nullable List List) {
        this.list = List;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String beanBeanTitle = null;
        ItemAdapter adapter = this.adapter;
        oms.mmc.liba_power.tool.adapter.ToolElreVanContentBinder.ElreVanItem bean = this.bean;
        oms.mmc.liba_power.bean.ToolElreVanBean beanBean = null;
        List list = this.list;

        // 0xa is the bean bit 0x2 plus 0x8. A null bean, or a bean whose nested bean is null,
        // leaves the title null, and that null is still passed to setText.
        if ((dirtyFlags & 0xaL) != 0) {
            if (bean != null) {
                // read bean.bean
                beanBean = bean.getBean();
            }
            if (beanBean != null) {
                // read bean.bean.title
                beanBeanTitle = beanBean.getTitle();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, beanBeanTitle);
        }
        // 0xd covers the adapter bit, the list bit and full refresh, so a change to either re-runs
        // setMultiAdapter with the current pair, and either of them may be null. Example: after
        // setList alone the mask is 0x4; 0x4 & 0xd is 4, while 0x4 & 0xa is 0, so the title is
        // untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, adapter, list, null, null, null);
        }
        // Only the full-refresh bit reaches this call, so the 15F spacing values are applied when
        // invalidateAll has run and not on later adapter, bean or list changes.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerViewExtKt.setAdapterGridDecoration(this.recyclerView, 15F, 15F, null, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
