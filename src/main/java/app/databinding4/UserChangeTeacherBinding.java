/*
 * Binds one TeacherItem and a show-line flag to a row. The item's bean supplies the avatar image,
 * nickname and introduction, and the flag drives the divider's visibility. Each input has its own
 * dirty bit, 0x1 for the item and 0x2 for the flag, while 0x4 marks a full invalidation.
 * executeBindings tests masks 0x5 and 0x6, so changing one input refreshes only the views it
 * feeds. The avatar's rounding is applied only on a full invalidation, which the constructor
 * always triggers.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;

public class UserChangeTeacherBinding extends ChangeTeacherItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.check_view, 5);
        sViewsWithIds.put(R.id.work_view, 6);
        sViewsWithIds.put(R.id.tag_view, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View dividerView;

    public UserChangeTeacherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: the root at 0, the four tagged views at 1 to 4 and the three id-only
        // views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UserChangeTeacherBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.velviria.core.action.view.TagFlowLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.iconView.setTag(null);
        this.introView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // dividerView is declared in this class rather than the parent, and only isShowLine feeds
        // it.
        this.dividerView = (android.view.View) bindings[4];
        this.dividerView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones initial value, leaving just 0x4 after construction.
                mDirtyFlags = 0x4L;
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
        // Two variable ids are accepted and any other returns false; a value of the wrong type
        // throws ClassCastException.
        if (ViewKeys.item == variableId) {
            setItem((oms.mmc.lib_im.binder.UserChangeTeacherBinder.TeacherItem) variable);
        }
        else if (ViewKeys.isShowLine == variableId) {
            // The Boolean may be null, and safeUnbox in executeBindings turns null into false.
            setIsShowLine((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.lib_im.binder.UserChangeTeacherBinder.TeacherItem item) {
        this.mItem = item;
        synchronized(this) {
            // The item bit is tested by mask 0x5, so only the image and the two texts are
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.item);
        super.requestRebind();
    }
    @Override
    public void setIsShowLine(@Nullable Boolean isShowLine) {
        this.mIsShowLine = isShowLine;
        synchronized(this) {
            // The line bit is tested by mask 0x6, so only the divider is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.isShowLine);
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
        java.lang.String itemBeanAvatar = null;
        java.lang.String itemBeanNickname = null;
        oms.mmc.lib_im.binder.UserChangeTeacherBinder.TeacherItem item = this.mItem;
        oms.mmc.lib_im.bean.UserChangeTeacherBean itemBean = null;
        java.lang.Boolean isShowLine = this.mIsShowLine;
        java.lang.String itemBeanIntroduction = null;
        boolean isShowLineValue = false;

        // For example, setItem alone leaves the flags at 0x1. Since 0x1 & 0x5 is nonzero and 0x1 &
        // 0x6 is zero, the texts and image update while the divider is untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.bean
                    itemBean = item.getBean();
                }

                // A null item leaves itemBean null, and either case leaves the avatar, nickname
                // and introduction null.
                if (itemBean != null) {
                    // read item.bean.avatar
                    itemBeanAvatar = itemBean.getAvatar();
                    // read item.bean.nickname
                    itemBeanNickname = itemBean.getNickname();
                    // read item.bean.introduction
                    itemBeanIntroduction = itemBean.getIntroduction();
                }

                // Each line break becomes a space, so "Line one\nLine two" becomes "Line one Line
                // two"; replaceAll reads "\n" as a regex matching the newline character.
                if (itemBeanIntroduction != null) {
                    // read item.bean.introduction.replaceAll("\n", " ")
                    itemBeanIntroduction = itemBeanIntroduction.replaceAll("\n", " ");
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(isShowLine)
                isShowLineValue = ViewDataBinding.safeUnbox(isShowLine);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full invalidation, because the 4.0f radius does not depend on
            // either input.
            CommonBindingExt.setRound(this.iconView, 4.0f);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This runs for item changes and for full invalidation, and a null avatar is still
            // passed to loadImage.
            CommonBindingExt.loadImage(this.iconView, itemBeanAvatar, null, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.introView, itemBeanIntroduction);
            TextViewBindingAdapter.setText(this.nameView, itemBeanNickname);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This receives the unboxed flag, which is false when isShowLine is null or was never
            // set.
            CommonBindingExt.visibility(this.dividerView, isShowLineValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
