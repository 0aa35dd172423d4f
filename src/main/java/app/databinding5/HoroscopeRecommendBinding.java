/*
 * Abstract binding for the lj_adapter_home_horoscope_res_recommend layout, holding four card
 * images, a divider view, a record text view, a container typed as ConstraintLayout, a
 * LinearLayout and the nested title binding. The constructor only stores the views it is given,
 * and finding them is left to the data-binding library through inflateInternal and bind. Two
 * inflate overloads and one bind overload fall back to DataBindingUtil's default component, and
 * their deprecated counterparts do the work with this layout's id.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HoroscopeRecommendBinding extends ViewDataBinding {
    public final AppCompatImageView card1View;
    public final AppCompatImageView card2View;
    public final AppCompatImageView card3View;
    public final AppCompatImageView card4View;
    public final HomeTitleBinding homeTitleLayout;
    public final View lineCardView;
    public final AppCompatTextView recordView;
    public final ConstraintLayout recyclerView;
    public final LinearLayout vLlFortune;

    /**
     * Every field is final and assigned once here, so callers read the views directly instead of
     * searching the hierarchy.
     */
    public HoroscopeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView card1View, AppCompatImageView card2View, AppCompatImageView card3View,
        AppCompatImageView card4View, HomeTitleBinding homeTitleLayout, View lineCardView,
        AppCompatTextView recordView, ConstraintLayout recyclerView, LinearLayout vLlFortune) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card1View = card1View;
        this.card2View = card2View;
        this.card3View = card3View;
        this.card4View = card4View;
        this.homeTitleLayout = homeTitleLayout;
        this.lineCardView = lineCardView;
        this.recordView = recordView;
        this.recyclerView = recyclerView;
        this.vLlFortune = vLlFortune;
    }

    public static HoroscopeRecommendBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HoroscopeRecommendBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, a non-null root only supplies layout params; with true, the
        // inflated view is also added to root.
        return ViewDataBinding.<HoroscopeRecommendBinding>inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_res_recommend, root, attachToRoot, component);
    }

    public static HoroscopeRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HoroscopeRecommendBinding inflate(LayoutInflater inflater,
        Object component) {
        // No parent is given, so the root's layout attributes are not applied until the caller
        // adds it to a parent.
        return ViewDataBinding.<HoroscopeRecommendBinding>inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_res_recommend, null, false, component);
    }

    public static HoroscopeRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HoroscopeRecommendBinding bind(View view, Object component) {
        // The result is cast to this class, so the view must come from this layout.
        return (HoroscopeRecommendBinding)bind(component, view, R.layout.lj_adapter_home_horoscope_res_recommend);
    }
}
