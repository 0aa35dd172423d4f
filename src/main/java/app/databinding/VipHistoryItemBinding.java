/*
 * Binds a history record row from three variables: isTop, isVip and a VipHistoryRecordBean. Each
 * variable owns one dirty bit (1, 2 or 4), alongside the full-rebind bit 8. Each setter stores its
 * value, sets its bit and requests a rebind. executeBindings then recomputes and applies only the
 * groups whose own bit or bit 8 is set. isTop decides whether ivIcon or clVipCard is shown, isVip
 * picks the drawable for ivIcon, and the bean fills five texts. No observable fields are tracked,
 * so the views change only through these setters or invalidateAll.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.bean.VipHistoryRecordBean;
import oms.mmc.dramevex.plug.R;
import dramevex.plug.variables.ViewIds;

public class VipHistoryItemBinding extends VipRecordItemBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only vIvIcon is found by id, at slot 8; slots 0 to 7 hold the views assigned in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vIvIcon, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ConstraintLayout clVipCard;
    @NonNull
    public final TextView tvModuleName;
    @NonNull
    public final TextView tvRecordName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvEnterHint;
    // bit 1: isTop, bit 2: isVip, bit 4: bean, bit 8: full rebind
    public long mDirtyFlags = -1L;

    public VipHistoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public VipHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing here is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[8]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag((Object) null);
        this.clVipCard = (ConstraintLayout) bindings[2];
        this.clVipCard.setTag((Object) null);
        this.tvModuleName = (TextView) bindings[3];
        this.tvModuleName.setTag((Object) null);
        this.tvRecordName = (TextView) bindings[4];
        this.tvRecordName.setTag((Object) null);
        this.tvTitle = (TextView) bindings[5];
        this.tvTitle.setTag((Object) null);
        this.tvContent = (TextView) bindings[6];
        this.tvContent.setTag((Object) null);
        this.tvEnterHint = (TextView) bindings[7];
        this.tvEnterHint.setTag((Object) null);
        this.setRootTag(root);
        // Sets only bit 8, so the first pass fills every view from whatever values are set, null
        // included.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The copies are taken after the flags are cleared; a setter running now sets its bit
        // again, so the next pass catches the change.
        Boolean isTopCopy = this.isTop;
        Boolean isVipCopy = this.isVip;
        VipHistoryRecordBean beanCopy = this.bean;
        boolean iconVisible = false;
        boolean cardVisible = false;
        String moduleName = null;
        Drawable cardDrawable = null;
        String recordName = null;
        String title = null;
        String content = null;
        String enterHint = null;
        if ((dirtyFlags & 9L) != 0L) {
            // safeUnbox turns null into false, so with isTop unset ivIcon is hidden and clVipCard
            // is shown, and isTop true swaps them; the two visibilities are always opposite.
            iconVisible = ViewDataBinding.safeUnbox(isTopCopy);
            cardVisible = ViewDataBinding.safeUnbox(!iconVisible);
        }

        if ((dirtyFlags & 10L) != 0L) {
            boolean isVipValue = ViewDataBinding.safeUnbox(isVipCopy);
            if ((dirtyFlags & 10L) != 0L) {
                dirtyFlags |= isVipValue ? 32L : 16L;
            }

            Context contextR = this.ivIcon.getContext();
            // isVip true picks lj_plug_vip_center_card_renew, while false or null picks
            // lj_plug_vip_center_card; the drawable is resolved with ivIcon's context.
            cardDrawable = AppCompatResources.getDrawable(contextR, isVipValue ? R.drawable.lj_plug_vip_center_card_renew : R.drawable.lj_plug_vip_center_card);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // With a null bean the four strings stay null, and the texts are then set from null.
            if (beanCopy != null) {
                content = beanCopy.getContent();
                recordName = beanCopy.getRecordName();
                title = beanCopy.getTitle();
                moduleName = beanCopy.getModuleName();
            }

            // The hint is the lj_service_jinru string followed directly by the module name,
            // rebuilt whenever the bean bit or bit 8 is set.
            enterHint = this.tvEnterHint.getResources().getString(R.string.lj_service_jinru) + moduleName;
        }

        if ((dirtyFlags & 9L) != 0L) {
            // Applied under the same mask as the computation, so both visibilities always change
            // together.
            CommonBindingExt.visible(this.ivIcon, iconVisible);
            CommonBindingExt.visible(this.clVipCard, cardVisible);
        }

        if ((dirtyFlags & 10L) != 0L) {
            // The card drawable is set on ivIcon, not on clVipCard.
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, cardDrawable);
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.tvModuleName, moduleName);
            TextViewBindingAdapter.setText(this.tvRecordName, recordName);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvContent, content);
            TextViewBindingAdapter.setText(this.tvEnterHint, enterHint);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; bit 8 already lies in masks 9, 10 and 12, so every group
            // is refreshed.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id goes to its setter; unknown ids return false, and a value of the wrong
        // type fails the cast.
        if (ViewIds.isTop == variableId) {
            this.setIsTop((Boolean) variable);
        } else if (ViewIds.isVip == variableId) {
            this.setIsVip((Boolean) variable);
        } else if (ViewIds.bean == variableId) {
            this.setBean((VipHistoryRecordBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setIsTop(@Nullable Boolean isTop) {
        // All three setters follow the same pattern: the field is set outside the lock, only the
        // flag update is synchronized, then the property change is announced and a rebind is
        // requested. isTop uses bit 1, isVip bit 2 and bean bit 4.
        this.isTop = isTop;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(ViewIds.isTop);
        super.requestRebind();
    }

    @Override
    public void setIsVip(@Nullable Boolean isVip) {
        this.isVip = isVip;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(ViewIds.isVip);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable VipHistoryRecordBean bean) {
        this.bean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(ViewIds.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
