package app.common.label.sync;

import android.content.Context;

import app.common.label.data.manager.LabelManager;

/**
 * Fetches the signed-in user's talisman labels from the server and binds them to the local labels,
 * without a progress dialog. No path for this request is written anywhere in the code, so nothing
 * is sent and nothing is bound (the request's failure branch).
 */
public class UserLabelRequest {
    private static final UserLabelRequest INSTANCE = new UserLabelRequest();

    public static UserLabelRequest getInstance() {
        return INSTANCE;
    }

    public void getAllUserLabelInfoFromNetAndBindLingFuWithOutDialog(Context context, LabelManager labelManager) {
    }
}
