/*
 * Binds a page title and up to five image-and-caption pairs, each pair fed by its own nullable
 * bean holding a title and an image URL. Each setter stores its value, sets one dirty bit (bean1
 * 0x1, bean3 0x2, bean4 0x4, bean2 0x8, title 0x10, bean5 0x20) and requests a rebind, while
 * invalidateAll sets 0x40. executeBindings takes and clears the mask under the lock. For each
 * group it then tests that group's bit together with 0x40, reads the bean's fields and updates
 * only that group's views. The constructor ends with invalidateAll, so the first pass fills every
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

public class LjToolBinderBirthdayTotemTitleBinding extends BirthdayTotemTitleBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // The view at index 12 is located by its view id instead of by a binding tag; it is the
        // highest index, which is why mapBindings is asked for 13 slots.
        VIEWS.put(R.id.vAIvBg, 12);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tvBean5;
    public final AppCompatTextView tvBean1;
    public final AppCompatTextView tvBean2;
    public final AppCompatTextView tvBean3;
    public final AppCompatTextView tvBean4;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40 before any
     * pass reads it.
     */
    public long dirtyFlags = -1L;

    public LjToolBinderBirthdayTotemTitleBinding(DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS));
    }

    public LjToolBinderBirthdayTotemTitleBinding(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 12 and the even slots 2 to 10 go to the superclass constructor as image views and
        // slot 1 as a text view; the odd slots 3 to 11 become the five caption fields assigned
        // below.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBean5 = (AppCompatTextView) bindings[11];
        this.tvBean5.setTag(null);
        this.tvBean1 = (AppCompatTextView) bindings[3];
        this.tvBean1.setTag(null);
        this.tvBean2 = (AppCompatTextView) bindings[5];
        this.tvBean2.setTag(null);
        this.tvBean3 = (AppCompatTextView) bindings[7];
        this.tvBean3.setTag(null);
        this.tvBean4 = (AppCompatTextView) bindings[9];
        this.tvBean4.setTag(null);
        this.vAIvTotem1.setTag(null);
        this.vAIvTotem2.setTag(null);
        this.vAIvTotem3.setTag(null);
        this.vAIvTotem4.setTag(null);
        this.vAIvTotem5.setTag(null);
        this.vATvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the bit included in every mask that executeBindings tests, so one pass
            // redraws all six groups.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids are tested in turn and the first match wins; an unknown id returns false, and a value of
     * the wrong type fails its cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bean1 == variableId) {
            setBean1((oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl) variable);
        } else if (BR.bean3 == variableId) {
            setBean3((oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl) variable);
        } else if (BR.bean4 == variableId) {
            setBean4((oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl) variable);
        } else if (BR.bean2 == variableId) {
            setBean2((oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.bean5 == variableId) {
            setBean5((oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its bit under the lock, notify
     * property observers, then request a rebind, so the pass that follows sees both the new value
     * and its bit.
     */
    public void setBean1(@Nullable oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl Bean1) {
        this.bean1 = Bean1;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean1);
        super.requestRebind();
    }

    public void setBean3(@Nullable oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl Bean3) {
        this.bean3 = Bean3;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean3);
        super.requestRebind();
    }

    public void setBean4(@Nullable oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl Bean4) {
        this.bean4 = Bean4;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean4);
        super.requestRebind();
    }

    public void setBean2(@Nullable oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl Bean2) {
        this.bean2 = Bean2;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean2);
        super.requestRebind();
    }


    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setBean5(@Nullable oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl Bean5) {
        this.bean5 = Bean5;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bean5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the same lock the setters use means a setter that runs during this pass
        // leaves a fresh bit for the next pass rather than having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every derived string starts null, so a null bean leaves its caption and image URL null
        // when they are handed to the view helpers below.
        java.lang.String bean1Title = null;
        oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl bean1 = this.bean1;
        java.lang.String bean3Title = null;
        java.lang.String bean4Title = null;
        oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl bean3 = this.bean3;
        java.lang.String bean2Img_url = null;
        oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl bean4 = this.bean4;
        oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl bean2 = this.bean2;
        java.lang.String title = this.title;
        java.lang.String bean5Img_url = null;
        java.lang.String bean1Img_url = null;
        java.lang.String bean3Img_url = null;
        java.lang.String bean4Img_url = null;
        java.lang.String bean2Title = null;
        java.lang.String bean5Title = null;
        oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl bean5 = this.bean5;

        // Example: after setBean1 alone the snapshot is 0x1. Then 0x1 & 0x41 is non-zero, so bean1
        // is read, while 0x1 & 0x42 and the other masks give 0 and those beans are skipped.
        if ((dirtyFlags & 0x41L) != 0) {
            if (bean1 != null) {
                // read bean1.title
                bean1Title = bean1.getTitle();
                // read bean1.img_url
                bean1Img_url = bean1.getImg_url();
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            if (bean3 != null) {
                // read bean3.title
                bean3Title = bean3.getTitle();
                // read bean3.img_url
                bean3Img_url = bean3.getImg_url();
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if (bean4 != null) {
                // read bean4.title
                bean4Title = bean4.getTitle();
                // read bean4.img_url
                bean4Img_url = bean4.getImg_url();
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            if (bean2 != null) {
                // read bean2.title
                bean2Title = bean2.getTitle();
                // read bean2.img_url
                bean2Img_url = bean2.getImg_url();
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if (bean5 != null) {
                // read bean5.title
                bean5Title = bean5.getTitle();
                // read bean5.img_url
                bean5Img_url = bean5.getImg_url();
            }
        }
        // The bean object itself, not its fields, goes to visibleForAnyEmpty, while the caption
        // and image URL come from the values read above; each group writes only its own caption
        // and image views.
        if ((dirtyFlags & 0x60L) != 0) {
            CommonBindingExt.visibleForAnyEmpty(this.tvBean5, bean5);
            TextViewBindingAdapter.setText(this.tvBean5, bean5Title);
            CommonBindingExt.visibleForAnyEmpty(this.vAIvTotem5, bean5);
            CommonBindingExt.loadImage(this.vAIvTotem5, bean5Img_url, null, true);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            CommonBindingExt.visibleForAnyEmpty(this.tvBean1, bean1);
            TextViewBindingAdapter.setText(this.tvBean1, bean1Title);
            CommonBindingExt.visibleForAnyEmpty(this.vAIvTotem1, bean1);
            CommonBindingExt.loadImage(this.vAIvTotem1, bean1Img_url, null, true);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            CommonBindingExt.visibleForAnyEmpty(this.tvBean2, bean2);
            TextViewBindingAdapter.setText(this.tvBean2, bean2Title);
            CommonBindingExt.visibleForAnyEmpty(this.vAIvTotem2, bean2);
            CommonBindingExt.loadImage(this.vAIvTotem2, bean2Img_url, null, true);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            CommonBindingExt.visibleForAnyEmpty(this.tvBean3, bean3);
            TextViewBindingAdapter.setText(this.tvBean3, bean3Title);
            CommonBindingExt.visibleForAnyEmpty(this.vAIvTotem3, bean3);
            CommonBindingExt.loadImage(this.vAIvTotem3, bean3Img_url, null, true);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            CommonBindingExt.visibleForAnyEmpty(this.tvBean4, bean4);
            TextViewBindingAdapter.setText(this.tvBean4, bean4Title);
            CommonBindingExt.visibleForAnyEmpty(this.vAIvTotem4, bean4);
            CommonBindingExt.loadImage(this.vAIvTotem4, bean4Img_url, null, true);
        }
        // 0x50 is the title bit 0x10 plus the full-refresh bit; after setBean5 alone (0x20) this
        // test gives 0 and the title view keeps its text.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.vATvTitle, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
