/*
 * Binds an AdjustPackage to a package card by writing its name, description and formatted price
 * into three text views. setData stores the package, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings rewrites all three texts when either bit is set. The
 * three buttons are only handed to the superclass, and this class sets nothing on them.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.lib_im.R;

public class PackageItemBinding extends TeacherPackageAdjustBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The buttons are located by id into slots 4 to 6. Slots 1 to 3 and the root at slot 0 are
        // not listed, so they come from binding tags.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.btnExpand, 4);
                sViewsWithIds.put(R.id.btnSend, 5);
                sViewsWithIds.put(R.id.btnIntro, 6);
            }
            // views
            @NonNull
            public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

            public PackageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
                // The array has seven slots, indices 0 to 6.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
            }
            public PackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The arguments follow the superclass constructor's parameter order rather than
                // slot order, so reordering either side would swap views.
                super(bindingComponent, root, 0
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                    , (oms.mmc.centerservice.widget.ExpandableTextView) bindings[2]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                    );
                this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
                // This clears the binding tags only on the views that were located by tag.
                this.rootLayout.setTag(null);
                this.tvContent.setTag(null);
                this.tvPrice.setTag(null);
                this.tvTitle.setTag(null);
                setRootTag(root);
                invalidateAll();
            }

            @Override
            public void invalidateAll() {
                synchronized(this) {
                        // 0x2 is the full-refresh bit. With mData still null, the first pass
                        // writes null into all three texts.
                        mDirtyFlags = 2;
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
            public boolean setVariable(int variableId, @Nullable Object variable) {
                boolean variableSet = true;
                    // Only the data variable is recognised. Every other id returns false.
                    if (oms.mmc.lib_im.ViewKeys.data == variableId) {
                        setData((oms.mmc.lib_im.bean.AdjustPackage)variable);
                    }
                    else {
                        variableSet = false;
                    }
                    return variableSet;
            }

            @Override
            public void setData(@Nullable oms.mmc.lib_im.bean.AdjustPackage Data) {
                this.mData = Data;
                synchronized(this) {
                        // Bit 0x1 is tested with 0x3 in executeBindings. For example, a dirty set
                        // of 0x1 gives 0x1 & 0x3 = 0x1, so all three texts are refreshed together,
                        // not just the one that changed.
                        mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.data);
                super.requestRebind();
            }
            @Override
            public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
                // With a local field count of 0, no observable field can report a change here.
                return false;
            }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                // Resetting under the lock keeps a concurrent setData's bit for the next pass.
                mDirtyFlags = 0;
            }
                 // read data
                oms.mmc.lib_im.bean.AdjustPackage data = this.mData;
                // read data.formatPrice()
                java.lang.CharSequence dataFormatPrice = null;
                // read data.description
                java.lang.String dataDescription = null;
                // read data.name
                java.lang.String dataName = null;

            if ((dirtyFlags & 0x3L) != 0) {
                // A null package leaves all three values null, so the texts are set to null
                // instead of keeping the previous package's values.
                if(data != null) {
                    // read data.formatPrice()
                    dataFormatPrice = data.formatPrice();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
                }
            }
            // The writes happen only after all three values have been read.
            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.tvContent, dataDescription);
                TextViewBindingAdapter.setText(this.tvPrice, dataFormatPrice);
                TextViewBindingAdapter.setText(this.tvTitle, dataName);
            }
        }
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): data
            flag 1 (0x2L): null
        flag mapping end*/
    }
