/*
 * Binds a chat-room screen's views to an IMChatRoomVM and to menu and item adapters, and turns
 * each LiveData value into a visibility, text, selection or adapter update. Setters and LiveData
 * change handlers only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes
 * those bits under the lock and re-reads only the values whose masks match. Some values are read
 * only after an earlier value picks a branch bit: the reply message is read only when the voice
 * panel is hidden, and the user-client flag only when the send button is hidden.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback7.ItemClickListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.adapter.IMMenuAdapter;
import oms.mmc.lib_im.bean.IMCloudCustomReplyMessage;
import oms.mmc.lib_im.bean.IMCustomReportBean;
import oms.mmc.lib_im.vm.IMChatRoomVM;

public class ImChatRoomBinding extends ImFragmentChatBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Null means mapBindings below resolves no included layouts for this root.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 18–29 of the bindingChildren array, so mapBindings can place views
     * that are found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4000
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vLinearContentContainer, 18);
        sViewsWithIds.put(R.id.vSrlRefresh, 19);
        sViewsWithIds.put(R.id.vAIvReportClose, 20);
        sViewsWithIds.put(R.id.reply_voice_layout, 21);
        sViewsWithIds.put(R.id.reply_view, 22);
        sViewsWithIds.put(R.id.reply_voice_view, 23);
        sViewsWithIds.put(R.id.reply_voice_str_view, 24);
        sViewsWithIds.put(R.id.reply_close, 25);
        sViewsWithIds.put(R.id.question_btn, 26);
        sViewsWithIds.put(R.id.vAIvAdd, 27);
        sViewsWithIds.put(R.id.vAViewMargin, 28);
        sViewsWithIds.put(R.id.vAIvEmoji, 29);
    }

    public final View.OnClickListener unlockClickListener;
    public final AppCompatTextView unlockButton;
    public final ConstraintLayout reportLayout;
    public final ConstraintLayout inputLockLayout;

    public ImChatRoomBinding(DataBindingComponent component, View root) {
        // 30 is the size of the bindingChildren array; slots 0–17 come from tagged views and 18–29
        // from sViewsWithIds.
        this(component, root, mapBindings(component, root, 30, sIncludes, sViewsWithIds));
    }

    public ImChatRoomBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindingChildren) {
        // 10 is the number of LiveData local field ids declared below (0–9); each one later gets
        // its own dirty bit, 1 << id.
        super(bindingComponent, root, 10, (android.view.View) bindingChildren[26],
                (androidx.appcompat.widget.AppCompatImageView) bindingChildren[25], (androidx.constraintlayout.widget.ConstraintLayout) bindingChildren[9],
                (androidx.appcompat.widget.AppCompatTextView) bindingChildren[22], (androidx.constraintlayout.widget.ConstraintLayout) bindingChildren[21],
                (androidx.appcompat.widget.AppCompatTextView) bindingChildren[24], (androidx.appcompat.widget.AppCompatImageView) bindingChildren[23],
                (androidx.appcompat.widget.AppCompatEditText) bindingChildren[15], (androidx.appcompat.widget.AppCompatImageView) bindingChildren[27],
                (androidx.appcompat.widget.AppCompatImageView) bindingChildren[29], (androidx.appcompat.widget.AppCompatImageView) bindingChildren[12],
                (androidx.appcompat.widget.AppCompatImageView) bindingChildren[20], (androidx.appcompat.widget.AppCompatImageView) bindingChildren[3],
                (androidx.appcompat.widget.AppCompatImageView) bindingChildren[10], (androidx.appcompat.widget.AppCompatImageView) bindingChildren[11],
                (androidx.appcompat.widget.AppCompatTextView) bindingChildren[16], (androidx.appcompat.widget.AppCompatTextView) bindingChildren[5],
                (androidx.appcompat.widget.AppCompatTextView) bindingChildren[6], (androidx.appcompat.widget.AppCompatTextView) bindingChildren[4],
                (androidx.appcompat.widget.AppCompatTextView) bindingChildren[13], (androidx.appcompat.widget.AppCompatTextView) bindingChildren[14],
                (android.view.View) bindingChildren[28], (oms.mmc.fortunetelling.baselibrary.widget.AutoHidePanelRecyclerView) bindingChildren[1],
                (com.effective.android.panel.view.content.LinearContentContainer) bindingChildren[18], (com.effective.android.panel.view.PanelSwitchLayout) bindingChildren[0],
                (androidx.recyclerview.widget.RecyclerView) bindingChildren[7], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindingChildren[19]);
        this.unlockButton = (androidx.appcompat.widget.AppCompatTextView) bindingChildren[17];
        // Clears the tags that were used to find these views, so they no longer mark the views as
        // bound.
        this.unlockButton.setTag(null);
        this.reportLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingChildren[2];
        this.reportLayout.setTag(null);
        this.inputLockLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingChildren[8];
        this.inputLockLayout.setTag(null);
        this.replyLayout.setTag(null);
        this.vAEtInput.setTag(null);
        this.vAIvGift.setTag(null);
        this.vAIvReportIcon.setTag(null);
        this.vAIvShowEdit.setTag(null);
        this.vAIvVoice.setTag(null);
        this.vATvGuideLine.setTag(null);
        this.vATvReportContent.setTag(null);
        this.vATvReportSend.setTag(null);
        this.vATvReportTitle.setTag(null);
        this.vATvSend.setTag(null);
        this.vATvVoice.setTag(null);
        this.vAutoRv.setTag(null);
        this.vPanelSwitchLayout.setTag(null);
        this.vRvMenu.setTag(null);
        // Marks the root as owned by this binding.
        setRootTag(root);
        // The listener is built with this binding as callback and source id 1; it is attached only
        // in the 0x4000 pass of executeBindings, and _internalCallbackOnClick ignores the id.
        unlockClickListener = new ItemClickListener(this, 1);
        // Sets 0x4000, a bit that every update mask includes, so the first executeBindings pass
        // binds all views.
        invalidateAll();
    }

    // Local field ids of the view model's live data
    private static final int LIVE_DATA_INPUTMSG = 0;
    /**
     * Each id's dirty bit is 1 << id: ITEMLIST (1) is 0x2, REPORTBEAN (6) is 0x40 and ISSHOWVOICE
     * (9) is 0x200, matching the handlers at the bottom.
     */
    private static final int LIVE_DATA_ITEMLIST = 1;
    private static final int LIVE_DATA_ISSHOWSEND = 2;
    private static final int LIVE_DATA_ISINPUTLOCK = 3;
    private static final int LIVE_DATA_REPLYMESSAGE = 4;
    private static final int LIVE_DATA_ISSHOWEDITBTN = 5;
    private static final int LIVE_DATA_REPORTBEAN = 6;
    private static final int LIVE_DATA_ISCANSENDMESSAGE = 7;
    private static final int LIVE_DATA_ISUSERCLIENT = 8;
    private static final int LIVE_DATA_ISSHOWVOICE = 9;

    @Override
    public void executeBindings() {
        // Bits: 0x1–0x200 are the ten LiveData fields, 0x400 menuAdapter, 0x800 vm, 0x1000
        // menuList, 0x2000 adapter, 0x4000 full rebind; 0x8000/0x10000 and 0x20000/0x40000 are
        // branch bits set only during this pass.
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so a setter that runs partway through cannot
        // mix old and new values within this pass.
        IMMenuAdapter menuAdapter = mMenuAdapter;
        IMChatRoomVM roomVM = mVm;
        java.util.List<java.lang.Object> menuList = mMenuList;
        ItemAdapter adapter = mAdapter;
        // Every derived value starts as null or false. Each is filled only inside the block whose
        // mask matches, and the view update that uses it sits behind the same mask or a narrower
        // one.
        String roomVMLiveInputMsgGetValue = null;
        List<Object> roomVMLiveItemListGetValue = null;
        Boolean roomVMLiveIsShowSendGetValue = null;
        boolean roomVMLiveIsShowSendGetValueSafeUnbox = false;
        boolean roomVMLiveIsShowSendGetValueSafeUnboxRoomVMLiveIsShowSendGetValueSafeUnboxBoolean0 = false;
        Boolean roomVMLiveIsInputLockGetValue = null;
        boolean roomVMLiveIsInputLockGetValueSafeUnbox = false;
        boolean roomVMLiveIsInputLockGetValueSafeUnboxRoomVMLiveIsInputLockGetValueSafeUnboxBoolean0 = false;
        Boolean roomVMLiveIsShowEditBtnGetValue = null;
        boolean roomVMLiveIsShowEditBtnGetValueSafeUnbox = false;
        IMCustomReportBean roomVMLiveIMCustomReportBeanGetValue = null;
        String roomVMLiveIMCustomReportBeanButton = null;
        String roomVMLiveIMCustomReportBeanDesc = null;
        String roomVMLiveIMCustomReportBeanTitle = null;
        String roomVMLiveIMCustomReportBeanIcon = null;
        Boolean roomVMLiveIsCanSendMessageGetValue = null;
        boolean roomVMLiveIsCanSendMessageGetValueSafeUnboxBoolean0 = false;
        Boolean roomVMLiveIsShowVoiceGetValue = null;
        boolean roomVMLiveIsShowVoiceGetValueSafeUnbox = false;
        boolean roomVMLiveIsShowVoiceGetValueSafeUnboxRoomVMLiveIsShowVoiceGetValueSafeUnboxBoolean0 = false;
        boolean roomVMLiveIsShowVoiceGetValueSafeUnboxBoolean0 = false;
        IMCloudCustomReplyMessage roomVMLiveReplyMessageGetValue = null;
        boolean roomVMLiveReplyMessageGetValueNotNull = false;
        Boolean roomVMLiveIsUserClientGetValue = null;
        boolean roomVMLiveIsUserClientGetValueSafeUnbox = false;
        boolean roomVMLiveIsShowVoiceRoomVMLiveReplyMessageGetValueNotNullBooleanFalse = false;
        boolean roomVMLiveIsUserClientGetValueSafeUnboxRoomVMLiveIsUserClientGetValueSafeUnboxBoolean0 = false;
        LiveData<String> roomVMLiveInputMsg = null;
        LiveData<List<Object>> roomVMLiveItemList = null;
        LiveData<Boolean> roomVMLiveIsShowSend = null;
        LiveData<Boolean> roomVMLiveIsInputLock = null;
        LiveData<IMCloudCustomReplyMessage> roomVMLiveReplyMessage = null;
        LiveData<Boolean> roomVMLiveIsShowEditBtn = null;
        LiveData<IMCustomReportBean> roomVMLiveIMCustomReportBean = null;
        LiveData<Boolean> roomVMLiveIsCanSendMessage = null;
        LiveData<Boolean> roomVMLiveIsUserClient = null;
        LiveData<Boolean> roomVMLiveIsShowVoice = null;

        // 0x6bff covers every LiveData bit, vm, adapter and full rebind, but not menuAdapter
        // (0x400) or menuList (0x1000). If only setMenuList ran, then 0x1000 & 0x6bff == 0, no
        // LiveData is touched, and only the menu updates near the end run.
        if ((dirtyFlags & 0x6bffL) != 0) {
            // With a null vm the LiveData stays null, the registration call receives null, and
            // getValue is skipped, so the input text binds as null.
            if ((dirtyFlags & 0x4801L) != 0) {

                if (roomVM != null) {
                    // read roomVM.liveInputMsg
                    roomVMLiveInputMsg = roomVM.getLiveInputMsg();
                }
                // Registration keeps this binding observing the vm's current LiveData under local
                // id 0; when that LiveData changes, onFieldChange gets id 0.
                updateLiveDataRegistration(LIVE_DATA_INPUTMSG, roomVMLiveInputMsg);

                if (roomVMLiveInputMsg != null) {
                    // read roomVM.liveInputMsg.getValue()
                    roomVMLiveInputMsgGetValue = roomVMLiveInputMsg.getValue();
                }
            }
            // 0x6802 adds the adapter bit (0x2000) because the item list and the adapter are
            // applied together by setMultiAdapter.
            if ((dirtyFlags & 0x6802L) != 0) {

                if (roomVM != null) {
                    // read roomVM.liveItemList
                    roomVMLiveItemList = roomVM.getLiveItemList();
                }
                updateLiveDataRegistration(LIVE_DATA_ITEMLIST, roomVMLiveItemList);

                if (roomVMLiveItemList != null) {
                    // read roomVM.liveItemList.getValue()
                    roomVMLiveItemListGetValue = roomVMLiveItemList.getValue();
                }
            }
            // 0x4904 includes the user-client bit 0x100. A user-client change re-reads send
            // visibility, since that decides whether the user-client value is needed at all.
            if ((dirtyFlags & 0x4904L) != 0) {

                if (roomVM != null) {
                    // read roomVM.liveIsShowSend
                    roomVMLiveIsShowSend = roomVM.getLiveIsShowSend();
                }
                updateLiveDataRegistration(LIVE_DATA_ISSHOWSEND, roomVMLiveIsShowSend);

                if (roomVMLiveIsShowSend != null) {
                    // read roomVM.liveIsShowSend.getValue()
                    roomVMLiveIsShowSendGetValue = roomVMLiveIsShowSend.getValue();
                }

                // read ViewDataBinding.safeUnbox(roomVM.liveIsShowSend.getValue())
                roomVMLiveIsShowSendGetValueSafeUnbox = ViewDataBinding.safeUnbox(roomVMLiveIsShowSendGetValue);
                // read !ViewDataBinding.safeUnbox(roomVM.liveIsShowSend.getValue())
                roomVMLiveIsShowSendGetValueSafeUnboxRoomVMLiveIsShowSendGetValueSafeUnboxBoolean0 = !roomVMLiveIsShowSendGetValueSafeUnbox;

                if ((dirtyFlags & 0x4904L) != 0) {
                    // Send hidden sets branch bit 0x40000, which makes the user-client block below
                    // run. Send shown sets 0x20000, and no block tests that bit.
                    if (roomVMLiveIsShowSendGetValueSafeUnboxRoomVMLiveIsShowSendGetValueSafeUnboxBoolean0) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x4808L) != 0) {

                if (roomVM != null) {
                    // read roomVM.liveIsInputLock
                    roomVMLiveIsInputLock = roomVM.getLiveIsInputLock();
                }
                updateLiveDataRegistration(LIVE_DATA_ISINPUTLOCK, roomVMLiveIsInputLock);

                if (roomVMLiveIsInputLock != null) {
                    // read roomVM.liveIsInputLock.getValue()
                    roomVMLiveIsInputLockGetValue = roomVMLiveIsInputLock.getValue();
                }

                // read ViewDataBinding.safeUnbox(roomVM.liveIsInputLock.getValue())
                roomVMLiveIsInputLockGetValueSafeUnbox = ViewDataBinding.safeUnbox(roomVMLiveIsInputLockGetValue);
                // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(roomVM.liveIsInputLock.getValue()))
                roomVMLiveIsInputLockGetValueSafeUnboxRoomVMLiveIsInputLockGetValueSafeUnboxBoolean0 = ViewDataBinding.safeUnbox(!roomVMLiveIsInputLockGetValueSafeUnbox);
            }
            if ((dirtyFlags & 0x4820L) != 0) {

                if (roomVM != null) {
                    // read roomVM.liveIsShowEditBtn
                    roomVMLiveIsShowEditBtn = roomVM.getLiveIsShowEditBtn();
                }
                updateLiveDataRegistration(LIVE_DATA_ISSHOWEDITBTN, roomVMLiveIsShowEditBtn);

                if (roomVMLiveIsShowEditBtn != null) {
                    // read roomVM.liveIsShowEditBtn.getValue()
                    roomVMLiveIsShowEditBtnGetValue = roomVMLiveIsShowEditBtn.getValue();
                }

                // read ViewDataBinding.safeUnbox(roomVM.liveIsShowEditBtn.getValue())
                roomVMLiveIsShowEditBtnGetValueSafeUnbox = ViewDataBinding.safeUnbox(roomVMLiveIsShowEditBtnGetValue);
            }
            if ((dirtyFlags & 0x4840L) != 0) {

                if (roomVM != null) {
                    // read roomVM.liveIMCustomReportBean
                    roomVMLiveIMCustomReportBean = roomVM.getLiveIMCustomReportBean();
                }
                updateLiveDataRegistration(LIVE_DATA_REPORTBEAN, roomVMLiveIMCustomReportBean);

                if (roomVMLiveIMCustomReportBean != null) {
                    // read roomVM.liveIMCustomReportBean.getValue()
                    roomVMLiveIMCustomReportBeanGetValue = roomVMLiveIMCustomReportBean.getValue();
                }

                // A null bean leaves all four strings null, so the report title, description and
                // button text are cleared and the icon is loaded with null.
                if (roomVMLiveIMCustomReportBeanGetValue != null) {
                    // read roomVM.liveIMCustomReportBean.getValue().button
                    roomVMLiveIMCustomReportBeanButton = roomVMLiveIMCustomReportBeanGetValue.getButton();
                    // read roomVM.liveIMCustomReportBean.getValue().desc
                    roomVMLiveIMCustomReportBeanDesc = roomVMLiveIMCustomReportBeanGetValue.getDesc();
                    // read roomVM.liveIMCustomReportBean.getValue().title
                    roomVMLiveIMCustomReportBeanTitle = roomVMLiveIMCustomReportBeanGetValue.getTitle();
                    // read roomVM.liveIMCustomReportBean.getValue().icon
                    roomVMLiveIMCustomReportBeanIcon = roomVMLiveIMCustomReportBeanGetValue.getIcon();
                }
            }
            if ((dirtyFlags & 0x4880L) != 0) {

                if (roomVM != null) {
                    // read roomVM.liveIsCanSendMessage
                    roomVMLiveIsCanSendMessage = roomVM.getLiveIsCanSendMessage();
                }
                updateLiveDataRegistration(LIVE_DATA_ISCANSENDMESSAGE, roomVMLiveIsCanSendMessage);

                if (roomVMLiveIsCanSendMessage != null) {
                    // read roomVM.liveIsCanSendMessage.getValue()
                    roomVMLiveIsCanSendMessageGetValue = roomVMLiveIsCanSendMessage.getValue();
                }

                // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(roomVM.liveIsCanSendMessage.getValue()))
                roomVMLiveIsCanSendMessageGetValueSafeUnboxBoolean0 = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(roomVMLiveIsCanSendMessageGetValue));
            }
            // 0x4a10 includes the reply bit 0x10. A reply change alone still re-reads voice
            // visibility, because the reply is only read when voice is hidden.
            if ((dirtyFlags & 0x4a10L) != 0) {

                if (roomVM != null) {
                    // read roomVM.liveIsShowVoice
                    roomVMLiveIsShowVoice = roomVM.getLiveIsShowVoice();
                }
                updateLiveDataRegistration(LIVE_DATA_ISSHOWVOICE, roomVMLiveIsShowVoice);

                if (roomVMLiveIsShowVoice != null) {
                    // read roomVM.liveIsShowVoice.getValue()
                    roomVMLiveIsShowVoiceGetValue = roomVMLiveIsShowVoice.getValue();
                }

                // read ViewDataBinding.safeUnbox(roomVM.liveIsShowVoice.getValue())
                roomVMLiveIsShowVoiceGetValueSafeUnbox = ViewDataBinding.safeUnbox(roomVMLiveIsShowVoiceGetValue);
                // read !ViewDataBinding.safeUnbox(roomVM.liveIsShowVoice.getValue())
                roomVMLiveIsShowVoiceGetValueSafeUnboxRoomVMLiveIsShowVoiceGetValueSafeUnboxBoolean0 = !roomVMLiveIsShowVoiceGetValueSafeUnbox;

                if ((dirtyFlags & 0x4a10L) != 0) {
                    // Voice hidden sets 0x10000, which triggers the reply read below; voice shown
                    // sets 0x8000, and no block tests that bit.
                    if (roomVMLiveIsShowVoiceGetValueSafeUnboxRoomVMLiveIsShowVoiceGetValueSafeUnboxBoolean0) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 0x4a00 leaves out the reply bit, so a reply-only change does not recompute the
                // input and voice views.
                if ((dirtyFlags & 0x4a00L) != 0) {
                    // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(roomVM.liveIsShowVoice.getValue()))
                    roomVMLiveIsShowVoiceGetValueSafeUnboxBoolean0 = ViewDataBinding.safeUnbox(roomVMLiveIsShowVoiceGetValueSafeUnboxRoomVMLiveIsShowVoiceGetValueSafeUnboxBoolean0);
                }
            }
        }
        // When voice is shown, this block is skipped, the reply LiveData is neither read nor
        // re-registered, and the not-null flag stays false.
        if ((dirtyFlags & 0x10000L) != 0) {

            if (roomVM != null) {
                // read roomVM.liveReplyMessage
                roomVMLiveReplyMessage = roomVM.getLiveReplyMessage();
            }
            updateLiveDataRegistration(LIVE_DATA_REPLYMESSAGE, roomVMLiveReplyMessage);

            if (roomVMLiveReplyMessage != null) {
                // read roomVM.liveReplyMessage.getValue()
                roomVMLiveReplyMessageGetValue = roomVMLiveReplyMessage.getValue();
            }

            // read roomVM.liveReplyMessage.getValue() != null
            roomVMLiveReplyMessageGetValueNotNull = roomVMLiveReplyMessageGetValue != null;
        }
        // Runs only when send is hidden, as selected by the 0x4904 block above.
        if ((dirtyFlags & 0x40000L) != 0) {

            if (roomVM != null) {
                // read roomVM.liveIsUserClient
                roomVMLiveIsUserClient = roomVM.getLiveIsUserClient();
            }
            updateLiveDataRegistration(LIVE_DATA_ISUSERCLIENT, roomVMLiveIsUserClient);

            if (roomVMLiveIsUserClient != null) {
                // read roomVM.liveIsUserClient.getValue()
                roomVMLiveIsUserClientGetValue = roomVMLiveIsUserClient.getValue();
            }

            // read ViewDataBinding.safeUnbox(roomVM.liveIsUserClient.getValue())
            roomVMLiveIsUserClientGetValueSafeUnbox = ViewDataBinding.safeUnbox(roomVMLiveIsUserClientGetValue);
        }

        // Example: voice hidden and a reply present gives true. With voice shown, the reply was
        // never read and the result is false whatever the reply holds.
        if ((dirtyFlags & 0x4a10L) != 0) {
            // reply layout shows only when the voice panel is hidden and a reply message exists
            roomVMLiveIsShowVoiceRoomVMLiveReplyMessageGetValueNotNullBooleanFalse = roomVMLiveIsShowVoiceGetValueSafeUnboxRoomVMLiveIsShowVoiceGetValueSafeUnboxBoolean0 ? roomVMLiveReplyMessageGetValueNotNull : false;
        }
        if ((dirtyFlags & 0x4904L) != 0) {
            // gift button shows only when send is hidden and the user is a client
            roomVMLiveIsUserClientGetValueSafeUnboxRoomVMLiveIsUserClientGetValueSafeUnboxBoolean0 = roomVMLiveIsShowSendGetValueSafeUnboxRoomVMLiveIsShowSendGetValueSafeUnboxBoolean0 ? roomVMLiveIsUserClientGetValueSafeUnbox : false;
        }

        // Only a full rebind carries 0x4000, so the debounced unlock click handler is attached
        // once and not on each LiveData change.
        if ((dirtyFlags & 0x4000L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.unlockButton, unlockClickListener);
        }
        if ((dirtyFlags & 0x4808L) != 0) {
            // The two views are opposites: a locked input shows unlockButton and hides
            // inputLockLayout, and an unlocked input does the reverse.
            CommonBindingExt.visible(this.unlockButton, roomVMLiveIsInputLockGetValueSafeUnbox);
            CommonBindingExt.visible(this.inputLockLayout, roomVMLiveIsInputLockGetValueSafeUnboxRoomVMLiveIsInputLockGetValueSafeUnboxBoolean0);
        }
        if ((dirtyFlags & 0x4840L) != 0) {
            // The whole bean is passed, null when the LiveData is empty or the vm is null. The
            // four text and icon fields are set in the same pass.
            CommonBindingExt.visibleForAnyEmpty(this.reportLayout, roomVMLiveIMCustomReportBeanGetValue);
            CommonBindingExt.loadAvatar(this.vAIvReportIcon, roomVMLiveIMCustomReportBeanIcon, null, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.vATvReportContent, roomVMLiveIMCustomReportBeanDesc);
            TextViewBindingAdapter.setText(this.vATvReportSend, roomVMLiveIMCustomReportBeanButton);
            TextViewBindingAdapter.setText(this.vATvReportTitle, roomVMLiveIMCustomReportBeanTitle);
        }
        if ((dirtyFlags & 0x4a10L) != 0) {
            CommonBindingExt.visible(this.replyLayout, roomVMLiveIsShowVoiceRoomVMLiveReplyMessageGetValueNotNullBooleanFalse);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {
            // Voice shown hides the text input, marks the voice icon selected and shows the voice
            // text view; voice hidden does the reverse.
            CommonBindingExt.visible(this.vAEtInput, roomVMLiveIsShowVoiceGetValueSafeUnboxBoolean0);
            CommonBindingExt.selected(this.vAIvVoice, roomVMLiveIsShowVoiceGetValueSafeUnbox);
            CommonBindingExt.visible(this.vATvVoice, roomVMLiveIsShowVoiceGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            TextViewBindingAdapter.setText(this.vAEtInput, roomVMLiveInputMsgGetValue);
        }
        if ((dirtyFlags & 0x4904L) != 0) {
            // Uses the value from the send-hidden branch, so the gift icon is hidden whenever send
            // is shown.
            CommonBindingExt.visible(this.vAIvGift, roomVMLiveIsUserClientGetValueSafeUnboxRoomVMLiveIsUserClientGetValueSafeUnboxBoolean0);
        }
        if ((dirtyFlags & 0x4820L) != 0) {
            CommonBindingExt.visible(this.vAIvShowEdit, roomVMLiveIsShowEditBtnGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x4880L) != 0) {
            CommonBindingExt.visible(this.vATvGuideLine, roomVMLiveIsCanSendMessageGetValueSafeUnboxBoolean0);
        }
        // 0x4804 leaves out the user-client bit, so a user-client change re-reads send visibility
        // but does not update the send button itself.
        if ((dirtyFlags & 0x4804L) != 0) {
            CommonBindingExt.visible(this.vATvSend, roomVMLiveIsShowSendGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x6802L) != 0) {
            // Runs when the adapter, vm or item list changes, passing the current adapter together
            // with the list that was read; a null list is passed as is.
            RecyclerViewExtKt.setMultiAdapter(this.vAutoRv, adapter, roomVMLiveItemListGetValue, null, Boolean.FALSE, null);
        }
        // The emptiness-based visibility uses only menuList (mask 0x5000), while the adapter call
        // below also runs when the menu adapter changes (0x5400).
        if ((dirtyFlags & 0x5000L) != 0) {
            CommonBindingExt.visibleForAnyEmpty(this.vRvMenu, menuList);
        }
        if ((dirtyFlags & 0x5400L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvMenu, menuAdapter, menuList, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a setter or a LiveData change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough here, because 0x4000 is part of every update
            // mask and so covers any bits it replaces.
            mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ViewKeys.menuAdapter == variableId) {
            setMenuAdapter((IMMenuAdapter) variable);
        }
        else if (ViewKeys.vm == variableId) {
            setVm((IMChatRoomVM) variable);
        }
        else if (ViewKeys.menuList == variableId) {
            // The cast is unchecked; the list's element type is not verified.
            setMenuList((List<java.lang.Object>) variable);
        }
        else if (ViewKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(IMChatRoomVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // The vm bit 0x800 is part of every LiveData mask, so a new vm re-reads and
            // re-registers all ten LiveData fields except the two that depend on a branch. Those
            // are reached only through their branch bits.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding's own vm property, separate from rebinding the views.
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public void setMenuList(List MenuList) {
        this.mMenuList = MenuList;
        synchronized (this) {
            // The menuList bit drives both the menu visibility (0x5000) and the menu adapter
            // (0x5400) updates.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(ViewKeys.menuList);
        super.requestRebind();
    }

    @Override
    public void setMenuAdapter(IMMenuAdapter MenuAdapter) {
        this.mMenuAdapter = MenuAdapter;
        synchronized (this) {
            // Only the menu adapter update checks this bit; the menu visibility does not.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(ViewKeys.menuAdapter);
        super.requestRebind();
    }

    @Override
    public void setAdapter(ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // The adapter bit appears only in the item-list masks (0x6802), so it re-reads the
            // item list along with the adapter.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LIVE_DATA_INPUTMSG :
                return onChangeVmLiveInputMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case LIVE_DATA_ITEMLIST :
                return onChangeVmLiveItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case LIVE_DATA_ISSHOWSEND :
                return onChangeVmLiveIsShowSend((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case LIVE_DATA_ISINPUTLOCK :
                return onChangeVmLiveIsInputLock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case LIVE_DATA_REPLYMESSAGE :
                return onChangeVmLiveReplyMessage((androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.IMCloudCustomReplyMessage>) object, fieldId);
            case LIVE_DATA_ISSHOWEDITBTN :
                return onChangeVmLiveIsShowEditBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case LIVE_DATA_REPORTBEAN :
                return onChangeVmLiveIMCustomReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.IMCustomReportBean>) object, fieldId);
            case LIVE_DATA_ISCANSENDMESSAGE :
                return onChangeVmLiveIsCanSendMessage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case LIVE_DATA_ISUSERCLIENT :
                return onChangeVmLiveIsUserClient((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case LIVE_DATA_ISSHOWVOICE :
                return onChangeVmLiveIsShowVoice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmLiveInputMsg(androidx.lifecycle.MutableLiveData<java.lang.String> LiveInputMsg, int fieldId) {
        // Only a whole-object change (_all) marks the field dirty. A true return tells the caller
        // a rebind is needed, and any other fieldId is ignored.
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiveItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> LiveItemList, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLiveIsShowSend(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsShowSend, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLiveIsInputLock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsInputLock, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLiveReplyMessage(androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.IMCloudCustomReplyMessage> LiveReplyMessage, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLiveIsShowEditBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsShowEditBtn, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLiveIMCustomReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.IMCustomReportBean> LiveIMCustomReportBean, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLiveIsCanSendMessage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsCanSendMessage, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLiveIsShowVoice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsShowVoice, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                    // ISSHOWVOICE is id 9, so its bit is 0x200; the user-client handler below uses
                    // id 8 and bit 0x100.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLiveIsUserClient(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsUserClient, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        IMChatRoomVM vm = mVm;
        // The vm is read once into a local and checked for null, so a click while no vm is set
        // does nothing.
        if (vm != null) {
            vm.onUnlockClick(callbackArg_0);
        }
    }
}
