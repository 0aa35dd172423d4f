/*
 * Connects the return-wish confirm dialog to the screen. Cancel only dismisses the dialog. OK
 * casts the stored object to ListBean and asks the activity to return that wish, so any other type
 * fails the cast.
 */
package oms.mmc.WishingTree.UI.Activity;

import oms.mmc.WishingTree.bean.ListBean;

import platform.shared.wishtree.view.dialog.WishConfirmDialog;

public class ReturnDialogCallback implements WishConfirmDialog.ConfirmListener {

    public final WishActionListener listener;
    public final Object o;

    public ReturnDialogCallback(WishActionListener listener, Object object) {
        this.listener = listener;
        this.o = object;
    }

    @Override
    public void onClickCancel() {
        listener.activity.confirmDialog.dismiss();
    }

    @Override
    public void onClickOk() {
        listener.activity.returnWish((ListBean) o);
    }
}
