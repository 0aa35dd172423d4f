/*
 * Fills one report entry, made of an image, a title and a body text, from an
 * XzShaiZiReportActivity item. setItem stores the item and sets bit 0x1, and invalidateAll sets
 * 0x2. executeBindings consumes both bits under the lock and writes all three views when either is
 * set. The item is not observed, so onFieldChange never marks a change, and a new or edited item
 * shows only after setItem is called or the binding is invalidated.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.activity.XzShaiZiReportActivity;

// Binding for a single item of the XzShaiZi report screen.
public class XzShaiZiReportItemBinding extends TeacherDiceDetailContentBinding  {

    /**
     * Bits: 0x1 item set, 0x2 full invalidation; the -1 start value is replaced when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout layoutRoot;

    public final AppCompatTextView tvContent;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public XzShaiZiReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the bindings array size: the root, the title image, the title text and the content
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public XzShaiZiReportItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Local field count 0 means no observable slots, which matches onFieldChange returning
        // false.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvContent = (AppCompatTextView) bindings[3];
        this.tvContent.setTag(null);
        // The title views belong to the superclass, but their tags are cleared here along with the
        // rest.
        this.vAIvTitle.setTag(null);
        this.vATvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the item unchanged; a value of the wrong type
        // throws at the cast.
        if (ViewKeys.item == variableId) {
            setItem((XzShaiZiReportActivity.ReportItemAdapter.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable XzShaiZiReportActivity.ReportItemAdapter.Item item) {
        // The item is stored before the bit is set, so the scheduled pass reads the new item.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are taken and cleared under the lock, so a setItem that arrives during a pass
        // triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        XzShaiZiReportActivity.ReportItemAdapter.Item item = this.item;
        long itemFlags = dirtyFlags & 0x3L;
        String itemTitle;
        Integer itemImgRes;
        String itemContent;
        // A null item passes nulls to all three views below rather than skipping them.
        if (itemFlags != 0L && item != null) {
            itemTitle = item.getTitle();
            itemImgRes = item.getImgRes();
            itemContent = item.getContent();
        } else {
            itemTitle = null;
            itemImgRes = null;
            itemContent = null;
        }
        if (itemFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvContent, itemContent);
            // The image resource is an Integer and may be null.
            CommonBindingExt.setImageRes(this.vAIvTitle, itemImgRes);
            TextViewBindingAdapter.setText(this.vATvTitle, itemTitle);
        }
    }
}
