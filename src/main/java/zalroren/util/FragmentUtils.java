/*
 * Adds a fragment to a FragmentManager in its own transaction, after rejecting null arguments with
 * NullPointerException. One variant places the fragment in a container view. The other adds it by
 * tag with no view.
 */
package zalroren.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 用来Fragment的工具类
 */

public class FragmentUtils {

    static public void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int frameId) {
        FragmentUtils.checkNotNull(fragmentManager);
        FragmentUtils.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // frameId must be the id of a container view in the host layout. commit schedules the add
        // rather than running it immediately.
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    static public void addNonUIFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, String tag) {
        FragmentUtils.checkNotNull(fragmentManager);
        FragmentUtils.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With no container, the fragment gets no place in the layout and can be found later by
        // its tag.
        transaction.add(fragment, tag);
        transaction.commit();
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        // Returns the argument so the check can be used inline.
        return reference;
    }
}
