/*
 * Shows one fragment, supplied by a subclass, inside a container layout with the top bar hidden.
 * onCreate sets the layout, then loadMainFragment puts the fragment from getMainFragment (by
 * default createFragment, which returns null) into main_container. Activity results are passed on
 * to the fragments in main_container and menu_container.
 */
package app.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ui.base.BaseBarActivity;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.R;

public abstract class FragmentContainerActivity extends BaseBarActivity {

    /**
     * 需要加载的Fragment
     *
     * @return BaseFragment
     */
    public BaseFragment getMainFragment() {
        // Subclasses may override either method; overriding this one bypasses createFragment.
        return createFragment();
    }

    /** The fragment to show, under the name the older screens give it (none by default). */
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_plug_container_layout);
        getTopBarView().setVisibility(View.GONE);
        // Runs after setContentView because the transaction needs main_container in the layout.
        loadMainFragment();
    }

    /**
     * 加载Fragment
     */
    public final void loadMainFragment() {
        BaseFragment mainFragment = getMainFragment();
        // With the default null fragment no transaction is made and the container stays empty.
        if (mainFragment == null) {
            return;
        }
        final String fragmentTag = mainFragment.getClass().getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, mainFragment, fragmentTag);
        // The commit runs later and adds no back stack entry, so Back does not undo it.
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Either container may be empty; each fragment found gets the same request code, result
        // code and data.
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentById(R.id.main_container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        BaseFragment fragment2 = (BaseFragment) fragmentManager.findFragmentById(R.id.menu_container);
        if (fragment2 != null) {
            fragment2.onActivityResult(requestCode, resultCode, data);
        }
    }


}
