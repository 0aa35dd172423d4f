package com.velviria.talvavan.login.fragment;

import android.app.Activity;

/**
 * Runs a while after the find-password mail has been sent (ForgetPwdEmailFindFragment): the user
 * has read the notice, and the screen closes back to the login.
 */
final class EmailSentTask implements Runnable {

    private final ForgetPwdEmailFindFragment.SendEmailCallback callback;

    EmailSentTask(ForgetPwdEmailFindFragment.SendEmailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Activity activity = callback.fragment().getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
