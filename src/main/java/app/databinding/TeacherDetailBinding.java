/*
 * Shows one MainSearchResultTeacherDetail in the parent's views: its introduction, avatar,
 * nickname and helper text. setItem stores the item, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings reads the item and writes the texts and avatar
 * when either bit is set. It applies the 5.0f rounding to the avatar image only when bit 0x2 is
 * set, which is at construction and on any later invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dramevex.plug.variables.ViewIds;
import oms.mmc.dramevex.plug.R;

public class TeacherDetailBinding extends MainSearchTeacherBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // vTagFlowLayout is found by id and put in slot 5. Unlike slots 1 to 4, it gets no
        // setTag(null) and no data from executeBindings.
        sViewsWithIds.put(R.id.vTagFlowLayout, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TeacherDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has six slots. Slot 0 is the root ConstraintLayout, and slots 1 to 5 are the
        // parent's views in the order the next constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TeacherDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.velviria.core.action.view.TagFlowLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vATvDecs.setTag(null);
        this.vImgMasterImg.setTag(null);
        this.vTvMasterName.setTag(null);
        this.vTvSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside both the 0x3 mask and the 0x2 mask. One full invalidation
                // therefore fills the texts, loads the avatar and sets its rounding.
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
        // Only the item id is accepted. Any other id returns false without changing state.
        if (ViewIds.item == variableId) {
            setItem((oms.mmc.bean.MainSearchResultTeacherDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(oms.mmc.bean.MainSearchResultTeacherDetail Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 only triggers the 0x3 blocks. The rounding call guarded by 0x2 is not
            // repeated for a new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.item);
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
            // Snapshot and clear happen under the lock. Setters that run during this pass set new
            // bits and schedule another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.bean.MainSearchResultTeacherDetail item = this.item;
        java.lang.String itemAvatar = null;
        java.lang.String itemHelperStr = null;
        java.lang.String itemNickname = null;
        java.lang.String itemIntroductionReplaceAllnLOrJavaLangStringCastValue = null;

        // replaceAll treats "\n" as a regex that matches a newline, so "Line one\nLine two"
        // becomes "Line one Line two". A null introduction stays null instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value stays null, so all three texts are set to null and
                // loadImage receives a null url.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.helperStr
                    itemHelperStr = item.getHelperStr();
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.introduction
                    java.lang.String itemIntroduction = item.getIntroduction();


                    // read (item.introduction).replaceAll("\n", " ")
                    itemIntroductionReplaceAllnLOrJavaLangStringCastValue = (itemIntroduction != null) ? (itemIntroduction).replaceAll("\n", " ") : null;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvDecs, itemIntroductionReplaceAllnLOrJavaLangStringCastValue);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vImgMasterImg, itemAvatar, null, java.lang.Boolean.valueOf(true));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvMasterName, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvSubTitle, itemHelperStr);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Rounding sits outside the item blocks, so it runs only when bit 0x2 is set.
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.vImgMasterImg, 5.0f);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
