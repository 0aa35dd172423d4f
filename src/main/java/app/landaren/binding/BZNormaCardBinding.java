/*
 * Fills a card layout of text views, images, background views and recycler views from inherited
 * variables and updates only the views whose inputs changed. The inputs are five name strings,
 * five icon URLs, a cause-analysis item and several list/adapter pairs. Each setter stores its
 * value in a superclass field, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock, then runs each view update whose mask
 * overlaps them. Bit 0x40000 stands for a full pass: invalidateAll sets only that bit, and every
 * mask contains it, so the first pass fills every view and applies the fixed styling. setVariable
 * routes BR variable IDs to the typed setters.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.RArcView;
import oms.mmc.centerservice.widget.RHistogramView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2;
import oms.mmc.liba_bzpp.adapter.ShiShenAdapter;
import oms.mmc.liba_bzpp.bean.CausePlugBaZiX;
import oms.mmc.liba_bzpp.bean.CausePlugBaZiXX;
import oms.mmc.liba_bzpp.bean.CausePlugCaiFuLevel;
import oms.mmc.liba_bzpp.bean.CausePlugCareer;
import oms.mmc.liba_bzpp.bean.CausePlugGeJu;
import oms.mmc.liba_bzpp.bean.CausePlugGuiRen;
import oms.mmc.liba_bzpp.bean.CausePlugHouTian;
import oms.mmc.liba_bzpp.bean.CausePlugShiYeGuiRen;
import oms.mmc.liba_bzpp.bean.CausePlugXianTian;
import oms.mmc.liba_bzpp.holder.CauseAnalyseBinder2;

/**
 * The variables read in executeBindings and the recycler views vRvBad and vRvGood are fields of
 * CauseAnalyseBinding. This class holds the remaining view references and the dirty bits that say
 * which of those variables changed.
 */
public class BZNormaCardBinding extends CauseAnalyseBinding {

    /**
     * Null because the layout pulls in no other layouts, so mapBindings has no included-layout
     * mapping to follow.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 33 through 41 of the bindings array, so mapBindings finds these views
     * by ID; all of them are handed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vProgressBar1, 33);
        sViewsWithIds.put(R.id.vProgressBar2, 34);
        sViewsWithIds.put(R.id.vRArcView, 35);
        sViewsWithIds.put(R.id.vTvJin, 36);
        sViewsWithIds.put(R.id.vTvMu, 37);
        sViewsWithIds.put(R.id.vTvShui, 38);
        sViewsWithIds.put(R.id.vTvHuo, 39);
        sViewsWithIds.put(R.id.vTvTu, 40);
        sViewsWithIds.put(R.id.vRHistogramView, 41);
    }

    public final LinearLayoutCompat rootLayout;
    public final TextView wuXingStr4Text;
    public final TextView wuXingStr2Text;
    public final TextView wuXingStr5Text;
    public final TextView wuXingStr3Text;
    public final View cardBackground1;
    public final View cardBackground2;
    public final View cardBackground3;
    public final TextView cardTitleText;
    public final View cardBackground4;
    public final View cardBackground5;
    public final LinearLayoutCompat houTianLayout;
    public final TextView guiRenText;
    public final TextView xiaoRenText;
    public final TextView diWeiLevelText;
    public final TextView caiFuLevelText;
    public final TextView wuXingStr1Text;
    public final ImageView wuXingIconUrl1Image;
    public final ImageView wuXingIconUrl5Image;
    public final ImageView wuXingIconUrl3Image;
    public final RecyclerView shiShenRecycler;
    public final TextView guideText;
    public final LinearLayoutCompat careerLayout;
    public final TextView careerText;
    public final LinearLayoutCompat guiRenLayout;
    public final LinearLayoutCompat geJuLayout;
    public final RecyclerView markRecycler;
    public final LinearLayoutCompat powerLayout;
    public final ImageView wuXingIconUrl2Image;
    public final ImageView wuXingIconUrl4Image;
    public final TextView titleText;
    /**
     * One bit per variable (0x1 wuXingIconUrl1 up to 0x20000 wuXingStr2) plus 0x40000 for a full
     * rebind. The value starts at -1 with every bit set, so hasPendingBindings reports true until
     * the first pass clears it; the constructor's invalidateAll narrows it to 0x40000 first.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 42-slot array, which the next
     * constructor unpacks by fixed index.
     */
    public BZNormaCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 33 to 41 plus the recyclers in slots 31 and 29 go to the superclass; the 0 is the
     * count of observable fields this binding watches, which is why onFieldChange has nothing to
     * handle.
     */
    public BZNormaCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[33], (ProgressBar) bindings[34], (RArcView) bindings[35], (RHistogramView) bindings[41], (RecyclerView) bindings[31], (RecyclerView) bindings[29], (TextView) bindings[39], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[40]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate the view, leaving the
        // tag free for other uses.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.wuXingStr4Text = (TextView) bindings[10];
        this.wuXingStr4Text.setTag(null);
        this.wuXingIconUrl2Image = (ImageView) bindings[11];
        this.wuXingIconUrl2Image.setTag(null);
        this.wuXingStr2Text = (TextView) bindings[12];
        this.wuXingStr2Text.setTag(null);
        this.wuXingIconUrl5Image = (ImageView) bindings[13];
        this.wuXingIconUrl5Image.setTag(null);
        this.wuXingStr5Text = (TextView) bindings[14];
        this.wuXingStr5Text.setTag(null);
        this.wuXingIconUrl3Image = (ImageView) bindings[15];
        this.wuXingIconUrl3Image.setTag(null);
        this.wuXingStr3Text = (TextView) bindings[16];
        this.wuXingStr3Text.setTag(null);
        this.cardBackground1 = (View) bindings[17];
        this.cardBackground1.setTag(null);
        this.cardBackground2 = (View) bindings[18];
        this.cardBackground2.setTag(null);
        this.cardBackground3 = (View) bindings[19];
        this.cardBackground3.setTag(null);
        this.cardTitleText = (TextView) bindings[2];
        this.cardTitleText.setTag(null);
        this.cardBackground4 = (View) bindings[20];
        this.cardBackground4.setTag(null);
        this.cardBackground5 = (View) bindings[21];
        this.cardBackground5.setTag(null);
        this.houTianLayout = (LinearLayoutCompat) bindings[22];
        this.houTianLayout.setTag(null);
        this.shiShenRecycler = (RecyclerView) bindings[23];
        this.shiShenRecycler.setTag(null);
        this.guideText = (TextView) bindings[24];
        this.guideText.setTag(null);
        this.careerLayout = (LinearLayoutCompat) bindings[25];
        this.careerLayout.setTag(null);
        this.careerText = (TextView) bindings[26];
        this.careerText.setTag(null);
        this.guiRenLayout = (LinearLayoutCompat) bindings[27];
        this.guiRenLayout.setTag(null);
        this.guiRenText = (TextView) bindings[28];
        this.guiRenText.setTag(null);
        this.geJuLayout = (LinearLayoutCompat) bindings[3];
        this.geJuLayout.setTag(null);
        this.xiaoRenText = (TextView) bindings[30];
        this.xiaoRenText.setTag(null);
        this.markRecycler = (RecyclerView) bindings[32];
        this.markRecycler.setTag(null);
        this.diWeiLevelText = (TextView) bindings[4];
        this.diWeiLevelText.setTag(null);
        this.caiFuLevelText = (TextView) bindings[5];
        this.caiFuLevelText.setTag(null);
        this.powerLayout = (LinearLayoutCompat) bindings[6];
        this.powerLayout.setTag(null);
        this.wuXingIconUrl1Image = (ImageView) bindings[7];
        this.wuXingIconUrl1Image.setTag(null);
        this.wuXingStr1Text = (TextView) bindings[8];
        this.wuXingStr1Text.setTag(null);
        this.wuXingIconUrl4Image = (ImageView) bindings[9];
        this.wuXingIconUrl4Image.setTag(null);
        // vRvBad and vRvGood were assigned by the superclass from slots 29 and 31, so only their
        // tags are cleared here.
        this.vRvBad.setTag(null);
        this.vRvGood.setTag(null);
        // setRootTag stores this binding on root so it can be looked up from the view;
        // invalidateAll comes last because the pass it schedules touches every view field assigned
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String wuXingIconUrl1 = this.wuXingIconUrl1;
        List badList = this.badList;
        String wuXingIconUrl2 = this.wuXingIconUrl2;
        String wuXingStr5 = this.wuXingStr5;
        String wuXingStr1 = this.wuXingStr1;
        BZNormaMarkCardAdapter2 badAdapter = this.badAdapter;
        List goodList = this.goodList;
        BZNormaMarkCardAdapter2 goodAdapter = this.goodAdapter;
        String wuXingIconUrl3 = this.wuXingIconUrl3;
        String wuXingStr4 = this.wuXingStr4;
        BZNormaMarkCardAdapter markAdapter = this.markAdapter;
        List shiShenList = this.shiShenList;
        String wuXingIconUrl4 = this.wuXingIconUrl4;
        String wuXingStr3 = this.wuXingStr3;
        ShiShenAdapter shiShenAdapter = this.shiShenAdapter;
        String wuXingIconUrl5 = this.wuXingIconUrl5;
        CauseAnalyseBinder2.CauseAnalyseItem bean = this.bean;
        String wuXingStr2 = this.wuXingStr2;
        // These derived values are declared unassigned because each branch below gives every one
        // of them a value before use.
        List<BZNormaMarkCardAdapter.Item> markList;
        String cardTitle;
        CausePlugXianTian powerBean;
        CausePlugHouTian houTianBean;
        CausePlugCareer careerBean;
        String guide;
        CausePlugShiYeGuiRen guiRenBean;
        String xiaoRenTitle;
        String caiFuTitle;
        String yongShenText;
        String title;
        String guiRenTitle;
        String diWeiTitle;
        CausePlugGeJu geJuBean;
        // 0x400 = markAdapter, 0x10000 = bean, 0x40000 = full rebind
        if ((dirtyFlags & 0x50400L) != 0L) {
            // Runs only when bean or a full rebind is pending; a change to markAdapter alone
            // (0x400) takes the else branch, whose nulls are never shown because the bean view
            // block below uses this same 0x50000 mask.
            if ((dirtyFlags & 0x50000L) != 0L) {
                // A null bean makes every derived value null, and the views below are updated with
                // those nulls.
                if (bean != null) {
                    cardTitle = bean.getCardTitle();
                    powerBean = bean.getPowerBean();
                    guiRenBean = bean.getGuiRenBean();
                    geJuBean = bean.getGeJuBean();
                    houTianBean = bean.getHouTianBean();
                    title = bean.getTitle();
                    careerBean = bean.getCareerBean();
                } else {
                    cardTitle = null;
                    powerBean = null;
                    guiRenBean = null;
                    geJuBean = null;
                    houTianBean = null;
                    title = null;
                    careerBean = null;
                }
                CausePlugGuiRen guiRen;
                CausePlugGuiRen xiaoRen;
                // Each nested getter is guarded separately, so a missing level only blanks its own
                // branch; for example a geJuBean with no caiFuLevel gives a null caiFuTitle while
                // diWeiTitle can still be set.
                if (guiRenBean != null) {
                    guiRen = guiRenBean.getGuiRen();
                    xiaoRen = guiRenBean.getXiaoRen();
                } else {
                    guiRen = null;
                    xiaoRen = null;
                }
                CausePlugCaiFuLevel diWeiLevel;
                CausePlugCaiFuLevel caiFuLevel;
                if (geJuBean != null) {
                    diWeiLevel = geJuBean.getDiWeiLevel();
                    caiFuLevel = geJuBean.getCaiFuLevel();
                } else {
                    diWeiLevel = null;
                    caiFuLevel = null;
                }
                CausePlugBaZiX houTianBaZi;
                if (houTianBean != null) {
                    houTianBaZi = houTianBean.getBaZi();
                } else {
                    houTianBaZi = null;
                }
                CausePlugBaZiXX careerBaZi;
                if (careerBean != null) {
                    careerBaZi = careerBean.getBaZi();
                } else {
                    careerBaZi = null;
                }
                guiRenTitle = guiRen != null ? guiRen.getTitle() : null;
                xiaoRenTitle = xiaoRen != null ? xiaoRen.getTitle() : null;
                diWeiTitle = diWeiLevel != null ? diWeiLevel.getTitle() : null;
                caiFuTitle = caiFuLevel != null ? caiFuLevel.getTitle() : null;
                if (houTianBaZi != null) {
                    guide = houTianBaZi.getGuide();
                } else {
                    guide = null;
                }
                String yongShen;
                String jiSheng;
                if (careerBaZi != null) {
                    jiSheng = careerBaZi.getJiSheng();
                    yongShen = careerBaZi.getYongShen();
                } else {
                    jiSheng = null;
                    yongShen = null;
                }
                // Joins the two string resources, each followed by its value and separated by a
                // newline, using careerText's Resources; it is built whenever this branch runs,
                // even when careerBean is null.
                yongShenText = this.careerText.getResources().getString(R.string.lj_bzpp_xiyongshen_title) + yongShen
                        + "\n" + this.careerText.getResources().getString(R.string.lj_bzpp_jiyongshen_title) + jiSheng;
            } else {
                // Only markAdapter changed here, so the bean-derived values are left null and
                // never applied.
                yongShenText = null;
                cardTitle = null;
                powerBean = null;
                guiRenBean = null;
                geJuBean = null;
                houTianBean = null;
                title = null;
                careerBean = null;
                guiRenTitle = null;
                xiaoRenTitle = null;
                diWeiTitle = null;
                caiFuTitle = null;
                guide = null;
            }
            // markList is read from bean whether bean or markAdapter changed, so a new adapter is
            // always paired with the current list.
            if (bean != null) {
                markList = bean.getMarkList();
            } else {
                markList = null;
            }
        } else {
            // Neither bean nor markAdapter nor a full rebind is pending, so none of these values
            // is read below.
            title = null;
            markList = null;
            xiaoRenTitle = null;
            geJuBean = null;
            diWeiTitle = null;
            guiRenTitle = null;
            cardTitle = null;
            houTianBean = null;
            yongShenText = null;
            guide = null;
            guiRenBean = null;
            caiFuTitle = null;
            careerBean = null;
            powerBean = null;
        }
        // Applies every bean-derived value. The two titles pass through visibleForTextEmpty before
        // their text is set; each section layout and markRecycler hand their source object to
        // visibleForAnyEmpty.
        if ((dirtyFlags & 0x50000L) != 0L) {
            CommonBindingExt.visibleForTextEmpty(this.titleText, title);
            TextViewBindingAdapter.setText(this.titleText, title);
            CommonBindingExt.visibleForTextEmpty(this.cardTitleText, cardTitle);
            TextViewBindingAdapter.setText(this.cardTitleText, cardTitle);
            CommonBindingExt.visibleForAnyEmpty(this.houTianLayout, houTianBean);
            TextViewBindingAdapter.setText(this.guideText, guide);
            CommonBindingExt.visibleForAnyEmpty(this.careerLayout, careerBean);
            TextViewBindingAdapter.setText(this.careerText, yongShenText);
            CommonBindingExt.visibleForAnyEmpty(this.guiRenLayout, guiRenBean);
            TextViewBindingAdapter.setText(this.guiRenText, guiRenTitle);
            CommonBindingExt.visibleForAnyEmpty(this.geJuLayout, geJuBean);
            TextViewBindingAdapter.setText(this.xiaoRenText, xiaoRenTitle);
            CommonBindingExt.visibleForAnyEmpty(this.markRecycler, markList);
            TextViewBindingAdapter.setText(this.diWeiLevelText, diWeiTitle);
            TextViewBindingAdapter.setText(this.caiFuLevelText, caiFuTitle);
            CommonBindingExt.visibleForAnyEmpty(this.powerLayout, powerBean);
        }
        // Each single-view block pairs one variable bit with the full-rebind bit: for example,
        // setWuXingStr4 sets 0x200, and 0x200 & 0x40200 is nonzero, so only wuXingStr4Text is
        // rewritten.
        if ((dirtyFlags & 0x40200L) != 0L) {
            TextViewBindingAdapter.setText(this.wuXingStr4Text, wuXingStr4);
        }
        if ((dirtyFlags & 0x40004L) != 0L) {
            // loadImage receives the URL with null for its other two arguments; wuXingIconUrl2 is
            // bit 0x4.
            CommonBindingExt.loadImage(this.wuXingIconUrl2Image, wuXingIconUrl2, (Integer) null, (Boolean) null);
        }
        // 0x60000 combines wuXingStr2's bit 0x20000 with the full-rebind bit.
        if ((dirtyFlags & 0x60000L) != 0L) {
            TextViewBindingAdapter.setText(this.wuXingStr2Text, wuXingStr2);
        }
        // 0x8000 is wuXingIconUrl5; a change there reloads only this image.
        if ((dirtyFlags & 0x48000L) != 0L) {
            CommonBindingExt.loadImage(this.wuXingIconUrl5Image, wuXingIconUrl5, (Integer) null, (Boolean) null);
        }
        if ((dirtyFlags & 0x40008L) != 0L) {
            TextViewBindingAdapter.setText(this.wuXingStr5Text, wuXingStr5);
        }
        if ((dirtyFlags & 0x40100L) != 0L) {
            CommonBindingExt.loadImage(this.wuXingIconUrl3Image, wuXingIconUrl3, (Integer) null, (Boolean) null);
        }
        if ((dirtyFlags & 0x42000L) != 0L) {
            TextViewBindingAdapter.setText(this.wuXingStr3Text, wuXingStr3);
        }
        // These calls read no variable, so they run only on a full pass: after construction or an
        // explicit invalidateAll. They round the five background views with 5.0f and give
        // markRecycler a linear decoration whose only non-null argument is 10.0f.
        if ((dirtyFlags & 262144) != 0) {
            CommonBindingExt.setRound(this.cardBackground1, 5.0f);
            CommonBindingExt.setRound(this.cardBackground2, 5.0f);
            CommonBindingExt.setRound(this.cardBackground3, 5.0f);
            CommonBindingExt.setRound(this.cardBackground4, 5.0f);
            CommonBindingExt.setRound(this.cardBackground5, 5.0f);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.markRecycler, null, null, null, null, Float.valueOf(10.0f), null, null, null, null, null, null);
        }
        // Either half of the pair re-sets both: setShiShenList sets 0x800 and setShiShenAdapter
        // sets 0x4000, and 0x44800 catches either one.
        if ((dirtyFlags & 0x44800L) != 0L) {
            RecyclerViewExtKt.setAdapter(this.shiShenRecycler, shiShenAdapter, shiShenList, null);
        }
        if ((dirtyFlags & 0x50400L) != 0L) {
            // The mark list comes from bean, so this runs when bean (0x10000) or markAdapter
            // (0x400) changes, using the markList taken earlier.
            RecyclerViewExtKt.setAdapter(this.markRecycler, markAdapter, markList, null);
        }
        // 0x1 is wuXingIconUrl1.
        if ((dirtyFlags & 0x40001L) != 0L) {
            CommonBindingExt.loadImage(this.wuXingIconUrl1Image, wuXingIconUrl1, (Integer) null, (Boolean) null);
        }
        if ((dirtyFlags & 0x40010L) != 0L) {
            TextViewBindingAdapter.setText(this.wuXingStr1Text, wuXingStr1);
        }
        // 0x1000 is wuXingIconUrl4.
        if ((dirtyFlags & 0x41000L) != 0L) {
            CommonBindingExt.loadImage(this.wuXingIconUrl4Image, wuXingIconUrl4, (Integer) null, (Boolean) null);
        }
        // 0x22 combines badAdapter (0x20) and badList (0x2).
        if ((dirtyFlags & 0x40022L) != 0L) {
            RecyclerViewExtKt.setAdapter(this.vRvBad, badAdapter, badList, null);
        }
        // 0xc0 combines goodAdapter (0x80) and goodList (0x40).
        if ((dirtyFlags & 0x400c0L) != 0L) {
            RecyclerViewExtKt.setAdapter(this.vRvGood, goodAdapter, goodList, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L | 262144L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.wuXingIconUrl1 == variableId) {
            setWuXingIconUrl1((String) variable);
        } else if (BR.badList == variableId) {
            setBadList((List) variable);
        } else if (BR.wuXingIconUrl2 == variableId) {
            setWuXingIconUrl2((String) variable);
        } else if (BR.wuXingStr5 == variableId) {
            setWuXingStr5((String) variable);
        } else if (BR.wuXingStr1 == variableId) {
            setWuXingStr1((String) variable);
        } else if (BR.badAdapter == variableId) {
            setBadAdapter((BZNormaMarkCardAdapter2) variable);
        } else if (BR.goodList == variableId) {
            setGoodList((List) variable);
        } else if (BR.goodAdapter == variableId) {
            setGoodAdapter((BZNormaMarkCardAdapter2) variable);
        } else if (BR.wuXingIconUrl3 == variableId) {
            setWuXingIconUrl3((String) variable);
        } else if (BR.wuXingStr4 == variableId) {
            setWuXingStr4((String) variable);
        } else if (BR.markAdapter == variableId) {
            setMarkAdapter((BZNormaMarkCardAdapter) variable);
        } else if (BR.shiShenList == variableId) {
            setShiShenList((List) variable);
        } else if (BR.wuXingIconUrl4 == variableId) {
            setWuXingIconUrl4((String) variable);
        } else if (BR.wuXingStr3 == variableId) {
            setWuXingStr3((String) variable);
        } else if (BR.shiShenAdapter == variableId) {
            setShiShenAdapter((ShiShenAdapter) variable);
        } else if (BR.wuXingIconUrl5 == variableId) {
            setWuXingIconUrl5((String) variable);
        } else if (BR.bean == variableId) {
            setBean((CauseAnalyseBinder2.CauseAnalyseItem) variable);
        } else if (BR.wuXingStr2 != variableId) {
            variableSet = false;
        } else {
            setWuXingStr2((String) variable);
        }
        return variableSet;
    }

    @Override
    public void setWuXingStr2(String WuXingStr2) {
        this.wuXingStr2 = WuXingStr2;
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        notifyPropertyChanged(BR.wuXingStr2);
        super.requestRebind();
    }

    @Override
    public void setWuXingStr5(String WuXingStr5) {
        this.wuXingStr5 = WuXingStr5;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.wuXingStr5);
        super.requestRebind();
    }

    @Override
    public void setWuXingStr3(String WuXingStr3) {
        this.wuXingStr3 = WuXingStr3;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(BR.wuXingStr3);
        super.requestRebind();
    }

    @Override
    public void setWuXingStr1(String WuXingStr1) {
        this.wuXingStr1 = WuXingStr1;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.wuXingStr1);
        super.requestRebind();
    }

    @Override
    public void setBean(CauseAnalyseBinder2.CauseAnalyseItem Bean) {
        this.bean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setWuXingIconUrl1(String WuXingIconUrl1) {
        this.wuXingIconUrl1 = WuXingIconUrl1;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.wuXingIconUrl1);
        super.requestRebind();
    }

    @Override
    public void setWuXingStr4(String WuXingStr4) {
        this.wuXingStr4 = WuXingStr4;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.wuXingStr4);
        super.requestRebind();
    }

    @Override
    public void setWuXingIconUrl5(String WuXingIconUrl5) {
        this.wuXingIconUrl5 = WuXingIconUrl5;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        notifyPropertyChanged(BR.wuXingIconUrl5);
        super.requestRebind();
    }

    @Override
    public void setMarkAdapter(BZNormaMarkCardAdapter MarkAdapter) {
        this.markAdapter = MarkAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BR.markAdapter);
        super.requestRebind();
    }

    @Override
    public void setWuXingIconUrl3(String WuXingIconUrl3) {
        this.wuXingIconUrl3 = WuXingIconUrl3;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.wuXingIconUrl3);
        super.requestRebind();
    }

    @Override
    public void setShiShenList(List ShiShenList) {
        this.shiShenList = ShiShenList;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(BR.shiShenList);
        super.requestRebind();
    }

    @Override
    public void setGoodAdapter(BZNormaMarkCardAdapter2 GoodAdapter) {
        this.goodAdapter = GoodAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.goodAdapter);
        super.requestRebind();
    }

    @Override
    public void setWuXingIconUrl2(String WuXingIconUrl2) {
        this.wuXingIconUrl2 = WuXingIconUrl2;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.wuXingIconUrl2);
        super.requestRebind();
    }

    @Override
    public void setWuXingIconUrl4(String WuXingIconUrl4) {
        this.wuXingIconUrl4 = WuXingIconUrl4;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(BR.wuXingIconUrl4);
        super.requestRebind();
    }

    @Override
    public void setGoodList(List GoodList) {
        this.goodList = GoodList;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.goodList);
        super.requestRebind();
    }

    @Override
    public void setBadAdapter(BZNormaMarkCardAdapter2 BadAdapter) {
        this.badAdapter = BadAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.badAdapter);
        super.requestRebind();
    }

    @Override
    public void setBadList(List BadList) {
        this.badList = BadList;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.badList);
        super.requestRebind();
    }

    @Override
    public void setShiShenAdapter(ShiShenAdapter ShiShenAdapter) {
        this.shiShenAdapter = ShiShenAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(BR.shiShenAdapter);
        super.requestRebind();
    }
}
