package com.velviria.talvavan.login.base;

import ui.toast.ToastBase;

/**
 * Base of the login SDK's single-screen activities (register, forget password, profile, …): a
 * fragment activity whose layout holds the LoginTitleBar and the fragment container.
 */
public class BaseLoginActivity extends ToastBase {
}
