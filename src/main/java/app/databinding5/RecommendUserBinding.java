/*
 * Abstract binding for the lj_core_binder_home_new_recommend_user layout, holding three image
 * views, six text views and a divider line. It also declares three variables: a date string, a
 * today string and a RecommendUserItem. The getters return the stored variable fields, while
 * assigning them is left to the abstract setters of a concrete subclass. Static factories inflate
 * the layout or bind an existing view, and the component-free forms delegate to the deprecated
 * ones with DataBindingUtil's default component.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeNewRecommendUserBinder;

public abstract class RecommendUserBinding extends ViewDataBinding {
    public final AppCompatImageView vAIvBg;
    public final AppCompatImageView vAIvDateBg;
    public final AppCompatImageView vAIvIcon;
    public final AppCompatTextView vATvChangeRecord;
    public final AppCompatTextView vATvContent;
    public final AppCompatTextView vATvMoreRead;
    public final AppCompatTextView vATvName;
    public final AppCompatTextView vATvTitle;
    public final AppCompatTextView vATvTodayFortune;
    public final View vViewLine;
    /**
     * The variable fields start null, so the getters below return null until a value is stored.
     */
    public String mDate;
    public HomeNewRecommendUserBinder.RecommendUserItem mItem;
    public String mToday;

    /**
     * Only stores the views it is handed; none of the variable fields is set here.
     */
    public RecommendUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView vAIvBg, AppCompatImageView vAIvDateBg, AppCompatImageView vAIvIcon,
        AppCompatTextView vATvChangeRecord, AppCompatTextView vATvContent,
        AppCompatTextView vATvMoreRead, AppCompatTextView vATvName, AppCompatTextView vATvTitle,
        AppCompatTextView vATvTodayFortune, View vViewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAIvBg = vAIvBg;
        this.vAIvDateBg = vAIvDateBg;
        this.vAIvIcon = vAIvIcon;
        this.vATvChangeRecord = vATvChangeRecord;
        this.vATvContent = vATvContent;
        this.vATvMoreRead = vATvMoreRead;
        this.vATvName = vATvName;
        this.vATvTitle = vATvTitle;
        this.vATvTodayFortune = vATvTodayFortune;
        this.vViewLine = vViewLine;
    }

    /**
     * Declared abstract, so the concrete binding decides how a new date is stored and rebound.
     * getDate reads the mDate field directly.
     */
    public abstract void setDate(String date);

    public String getDate() {
        return mDate;
    }

    public abstract void setItem(HomeNewRecommendUserBinder.RecommendUserItem item);

    public HomeNewRecommendUserBinder.RecommendUserItem getItem() {
        return mItem;
    }

    public abstract void setToday(String today);

    public String getToday() {
        return mToday;
    }

    public static RecommendUserBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendUserBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Uses this layout's id. attachToRoot true adds the inflated view to root, while false
        // only uses root for layout params.
        return ViewDataBinding.<RecommendUserBinding>inflateInternal(inflater, R.layout.lj_core_binder_home_new_recommend_user, root, attachToRoot, component);
    }

    public static RecommendUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendUserBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<RecommendUserBinding>inflateInternal(inflater, R.layout.lj_core_binder_home_new_recommend_user, null, false, component);
    }

    public static RecommendUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendUserBinding bind(View view, Object component) {
        // The cast assumes the view came from this layout, so a binding of another class would
        // fail here.
        return (RecommendUserBinding)bind(component, view, R.layout.lj_core_binder_home_new_recommend_user);
    }
}
