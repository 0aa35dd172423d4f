package dramevex.ui;

import androidx.fragment.app.Fragment;

/**
 * 添加/替换Fragment 接口
 */
public interface FragmentNavigator {

    /**
     * Both the one-argument and the named overloads should add to the back stack, matching
     * DramevexUiController.addFragment.
     */
    void addFragment(Fragment fragment);

    void addFragment(Fragment fragment, String addToBackStackName);

    void replaceFragment(Fragment fragment);

    void replaceFragment(Fragment fragment, String addToBackStackName);

}
