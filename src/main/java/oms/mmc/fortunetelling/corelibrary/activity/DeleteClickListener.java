package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.corelibrary.db.BookMarkDao;

/**
 * The "confirm" of BookMarkActivity's remove dialog: removes the long-pressed bookmark; the list's
 * cursor re-reads itself on the change.
 */
public class DeleteClickListener implements DialogInterface.OnClickListener {

    public final BookMarkActivity.BookMarkFragment fragment;
    public final int bookMarkId;

    public DeleteClickListener(BookMarkActivity.BookMarkFragment fragment, int bookMarkId) {
        this.fragment = fragment;
        this.bookMarkId = bookMarkId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.getActivity() != null) {
            BookMarkDao.delete(fragment.getActivity(), bookMarkId);
        }
    }
}
