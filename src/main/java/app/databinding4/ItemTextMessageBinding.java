/*
 * Binds one text message row from a V2TIMMessage. It shows userLayout or selfLayout by isSelf,
 * shows the progress bar or the failed icon by status, and loads the face URL into both avatars.
 * An isBigMode flag also sets the text size of both message views. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits and
 * reruns only the groups whose inputs changed, and bit 0x10 from invalidateAll forces every group.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMMessage;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;

public class ItemTextMessageBinding extends TextMessageBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // mapBindings finds these eight views by resource id and places them in slots 10–17 of the
    // 18-slot bindings array.
    sViewsWithIds.put(R.id.vLlContent, 10);
    sViewsWithIds.put(R.id.vATvReadSelf, 11);
    sViewsWithIds.put(R.id.tvInvolved, 12);
    sViewsWithIds.put(R.id.reply_layout, 13);
    sViewsWithIds.put(R.id.reply_view, 14);
    sViewsWithIds.put(R.id.reply_voice_view, 15);
    sViewsWithIds.put(R.id.reply_voice_str_view, 16);
    sViewsWithIds.put(R.id.vATvRevoke, 17);
  }

  /**
   * Bits are 0x1 defaultIcon, 0x2 message, 0x4 isBigMode, 0x8 timeStr and 0x10 full rebind. The
   * field starts at -1, and the constructor's invalidateAll replaces that with 16.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayoutCompat rootView;

  public final ConstraintLayout userLayout;

  public final ConstraintLayout selfLayout;

  public final ProgressBar sendingProgress;

  public final AppCompatImageView failedIcon;

  public ItemTextMessageBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public ItemTextMessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[13]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[16]
        , (AppCompatImageView) bindings[15]
        , (AppCompatTextView) bindings[12]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[1]
        , (LinearLayoutCompat) bindings[10]
        );
    this.rootView = (LinearLayoutCompat) bindings[0];
    this.rootView.setTag(null);
    this.userLayout = (ConstraintLayout) bindings[2];
    this.userLayout.setTag(null);
    this.selfLayout = (ConstraintLayout) bindings[5];
    this.selfLayout.setTag(null);
    this.sendingProgress = (ProgressBar) bindings[8];
    this.sendingProgress.setTag(null);
    this.failedIcon = (AppCompatImageView) bindings[9];
    this.failedIcon.setTag(null);
    this.vAIvIconSelf.setTag(null);
    this.vAIvIconUser.setTag(null);
    this.vATvMessageSelf.setTag(null);
    this.vATvMessageUser.setTag(null);
    this.vATvTime.setTag(null);
    setRootTag(root);
    // The full rebind is queued so the first executeBindings sets visibility, avatars, text sizes
    // and time even if no setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field is assigned rather than OR-ed because 0x10 alone selects every group in
        // executeBindings.
        mDirtyFlags = 16L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id returns false. A value of the wrong type, such as a non-Boolean for isBigMode,
    // throws ClassCastException.
    if (ViewKeys.defaultIcon == variableId) {
      setDefaultIcon((Integer) variable);
    }
    else if (ViewKeys.message == variableId) {
      setMessage((V2TIMMessage) variable);
    }
    else if (ViewKeys.isBigMode == variableId) {
      setIsBigMode((Boolean) variable);
    }
    else if (ViewKeys.timeStr == variableId) {
      setTimeStr((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDefaultIcon(Integer DefaultIcon) {
    this.mDefaultIcon = DefaultIcon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewKeys.defaultIcon);
    super.requestRebind();
  }

  @Override
  public void setMessage(V2TIMMessage Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewKeys.message);
    super.requestRebind();
  }

  @Override
  public void setIsBigMode(Boolean IsBigMode) {
    this.mIsBigMode = IsBigMode;
    synchronized(this) {
      // Bit 0x4 reruns only the text-size group, so changing the mode leaves visibility and
      // avatars untouched.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ViewKeys.isBigMode);
    super.requestRebind();
  }

  @Override
  public void setTimeStr(String TimeStr) {
    this.mTimeStr = TimeStr;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(ViewKeys.timeStr);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under one lock keeps the bit of any setter that runs
      // mid-pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer defaultIcon = this.mDefaultIcon;
    V2TIMMessage message = this.mMessage;
    java.lang.Boolean isBigMode = this.mIsBigMode;
    java.lang.String timeStr = this.mTimeStr;
    boolean isMessageSelf = false;
    boolean isMessageIsUserStatus = false;
    boolean messageIsSelf = false;
    boolean messageIsSelfRecevicedMsg = false;
    float vATvMessageUserandroidDimensionSpMessageUser20 = 0f;
    java.lang.String messageFaceUrl = null;
    boolean messageIsSelfSending = false;
    int messageStatus = 0;
    float vATvMessageSelfandroidDimensionSpMessageSelf20 = 0f;

    // Mask 0x13 covers defaultIcon, message and a full rebind, since the avatar needs both the URL
    // and the default icon.
    if ((dirtyFlags & 0x13L) != 0) {



        if (message != null) {
            // read message.faceUrl
            messageFaceUrl = message.getFaceUrl();
        }
    }
    // Mask 0x12 covers message and a full rebind. A null message gives isSelf false and status 0,
    // so userLayout shows and both indicators hide. Example: a self message with status 3 shows
    // selfLayout and failedIcon.
    if ((dirtyFlags & 0x12L) != 0) {
        if (message != null) {
            // read message.isSelf
            messageIsSelf = message.isSelf();
            // read message.status
            messageStatus = message.getStatus();
        }


        // read !message.isSelf
        messageIsSelfRecevicedMsg = !messageIsSelf;
        // read message.status == 1
        messageIsSelfSending = (messageStatus) == (1);
        // read message.status == 3
        isMessageIsUserStatus = (messageStatus) == (3);
    }
    // Mask 0x14 covers isBigMode and a full rebind. safeUnbox turns null into false, so an unset
    // flag picks sp15. Example: isBigMode TRUE gives the sp18 size to both message views.
    if ((dirtyFlags & 0x14L) != 0) {
        // read isBigMode
        isMessageSelf = ViewDataBinding.safeUnbox(isBigMode);
        if((dirtyFlags & 0x14L) != 0) {
            if(isMessageSelf) {
                    dirtyFlags |= 0x140L;
            }
            else {
                    dirtyFlags |= 0xa0L;
            }
        }


        // read isBigMode ? @dimen/sp18 : @dimen/sp15
        vATvMessageUserandroidDimensionSpMessageUser20 = isMessageSelf ? vATvMessageUser.getResources().getDimension(R.dimen.sp18) : vATvMessageUser.getResources().getDimension(R.dimen.sp15);
        // read isBigMode ? @dimen/sp18 : @dimen/sp15
        vATvMessageSelfandroidDimensionSpMessageSelf20 = isMessageSelf ? vATvMessageSelf.getResources().getDimension(R.dimen.sp18) : vATvMessageSelf.getResources().getDimension(R.dimen.sp15);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        CommonBindingExt.visible(this.userLayout, messageIsSelfRecevicedMsg);
        CommonBindingExt.visible(this.selfLayout, messageIsSelf);
        CommonBindingExt.visible(this.sendingProgress, messageIsSelfSending);
        CommonBindingExt.visible(this.failedIcon, isMessageIsUserStatus);
    }
    // Both avatars load the same URL; the layout visibility set just above decides which one is
    // seen.
    if ((dirtyFlags & 0x13L) != 0) {

        CommonBindingExt.loadAvatar(this.vAIvIconSelf, messageFaceUrl, defaultIcon, (true));
        CommonBindingExt.loadAvatar(this.vAIvIconUser, messageFaceUrl, defaultIcon, (true));
    }
    if ((dirtyFlags & 0x14L) != 0) {

        TextViewBindingAdapter.setTextSize(this.vATvMessageSelf, vATvMessageSelfandroidDimensionSpMessageSelf20);
        TextViewBindingAdapter.setTextSize(this.vATvMessageUser, vATvMessageUserandroidDimensionSpMessageUser20);
    }
    // Mask 0x18 covers timeStr and a full rebind, and both the time view's visibility and its text
    // come from timeStr.
    if ((dirtyFlags & 0x18L) != 0) {

        CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
        TextViewBindingAdapter.setText(this.vATvTime, timeStr);
    }
  }
}
