/*
 * Binds a layout whose root is a LinearLayout holding a TabLayout and a ViewPager2. inflate builds
 * the view tree and hands it to bind, which looks up both required children by id and wraps them
 * with the root. If either child is missing, bind throws a NullPointerException naming the missing
 * resource, so edits to the layout must keep both ids.
 */
package app.solvetor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.belnetor.R;

public final class ActivitySolveTorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout vTl;
    @NonNull
    public final ViewPager2 vVp2;


    public ActivitySolveTorBinding(@NonNull LinearLayout rootView, @NonNull TabLayout vTl,
                                        @NonNull ViewPager2 vVp2) {
        this.rootView = rootView;
        this.vTl = vTl;
        this.vVp2 = vVp2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySolveTorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySolveTorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lj_hl_activity_festival_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySolveTorBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the id it searched for, which the
        // code after the block turns into the error message.
        missingId:
        {
            id = R.id.vTl;
            TabLayout vTl = ViewBindings.findChildViewById(rootView, id);
            if (vTl == null) {
                break missingId;
            }

            id = R.id.vVp2;
            ViewPager2 vVp2 = ViewBindings.findChildViewById(rootView, id);
            if (vVp2 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; another root type throws
            // ClassCastException.
            return new ActivitySolveTorBinding((LinearLayout) rootView, vTl, vVp2
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
