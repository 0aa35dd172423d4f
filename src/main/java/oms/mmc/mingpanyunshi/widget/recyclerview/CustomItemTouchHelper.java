/*
 * ItemTouchHelper whose drag and swipe handling comes from a CustomItemTouchHelperCallback built
 * around the given listener.
 */
package oms.mmc.mingpanyunshi.widget.recyclerview;

import androidx.recyclerview.widget.ItemTouchHelper;

public class CustomItemTouchHelper extends ItemTouchHelper {

    public CustomItemTouchHelper(CustomItemTouchHelperCallback.OnItemTouchCallbackListener callbackListener) {
        super(new CustomItemTouchHelperCallback(callbackListener));
    }
}
