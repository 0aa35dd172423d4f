package app.common.home.feature.user.message;

/**
 * The main screen's message tab page: asked to fetch the new-user messages again after the
 * new-user gift dialog was shown to a newly signed-in user.
 */
public interface UserMessageFragment {
    void requestNewUserMessage();
}
