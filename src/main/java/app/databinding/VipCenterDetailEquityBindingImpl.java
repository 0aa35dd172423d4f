/*
 * Binds one benefit row: an icon, a title and a description from an item bean, plus two visibility
 * switches, one for the "get" text and one for a divider. Each of the three setters sets its own
 * bit (0x1, 0x2, 0x4) and requests a rebind. executeBindings pairs each bit with the 0x8
 * full-invalidation bit, giving masks 0x9, 0xa and 0xc, so each group of views is refreshed only
 * when its own variable changes. The divider is the only view added here; the other four belong to
 * the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.bean.VipCenterNewDetailBean;
import oms.mmc.centerservice.util.CommonBindingExt;

public class VipCenterDetailEquityBindingImpl extends VipCenterDetailEquityBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * All views are found through binding tags, so there is no id-only table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    // views
    public final FrameLayout rootFrame;
    public final View divider;

    // state: 0x1 isShowBtn, 0x2 item, 0x4 isShowLine, 0x8 invalidate all
    public long mDirtyFlags = -1L;

    /**
     * 6 slots: root at index 0, icon at 1, title at 2, content at 3, get at 4 and divider at 5.
     */
    public VipCenterDetailEquityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6,
                        INCLUDES, VIEWS_WITH_IDS));
    }

    public VipCenterDetailEquityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order of icon, content, get and title,
        // which is why index 2 comes last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.vIvIcon.setTag(null);
        this.vTvContent.setTag(null);
        this.vTvGet.setTag(null);
        this.vTvTitle.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies all three masks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Any other id returns false.
        if (ViewIds.isShowBtn == variableId) {
            //noinspection ConstantConditions
            this.setIsShowBtn((java.lang.Boolean) object);
        } else if (ViewIds.item == variableId) {
            //noinspection ConstantConditions
            this.setItem((oms.mmc.centerservice.bean.VipCenterNewDetailBean) object);
        } else if (ViewIds.isShowLine == variableId) {
            //noinspection ConstantConditions
            this.setIsShowLine((java.lang.Boolean) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsShowBtn(Boolean isShowBtn) {
        this.mIsShowBtn = isShowBtn;
        synchronized (this) {
            // 0x1 is only in the 0x9 mask, so toggling the button touches vTvGet and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.isShowBtn);
        super.requestRebind();
    }

    @Override
    public void setItem(VipCenterNewDetailBean item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.item);
        super.requestRebind();
    }

    @Override
    public void setIsShowLine(Boolean isShowLine) {
        this.mIsShowLine = isShowLine;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.isShowLine);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared atomically, so a setter called mid-bind schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringItemDesc = null;
        java.lang.Boolean isShowBtn = mIsShowBtn;
        oms.mmc.centerservice.bean.VipCenterNewDetailBean item = mItem;
        java.lang.Boolean isShowLine = mIsShowLine;
        java.lang.String stringItemIcon_image = null;
        java.lang.String stringItemTitle = null;
        boolean isShowLineBoolean = false;

        // read isShowBtn.booleanValue()
        boolean isShowBtnBoolean = (dirtyFlags & 0x9L) != 0 ? ViewDataBinding.safeUnbox(isShowBtn) : false;

        // Bean fields are read only on an item change or a full invalidation; when the item is
        // null all three strings stay null and are written as null below.
        if ((dirtyFlags & 0xaL) != 0) {


            if (item != null) {
                // read item.desc
                stringItemDesc = item.getDesc();
                // read item.icon_image
                stringItemIcon_image = item.getIcon_image();
                // read item.title
                stringItemTitle = item.getTitle();
            }
        }
        // safeUnbox turns a null Boolean into false, so a switch that was never set passes false
        // to the visibility helper.
        if ((dirtyFlags & 0xcL) != 0) {
            // read isShowLine.booleanValue()
            isShowLineBoolean = ViewDataBinding.safeUnbox(isShowLine);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CommonBindingExt.visible(this.divider, isShowLineBoolean);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passes the icon string with two fixed trailing arguments, null and true.
            CommonBindingExt.loadImage(this.vIvIcon, stringItemIcon_image, null, (java.lang.Boolean) true);
            TextViewBindingAdapter.setText(this.vTvContent, stringItemDesc);
            TextViewBindingAdapter.setText(this.vTvTitle, stringItemTitle);
        }
        // When 0x9 does not match, isShowBtnBoolean keeps its default false, but this block is
        // skipped too, so that default never reaches the view.
        if ((dirtyFlags & 0x9L) != 0) {
            CommonBindingExt.visible(this.vTvGet, isShowBtnBoolean);
        }
    }
}
