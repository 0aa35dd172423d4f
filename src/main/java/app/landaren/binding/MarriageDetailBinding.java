/*
 * Binds a marriage-analysis layout of seventeen mapped views to seven variables: a content list
 * and its adapter, four analysis strings and an item bean. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the instance lock and updates only the views whose bits, or the full-refresh bit 0x80, are set.
 * The bean supplies names, birthday dates and the total score, which are joined with resource
 * strings and literals before display. No observable fields are tracked, so onFieldChange never
 * marks anything dirty.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.MarriageDetailAdapter;
import oms.mmc.liba_bzpp.holder.MarriageAnalyseBinder;

public class MarriageDetailBinding extends MarriageAnalyseBinding {

    /**
     * mapBindings gets null for included layouts, so none are expected in this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Assigns binding slots 13 to 16 to views that are found by id rather than by binding tag;
        // all four are handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 13);
        sViewsWithIds.put(R.id.vIvMale, 14);
        sViewsWithIds.put(R.id.vIvFemale, 15);
        sViewsWithIds.put(R.id.vIvXi, 16);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.TextView maleNameView;
    @NonNull
    public final android.widget.TextView femaleXinggeView;
    @NonNull
    public final android.widget.TextView femaleAiqingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentRecycler;
    @NonNull
    public final android.widget.TextView maleBirthdayView;
    @NonNull
    public final android.widget.TextView femaleNameView;
    @NonNull
    public final android.widget.TextView femaleBirthdayView;
    @NonNull
    public final android.widget.TextView totalScoreView;
    @NonNull
    public final android.widget.TextView maleLifeView;
    @NonNull
    public final android.widget.TextView maleXinggeView;
    @NonNull
    public final android.widget.TextView maleAiqingView;
    @NonNull
    public final android.widget.TextView femaleLifeView;

    /**
     * Holds the pending-update bits: 0x1 contentList, 0x2 contentAdapter, 0x4 maleAiqingfenxi, 0x8
     * femaleAiqingfenxi, 0x10 femaleXinggefenxi, 0x20 maleXinggefenxi, 0x40 bean and 0x80 full
     * refresh. It starts as -1 (all bits set), and the constructor narrows it to 0x80 through
     * invalidateAll. Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;


    public MarriageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array: slots 0 to 12 hold the views assigned below, and
        // slots 13 to 16 hold the id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public MarriageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // has no cases. The id-mapped image views are passed in slot order 13, 15, 14, 16, which
        // is imageView2, vIvFemale, vIvMale, vIvXi.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing each view's tag right after the cast removes the marker that mapBindings used
        // to find it, so the tag is free for other use.
        this.rootLayout.setTag(null);
        this.maleNameView = (android.widget.TextView) bindings[1];
        this.maleNameView.setTag(null);
        this.femaleXinggeView = (android.widget.TextView) bindings[10];
        this.femaleXinggeView.setTag(null);
        this.femaleAiqingView = (android.widget.TextView) bindings[11];
        this.femaleAiqingView.setTag(null);
        this.contentRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.contentRecycler.setTag(null);
        this.maleBirthdayView = (android.widget.TextView) bindings[2];
        this.maleBirthdayView.setTag(null);
        this.femaleNameView = (android.widget.TextView) bindings[3];
        this.femaleNameView.setTag(null);
        this.femaleBirthdayView = (android.widget.TextView) bindings[4];
        this.femaleBirthdayView.setTag(null);
        this.totalScoreView = (android.widget.TextView) bindings[5];
        this.totalScoreView.setTag(null);
        this.maleLifeView = (android.widget.TextView) bindings[6];
        this.maleLifeView.setTag(null);
        this.maleXinggeView = (android.widget.TextView) bindings[7];
        this.maleXinggeView.setTag(null);
        this.maleAiqingView = (android.widget.TextView) bindings[8];
        this.maleAiqingView.setTag(null);
        this.femaleLifeView = (android.widget.TextView) bindings[9];
        this.femaleLifeView.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full pass, so every view is filled even before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x80, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because 0x80 alone is enough: every update branch
            // in executeBindings includes 0x80 in its mask.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No observable fields are registered, so every index returns false and no field change
        // triggers a rebind here.
        switch (index) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BzppViewKeys id. An unknown id leaves everything unchanged and returns
        // false. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BzppViewKeys.contentList == variableId) {
            setContentList((List) variable);
        } else if (BzppViewKeys.contentAdapter == variableId) {
            setContentAdapter((MarriageDetailAdapter) variable);
        } else if (BzppViewKeys.maleAiqingfenxi == variableId) {
            setMaleAiqingfenxi((String) variable);
        } else if (BzppViewKeys.femaleAiqingfenxi == variableId) {
            setFemaleAiqingfenxi((String) variable);
        } else if (BzppViewKeys.femaleXinggefenxi == variableId) {
            setFemaleXinggefenxi((String) variable);
        } else if (BzppViewKeys.maleXinggefenxi == variableId) {
            setMaleXinggefenxi((String) variable);
        } else if (BzppViewKeys.bean == variableId) {
            setBean((MarriageAnalyseBinder.Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentList(@Nullable List ContentList) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // property listeners, then request a rebind. This puts the bit in place before
        // executeBindings can run. Here the bit is 0x1, which feeds the recycler branch with mask
        // 0x83.
        this.contentList = ContentList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.contentList);
        super.requestRebind();
    }

    @Override
    public void setContentAdapter(@Nullable MarriageDetailAdapter ContentAdapter) {
        // Bit 0x2 shares the recycler branch with the list, so changing only the adapter still
        // passes the current list along with it.
        this.contentAdapter = ContentAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BzppViewKeys.contentAdapter);
        super.requestRebind();
    }

    @Override
    public void setMaleAiqingfenxi(@Nullable String MaleAiqingfenxi) {
        this.maleAiqingfenxi = MaleAiqingfenxi;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.maleAiqingfenxi);
        super.requestRebind();
    }

    @Override
    public void setFemaleAiqingfenxi(@Nullable String FemaleAiqingfenxi) {
        this.femaleAiqingfenxi = FemaleAiqingfenxi;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.femaleAiqingfenxi);
        super.requestRebind();
    }

    @Override
    public void setFemaleXinggefenxi(@Nullable String FemaleXinggefenxi) {
        this.femaleXinggefenxi = FemaleXinggefenxi;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BzppViewKeys.femaleXinggefenxi);
        super.requestRebind();
    }

    @Override
    public void setMaleXinggefenxi(@Nullable String MaleXinggefenxi) {
        this.maleXinggefenxi = MaleXinggefenxi;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.maleXinggefenxi);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable MarriageAnalyseBinder.Item bean) {
        // Bit 0x40 drives all text derived from the bean: both names, both birthday lines, the
        // score line and both life lines.
        this.bean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter called while the views
            // update therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List contentList = this.contentList;
        oms.mmc.liba_bzpp.adapter.MarriageDetailAdapter contentAdapter = this.contentAdapter;
        java.lang.String maleAiqingfenxi = this.maleAiqingfenxi;
        java.lang.String femaleAiqingfenxi = this.femaleAiqingfenxi;
        java.lang.String femaleXinggefenxi = this.femaleXinggefenxi;
        java.lang.String maleXinggefenxi = this.maleXinggefenxi;
        oms.mmc.liba_bzpp.holder.MarriageAnalyseBinder.Item bean = this.bean;

        // Masks bean (0x40) and full refresh (0x80); the derived strings are computed only when
        // one of these bits is set.
        long bzpp3 = dirtyFlags & 0xc0L;
        String maleName = null;
        String maleLifeText = null;
        String totalScoreText = null;
        String femaleName = null;
        String femaleBirthdayTitle = null;
        String femaleLifeText = null;
        String maleBirthdayTitle = null;
        if (bzpp3 != 0) {
            // read bean.recordModel
            com.talvavan.pay.model.RecordModel beanRecordModel = null;
            // read bean.pairBean
            oms.mmc.centerservice.bean.BZPairBean beanPairBean = null;
            // A null bean, record model or pair bean leaves its strings null and the score at 0
            // instead of failing.
            if (bean != null) {
                // read bean.recordModel
                beanRecordModel = bean.getRecordModel();
                // read bean.pairBean
                beanPairBean = bean.getPairBean();
            }

            String beanRecordModelFemaleName = null;
            String beanRecordModelMaleName = null;
            if (beanRecordModel != null) {
                // read bean.recordModel.femaleName
                beanRecordModelFemaleName = beanRecordModel.getFemaleName();
                // read bean.recordModel.maleName
                beanRecordModelMaleName = beanRecordModel.getMaleName();
            }

            String beanPairBeanMaleBirthdayDate = null;
            String beanPairBeanTotalScoreText = null;
            String beanPairBeanFemaleBirthdayDate = null;
            int beanPairBeanTotalScore = 0;
            String beanRecordModelFemaleNameJavaLangStringDeRen = null;
            String beanPairBeanMaleBirthdayDateGongliTitle = null;
            String beanPairBeanTotalScoreTextSpScoreText = null;
            String beanPairBeanFemaleBirthdayDateGongliTitle = null;
            String beanRecordModelMaleNameJavaLangStringDeRen = null;
            if (beanPairBean != null) {
                // read bean.pairBean.maleBirthdayDate
                beanPairBeanMaleBirthdayDate = beanPairBean.getMaleBirthdayDate();
                // read bean.pairBean.totalScoreText
                beanPairBeanTotalScoreText = beanPairBean.getTotalScoreText();
                // read bean.pairBean.femaleBirthdayDate
                beanPairBeanFemaleBirthdayDate = beanPairBean.getFemaleBirthdayDate();
                // read bean.pairBean.totalScore
                beanPairBeanTotalScore = beanPairBean.getTotalScore();
            }


            // read bean.recordModel.femaleName + "的人生"
            beanRecordModelFemaleNameJavaLangStringDeRen = (beanRecordModelFemaleName) + ("的人生");

            // read @string/lj_bzpp_gongli_title + (bean.pairBean.maleBirthdayDate)
            beanPairBeanMaleBirthdayDateGongliTitle = (maleBirthdayView.getResources().getString(R.string.lj_bzpp_gongli_title)) + (beanPairBeanMaleBirthdayDate);
            // read "综合得分"+(bean.pairBean.totalScore)
            beanPairBeanTotalScoreTextSpScoreText = ("综合得分") + (beanPairBeanTotalScore);
            // read @string/lj_bzpp_gongli_title + (bean.pairBean.femaleBirthdayDate)
            beanPairBeanFemaleBirthdayDateGongliTitle = (femaleBirthdayView.getResources().getString(R.string.lj_bzpp_gongli_title)) + (beanPairBeanFemaleBirthdayDate);
            // read bean.recordModel.maleName + "的人生"
            beanRecordModelMaleNameJavaLangStringDeRen = (beanRecordModelMaleName) + ("的人生");

            // read ("综合得分"+(bean.pairBean.totalScore)) + (@string/lj_score) + (bean.pairBean.totalScoreText)
            totalScoreText = (beanPairBeanTotalScoreTextSpScoreText) + (totalScoreView.getResources().getString(R.string.lj_score)) + (beanPairBeanTotalScoreText);

            // The concatenations above run even when their sources are null, and Java string
            // concatenation turns null into the text null. With no record model, for example, the
            // male life line is null followed by the literal suffix. A pair bean with totalScore
            // 85 and totalScoreText X yields the literal prefix, then 85, then the lj_score
            // string, then X. With no pair bean the score part is 0 and the trailing text is null.
            maleName = beanRecordModelMaleName;
            maleLifeText = beanRecordModelMaleNameJavaLangStringDeRen;
            maleBirthdayTitle = beanPairBeanMaleBirthdayDateGongliTitle;
            femaleName = beanRecordModelFemaleName;
            femaleBirthdayTitle = beanPairBeanFemaleBirthdayDateGongliTitle;
            femaleLifeText = beanRecordModelFemaleNameJavaLangStringDeRen;
        }
        // This branch uses the same mask as the computation above, so these views are only ever
        // set with freshly derived values.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.maleNameView, maleName);
            // Each birthday view gets its full title plus the lj_bzpp_gongli_title prefix string
            // and a color read through the view's resources; the five trailing arguments are null.
            CommonBindingExt.setMultiTextColor(this.maleBirthdayView, maleBirthdayTitle,
                    maleBirthdayView.getResources().getString(R.string.lj_bzpp_gongli_title),
                    ViewDataBinding.getColorFromResource(maleBirthdayView, R.color.lj_service_color_e6b476),
                    null, null, null, null, null);
            TextViewBindingAdapter.setText(this.femaleNameView, femaleName);
            CommonBindingExt.setMultiTextColor(this.femaleBirthdayView, femaleBirthdayTitle,
                    femaleBirthdayView.getResources().getString(R.string.lj_bzpp_gongli_title),
                    ViewDataBinding.getColorFromResource(femaleBirthdayView, R.color.lj_service_color_e6b476),
                    null, null, null, null, null);
            TextViewBindingAdapter.setText(this.totalScoreView, totalScoreText);
            TextViewBindingAdapter.setText(this.maleLifeView, maleLifeText);
            TextViewBindingAdapter.setText(this.femaleLifeView, femaleLifeText);
        }
        // Each remaining branch pairs one variable's bit with 0x80: 0x90 is femaleXinggefenxi,
        // 0x88 femaleAiqingfenxi, 0xa0 maleXinggefenxi and 0x84 maleAiqingfenxi.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.femaleXinggeView, femaleXinggefenxi);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.femaleAiqingView, femaleAiqingfenxi);
        }
        // 0x83 covers the list, the adapter and full refresh, so the adapter and the list always
        // reach the recycler together.
        if ((dirtyFlags & 0x83L) != 0) {
            RecyclerViewExtKt.setAdapter(this.contentRecycler, contentAdapter, contentList, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.maleXinggeView, maleXinggefenxi);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.maleAiqingView, maleAiqingfenxi);
        }
    }
}
