/*
 * Fills the created-at text of a connection record row from a UserConnectRecord. The class extends
 * UserConnectErrorItemBinding, passes it five views found by id and adds rootLayout and
 * tvCreatedAt itself. setData stores the record into the inherited data field, sets bit 0x1 and
 * requests a rebind. executeBindings then copies and clears the flags and writes
 * data.getCreatedAt() into tvCreatedAt. No field is observed, so only setData and invalidateAll
 * start a pass.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.UserConnectRecord;

public class UserConnectRecordItemBinding extends UserConnectErrorItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps five ids to slots 2 to 6 of the array filled by mapBindings. Slot 0 is the root and
        // slot 1 is tvCreatedAt, which mapBindings finds without this table.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tvCallingTimeKey, 5);
        sViewsWithIds.put(R.id.tvDateKey, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvCreatedAt;
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public UserConnectRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count: indexes 0 to 6 cover the root, tvCreatedAt and the five mapped
        // ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public UserConnectRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty switch in onFieldChange. The bracketed slots
        // must follow the superclass's parameter order: divider, the calling-time key, the date
        // key, status, then title.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.tvCreatedAt = (TextView) bindings[1];
        this.tvCreatedAt.setTag(null);
        setRootTag(root);
        // Schedules the first pass so tvCreatedAt is filled even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and falls inside the 0x3 mask that executeBindings
                // checks.
                mDirtyFlags = 2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false and never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is recognised here. Any other id returns false.
        if (ViewKeys.data == variableId) {
            setData((UserConnectRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable UserConnectRecord Data) {
        // data is a field declared in UserConnectErrorItemBinding. Writing it here is what
        // executeBindings reads on the next pass.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock makes sure a setData that arrives
            // during the pass sets a new bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCreatedAt = null;
        UserConnectRecord data = this.data;

        // Either bit starts a re-read. For example, after setData dirtyFlags is 0x1, and 0x1 & 0x3
        // is 1, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    dataCreatedAt = data.getCreatedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When data is null, dataCreatedAt stays null and the text view is given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedAt, dataCreatedAt);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
