/*
 * Binds the im_activity_teacher_recommend_package layout and holds its tab RecyclerView and
 * ViewPager2 as final fields, which the constructor sets once. Each static inflate or bind
 * overload that takes no binding component gets the default from DataBindingUtil and passes it to
 * the matching overload that does take one. That overload calls ViewDataBinding's inflateInternal
 * or bind with this layout id, so every entry point ends in one of those two calls.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class ActivityTeacherRecommendPackageBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView rvTabs;
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * A concrete subclass calls this with views it has already found, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ActivityTeacherRecommendPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvTabs, androidx.viewpager2.widget.ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTabs = rvTabs;
        this.viewPager2 = viewPager2;
    }

    public static ActivityTeacherRecommendPackageBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeacherRecommendPackageBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.im_activity_teacher_recommend_package, root, attachToRoot, bindingComponent);
    }

    public static ActivityTeacherRecommendPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeacherRecommendPackageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root with attachToRoot false inflates the view detached, so it gets no layout
        // params from a parent.
        return inflateInternal(inflater, R.layout.im_activity_teacher_recommend_package, null, false, bindingComponent);
    }

    public static ActivityTeacherRecommendPackageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeacherRecommendPackageBinding bind(View view, Object bindingComponent) {
        // The cast is needed because the inherited bind returns the base ViewDataBinding type.
        return (ActivityTeacherRecommendPackageBinding)bind(bindingComponent, view, R.layout.im_activity_teacher_recommend_package);
    }
}
