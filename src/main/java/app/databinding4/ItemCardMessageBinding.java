/*
 * Binds one card message row from a V2TIMMessage. It shows either the self card or the user card
 * by isSelf, shows the progress bar or the failed icon by status, and loads the face URL into both
 * avatars. It also writes titleStr into both card titles and timeStr into the time view. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and reruns only the view updates whose inputs changed, while bit
 * 0x10 from invalidateAll runs them all.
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

public class ItemCardMessageBinding extends AgreeServiceMessageBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // mapBindings looks up these four views by resource id and places them in slots 10–13 of the
    // 14-slot bindings array.
    sViewsWithIds.put(R.id.vLlCardUser, 10);
    sViewsWithIds.put(R.id.user_content_view, 11);
    sViewsWithIds.put(R.id.vLlCardSelf, 12);
    sViewsWithIds.put(R.id.self_content_view, 13);
  }

  /**
   * Bits are 0x1 titleStr, 0x2 defaultIcon, 0x4 message, 0x8 timeStr and 0x10 full rebind. The
   * field starts at -1 with every bit set, and the constructor's invalidateAll replaces that with
   * 16.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayoutCompat rootView;

  public final ConstraintLayout userCardLayout;

  public final AppCompatTextView userTitleView;

  public final ConstraintLayout selfCardLayout;

  public final AppCompatTextView selfTitleView;

  public final ProgressBar sendingProgress;

  public final AppCompatImageView failedIcon;

  public ItemCardMessageBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ItemCardMessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[11]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (LinearLayoutCompat) bindings[12]
        , (LinearLayoutCompat) bindings[10]
        );
    this.rootView = (LinearLayoutCompat) bindings[0];
    // Each mapped view, including those held by the parent class, has its tag cleared once it has
    // been located.
    this.rootView.setTag(null);
    this.userCardLayout = (ConstraintLayout) bindings[2];
    this.userCardLayout.setTag(null);
    this.userTitleView = (AppCompatTextView) bindings[4];
    this.userTitleView.setTag(null);
    this.selfCardLayout = (ConstraintLayout) bindings[5];
    this.selfCardLayout.setTag(null);
    this.selfTitleView = (AppCompatTextView) bindings[7];
    this.selfTitleView.setTag(null);
    this.sendingProgress = (ProgressBar) bindings[8];
    this.sendingProgress.setTag(null);
    this.failedIcon = (AppCompatImageView) bindings[9];
    this.failedIcon.setTag(null);
    this.vAIvIconSelf.setTag(null);
    this.vAIvIconUser.setTag(null);
    this.vATvTime.setTag(null);
    setRootTag(root);
    // A full rebind is queued so the first executeBindings fills every view even if no setter is
    // ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field is assigned rather than OR-ed because 0x10 alone already selects every update
        // group.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The check is made under the lock that the setters and executeBindings also use, so it sees
      // their latest bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id returns false and nothing changes. A value of the wrong type throws
    // ClassCastException at the cast.
    if (ViewKeys.titleStr == variableId) {
      setTitleStr((String) variable);
    }
    else if (ViewKeys.defaultIcon == variableId) {
      setDefaultIcon((Integer) variable);
    }
    else if (ViewKeys.message == variableId) {
      setMessage((V2TIMMessage) variable);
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
  public void setTitleStr(String TitleStr) {
    this.mTitleStr = TitleStr;
    synchronized(this) {
      // Bit 0x1 selects only the title update in executeBindings. The other setters follow the
      // same pattern with 0x2, 0x4 and 0x8.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewKeys.titleStr);
    super.requestRebind();
  }

  @Override
  public void setDefaultIcon(Integer DefaultIcon) {
    this.mDefaultIcon = DefaultIcon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewKeys.defaultIcon);
    super.requestRebind();
  }

  @Override
  public void setMessage(V2TIMMessage Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ViewKeys.message);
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
      // The flags are copied and cleared together under the lock, so a setter that runs during
      // this pass marks its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleStr = this.mTitleStr;
    java.lang.Integer defaultIcon = this.mDefaultIcon;
    V2TIMMessage message = this.mMessage;
    java.lang.String timeStr = this.mTimeStr;
    boolean messageIsSelf = false;
    java.lang.String messageFaceUrl = null;
    boolean messageIsUserCard = false;
    boolean messageIsSelfSending = false;
    boolean messageIsUserStatusFailed = false;
    int messageStatus = 0;

    // Mask 0x16 covers defaultIcon, message and a full rebind. The face URL stays null when
    // message is null.
    if ((dirtyFlags & 0x16L) != 0) {



        if (message != null) {
            // read message.faceUrl
            messageFaceUrl = message.getFaceUrl();
        }
    }
    // Mask 0x14 covers message and a full rebind. A null message leaves isSelf false and status 0,
    // so the user card shows, the self card hides and both indicators hide. Example: a self
    // message with status 1 shows selfCardLayout and sendingProgress and hides userCardLayout and
    // failedIcon.
    if ((dirtyFlags & 0x14L) != 0) {
        if (message != null) {
            // read message.isSelf
            messageIsSelf = message.isSelf();
            // read message.status
            messageStatus = message.getStatus();
        }


        // read !message.isSelf
        messageIsUserCard = !messageIsSelf;
        // read message.status == 1
        messageIsSelfSending = (messageStatus) == (1);
        // read message.status == 3
        messageIsUserStatusFailed = (messageStatus) == (3);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        CommonBindingExt.visible(this.userCardLayout, messageIsUserCard);
        CommonBindingExt.visible(this.selfCardLayout, messageIsSelf);
        CommonBindingExt.visible(this.sendingProgress, messageIsSelfSending);
        CommonBindingExt.visible(this.failedIcon, messageIsUserStatusFailed);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        TextViewBindingAdapter.setText(this.userTitleView, titleStr);
        TextViewBindingAdapter.setText(this.selfTitleView, titleStr);
    }
    // Both avatars get the same URL and default icon; the card visibility set above decides which
    // one is seen.
    if ((dirtyFlags & 0x16L) != 0) {

        CommonBindingExt.loadAvatar(this.vAIvIconSelf, messageFaceUrl, defaultIcon, (true));
        CommonBindingExt.loadAvatar(this.vAIvIconUser, messageFaceUrl, defaultIcon, (true));
    }
    // Mask 0x18 covers timeStr and a full rebind, and both calls take the same timeStr.
    if ((dirtyFlags & 0x18L) != 0) {

        CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
        TextViewBindingAdapter.setText(this.vATvTime, timeStr);
    }
  }
}
