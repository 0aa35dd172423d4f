/*
 * Binds one love analysis card: titles, a lucky-number row with a gender icon, a histogram, a
 * yearly graph and a marks list. setBean and setMarkAdapter raise dirty bits, and nothing is
 * observed as LiveData. executeBindings reads the bean once, sets texts and visibility, and
 * rebinds the marks list with the current adapter. The list decoration is applied only on a full
 * refresh.
 */
package app.landaren.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.RHistogramView;
import oms.mmc.centerservice.widget.RLinearGraphView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;

public class NormaMarkCardBinding extends LoveAnalyseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Null here means the constructor's thirteen slots are all filled from tagged views, none by
     * plain id.
     */
    public static final SparseIntArray sViewsWithIds;

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): markAdapter
        flag 2 (0x4L): null
        flag 3 (0x8L): bean.luckyBean.isMan false
        flag 4 (0x10L): bean.luckyBean.isMan true
    flag mapping end*/
    public long mDirtyFlags = -1;

    public final LinearLayoutCompat llRoot;

    public final TextView tvTitle;

    public final AppCompatTextView tvFour;

    public final AppCompatTextView tvFive;

    public final RecyclerView rvMarks;

    public final TextView tvCardTitle;

    public final LinearLayout llLucky;

    public final ImageView ivGender;

    public final AppCompatTextView tvOne;

    public final AppCompatTextView tvTwo;

    public final AppCompatTextView tvThree;

    public NormaMarkCardBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots; index 3 and 4 go to the parent's histogram and year graph fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }
    public NormaMarkCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the bean is read directly, so no LiveData is registered and
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0
                , (RHistogramView) bindings[3]
                , (RLinearGraphView) bindings[4]
        );
        // The parent's view fields are untagged here too, so their binding tags are not mistaken
        // for user tags.
        this.histogramView.setTag(null);
        this.llRoot = (LinearLayoutCompat) bindings[0];
        this.llRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvFour = (AppCompatTextView) bindings[10];
        this.tvFour.setTag(null);
        this.tvFive = (AppCompatTextView) bindings[11];
        this.tvFive.setTag(null);
        this.rvMarks = (RecyclerView) bindings[12];
        this.rvMarks.setTag(null);
        this.tvCardTitle = (TextView) bindings[2];
        this.tvCardTitle.setTag(null);
        this.llLucky = (LinearLayout) bindings[5];
        this.llLucky.setTag(null);
        this.ivGender = (ImageView) bindings[6];
        this.ivGender.setTag(null);
        this.tvOne = (AppCompatTextView) bindings[7];
        this.tvOne.setTag(null);
        this.tvTwo = (AppCompatTextView) bindings[8];
        this.tvTwo.setTag(null);
        this.tvThree = (AppCompatTextView) bindings[9];
        this.tvThree.setTag(null);
        this.yearGraphView.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass fills every view and adds the list
        // decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits. Both 0x5 and 0x7 include 0x4, so everything is recomputed
            // on the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts bean and markAdapter ids only; anything else returns false to signal it was not
        // applied.
        if (BzppViewKeys.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.holder.LoveAnalyseBinder.LoveAnalyseItem) variable);
        }
        else if (BzppViewKeys.markAdapter == variableId) {
            setMarkAdapter((BZNormaMarkCardAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(oms.mmc.liba_bzpp.holder.LoveAnalyseBinder.LoveAnalyseItem Bean) {
        // Raises only the bean bit; views change when executeBindings runs.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }
    @Override
    public void setMarkAdapter(BZNormaMarkCardAdapter MarkAdapter) {
        // Raises only the adapter bit. The next pass then rebinds the marks list with the current
        // bean's list, without re-reading titles or the lucky row.
        this.markAdapter = MarkAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BzppViewKeys.markAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits raised during this pass survive for the
            // next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanTitle = null;
        String beanLuckyBeanFourStr = null;
        RHistogramView.HistogramData beanHistogramBean = null;
        RLinearGraphView.GraphData beanLinearGraphBean = null;
        String beanLuckyBeanThreeStr = null;
        List<BZNormaMarkCardAdapter.Item> beanMarkList = null;
        String beanCardTitle = null;
        String beanLuckyBeanTwoStr = null;
        oms.mmc.liba_bzpp.holder.LoveAnalyseBinder.LuckyBean beanLuckyBean = null;
        String beanLuckyBeanOneStr = null;
        boolean beanLuckyBeanIsMan = false;
        String beanLuckyBeanFiveStr = null;
        oms.mmc.liba_bzpp.holder.LoveAnalyseBinder.LoveAnalyseItem bean = this.bean;
        Drawable beanGenderVisibilityJavaLangObjectNullTvIvGenderContextGetDrawableR8jRenxiangNanTvIvGenderContextGetDrawableR8jRenxiangNv = null;
        BZNormaMarkCardAdapter markAdapter = this.markAdapter;

        // 0x7 means any of bean, adapter or full refresh.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is bean or full refresh. An adapter-only change skips reading titles, graphs and
            // the lucky row.
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null bean every value stays null and isMan stays false. The views below
                // are then fed nulls and the female icon.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.cardTitle
                    beanCardTitle = bean.getCardTitle();
                    // read bean.luckyBean
                    beanLuckyBean = bean.getLuckyBean();
                    // read bean.linearGraphBean
                    beanLinearGraphBean = bean.getLinearGraphBean();
                    // read bean.histogramBean
                    beanHistogramBean = bean.getHistogramBean();
                }
                // A missing lucky bean leaves all five strings null and isMan false.
                if (beanLuckyBean != null) {
                    // read bean.luckyBean.oneStr
                    beanLuckyBeanOneStr = beanLuckyBean.getOneStr();
                    // read bean.luckyBean.fiveStr
                    beanLuckyBeanFiveStr = beanLuckyBean.getFiveStr();
                    // read bean.luckyBean.fourStr
                    beanLuckyBeanFourStr = beanLuckyBean.getFourStr();
                    // read bean.luckyBean.threeStr
                    beanLuckyBeanThreeStr = beanLuckyBean.getThreeStr();
                    // read bean.luckyBean.isMan
                    beanLuckyBeanIsMan = beanLuckyBean.isMan();
                    // read bean.luckyBean.twoStr
                    beanLuckyBeanTwoStr = beanLuckyBean.getTwoStr();
                }
                // Records the gender branch in the local flags per the mapping above: 0x10 for
                // man, 0x8 otherwise. The drawable is then picked from ivGender's context, nan
                // when isMan is true and nv otherwise.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (beanLuckyBeanIsMan) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read bean.luckyBean.isMan ? lj_bzpp_renxiang_nan : lj_bzpp_renxiang_nv
                beanGenderVisibilityJavaLangObjectNullTvIvGenderContextGetDrawableR8jRenxiangNanTvIvGenderContextGetDrawableR8jRenxiangNv = ((beanLuckyBeanIsMan) ? (AppCompatResources.getDrawable(this.ivGender.getContext(), R.drawable.lj_bzpp_renxiang_nan)) : (AppCompatResources.getDrawable(this.ivGender.getContext(), R.drawable.lj_bzpp_renxiang_nv)));
            }
            // Read outside the 0x5 block so that an adapter-only change still hands setAdapter the
            // bean's current list.
            if (bean != null) {
                // read bean.markList
                beanMarkList = bean.getMarkList();
            }
        }
        // Each value reaches CommonBindingExt's visibility helper before setText, so a view's
        // visibility and text change in the same pass.
        if ((dirtyFlags & 0x5L) != 0) {
            CommonBindingExt.visibleForAnyEmpty(this.histogramView, beanHistogramBean);
            CommonBindingExt.visibleForTextEmpty(this.tvTitle, beanTitle);
            TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
            CommonBindingExt.visibleForTextEmpty(this.tvFour, beanLuckyBeanFourStr);
            TextViewBindingAdapter.setText(this.tvFour, beanLuckyBeanFourStr);
            CommonBindingExt.visibleForTextEmpty(this.tvFive, beanLuckyBeanFiveStr);
            TextViewBindingAdapter.setText(this.tvFive, beanLuckyBeanFiveStr);
            CommonBindingExt.visibleForAnyEmpty(this.rvMarks, beanMarkList);
            CommonBindingExt.visibleForTextEmpty(this.tvCardTitle, beanCardTitle);
            TextViewBindingAdapter.setText(this.tvCardTitle, beanCardTitle);

            // The whole lucky row's visibility depends on the lucky bean object, separately from
            // each of its five strings.
            CommonBindingExt.visibleForAnyEmpty(this.llLucky, beanLuckyBean);
            ImageViewBindingAdapter.setImageDrawable(this.ivGender, beanGenderVisibilityJavaLangObjectNullTvIvGenderContextGetDrawableR8jRenxiangNanTvIvGenderContextGetDrawableR8jRenxiangNv);
            CommonBindingExt.visibleForTextEmpty(this.tvOne, beanLuckyBeanOneStr);
            TextViewBindingAdapter.setText(this.tvOne, beanLuckyBeanOneStr);
            CommonBindingExt.visibleForTextEmpty(this.tvTwo, beanLuckyBeanTwoStr);
            TextViewBindingAdapter.setText(this.tvTwo, beanLuckyBeanTwoStr);
            CommonBindingExt.visibleForTextEmpty(this.tvThree, beanLuckyBeanThreeStr);
            TextViewBindingAdapter.setText(this.tvThree, beanLuckyBeanThreeStr);

            // The year graph's visibility follows the bean's linear graph data, as the histogram's
            // follows its histogram data.
            CommonBindingExt.visibleForAnyEmpty(this.yearGraphView, beanLinearGraphBean);
        }
        // Runs for bean, adapter or full refresh. For example, setMarkAdapter alone gives flags
        // 0x2: the 0x5 blocks are skipped, markList is still read, and the adapter is set with it.
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewExtKt.setAdapter(this.rvMarks, markAdapter, beanMarkList, null);
        }
        // Only full refresh (0x4) applies the decoration, so repeated bean or adapter changes do
        // not add it again; 10.0f is the only non-null argument.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewExtKt.setAdapterLinearDecoration(this.rvMarks, null, null, null, null, 10.0f,
                    null, null, null, null, null, null);
        }
    }

    static {
        sIncludes = null;
        // Null means mapBindings receives no id-to-slot map for this layout.
        sViewsWithIds = null;
    }
}
