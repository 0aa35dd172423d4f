/*
 * Binds a day fortune card layout to a single HomeXzDayFortuneData variable. setData stores the
 * object, sets bit 0 and asks for a rebind. invalidateAll sets bit 1 instead, and executeBindings
 * acts when either bit is set. A pass reads the simple, phase, cause and love parts of the data,
 * writes each part's integer score to a ProgressBar and its text score to a TextView, and builds
 * the title from simple.ys_title. Nothing inside data is observed, so later edits to the same
 * object show only after another setData or invalidateAll.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding3.BindingIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.HomeXzDayFortuneCauseBean;
import oms.mmc.fortunetelling.corelibrary.bean.HomeXzDayFortuneData;
import oms.mmc.fortunetelling.corelibrary.bean.HomeXzDayFortuneSimpleBean;

public class HomeXzDayFortuneCardBindingImpl extends HomeDateNewbieBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 8 to 19 are plain-id views that receive no values. Slots 0 to 7 are the root and the
     * seven views that executeBindings writes to, found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 8);
        sViewsWithIds.put(R.id.tvDateWeek, 9);
        sViewsWithIds.put(R.id.blockScore, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.tvScore, 12);
        sViewsWithIds.put(R.id.tvLove, 13);
        sViewsWithIds.put(R.id.tvCause, 14);
        sViewsWithIds.put(R.id.tvPhase, 15);
        sViewsWithIds.put(R.id.tvWelcome, 16);
        sViewsWithIds.put(R.id.tvContent, 17);
        sViewsWithIds.put(R.id.btnLook, 18);
        sViewsWithIds.put(R.id.ivMascot, 19);
    }

    public HomeXzDayFortuneCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public HomeXzDayFortuneCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the superclass constructor's order, so the slot numbers in this list
        // are not sequential and each must stay matched to its field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (oms.mmc.centerservice.widget.ProgressCircleAndNumberView) bindings[11]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (oms.mmc.fortunetelling.corelibrary.widget.LastClickTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Clears the binding tags that mapBindings used to find these eight views.
        this.blockRoot.setTag(null);
        this.progressCause.setTag(null);
        this.progressLove.setTag(null);
        this.progressPhase.setTag(null);
        this.tvCauseScore.setTag(null);
        this.tvLoveScore.setTag(null);
        this.tvPhaseScore.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for no variable. Set alone, it still passes the 0x3 test, so the
                // first pass writes the views even if setData is never called.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the data id is accepted. Any other id returns false and changes nothing.
        if (BindingIds.data == variableId) {
            setData((oms.mmc.fortunetelling.corelibrary.bean.HomeXzDayFortuneData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(oms.mmc.fortunetelling.corelibrary.bean.HomeXzDayFortuneData data) {
        this.mData = data;
        synchronized(this) {
            // Example: setData(d) ORs in 0x1. The next pass sees 0x1 & 0x3 as non-zero, reads d,
            // and the flags go back to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one lock means a setData that lands mid-pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeXzDayFortuneData data = this.mData;
        HomeXzDayFortuneSimpleBean dataSimple = null;
        HomeXzDayFortuneCauseBean dataPhase = null;
        HomeXzDayFortuneCauseBean dataCause = null;
        HomeXzDayFortuneCauseBean dataLove = null;
        java.lang.String dataSimpleYsTitle = null;
        java.lang.String dataPhaseScore = null;
        int dataPhaseScoreInt = 0;
        java.lang.String dataCauseScore = null;
        int dataCauseScoreInt = 0;
        java.lang.String dataLoveScore = null;
        int dataLoveScoreInt = 0;
        java.lang.String tvTitlePrefix = null;
        java.lang.String tvTitleText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is null-checked before its getters run, so a null data or a null part
                // leaves its locals at their defaults: null strings and zero ints.
                if (data != null) {
                    // read data.simple
                    dataSimple = data.getSimple();
                    // read data.phase
                    dataPhase = data.getPhase();
                    // read data.cause
                    dataCause = data.getCause();
                    // read data.love
                    dataLove = data.getLove();
                }


                if (dataSimple != null) {
                    // read data.simple.ys_title
                    dataSimpleYsTitle = dataSimple.getYs_title();
                }
                // The bars use getScoreInt() and the texts use getScore(). Each part's two values
                // are read separately and written to different views.
                if (dataPhase != null) {
                    // read data.phase.score
                    dataPhaseScore = dataPhase.getScore();
                    // read data.phase.score_int
                    dataPhaseScoreInt = dataPhase.getScoreInt();
                }
                if (dataCause != null) {
                    // read data.cause.score
                    dataCauseScore = dataCause.getScore();
                    // read data.cause.score_int
                    dataCauseScoreInt = dataCause.getScoreInt();
                }
                if (dataLove != null) {
                    // read data.love.score_int
                    dataLoveScoreInt = dataLove.getScoreInt();
                    // read data.love.score
                    dataLoveScore = dataLove.getScore();
                }


                // The title is built only when ys_title is present, by placing it between a fixed
                // prefix and a fixed suffix. A ys_title of X yields prefix + X + suffix, and a
                // missing ys_title leaves tvTitleText null.
                if (dataSimpleYsTitle != null) {
                // read ("今天是") + (data.simple.ys_title)
                tvTitlePrefix = ("今天是") + (dataSimpleYsTitle);
                // read (("今天是") + (data.simple.ys_title)) + ("的一天")
                tvTitleText = (tvTitlePrefix) + ("的一天");
                }
        }
        // This uses the same mask as the read block. Example: with data set but its love part
        // null, progressLove gets 0 and tvLoveScore gets null, while cause and phase show their
        // own scores.
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressCause.setProgress(dataCauseScoreInt);
            this.progressLove.setProgress(dataLoveScoreInt);
            this.progressPhase.setProgress(dataPhaseScoreInt);
            TextViewBindingAdapter.setText(this.tvCauseScore, dataCauseScore);
            TextViewBindingAdapter.setText(this.tvLoveScore, dataLoveScore);
            TextViewBindingAdapter.setText(this.tvPhaseScore, dataPhaseScore);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
