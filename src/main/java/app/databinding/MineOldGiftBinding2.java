/*
 * Binds a MineOldGiftModel to a LinearLayout holding four TextView buttons. tvNotify and
 * tvNotifyAlt follow the model's mIsOpenNotify LiveData, tvBgOut follows mIsOpenBgOut, and tvGet
 * follows mIsGet. Each LiveData is registered as a local field, so a value change reaches
 * onFieldChange, sets that field's bit and triggers a rebind of only the matching buttons. The
 * bits are 1 for notify, 2 for bgOut, 4 for isGet, 8 for vm and 16 for full invalidation. Clicks
 * pass through four ClickListener objects into _internalCallbackOnClick, which calls the model's
 * goToUi with a number that depends on the button.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.callback2.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.oldgift.MineOldGiftModel;

public class MineOldGiftBinding2 extends MineOldGiftBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts are mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is mapped by id alone.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Each listener is built in the constructor with its own id from 1 to 4, and
     * _internalCallbackOnClick matches on that id.
     */
    public final View.OnClickListener mClickCallback3;
    public final View.OnClickListener mClickCallback2;
    public final View.OnClickListener mClickCallback1;
    public final View.OnClickListener mClickCallback4;

    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with 16.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final TextView tvBgOut;

    public final TextView tvGet;

    public final TextView tvNotify;

    public final TextView tvNotifyAlt;

    public MineOldGiftBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 5 slots: the root at 0 and the four TextViews at 1 to 4.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5,
                sIncludes, sViewsWithIds));
    }

    public MineOldGiftBinding2(DataBindingComponent dataBindingComponent, View view,
            Object[] objArr) {
        // The 3 passed to super is the number of LiveData slots (0 to 2) used by
        // updateLiveDataRegistration and onFieldChange.
        super(dataBindingComponent, view, 3);
        LinearLayout linearLayout0 = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout0;
        linearLayout0.setTag(null);
        TextView textView0 = (TextView) objArr[1];
        this.tvNotify = textView0;
        textView0.setTag(null);
        TextView textView1 = (TextView) objArr[2];
        this.tvBgOut = textView1;
        textView1.setTag(null);
        TextView textView2 = (TextView) objArr[3];
        this.tvNotifyAlt = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[4];
        this.tvGet = textView3;
        textView3.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll, so the bit-16 pass has them ready to
        // attach.
        this.mClickCallback1 = new ClickListener(this, 1);
        this.mClickCallback2 = new ClickListener(this, 2);
        this.mClickCallback3 = new ClickListener(this, 3);
        this.mClickCallback4 = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 marks a full refresh. It is part of every mask in executeBindings (25, 26, 28 and
            // 31), so all buttons are rebuilt and the click listeners attached.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            boolean z = true;
            // Any set bit counts as pending, including a LiveData bit raised by onFieldChange.
            if (dirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // i is the slot given to updateLiveDataRegistration: 0 is the notify LiveData, 1 is
        // mIsOpenBgOut and 2 is mIsGet. Any other slot reports no change.
        if (i == 0) {
            return onChangeIsOpenNotify((MutableLiveData) obj, fieldId);
        }
        if (i == 1) {
            return onChangeIsOpenBgOut((MutableLiveData) obj, fieldId);
        }
        if (i != 2) {
            return false;
        }
        return onChangeIsGet((MutableLiveData) obj, fieldId);
    }

    public final boolean onChangeIsOpenNotify(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        // Only ViewIds._all dirties the binding; any other field id returns false and leaves the
        // flags alone.
        if (fieldId != ViewIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeIsOpenBgOut(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != ViewIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeIsGet(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != ViewIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // vm is the only variable id this binding accepts; any other id returns false.
        if (ViewIds.vm != variableId) {
            return false;
        }
        setVm((MineOldGiftModel) variable);
        return true;
    }

    @Override
    public void setVm(MineOldGiftModel viewModel) {
        this.mVm = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock keeps a change made during this pass
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MineOldGiftModel mineOldGiftModel = this.mVm;
        Drawable notifyAltBackground;
        int notifyAltTextColor;
        String tvNotifyText;
        int tvBgOutColor;
        boolean tvBgOutEnabled;
        String tvGetText;
        int tvGetColor;
        int tvNotifyColor;
        boolean isNotifyEnabled;
        String tvBgOutText;
        Drawable tvBgOutBackground;
        String notifyAltText;
        Drawable tvNotifyBackground;
        boolean tvGetEnabled;
        Drawable tvGetBackground;
        // 31 covers every bit. When none is set, every value falls to the defaults in the final
        // else.
        if ((31 & dirtyFlags) != 0) {
            // 25 = 16 + 8 + 1: a full refresh, a new model, or a change to the notify LiveData.
            if ((25 & dirtyFlags) != 0) {
                LiveData<Boolean> mIsOpenNotify = null;
                if (mineOldGiftModel != null) {
                    mIsOpenNotify = mineOldGiftModel.getMIsOpenNotify();
                }
                // Slot 0 is re-registered on every pass through here; null is passed when there is
                // no model.
                updateLiveDataRegistration(0, mIsOpenNotify);
                // safeUnbox turns a null LiveData or a null value into false. A missing model
                // therefore shows go_check text, the check_btn drawable, white text and an enabled
                // button.
                boolean mIsOpenNotifyData = safeUnbox(mIsOpenNotify != null ? mIsOpenNotify.getValue() : null);
                if ((25 & dirtyFlags) != 0) {
                    if (mIsOpenNotifyData) {
                        dirtyFlags |= 289735680;
                    } else {
                        dirtyFlags |= 144867840;
                    }
                }
                // Example: a true notify value gives the lj_plug_mine_is_open text, the
                // check_false_btn drawable, the 999999 colour and a disabled button. A false value
                // gives go_check, check_btn, white and enabled. tvNotify and tvNotifyAlt receive
                // the same choices.
                notifyAltBackground = AppCompatResources.getDrawable(this.tvNotifyAlt.getContext(), mIsOpenNotifyData ? R.drawable.lj_plug_mine_shape_check_false_btn : R.drawable.lj_plug_mine_shape_check_btn);
                tvNotifyColor = getColorFromResource(this.tvNotify, mIsOpenNotifyData ? R.color.lj_service_color_999999 : R.color.white);
                notifyAltTextColor = getColorFromResource(this.tvNotifyAlt, mIsOpenNotifyData ? R.color.lj_service_color_999999 : R.color.white);
                tvNotifyText = this.tvNotify.getResources().getString(mIsOpenNotifyData ? R.string.lj_plug_mine_is_open : R.string.lj_plug_mine_go_check);
                tvNotifyBackground = AppCompatResources.getDrawable(this.tvNotify.getContext(), mIsOpenNotifyData ? R.drawable.lj_plug_mine_shape_check_false_btn : R.drawable.lj_plug_mine_shape_check_btn);
                notifyAltText = this.tvNotifyAlt.getResources().getString(mIsOpenNotifyData ? R.string.lj_plug_mine_is_open : R.string.lj_plug_mine_go_check);
                // Each button is enabled exactly when its LiveData value is false.
                isNotifyEnabled = safeUnbox(!mIsOpenNotifyData);
            } else {
                notifyAltText = null;
                notifyAltBackground = null;
                tvNotifyText = null;
                tvNotifyBackground = null;
                notifyAltTextColor = 0;
                isNotifyEnabled = false;
                tvNotifyColor = 0;
            }
            // 26 = 16 + 8 + 2: a full refresh, a new model, or a change to mIsOpenBgOut.
            if ((26 & dirtyFlags) != 0) {
                LiveData<Boolean> mIsOpenBgOut = null;
                if (mineOldGiftModel != null) {
                    mIsOpenBgOut = mineOldGiftModel.getMIsOpenBgOut();
                }
                // Slot 1 must match the index onFieldChange sends to onChangeIsOpenBgOut.
                updateLiveDataRegistration(1, mIsOpenBgOut);
                boolean mIsOpenBgOutData = safeUnbox(mIsOpenBgOut != null ? mIsOpenBgOut.getValue() : null);
                if ((26 & dirtyFlags) != 0) {
                    if (mIsOpenBgOutData) {
                        dirtyFlags |= 68157504;
                    } else {
                        dirtyFlags |= 34078752;
                    }
                }
                tvBgOutText = this.tvBgOut.getResources().getString(mIsOpenBgOutData ? R.string.lj_plug_mine_is_open : R.string.lj_plug_mine_go_check);
                tvBgOutBackground = AppCompatResources.getDrawable(this.tvBgOut.getContext(), mIsOpenBgOutData ? R.drawable.lj_plug_mine_shape_check_false_btn : R.drawable.lj_plug_mine_shape_check_btn);
                tvBgOutColor = getColorFromResource(this.tvBgOut, mIsOpenBgOutData ? R.color.lj_service_color_999999 : R.color.white);
                tvBgOutEnabled = safeUnbox(!mIsOpenBgOutData);
            } else {
                tvBgOutBackground = null;
                tvBgOutColor = 0;
                tvBgOutEnabled = false;
                tvBgOutText = null;
            }
            // 28 = 16 + 8 + 4: a full refresh, a new model, or a change to mIsGet.
            if ((28 & dirtyFlags) != 0) {
                LiveData<Boolean> mIsGet = null;
                if (mineOldGiftModel != null) {
                    mIsGet = mineOldGiftModel.getMIsGet();
                }
                // Slot 2 must match the index onFieldChange sends to onChangeIsGet.
                updateLiveDataRegistration(2, mIsGet);
                boolean mIsGetData = safeUnbox(mIsGet != null ? mIsGet.getValue() : null);
                if ((28 & dirtyFlags) != 0) {
                    if (mIsGetData) {
                        dirtyFlags |= 20736;
                    } else {
                        dirtyFlags |= 10368;
                    }
                }
                tvGetBackground = AppCompatResources.getDrawable(this.tvGet.getContext(), mIsGetData ? R.drawable.lj_plug_mine_shape_check_false_btn : R.drawable.lj_plug_mine_shape_check_btn);
                // tvGet has its own texts, is_get and go_get, but shares the drawables and colours
                // used by the other buttons.
                tvGetText = this.tvGet.getResources().getString(mIsGetData ? R.string.lj_plug_mine_is_get : R.string.lj_plug_mine_go_get);
                tvGetColor = getColorFromResource(this.tvGet, mIsGetData ? R.color.lj_service_color_999999 : R.color.white);
                tvGetEnabled = safeUnbox(!mIsGetData);
            } else {
                tvGetEnabled = false;
                tvGetColor = 0;
                tvGetText = null;
                tvGetBackground = null;
            }
        } else {
            tvNotifyColor = 0;
            tvGetEnabled = false;
            tvBgOutColor = 0;
            tvGetBackground = null;
            notifyAltBackground = null;
            tvNotifyText = null;
            notifyAltText = null;
            tvBgOutEnabled = false;
            tvBgOutBackground = null;
            notifyAltTextColor = 0;
            tvBgOutText = null;
            isNotifyEnabled = false;
            tvNotifyBackground = null;
            tvGetColor = 0;
            tvGetText = null;
        }
        // Only a full refresh attaches the click listeners. A model change (bit 8) alone keeps the
        // listeners already set, and these read mVm when clicked.
        if ((dirtyFlags & 16) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.tvNotify, this.mClickCallback1);
            CommonBindingExt.onClickWithDebouncing(this.tvBgOut, this.mClickCallback2);
            CommonBindingExt.onClickWithDebouncing(this.tvNotifyAlt, this.mClickCallback3);
            CommonBindingExt.onClickWithDebouncing(this.tvGet, this.mClickCallback4);
        }
        // Both notify buttons are written in the same block because they share mask 25.
        if ((25 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.tvNotify, tvNotifyBackground);
            this.tvNotify.setEnabled(isNotifyEnabled);
            TextViewBindingAdapter.setText(this.tvNotify, tvNotifyText);
            this.tvNotify.setTextColor(tvNotifyColor);
            ViewBindingAdapter.setBackground(this.tvNotifyAlt, notifyAltBackground);
            this.tvNotifyAlt.setEnabled(isNotifyEnabled);
            TextViewBindingAdapter.setText(this.tvNotifyAlt, notifyAltText);
            this.tvNotifyAlt.setTextColor(notifyAltTextColor);
        }
        // Example: a change to mIsOpenBgOut alone leaves flags of 2. Of the write masks, only 26
        // matches, so tvBgOut is the only view rewritten.
        if ((dirtyFlags & 26) != 0) {
            ViewBindingAdapter.setBackground(this.tvBgOut, tvBgOutBackground);
            this.tvBgOut.setEnabled(tvBgOutEnabled);
            TextViewBindingAdapter.setText(this.tvBgOut, tvBgOutText);
            this.tvBgOut.setTextColor(tvBgOutColor);
        }
        if ((dirtyFlags & 28) != 0) {
            ViewBindingAdapter.setBackground(this.tvGet, tvGetBackground);
            this.tvGet.setEnabled(tvGetEnabled);
            TextViewBindingAdapter.setText(this.tvGet, tvGetText);
            this.tvGet.setTextColor(tvGetColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The ids match the constructor. 1 (tvNotify) and 3 (tvNotifyAlt) both call goToUi(2), 2
        // (tvBgOut) calls goToUi(1), and 4 (tvGet) calls goToUi(3). A click with no model set does
        // nothing.
        if (id == 1) {
            MineOldGiftModel mineOldGiftModel = this.mVm;
            if (mineOldGiftModel != null) {
                mineOldGiftModel.goToUi(2);
            }
        } else if (id == 2) {
            MineOldGiftModel mineOldGiftModel2 = this.mVm;
            if (mineOldGiftModel2 != null) {
                mineOldGiftModel2.goToUi(1);
            }
        } else if (id == 3) {
            MineOldGiftModel mineOldGiftModel3 = this.mVm;
            if (mineOldGiftModel3 != null) {
                mineOldGiftModel3.goToUi(2);
            }
        } else if (id == 4) {
            MineOldGiftModel mineOldGiftModel4 = this.mVm;
            if (mineOldGiftModel4 != null) {
                mineOldGiftModel4.goToUi(3);
            }
        }
    }
}
