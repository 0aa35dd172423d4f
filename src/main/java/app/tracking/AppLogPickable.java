/*
 * Marks activities that bound the app logging session; startAppLogPick runs on their creation.
 */
package app.tracking;

public interface AppLogPickable {

    public void startAppLogPick();

}
