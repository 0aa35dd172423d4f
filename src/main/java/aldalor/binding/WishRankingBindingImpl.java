/*
 * Drives the ranking screen from one WishRankingModel variable and two LiveData values that the
 * model exposes: the signed-in user and the top user's ranking entry. Bit 0x1 marks a user change,
 * 0x2 a top-user change, 0x4 a new model and 0x8 a full refresh. executeBindings recomputes the
 * user header under mask 0xd and the ranking texts under 0xe, and re-registers the LiveData it
 * reads at local ids 0 and 1 so that later changes come back through onFieldChange. Clicks on the
 * detail and user-name views go through _internalCallbackOnClick, which forwards them to the
 * model.
 */
package aldalor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.WishUserData;
import oms.mmc.aldalor.power.ranking.WishRankingModel;
import binding2.BR;
import listener2.ClickCallback;

public class WishRankingBindingImpl extends WishRankingActivityBinding implements ClickCallback.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 7 to 12 hold views found by id and slots 0 to 6 hold tagged views, which is why only
     * the views in slots 0 to 6 have their tags cleared below.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.vBaseTopView, 7);
        VIEWS_WITH_IDS.put(R.id.vSrl, 8);
        VIEWS_WITH_IDS.put(R.id.vClUser, 9);
        VIEWS_WITH_IDS.put(R.id.vViewUser, 10);
        VIEWS_WITH_IDS.put(R.id.vTlUser, 11);
        VIEWS_WITH_IDS.put(R.id.vVpWish, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView vTvShowDetail;
    @NonNull
    public final android.widget.TextView vTvMyRank;
    @NonNull
    public final android.widget.TextView vTvAccWish;
    // listeners
    public final android.view.View.OnClickListener detailClickListener;
    /**
     * Both listeners are built once in the constructor and attached only on a full refresh. Each
     * one reads the model at click time, so a later setVm does not need to attach them again.
     */
    public final android.view.View.OnClickListener loginClickListener;

    public WishRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }
    public WishRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots. It matches local ids 0 and 1, which
        // updateLiveDataRegistration and onFieldChange both use.
        super(bindingComponent, root, 2
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vTvShowDetail = (android.widget.TextView) bindings[1];
        this.vTvShowDetail.setTag(null);
        this.vTvMyRank = (android.widget.TextView) bindings[5];
        this.vTvMyRank.setTag(null);
        this.vTvAccWish = (android.widget.TextView) bindings[6];
        this.vTvAccWish.setTag(null);
        this.vIvUserIcon.setTag(null);
        this.vTvUserName.setTag(null);
        this.vTvUserWish.setTag(null);
        setRootTag(root);
        // listeners
        detailClickListener = new ClickCallback(this, 1);
        // 1 and 2 are the source ids that _internalCallbackOnClick switches on to choose
        // showDetail or goToLogin.
        loginClickListener = new ClickCallback(this, 2);
        // Runs after both listeners exist because the first binding pass attaches them. It also
        // replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any pending bits. 0x8 is part of every update mask tested in
                // executeBindings, so no part of the screen is skipped.
                mDirtyFlags = 0x8L;
        }
        super.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((WishRankingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setVm(@Nullable WishRankingModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        // 0x4 lies in both 0xd and 0xe. A new model therefore recomputes the user header and the
        // ranking texts and moves both LiveData registrations to the new model's values.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the user LiveData and id 1 the top-user LiveData, as registered in
                // executeBindings. Any other id returns false, which reports no change.
                return onChangeUser((LiveData<TalvavanUserInFo>) object, fieldId);
            case 1 :
                return onChangeTopUser((LiveData<WishUserData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUser(LiveData<TalvavanUserInFo> UserData, int fieldId) {
        // Only a change of the whole value (BR._all) counts. It marks the user part dirty and
        // returns true so that a rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopUser(LiveData<WishUserData> TopUserData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together, so a change that arrives during this pass sets
        // a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WishRankingModel vm = this.vm;
        int vmDefaultIcon = 0;
        TalvavanUserInFo userDataValue = null;
        boolean userDataValueNull = false;
        java.lang.String userDataAvatar = null;
        java.lang.String userDataNickname = null;
        boolean userDataNicknameEmpty = false;
        java.lang.String topUserDataSort = null;
        java.lang.String topUserDataWishContent = null;
        java.lang.String topUserDataPraiseNum = null;
        boolean topUserDataSortNull = false;
        boolean topUserDataPraiseNumNull = false;
        boolean topUserDataWishContentEmpty = false;
        boolean topUserDataSortZero = false;
        java.lang.String userWishText = null;
        java.lang.String accWishText = null;
        java.lang.String myRankText = null;

        // bits from 0x10 upwards record which branch each expression took
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers a user change, a new model or a full refresh. With no model, userData
            // stays null, registration 0 is updated with null, and the user value counts as null.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData userData = null;
                if (vm != null) {
                    // read vm.mDefaultIcon
                    vmDefaultIcon = vm.getMDefaultIcon();
                    // read vm.mUserData
                    userData = vm.getMUserData();
                }
                updateLiveDataRegistration(0, userData);

                if (userData != null) {
                    // read vm.mUserData.getValue()
                    userDataValue = (TalvavanUserInFo) userData.getValue();
                }

                // read vm.mUserData.getValue() == null
                userDataValueNull = (userDataValue) == (null);
                if (userDataValueNull) {
                        // 0x800 means there is no user value and 0x400 means there is one. The
                        // nickname is read further down only when 0x400 is set.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                if (userDataValue != null) {
                    // read vm.mUserData.getValue().avatar
                    userDataAvatar = userDataValue.getAvatar();
                }
            }
            // 0xe covers a top-user change, a new model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData topUserData = null;
                if (vm != null) {
                    // read vm.mTopUserData
                    topUserData = vm.getMTopUserData();
                }
                updateLiveDataRegistration(1, topUserData);

                WishUserData topUserDataValue = null;
                if (topUserData != null) {
                    // read vm.mTopUserData.getValue()
                    topUserDataValue = (WishUserData) topUserData.getValue();
                }
                if (topUserDataValue != null) {
                    topUserDataSort = topUserDataValue.getSort();
                    topUserDataWishContent = topUserDataValue.getWish_content();
                    topUserDataPraiseNum = topUserDataValue.getPraise_num();
                }

                topUserDataSortNull = (topUserDataSort) == (null);
                topUserDataPraiseNumNull = (topUserDataPraiseNum) == (null);
                // Each null check records its answer in a pair of bits: 0x2000 or 0x1000 for sort,
                // 0x20 or 0x10 for the praise count, and 0x80 or 0x40 for the wish content.
                if (topUserDataSortNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                if (topUserDataPraiseNumNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                if (topUserDataWishContent != null) {
                    // read vm.mTopUserData.getValue().wish_content.isEmpty()
                    topUserDataWishContentEmpty = topUserDataWishContent.isEmpty();
                }
                if (topUserDataWishContentEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The praise count is kept only when this pass set the non-null bit; otherwise it is
        // cleared before the text is built.
        if ((dirtyFlags & 0x10L) == 0) {
            topUserDataPraiseNum = null;
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (userDataValue != null) {
                    // read vm.mUserData.getValue().nickName
                    userDataNickname = userDataValue.getNickName();
                }
                if (userDataNickname != null) {
                    // read vm.mUserData.getValue().nickName.isEmpty()
                    userDataNicknameEmpty = userDataNickname.isEmpty();
                }
        }
        // Only a non-null sort is compared with "0".
        if ((dirtyFlags & 0x1000L) != 0) {
                    if (topUserDataSort != null) {
                        // read vm.mTopUserData.getValue().sort.equals("0")
                        topUserDataSortZero = ((topUserDataSort).equals("0"));
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // An empty wish content shows lj_wish_no_wish. A null content does not count as empty,
            // so it passes through as null.
            userWishText = ((topUserDataWishContentEmpty) ? (vTvUserWish.getResources().getString(R.string.lj_wish_no_wish)) : (topUserDataWishContent));
            if (topUserDataPraiseNumNull) {
                topUserDataPraiseNum = "--";
            }
            if (topUserDataSortNull) {
                // A missing sort is treated like a sort of "0", and both show "--" as the rank.
                topUserDataSortZero = true;
            }
            if (topUserDataSortZero) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // Example: praise count "12" gives the aldalor_bang_accwish text, two spaces and 12. A
            // null count gives the same prefix followed by "--".
            accWishText = vTvAccWish.getResources().getString(R.string.aldalor_bang_accwish) + "  " + topUserDataPraiseNum;
        }
        else {
            topUserDataSortZero = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (userDataValueNull) {
                // A missing user value is treated as an empty nickname. A signed-out state and a
                // blank nickname therefore both end in the lj_service_user_no_login text.
                userDataNicknameEmpty = true;
            }
            if (userDataNicknameEmpty) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        else {
            userDataNicknameEmpty = false;
        }
        // The sort text is kept only when the not-zero branch was taken. In the other case the
        // rank shows "--" and the sort is not needed.
        if ((dirtyFlags & 0x100L) == 0) {
            topUserDataSort = null;
        }
        // In the non-empty branch the nickname is read from the current user value, and that name
        // is shown.
        if ((dirtyFlags & 0x4000L) != 0 && userDataValue != null) {
            userDataNickname = userDataValue.getNickName();
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: sort "5" gives the aldalor_bang_myrank text, two spaces and 5. Sort "0" or
            // a null sort gives "--" in its place.
            myRankText = vTvMyRank.getResources().getString(R.string.aldalor_bang_myrank) + "  " + ((topUserDataSortZero) ? ("--") : (topUserDataSort));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (userDataNicknameEmpty) {
                    // read @string/lj_service_user_no_login
                    userDataNickname = vTvUserName.getResources().getString(R.string.lj_service_user_no_login);
            }
        }
        else {
            // When the user part is not dirty the nickname is cleared, and the TextView below is
            // not written.
            userDataNickname = null;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are attached only under the full-refresh bit, which means once per
            // invalidateAll.
            CommonBindingExt.onClickWithDebouncing(this.vTvShowDetail, detailClickListener);
            CommonBindingExt.onClickWithDebouncing(this.vTvUserName, loginClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.vTvMyRank, myRankText);
            TextViewBindingAdapter.setText(this.vTvAccWish, accWishText);
            TextViewBindingAdapter.setText(this.vTvUserWish, userWishText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // vmDefaultIcon stays 0 when there is no model.
            CommonBindingExt.loadAvatar(this.vIvUserIcon, userDataAvatar, vmDefaultIcon, null);
            TextViewBindingAdapter.setText(this.vTvUserName, userDataNickname);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        WishRankingModel vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The model is read once into a local, so the null check and the call use the same
        // reference. With no model a click does nothing, and an unknown source id is ignored.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm::showDetail
                    vm.showDetail();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm::goToLogin
                    vm.goToLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
