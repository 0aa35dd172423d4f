/*
 * Opens the change-password screen. Its non-null getFragment makes FragmentDisplayActivity skip
 * the class and argument extras.
 */
package oms.mmc.fortunetelling;

import oms.mmc.app.base.BaseFragment;

/**
 * 修改密码
 * ChangePasswordActivity
 */
public class ChangePasswordActivity extends FragmentDisplayActivity {
    @Override
    public final BaseFragment getFragment() {
        return ChangePasswordFragment.newInstance();
    }
}
