/*
 * A data setter stores the card item, sets bit 0x1 and requests a rebind. invalidateAll sets bit
 * 0x2. executeBindings takes and clears those bits under the lock, reads the item's inner bean,
 * and pushes three values into the views. If either the item or its bean is null, it pushes null
 * to all three.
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
import oms.mmc.liba_power.bean.ToolElreVanFigure;
import oms.mmc.liba_power.tool.adapter.ToolElreVanCardBinder;

/**
 * Binds a ElreVan figure card: an image, a name and a xing text, all read from the data item's inner
 * bean.
 */
public class ToolElreVanFigureBinding extends ElrevanContentCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id, so all four are located through their binding tags.
        sViewsWithIds = null;
    }
    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageView figureImage;
    public final AppCompatTextView nameView;
    public final AppCompatTextView xingView;

    // Number of Pending Local Data Bindings == 0
    // dirty flag
    public long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    public ToolElreVanFigureBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout, the figure image, the name text and the xing text, at
        // indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ToolElreVanFigureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero local fields means onFieldChange always returns false, and changes come only
        // through setData and invalidateAll.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.figureImage = (AppCompatImageView) bindings[1];
        this.figureImage.setTag(null);
        this.nameView = (AppCompatTextView) bindings[2];
        this.nameView.setTag(null);
        this.xingView = (AppCompatTextView) bindings[3];
        this.xingView.setTag(null);
        setRootTag(root);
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
        // Only the data id is accepted, and any other id returns false.
        if (ExtraKeys.data == variableId) {
            setData((ToolElreVanCardBinder.ElreVanCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ToolElreVanCardBinder.ElreVanCardItem Data) {
        // Bit 0x1 falls inside mask 0x3, so every call, null included, rebinds all three views.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ExtraKeys.data);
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
            mDirtyFlags = 0;
        }
        String beanXing = null;
        String beanImage = null;
        String beanName = null;
        ToolElreVanCardBinder.ElreVanCardItem mutableData = data;
        ToolElreVanFigure beanGetBean = null;

        // 0x3 covers both the data bit and the invalidation bit, so any dirty state takes this
        // path.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mutableData != null) {
                // read data.getBean()
                beanGetBean = mutableData.getBean();
            }
            // A null item or inner bean leaves all three values null, and those nulls are still
            // bound below.
            if (beanGetBean != null) {
                beanXing = beanGetBean.getXing();
                beanImage = beanGetBean.getImage();
                beanName = beanGetBean.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image string goes to loadImage with its two optional arguments null.
            CommonBindingExt.loadImage(this.figureImage, beanImage, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.nameView, beanName);
            TextViewBindingAdapter.setText(this.xingView, beanXing);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set by the constructor's call, which replaces the initial -1 and
                // makes the first pass bind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
