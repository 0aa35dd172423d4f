/*
 * Declares the binding for a conversation list row. It holds an avatar, a status view, and text
 * views for the date, last message, unread count and user name, along with three bound values: the
 * conversation, a name and the user's chat status. The bind and inflate overloads without a
 * component use DataBindingUtil's default one and reach ViewDataBinding.bind or inflateInternal
 * with the teacher_item_conversation layout. A subclass implements the three setters, and each
 * getter returns its field as it stands.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConversationData;
import oms.mmc.lib_im.status.ChatStatusInfo;

public abstract class ItemConversationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivAvatar;

    
    @NonNull
    public final TextView statusView;

    
    @NonNull
    public final AppCompatTextView tvDate;

    
    @NonNull
    public final AppCompatTextView tvMessage;

    
    @NonNull
    public final AppCompatTextView tvUnRead;

    
    @NonNull
    public final AppCompatTextView tvUserName;

    /**
     * These public fields are read back by the getters. Nothing in this class assigns them, so
     * they stay null unless a subclass or caller sets them.
     */
    public ConversationData data;
    public String name;
    public ChatStatusInfo userStatus;

    /**
     * localFieldCount is passed on to ViewDataBinding, which sizes its table of observed fields
     * from it. The four AppCompatTextView arguments share a type, so their order has to match the
     * parameter list.
     */
    public ItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView ivAvatar, TextView statusView, AppCompatTextView tvDate,
                                      AppCompatTextView tvMessage, AppCompatTextView tvUnRead, AppCompatTextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.statusView = statusView;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvUnRead = tvUnRead;
        this.tvUserName = tvUserName;
    }

    
    public static ItemConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from teacher_item_conversation.
        return (ItemConversationBinding) bind(component, view, R.layout.teacher_item_conversation);
    }

    @Deprecated
    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemConversationBinding) inflateInternal(inflater, R.layout.teacher_item_conversation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the row detached, leaving the caller to
        // attach it.
        return (ItemConversationBinding) inflateInternal(inflater, R.layout.teacher_item_conversation,
                null, false, component);
    }


    /**
     * Only declared here. Whether a rebind follows depends on the subclass that implements it.
     */
    public abstract void setData(@Nullable ConversationData data);

    @Nullable
    public ConversationData getData() {
        return data;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return name;
    }

    public abstract void setUserStatus(@Nullable ChatStatusInfo userStatus);

    @Nullable
    public ChatStatusInfo getUserStatus() {
        return userStatus;
    }

}
