/*
 * Keeps the wish center list item in step with its four variables by recording each change as a
 * bit in mDirtyFlags and updating only the affected views when executeBindings runs. Each setter
 * stores its value, sets its bit (adapter 0x1, wish name 0x2, time string 0x4, bean 0x8), notifies
 * listeners and requests a rebind. invalidateAll sets 0x10, and every mask tested later includes
 * that bit, so a full refresh touches all views. executeBindings takes the flags under the lock,
 * reads the variables once into locals, derives the image URLs, visibility, praise text and button
 * state, and then writes them to the views.
 */
package aldalor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.WishCenterBeanItem;
import oms.mmc.aldalor.power.wishcenter.WishCenterAdapter;
import binding2.BR;

public class WishAdapterCenterBindingImpl extends WishAdapterCenterBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the ids of views found by id to slots 9 to 11 of the bindings array. Slots 0 to 8 hold
     * views found through their layout tags.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.vIvIcon, 9);
        VIEWS_WITH_IDS.put(R.id.vView, 10);
        VIEWS_WITH_IDS.put(R.id.vLlIcon, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView vIvIconFirst;
    @NonNull
    public final android.widget.ImageView vIvIconSecond;
    @NonNull
    public final android.widget.ImageView vIvIconThird;
    @NonNull
    public final android.widget.TextView vTvPraiseCount;

    public WishAdapterCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each bound or id-mapped view,
        // numbered 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    public WishAdapterCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are declared because none of the variables is observed, so
        // onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to locate this view during mapping. The same step is repeated for
        // every tagged view below.
        this.rootLayout.setTag(null);
        this.vIvIconFirst = (android.widget.ImageView) bindings[4];
        this.vIvIconFirst.setTag(null);
        this.vIvIconSecond = (android.widget.ImageView) bindings[5];
        this.vIvIconSecond.setTag(null);
        this.vIvIconThird = (android.widget.ImageView) bindings[6];
        this.vIvIconThird.setTag(null);
        this.vTvPraiseCount = (android.widget.TextView) bindings[7];
        this.vTvPraiseCount.setTag(null);
        this.vTvContent.setTag(null);
        this.vTvGo.setTag(null);
        this.vTvUserBirthday.setTag(null);
        this.vTvUserName.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings refresh every view, whatever variables have been set by
        // then. It also replaces the all-ones starting value of mDirtyFlags with 0x10.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any bits left by earlier setters give way to 0x10,
                // which every update mask contains.
                mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a variable changed after the last executeBindings cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches none of the four variables returns false, which tells the caller this
        // layout has no such variable.
        if (BR.mAdapter == variableId) {
            setMAdapter((WishCenterAdapter) variable);
        }
        else if (BR.wishName == variableId) {
            setWishName((java.lang.String) variable);
        }
        else if (BR.timeStr == variableId) {
            setTimeStr((java.lang.String) variable);
        }
        else if (BR.bean == variableId) {
            setBean((WishCenterBeanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setMAdapter(@Nullable WishCenterAdapter MAdapter) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value. The other three setters keep the same order, each with its own bit.
        this.mMAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setWishName(@Nullable java.lang.String WishName) {
        this.mWishName = WishName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wishName);
        super.requestRebind();
    }
    @Override
    public void setTimeStr(@Nullable java.lang.String TimeStr) {
        this.mTimeStr = TimeStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timeStr);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable WishCenterBeanItem Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock. A setter running during this pass
            // therefore sets its bit in the fresh flags and gets a later rebind, and its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WishCenterAdapter mAdapter = mMAdapter;
        java.lang.String wishName = mWishName;
        java.lang.String timeStr = mTimeStr;
        WishCenterBeanItem bean = mBean;
        int mAdapterDefaultIcon = 0;
        java.lang.String mAdapterFuImgUrl0 = null;
        java.lang.String mAdapterFuImgUrl1 = null;
        java.lang.String mAdapterFuImgUrl2 = null;
        boolean fuImgUrl0Visible = false;
        boolean fuImgUrl1Visible = false;
        boolean fuImgUrl2Visible = false;
        java.lang.String beanWish_content = null;
        java.lang.String praiseCountText = null;
        java.lang.String goText = null;
        boolean goEnabled = false;
        int goColor = 0;

        // 0x19 covers the adapter, the bean and a full refresh, which are the inputs of the three
        // image slots. With a null adapter every URL stays null and the icon stays 0, so each slot
        // is shown and loaded with a null URL. Only a URL equal to the marker string hides its
        // slot.
        if ((dirtyFlags & 0x19L) != 0) {
                if (mAdapter != null) {
                    // read mAdapter.defaultIcon
                    mAdapterDefaultIcon = mAdapter.getDefaultIcon();
                    mAdapterFuImgUrl1 = mAdapter.getFuImgUrl(bean, 1);
                    mAdapterFuImgUrl2 = mAdapter.getFuImgUrl(bean, 2);
                    mAdapterFuImgUrl0 = mAdapter.getFuImgUrl(bean, 0);
                }

                // "empty" marks a slot without an image
                boolean fuImgUrl1Empty = mAdapterFuImgUrl1 != null ? mAdapterFuImgUrl1.equals("empty") : false;
                boolean fuImgUrl2Empty = mAdapterFuImgUrl2 != null ? mAdapterFuImgUrl2.equals("empty") : false;
                boolean fuImgUrl0Empty = mAdapterFuImgUrl0 != null ? mAdapterFuImgUrl0.equals("empty") : false;
                fuImgUrl1Visible = !fuImgUrl1Empty;
                fuImgUrl2Visible = !fuImgUrl2Empty;
                fuImgUrl0Visible = !fuImgUrl0Empty;

            // 0x18 covers a bean change or a full refresh. A null bean leaves is_praise null,
            // which counts as not praised.
            if ((dirtyFlags & 0x18L) != 0) {
                    java.lang.String beanPraise_num = null;
                    java.lang.String beanIs_praise = null;
                    if (bean != null) {
                        // read bean.wish_content
                        beanWish_content = bean.getWish_content();
                        // read bean.praise_num
                        beanPraise_num = bean.getPraise_num();
                        // read bean.is_praise
                        beanIs_praise = bean.is_praise();
                    }
                    java.lang.String receivedText = vTvPraiseCount.getResources().getString(R.string.lj_wish_shoudao) + beanPraise_num;

                    boolean beanIs_praiseEquals1 = false;
                    if (beanIs_praise != null) {
                        // read bean.is_praise.equals("1")
                        beanIs_praiseEquals1 = ((beanIs_praise).equals("1"));
                    }
                    // These bits lie above the five tested below. They record the branch taken
                    // without starting any view update.
                    dirtyFlags |= beanIs_praiseEquals1 ? 320L : 160L;

                    praiseCountText = receivedText + vTvPraiseCount.getResources().getString(R.string.lj_wish_gezhufu);
                    // Example: is_praise "1" disables the button and shows lj_wish_yidianzan with
                    // the first color resource. Any other value, including null, keeps the button
                    // enabled and shows lj_wish_dianzanzhufu with the second color.
                    goEnabled = !beanIs_praiseEquals1;
                    goText = vTvGo.getResources().getString(beanIs_praiseEquals1 ? R.string.lj_wish_yidianzan : R.string.lj_wish_dianzanzhufu);
                    goColor = getColorFromResource(vTvGo, beanIs_praiseEquals1 ? R.color.lj_service_color_999999 : R.color.lj_service_color_eb3f3f);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            CommonBindingExt.visible(this.vIvIconFirst, fuImgUrl0Visible);
            CommonBindingExt.loadAvatar(this.vIvIconFirst, mAdapterFuImgUrl0, mAdapterDefaultIcon, null);
            CommonBindingExt.visible(this.vIvIconSecond, fuImgUrl1Visible);
            CommonBindingExt.loadAvatar(this.vIvIconSecond, mAdapterFuImgUrl1, mAdapterDefaultIcon, null);
            CommonBindingExt.visible(this.vIvIconThird, fuImgUrl2Visible);
            CommonBindingExt.loadAvatar(this.vIvIconThird, mAdapterFuImgUrl2, mAdapterDefaultIcon, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.vTvPraiseCount, praiseCountText);
            TextViewBindingAdapter.setText(this.vTvContent, beanWish_content);
            // The resolved color is turned into a drawable and set as the button background,
            // replacing whatever background was there before.
            ViewBindingAdapter.setBackground(this.vTvGo, Converters.convertColorToDrawable(goColor));
            this.vTvGo.setEnabled(goEnabled);
            TextViewBindingAdapter.setText(this.vTvGo, goText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full-refresh bit reaches this step, so the rounded corners are applied once
            // per invalidateAll and not on every variable change.
            CommonBindingExt.setRound(this.vTvGo, 5.0F);
        }
        // Masks 0x14 and 0x12 each pair one text variable with the full-refresh bit. Changing the
        // time or the wish name therefore rewrites only its own TextView.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.vTvUserBirthday, timeStr);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.vTvUserName, wishName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
