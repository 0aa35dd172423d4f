/*
 * Binds an XzPPCardBean to a card made of a linear root and two text views, and writes the bean's
 * title and content into them. setBean sets a dirty bit and schedules a rebind. executeBindings
 * later takes and clears the dirty bits under the lock, then writes both texts; a null bean clears
 * both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.xzpp.bean.XzPPCardBean;

public class XzPPCardBinding extends XzPPCardItemBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation, and executeBindings reacts to
     * either through the mask 0x3. The constructor's invalidateAll replaces the starting -1 with
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final TextView titleView;

    public final TextView contentView;

    public XzPPCardBinding(DataBindingComponent component, View root) {
        // Three views are mapped into slots 0 to 2, with no included layouts and no id-only views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public XzPPCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags only served to locate the views while mapping, so they are cleared once each
        // view is held in a field.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so both texts are written (as null) even before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ExtraKeys.bean == variableId) {
            setBean((XzPPCardBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(XzPPCardBean bean) {
        this.bean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ExtraKeys.bean);
        // The dirty bit is set before the rebind request so the scheduled pass is sure to see it.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a setBean that arrives
        // during the pass sets fresh bits for the next pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String beanContent = null;
        XzPPCardBean bean = this.bean;
        String beanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, beanTitle);
            TextViewBindingAdapter.setText(this.contentView, beanContent);
        }
    }
}
