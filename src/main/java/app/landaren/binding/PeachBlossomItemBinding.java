/*
 * Binds a four-view list item to a single BzPPALLTaoHua variable. setItem stores the item and sets
 * bit 0x1, and invalidateAll sets 0x2. executeBindings acts on either bit: it loads the photo URL
 * into photoImageView and puts the name and intro strings into their text views. A null item
 * leaves all three values null.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.bean.BzPPALLTaoHua;
import oms.mmc.liba_bzpp.BzppViewKeys;

/**
 * The item field written by setItem is not declared here, so it comes from LoveFlowersBinding.
 */
public class PeachBlossomItemBinding extends LoveFlowersBinding {

    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, every one of the four views is located through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @androidx.annotation.NonNull
    public final ImageView photoImageView;
    @androidx.annotation.NonNull
    public final TextView nameText;
    @androidx.annotation.NonNull
    public final TextView introText;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public PeachBlossomItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: container at 0, photo at 1, name at 2, intro at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PeachBlossomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.photoImageView = (android.widget.ImageView) bindings[1];
        this.photoImageView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.introText = (android.widget.TextView) bindings[3];
        this.introText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; mask 0x3 covers this bit as well as setItem's 0x1, so a full
                // pass still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; an object that is not a BzPPALLTaoHua throws
        // ClassCastException at the cast.
        if (BzppViewKeys.item == variableId) {
            setItem((BzPPALLTaoHua) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BzPPALLTaoHua Item) {
        this.item = Item;
        synchronized(this) {
            // The item is stored before the bit is set, so a pass that sees 0x1 reads the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the item object are not observed; call setItem again to refresh the
        // views.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock leaves any later setItem bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 拿到当前变量
        oms.mmc.centerservice.bean.BzPPALLTaoHua item = this.item;
        // 拿到变量内部的东西
        java.lang.String hua_ming = null;
        java.lang.String jian_jie = null;
        java.lang.String photo_url = null;

   // !部分表达式实际值
        // 对应,bool条件 , app.landaren.binding.PeachBlossomItemBinding.mDirtyFlags & 0x3L
        boolean itemBoolean = (dirtyFlags & 0x3L) != 0;

        if (itemBoolean) {
                // When the item is null, the image and both texts get null values.
                if (item != null) {
                    // read item.getHua_ming()
                    hua_ming = item.getHua_ming();
                    // read item.getJian_jie()
                    jian_jie = item.getJian_jie();
                    // read item.getPhoto_url()
                    photo_url = item.getPhoto_url();
                }
        }

        // Same condition as the read above, so the three views always receive values from the same
        // item.
        if (itemBoolean) {

            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.photoImageView, photo_url, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.introText, jian_jie);
            TextViewBindingAdapter.setText(this.nameText, hua_ming);
        }
    }
}
