/*
 * Binds a VipCenterData bean and a Boolean isCanFetch to a LinearLayout holding title and
 * description TextViews, plus the vTvGet TextView owned by the VipWelfareDetailBinding base. Each
 * setter stores its value, sets bit 1 (bean) or bit 2 (isCanFetch) and requests a rebind, while
 * invalidateAll sets bit 4. executeBindings clears the bits under the lock and rewrites only dirty
 * texts: mask 5 for title and description, mask 6 for vTvGet.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.bean.VipCenterData;
import oms.mmc.dramevex.plug.R;

public class VipCenterBinding2 extends VipWelfareDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 4.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final TextView tvDesc;

    public final TextView tvTitle;

    public VipCenterBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 4 slots, and slot 3 becomes the base class's vTvGet.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }

    public VipCenterBinding2(DataBindingComponent dataBindingComponent, View view,
            Object[] objArr) {
        // vTvGet is handed to super before this class's own fields are set; its tag is cleared
        // below along with the others.
        super(dataBindingComponent, view, 0, (TextView) objArr[3]);
        LinearLayout linearLayout0 = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout0;
        linearLayout0.setTag(null);
        TextView textView0 = (TextView) objArr[1];
        this.tvTitle = textView0;
        textView0.setTag(null);
        TextView textView1 = (TextView) objArr[2];
        this.tvDesc = textView1;
        textView1.setTag(null);
        this.vTvGet.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            boolean z = true;
            if (dirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields are registered (0 passed to super), so nothing here is reported as
        // changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the bean and isCanFetch ids are accepted.
        if (ViewIds.bean == variableId) {
            setBean((VipCenterData) variable);
        } else if (ViewIds.isCanFetch != variableId) {
            return false;
        } else {
            // The value is cast to Boolean, so a value of another type throws ClassCastException.
            setIsCanFetch((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setBean(VipCenterData vipCenterData) {
        this.mBean = vipCenterData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ViewIds.bean);
        super.requestRebind();
    }

    @Override
    public void setIsCanFetch(Boolean bool) {
        this.mIsCanFetch = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(ViewIds.isCanFetch);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        String desc;
        boolean isCanFetch;
        String tvGetText = null;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock keeps a setter call made during this
            // pass for the next rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VipCenterData vipCenterData = this.mBean;
        Boolean bool = this.mIsCanFetch;
        // Title and description are read only when bit 1 or bit 4 is set and a bean exists. A null
        // bean writes null to both views.
        if ((5 & dirtyFlags) == 0 || vipCenterData == null) {
            title = null;
            desc = null;
        } else {
            title = vipCenterData.getTitle();
            desc = vipCenterData.getDesc();
        }
        if ((6 & dirtyFlags) != 0) {
            // A null Boolean unboxes to false.
            isCanFetch = safeUnbox(bool);
            if ((6 & dirtyFlags) != 0) {
                if (isCanFetch) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            Resources res = this.vTvGet.getResources();
            // Example: isCanFetch true shows lj_service_mashanglingqu, while false or null shows
            // lj_service_lijishiyong.
            int id = R.string.lj_service_mashanglingqu;
            if (!isCanFetch) {
                id = R.string.lj_service_lijishiyong;
            }
            tvGetText = res.getString(id);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvDesc, desc);
        }
        if ((dirtyFlags & 6) != 0) {
            // If only bit 1 is set, tvGetText stays null but this block is skipped, so vTvGet
            // keeps its current text.
            TextViewBindingAdapter.setText(this.vTvGet, tvGetText);
        }
    }
}
