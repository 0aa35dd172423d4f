/*
 * Binds one birth-item row: a title, a subtitle, an image and three lucky-value texts. All of them
 * are read from the inner bean of a single bean variable. setBean sets a dirty bit and requests a
 * rebind, and executeBindings reads the six values. If either level is null it pushes null to
 * every view. A background image view mapped by id goes to the superclass untouched.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.bean.ToolBornBean;
import oms.mmc.liba_power.tool.adapter.BornContentBinder;

public class ToolBornItemBinding extends ItemToolBornContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // img_bg_view is the only view found by id. It takes slot 7, and the superclass
        // constructor receives it.
        sViewsWithIds.put(R.id.img_bg_view, 7);
    }
    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subTitleView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView luckyFlowerView;
    public final AppCompatTextView luckyColorView;
    public final AppCompatTextView luckyPositionView;

    // Number of Pending Local Data Bindings == 0
    // dirty flag
    public long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    public ToolBornItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root and six bound views at 0 to 6, plus the id-mapped background image
        // at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ToolBornItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero local fields means nothing is observed, so the view only changes when setBean or
        // invalidateAll runs.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.subTitleView = (AppCompatTextView) bindings[2];
        this.subTitleView.setTag(null);
        this.imageView = (AppCompatImageView) bindings[3];
        this.imageView.setTag(null);
        this.luckyFlowerView = (AppCompatTextView) bindings[4];
        this.luckyFlowerView.setTag(null);
        this.luckyColorView = (AppCompatTextView) bindings[5];
        this.luckyColorView.setTag(null);
        this.luckyPositionView = (AppCompatTextView) bindings[6];
        this.luckyPositionView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x2, which is inside mask 0x3, so the first
        // pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the bean id is accepted, and any other id returns false.
        if (ExtraKeys.bean == variableId) {
            setBean((BornContentBinder.BornItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(BornContentBinder.BornItem Bean) {
        // Bit 0x1 is one of the two bits in mask 0x3, so any new bean, including null, rebinds all
        // six views.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ExtraKeys.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step, so a setBean call during binding
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        String beanLuckyFlower = null;
        String beanLuckyColor = null;
        String beanImage = null;
        String beanLuckyPosition = null;
        String beanTitle = null;
        String beanSubTitle = null;
        ToolBornBean beanGetBean = null;
        BornContentBinder.BornItem mutableBean = bean;

        // 0x3 is the bean (0x1) plus the full invalidation (0x2), which is every bit this binding
        // uses.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mutableBean != null) {
                // read bean.getBean()
                beanGetBean = mutableBean.getBean();
            }
            // With a null outer or inner bean all six values stay null. The views below still get
            // those nulls rather than keeping the old row's content.
            if (beanGetBean != null) {
                beanLuckyFlower = beanGetBean.getLucky_flower();
                beanLuckyColor = beanGetBean.getLucky_color();
                beanImage = beanGetBean.getImage();
                beanLuckyPosition = beanGetBean.getLucky_position();
                beanTitle = beanGetBean.getTitle();
                beanSubTitle = beanGetBean.getSub_title();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, beanTitle);
            TextViewBindingAdapter.setText(this.subTitleView, beanSubTitle);
            // The image URL string goes to loadImage with its two optional arguments left null.
            CommonBindingExt.loadImage(this.imageView, beanImage, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.luckyFlowerView, beanLuckyFlower);
            TextViewBindingAdapter.setText(this.luckyColorView, beanLuckyColor);
            TextViewBindingAdapter.setText(this.luckyPositionView, beanLuckyPosition);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 by itself is enough for mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
