/*
 * View binding for a tab layout that holds an icon, a label and an unread-count text under a
 * ConstraintLayout root. It has no variables or dirty tracking. inflate creates the view and hands
 * it to bind, which looks up each of the three children by id and throws if any is missing.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

public final class TabItemBinding2 implements androidx.viewbinding.ViewBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    // views
    public final android.widget.ImageView ivTab;
    public final android.widget.TextView tvTab;
    public final android.widget.TextView tvUnRead;

    public TabItemBinding2(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView ivTab, android.widget.TextView tvTab, android.widget.TextView tvUnRead) {
        this.root = root;
        this.ivTab = ivTab;
        this.tvTab = tvTab;
        this.tvUnRead = tvUnRead;
    }

    public static TabItemBinding2 inflate(android.view.LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static TabItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Always inflates unattached and adds the view by hand. root must be non-null when
        // attachToRoot is true, since addView is called on it.
        final View view = inflater.inflate(oms.mmc.lib_im.R.layout.teacher_main_tab, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static TabItemBinding2 bind(android.view.View view) {
        int id;

            id = oms.mmc.lib_im.R.id.ivTab;
            // findChildViewById searches the given view's descendants for the id.
            android.widget.ImageView ivTab = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ivTab == null) {
                String resourceName = view.getResources().getResourceName(id);
                // A missing child throws NullPointerException naming the resource, so a layout
                // that lacks any of the three ids fails here instead of later.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            id = oms.mmc.lib_im.R.id.tvTab;
            TextView tvTab = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tvTab == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            id = oms.mmc.lib_im.R.id.tvUnRead;
            TextView tvUnRead = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tvUnRead == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

        // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
        return new TabItemBinding2((androidx.constraintlayout.widget.ConstraintLayout) view, ivTab, tvTab, tvUnRead);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
