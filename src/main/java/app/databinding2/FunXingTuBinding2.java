/*
 * Concrete data binding for a card showing the name, image and description of the
 * ToolFunXingTuFigure held by a FunXingTuCardItem. This class declares and assigns its own view
 * fields and passes only the root and a field count of 0 to the superclass. setData sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock,
 * follows data to its bean, writes the two text views and hands the image URL to loadImage.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.ExtraKeys;

// 绑定 - 功能图
public class FunXingTuBinding2 extends FunXingTuContentCardBinding {

    // region 视图
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Null, so none of the four binding slots comes from an id lookup; they are filled from tagged
     * views only.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    // endregion

    @NonNull
    public final AppCompatTextView tvDec;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    // region init
    public FunXingTuBinding2(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // mapBindings collects 4 views, which the next constructor reads by index: root at 0, name
        // at 1, image at 2 and description at 3.
        this(bindingComponent, root,
              ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }
  @NonNull
    public final AppCompatTextView tvName;
  @NonNull
    public final AppCompatImageView ivImage;
      /**
       * Every final view field is assigned here, since the two-argument constructor delegates to
       * this one.
       */
      public FunXingTuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvName.setTag(null);
        this.ivImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivImage.setTag(null);
        this.tvDec = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvDec.setTag(null);
          setRootTag(root);
          invalidateAll();
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the first pass after construction fills all three
            // views.
            mDirtyFlags = 0x2L;
      }
          requestRebind();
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
    // endregion

    // region ui
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        switch (localFieldId) {
        }
        return false;
  }
    // endregion

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        java.lang.String beanImage = null;
        oms.mmc.liba_power.bean.ToolFunXingTuFigure beanFunxingtufigure = null;
        oms.mmc.liba_power.tool.adapter.FunXingTuCardBinder.FunXingTuCardItem data = this.mData;
        java.lang.String beanDec = null;

        // Either the data bit 0x1 or the invalidate bit 0x2 triggers the reads below.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null data or a null bean leaves name, image and description null. The text views
            // are then set to null, and loadImage receives a null URL.
            if (data != null) {
                // read data.getBean()
                beanFunxingtufigure = data.getBean();
            }


            if (beanFunxingtufigure != null) {
                // read beanFunxingtufigure.getName()
                beanName = beanFunxingtufigure.getName();
                // read beanFunxingtufigure.getImage()
                beanImage = beanFunxingtufigure.getImage();
                // read beanFunxingtufigure.getDec()
                beanDec = beanFunxingtufigure.getDec();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.tvName, beanName);
                // Null Integer and Boolean values are passed for the two trailing parameters of
                // loadImage, so it gets no value for either.
                CommonBindingExt.loadImage(this.ivImage, beanImage, (Integer) null, (Boolean) null);
                TextViewBindingAdapter.setText(this.tvDec, beanDec);
            }
    }

    // region 必要的
    // Listener Stub Implementations
    // callback impls
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable id is accepted; any other id leaves mData unchanged and returns
        // false.
        if (ExtraKeys.data == variableId) {
            setData((oms.mmc.liba_power.tool.adapter.FunXingTuCardBinder.FunXingTuCardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


    // setters
    @Override
    public void setData(@Nullable oms.mmc.liba_power.tool.adapter.FunXingTuCardBinder.FunXingTuCardItem data) {
        this.mData = data;
        synchronized (this) {
            // ORing keeps a pending 0x2. For example, invalidateAll followed by setData gives 0x3,
            // and one pass handles both.
            mDirtyFlags = mDirtyFlags | 0x1L;
      }
          notifyPropertyChanged(ExtraKeys.data);
          super.requestRebind();
  }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    // endregion
 }
