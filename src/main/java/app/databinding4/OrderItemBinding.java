/*
 * Fills an order list row from a ConnectOrder by putting its nickname and creation time into two
 * text views. setData stores the order, sets bit 0x1 and requests a rebind. executeBindings then
 * reads both strings and writes them in a single pass. invalidateAll starts the first pass with
 * bit 0x2, so the texts are set once even before any order is assigned.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.ConnectOrder;

public class OrderItemBinding extends TeacherItemOrdersConnectErrorBinding {

    /**
     * Slots 3 to 8 of the 9-slot array come from these ids; slots 0 to 2 are tagged views that
     * this class binds.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.tvStatus, 4);
        viewsWithIds.put(R.id.divider, 5);
        viewsWithIds.put(R.id.tvNameKey, 6);
        viewsWithIds.put(R.id.tvCallingTimeKey, 7);
        viewsWithIds.put(R.id.tvDateKey, 8);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final TextView nicknameText;
    public final TextView createdAtText;

    // runtime
    public long dirtyFlags = -1L;
    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0: the order object is not observed, so edits to it appear only after
        // setData or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // nicknameText and createdAtText are kept here because executeBindings writes into them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[1];
        this.nicknameText.setTag(null);
        this.createdAtText = (android.widget.TextView) bindings[2];
        this.createdAtText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies pending variable changes to the bound views.
    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setData call made during the pass sets a
        // fresh bit and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataCreatedAt = null;
        java.lang.String dataNickname = null;
        ConnectOrder data = this.mData;

        // 0x3 is the data bit or the initial pass. With a null order both strings stay null and
        // are written as such, so the row shows no earlier values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.created_at
                    dataCreatedAt = data.getCreated_at();
                    // read data.nickname
                    dataNickname = data.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, dataNickname);
            TextViewBindingAdapter.setText(this.createdAtText, dataCreatedAt);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, which is inside the 0x3 mask, so the first pass writes both texts.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for ViewKeys.data; the value is cast to ConnectOrder, and any other
        // type throws ClassCastException.
        if (ViewKeys.data == variableId) {
            setData((ConnectOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ConnectOrder data) {
        // The field is written before the dirty bit is set, so the scheduled pass sees the new
        // order.
        this.mData = data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    //         flag mapping
        // flag 0 (0x1L): data
        // flag 1 (0x2L): null
    //   end
}
