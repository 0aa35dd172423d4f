/*
 * Abstract data-binding base for the tarot web view layout. It exposes the content container,
 * scroll view and WebView, with no bindable variables. Its static bind and inflate helpers pass
 * the lj_tarot_webview layout id, with the default or a given binding component, to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class TarotWebviewBinding extends ViewDataBinding {

    /**
     * The views arrive already resolved and are stored as given. _localFieldCount sizes the base
     * class's table of observed fields.
     */
    public TarotWebviewBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               LinearLayout llContent,
                               NestedScrollView nestedScrollView,
                               WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.nestedScrollView = nestedScrollView;
        this.webview = webview;
    }

    public static TarotWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TarotWebviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast narrows the base type ViewDataBinding.bind returns, so the view must be the
        // root of lj_tarot_webview.
        return (TarotWebviewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_tarot_webview);
    }

    public static TarotWebviewBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TarotWebviewBinding inflate(LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tarot_webview, root, attachToRoot, bindingComponent);
    }

    public static TarotWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TarotWebviewBinding inflate(LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached, so the root gets no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tarot_webview, null, false, bindingComponent);
    }

    // views
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final WebView webview;
}
