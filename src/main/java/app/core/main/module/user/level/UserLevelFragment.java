package app.core.main.module.user.level;

/**
 * A main-screen tab page that shows the user's level: the host asks it to reload the level when the
 * signed-in user or the user's VIP state changes.
 */
public interface UserLevelFragment {
    void requestUserLevelData(boolean refresh);
}
