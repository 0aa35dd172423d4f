package app.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Various utilities for managing Fragments
 */
public class FragmentUtils {

    /**
     * Checks that the object reference is not null.
     *
     * @param object the object to check
     * @param <T>    the type of the object
     * @return the object if it is not null
     * @throws NullPointerException if the object reference was null
     */
    public static <T> T checkNotNull(T object) {
        // Fails at once so a null surfaces here rather than later, far from its source.
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    /**
     * Adds a Fragment to an Activity
     *
     * @param fragmentManager {@link FragmentManager}
     * @param fragment        {@link Fragment}
     * @param frameId         The id of the view into which the Fragment should be placed.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager,
                                             Fragment fragment,
                                             int frameId) {
        // A fresh transaction per call, so each fragment is committed on its own.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // The commit is scheduled, not run at once, and throws if the activity state has already
        // been saved.
        transaction.commit();
    }

    /**
     * Adds a Fragment without a view to an Activity
     *
     * @param fragmentManager {@link FragmentManager}
     * @param fragment        {@link Fragment}
     * @param tag             The tag under which the Fragment is added.
     */
    public static void addNonUIFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, String tag) {
        // With no container id the fragment gets no view and can only be found again by its tag.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, tag);
        transaction.commit();
    }
}
