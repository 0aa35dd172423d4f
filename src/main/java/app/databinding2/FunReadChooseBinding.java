/*
 * Binds one selectable item: a FrameLayout root holds a text view that shows the item's data
 * value. The text view's background switches between a selected shape and a normal shape depending
 * on isCheck. Both views are found through layout tags alone with no id table, and no LiveData is
 * observed. setItem or invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings then reads the item once and applies background and text together.
 */
package app.databinding2;

import android.view.View;

import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

public class FunReadChooseBinding extends FunReadChooseBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout frameRoot;
    public final androidx.appcompat.widget.AppCompatTextView tvText;

    public FunReadChooseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FunReadChooseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.tvText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag and bit 0x1 the item flag. executeBindings acts
                // when either one is set, using mask 0x3.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Other ids return false, and a value of the wrong type fails
        // the cast.
        if (BR.item == variableId) {
            setItem((oms.mmc.liba_power.tool.adapter.ToolFunReadChooseBinder.ChooseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(oms.mmc.liba_power.tool.adapter.ToolFunReadChooseBinder.ChooseItem Item) {
        // The item is stored before the flag is set, so the scheduled pass sees the new item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataValue = null;
        android.graphics.drawable.Drawable contextToolShapeFunReadChooseSelContextToolShapeFunReadChooseNor = null;
        boolean itemIsCheck = false;
        oms.mmc.liba_power.tool.adapter.ToolFunReadChooseBinder.ChooseItem item = this.item;
        oms.mmc.liba_power.bean.FunTestDetailAnswer itemData = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves isCheck false and the data null. The view then gets the normal
            // background and a null text.
            if (item != null) {
                // read item.data
                itemData = item.getData();
                // read item.isCheck()
                itemIsCheck = item.isCheck();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemIsCheck) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                // Example: an item whose isCheck() is true gets tool_shape_fun_read_choose_sel,
                // and one whose isCheck() is false gets tool_shape_fun_read_choose_nor. Both are
                // resolved against the text view's context.
                if(itemIsCheck) {
                    // read @drawable/tool_shape_fun_read_choose_sel
                    contextToolShapeFunReadChooseSelContextToolShapeFunReadChooseNor = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvText.getContext(), R.drawable.tool_shape_fun_read_choose_sel);
                }
                else {
                    // read @drawable/tool_shape_fun_read_choose_nor
                    contextToolShapeFunReadChooseSelContextToolShapeFunReadChooseNor = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvText.getContext(), R.drawable.tool_shape_fun_read_choose_nor);
                }
            }
            // The value is read only when the item has data; otherwise the text is set to null.
            if (itemData != null) {
                // read item.data.value
                itemDataValue = itemData.getValue();
            }
        }
        // Background and text share one mask, so a new item or a full refresh always updates both.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvText, contextToolShapeFunReadChooseSelContextToolShapeFunReadChooseNor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, itemDataValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isCheck() ? @drawable/tool_shape_fun_read_choose_sel : @drawable/tool_shape_fun_read_choose_nor
        flag 3 (0x8L): item.isCheck() ? @drawable/tool_shape_fun_read_choose_sel : @drawable/tool_shape_fun_read_choose_nor
    flag mapping end*/
}
