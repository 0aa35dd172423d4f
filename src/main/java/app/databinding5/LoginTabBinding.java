/*
 * View binding for the core_tab_login layout: a FrameLayout root holding one text view for a tab
 * label. inflate defers to bind, which throws NullPointerException naming the id when the text
 * view is missing.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import oms.mmc.fortunetelling.corelibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginTabBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatTextView tvTab;

    public LoginTabBinding(FrameLayout rootView, AppCompatTextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LoginTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginTabBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is then called on it. The
        // parent is still passed to the inflater so the root receives matching layout params.
        View root = inflater.inflate(R.layout.core_tab_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvTab;
            AppCompatTextView tvTab = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTab == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a FrameLayout.
            return new LoginTabBinding((FrameLayout) rootView, tvTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
