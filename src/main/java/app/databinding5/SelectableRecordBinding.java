/*
 * Binds a selectable record row: a ConstraintLayout root whose selected state follows a Boolean,
 * plus an avatar, a name and an example marker filled from a RecordModel. Each setter stores its
 * value in the inherited field, sets one dirty bit and asks for a rebind. executeBindings later
 * reads those bits and updates only the views tied to them. LJUserManage.INSTANCE turns the
 * record's gender into an avatar drawable and its id into the marker's visibility.
 */
package app.databinding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.BindingIds;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvavan.pay.model.RecordModel;

import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.util.CommonBindingExt;

public class SelectableRecordBinding extends DrawerRecordBinding2  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so mapBindings finds every view through its binding tag rather than by
     * id.
     */
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView avatarView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView recordIsExampleView;

    public SelectableRecordBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root, 1 for the avatar, 2 for the name and 3 for the example
        // marker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SelectableRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared after mapping, so it no longer carries the binding
        // marker.
        this.rootLayout.setTag(null);
        this.avatarView = (AppCompatImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (AppCompatTextView) bindings[2];
        this.nameView.setTag(null);
        this.recordIsExampleView = (AppCompatTextView) bindings[3];
        this.recordIsExampleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is part of both masks in executeBindings (0x5 and 0x6), so a full
                // invalidation refreshes the selection and the record views together.
                mDirtyFlags = 4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type fails with ClassCastException, and any other id returns false.
        if (BindingIds.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (BindingIds.data == variableId) {
            setData((com.talvavan.pay.model.RecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.isSelected);
        super.requestRebind();
    }
    @Override
    public void setData(com.talvavan.pay.model.RecordModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 lies only in the 0x6 mask, so a new record refreshes the avatar, name and
            // marker without re-evaluating the selection.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        Drawable dataRecordAvatarAvatarGenderEdataRecordAvatarAvatarGenderSe = null;
        java.lang.String dataName = null;
        boolean dataRecordIsExampleRecordIdJavaLa = false;
        RecordModel data = mData;
        java.lang.String dataRecordGender = null;
        java.lang.String dataRecordId = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsSelected = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null isSelected unboxes to false, which leaves the root unselected.
                androidXDatabindingViewDataBindingSafeUnboxIsSelected = ViewDataBinding.safeUnbox(isSelected);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With null data, gender, name and id stay null, yet LJUserManage is still called with
            // those nulls and the name view is given null text.
            if(data != null) {
                dataRecordGender = data.getGender();
                dataName = data.getName();
                dataRecordId = data.getId();
            }

                LJUserManage manage = LJUserManage.INSTANCE;
                dataRecordAvatarAvatarGenderEdataRecordAvatarAvatarGenderSe = manage.getRecordAvatar(dataRecordGender);
                dataRecordIsExampleRecordIdJavaLa = manage.isExampleRecord(dataRecordId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setIsSelected(true) leaves the flags at 0x1. Since 0x1 & 0x5 is non-zero
            // but 0x1 & 0x6 is zero, only this call runs.
            CommonBindingExt.selected(this.rootLayout, androidXDatabindingViewDataBindingSafeUnboxIsSelected);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarView, dataRecordAvatarAvatarGenderEdataRecordAvatarAvatarGenderSe);
            TextViewBindingAdapter.setText(this.nameView, dataName);
            CommonBindingExt.visible(this.recordIsExampleView, dataRecordIsExampleRecordIdJavaLa);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
