/*
 * Binds one row of the wish ranking list from two variables, the WishRankingAdapter and a
 * WishRankingBeanItem. setMAdapter sets dirty bit 0x1, setBean sets 0x2 and invalidateAll sets
 * 0x4. executeBindings takes and clears these flags. Under mask 0x7 it fills the three fu images,
 * the ranking image and the user avatar, using values that come from the adapter. Under mask 0x6
 * it fills the texts and the like icon, using values that come only from the bean. The adapter
 * turns the bean into image URLs, a default icon and a ranking image resource.
 */
package aldalor.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding7.DataBindingIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.WishRankingBeanItem;
import oms.mmc.aldalor.power.ranking.WishRankingAdapter;

public class WishRankingItemBindingImpl extends WishRankingItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are registered by id, and they fill slots 11 to 13 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vTvRanking, 11);
        sViewsWithIds.put(R.id.vTvFu, 12);
        sViewsWithIds.put(R.id.vLlIcon, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView vIvFu2;
    @NonNull
    public final android.widget.TextView vTvWishContent;
    @NonNull
    public final ImageView vIvRankingImg;
    @NonNull
    public final TextView vTvPraiseNum;
    @NonNull
    public final ImageView vIvFu0;
    @NonNull
    public final ImageView vIvFu1;

    /**
     * Bit 0x1 means the adapter changed, 0x2 the bean changed and 0x4 a full invalidation. Bits
     * 0x8 and 0x10 are only set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    public WishRankingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 to 10 come from tagged views and 11 to 13 from the ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public WishRankingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives its views by slot number; slots 11 to 13 are the id-only views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vIvFu2 = (android.widget.ImageView) bindings[10];
        this.vIvFu2.setTag(null);
        this.vTvWishContent = (android.widget.TextView) bindings[3];
        this.vTvWishContent.setTag(null);
        this.vIvRankingImg = (android.widget.ImageView) bindings[6];
        this.vIvRankingImg.setTag(null);
        this.vTvPraiseNum = (android.widget.TextView) bindings[7];
        this.vTvPraiseNum.setTag(null);
        this.vIvFu0 = (android.widget.ImageView) bindings[8];
        this.vIvFu0.setTag(null);
        this.vIvFu1 = (android.widget.ImageView) bindings[9];
        this.vIvFu1.setTag(null);
        this.vIvLike.setTag(null);
        this.vIvUserIcon.setTag(null);
        this.vTvRankingNum.setTag(null);
        this.vTvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass is built from the same adapter and bean.
        WishRankingAdapter mAdapter = this.mMAdapter;
        WishRankingBeanItem bean = this.mBean;
        int mAdapterGetDefaultIcon = 0;
        java.lang.String mAdapterGetFuImgUrlBeanInt0 = null;
        java.lang.String mAdapterGetFuImgUrlBeanInt1 = null;
        java.lang.String mAdapterGetFuImgUrlBeanInt2 = null;
        java.lang.String beanSort = null;
        java.lang.String beanAvatar = null;
        int mAdapterRankingImg = 0;
        boolean vIvFu0Visible = false;
        boolean vIvFu1Visible = false;
        boolean vIvFu2Visible = false;
        java.lang.String beanNickname = null;
        java.lang.String beanWishContent = null;
        java.lang.String beanPraiseNum = null;
        boolean beanIsPraiseStrYes = false;
        Drawable vIvLikeDrawable = null;

        // Entered for an adapter change, a bean change or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null adapter, the fu URLs stay null and the default icon and ranking image
            // stay 0.
            if (mAdapter != null) {
                mAdapterGetDefaultIcon = mAdapter.getDefaultIcon();
                // Called even when the bean is null; how a null bean is handled is up to the
                // adapter.
                mAdapterGetFuImgUrlBeanInt1 = mAdapter.getFuImgUrl(bean, 1);
                mAdapterGetFuImgUrlBeanInt2 = mAdapter.getFuImgUrl(bean, 2);
                mAdapterGetFuImgUrlBeanInt0 = mAdapter.getFuImgUrl(bean, 0);
            }
            if (bean != null) {
                beanSort = bean.getSort();
                beanAvatar = bean.getAvatar();
            }
            // a slot whose url is "empty" is hidden
            boolean fu1Empty = mAdapterGetFuImgUrlBeanInt1 != null ? mAdapterGetFuImgUrlBeanInt1.equals("empty") : false;
            boolean fu2Empty = mAdapterGetFuImgUrlBeanInt2 != null ? mAdapterGetFuImgUrlBeanInt2.equals("empty") : false;
            boolean fu0Empty = mAdapterGetFuImgUrlBeanInt0 != null ? mAdapterGetFuImgUrlBeanInt0.equals("empty") : false;
            if (mAdapter != null) {
                // The sort string is null when the bean is null, and it is passed to the adapter
                // as is.
                mAdapterRankingImg = mAdapter.getRankingImg(beanSort);
            }
            // A null URL keeps its slot visible, because only the exact "empty" marker hides one.
            // For example, URLs null, "empty" and "a" for slots 0, 1 and 2 give visible, hidden,
            // visible.
            vIvFu1Visible = !fu1Empty;
            vIvFu2Visible = !fu2Empty;
            vIvFu0Visible = !fu0Empty;

            // Nested in the 0x7 block but entered only for a bean change or full invalidation. An
            // adapter-only change leaves these values null, and the 0x6 gate below then skips
            // applying them.
            if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String beanIsPraise = null;
                if (bean != null) {
                    beanNickname = bean.getNickname();
                    beanWishContent = bean.getWish_content();
                    beanPraiseNum = bean.getPraise_num();
                    beanIsPraise = bean.isPraise();
                }
                // Any value other than exactly "yes", including null, counts as not praised and
                // gets the unfilled heart.
                if (beanIsPraise != null) {
                    beanIsPraiseStrYes = beanIsPraise.equals("yes");
                }
                if (beanIsPraiseStrYes) {
                    // Records in the local flags which drawable branch was taken.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
                // Resolved through AppCompatResources with vIvLike's own context.
                vIvLikeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(vIvLike.getContext(), beanIsPraiseStrYes ? R.drawable.lj_service_xin_red : R.drawable.lj_service_xin_red_nor);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility is set before loading, so a hidden slot still receives loadAvatar with
            // its "empty" URL.
            CommonBindingExt.visible(this.vIvFu2, vIvFu2Visible);
            CommonBindingExt.loadAvatar(this.vIvFu2, mAdapterGetFuImgUrlBeanInt2, mAdapterGetDefaultIcon, null);
            CommonBindingExt.setImageRes(this.vIvRankingImg, mAdapterRankingImg);
            CommonBindingExt.visible(this.vIvFu0, vIvFu0Visible);
            CommonBindingExt.loadAvatar(this.vIvFu0, mAdapterGetFuImgUrlBeanInt0, mAdapterGetDefaultIcon, null);
            CommonBindingExt.visible(this.vIvFu1, vIvFu1Visible);
            CommonBindingExt.loadAvatar(this.vIvFu1, mAdapterGetFuImgUrlBeanInt1, mAdapterGetDefaultIcon, null);
            // The avatar's fallback is the adapter's default icon, which is 0 when the adapter is
            // null.
            CommonBindingExt.loadAvatar(this.vIvUserIcon, beanAvatar, mAdapterGetDefaultIcon, null);
        }
        // Only a bean change or full invalidation reaches here, so changing just the adapter never
        // rewrites the texts.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvWishContent, beanWishContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvPraiseNum, beanPraiseNum);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vIvLike, vIvLikeDrawable);
            // The ranking number text shows the same sort string that chose the ranking image; it
            // was read in the 0x7 block, which always runs whenever this block does.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvRankingNum, beanSort);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvUserName, beanNickname);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x6 masks, so both groups are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed, so changes inside the bean need a new setBean call to
        // show.
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Adapter and bean ids are accepted; any other id returns false.
        if (DataBindingIds.mAdapter == variableId) {
            setMAdapter((oms.mmc.aldalor.power.ranking.WishRankingAdapter) variable);
        }
        else if (DataBindingIds.bean == variableId) {
            setBean((oms.mmc.aldalor.bean.WishRankingBeanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable oms.mmc.aldalor.power.ranking.WishRankingAdapter Adapter) {
        this.mMAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners and schedules executeBindings; repeated setter calls before it runs
        // are handled in one pass.
        notifyPropertyChanged(DataBindingIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable oms.mmc.aldalor.bean.WishRankingBeanItem Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same notify-then-rebind order as the adapter setter, using bit 0x2.
        notifyPropertyChanged(DataBindingIds.bean);
        super.requestRebind();
    }
}
