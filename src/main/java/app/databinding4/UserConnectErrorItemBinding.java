/*
 * Holds the views of the teacher_item_user_connect_error row layout and the UserConnectRecord
 * shown in it, and offers static factories that inflate or bind that layout and cast the result to
 * this type. The subclass that implements setData decides how the record reaches the views.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.UserConnectRecord;

public abstract class UserConnectErrorItemBinding extends ViewDataBinding {

    //views
	public final View divider;
	public final AppCompatTextView tvCallingTimeKey;
	public final AppCompatTextView tvDateKey;
	public final AppCompatTextView tvStatus;
	public final AppCompatTextView tvTitle;
    // variables
    public UserConnectRecord data;

    /**
     * The subclass passes in views it has looked up; divider is typed as a plain View, and the
     * other fields are text views.
     */
    public UserConnectErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , AppCompatTextView tvCallingTimeKey
        , AppCompatTextView tvDateKey
        , AppCompatTextView tvStatus
        , AppCompatTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tvCallingTimeKey = tvCallingTimeKey;
        this.tvDateKey = tvDateKey;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }


    /**
     * Delegates to the four-argument overload using DataBindingUtil's default component.
     */
    public static UserConnectErrorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent and attachToRoot false, so the caller must add the
     * returned root to a container.
     */
    public static UserConnectErrorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserConnectErrorItemBinding bind(View view, Object component) {
        return (UserConnectErrorItemBinding) ViewDataBinding.bind(component, view, R.layout.teacher_item_user_connect_error);
    }

    /**
     * The deprecated overloads take an explicit binding component; the other overloads pass in
     * DataBindingUtil's default.
     */
    @Deprecated
    public static UserConnectErrorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (UserConnectErrorItemBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_user_connect_error, root,
                        attachToRoot, component);
    }
    @Deprecated
    public static UserConnectErrorItemBinding inflate(LayoutInflater inflater, Object component) {
        return (UserConnectErrorItemBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_user_connect_error, null, false,
                        component);
    }
    /**
     * Wraps an already inflated view of this layout instead of creating a new one.
     */
    public static UserConnectErrorItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * getData only returns the field; the subclass's setData decides whether assigning also
     * triggers a rebind.
     */
    public abstract void setData(UserConnectRecord data);
    public UserConnectRecord getData() {
        return data;
    }
}
