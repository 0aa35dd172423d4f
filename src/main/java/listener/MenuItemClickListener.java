/*
 * Callback that receives a clicked MenuItem and returns a boolean result to its caller.
 */
package listener;

import android.view.MenuItem;

public interface MenuItemClickListener {
    boolean onClick(MenuItem menuItem);
}
