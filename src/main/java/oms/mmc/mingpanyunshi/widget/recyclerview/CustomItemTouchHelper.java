package oms.mmc.mingpanyunshi.widget.recyclerview;

import android.support.v7.widget.helper.ItemTouchHelper;

public class CustomItemTouchHelper extends ItemTouchHelper {

    /**
     * Wraps the listener in a CustomItemTouchHelperCallback, which handles drag and swipe.
     */
    public CustomItemTouchHelper(CustomItemTouchHelperCallback.OnItemTouchCallbackListener callbackListener) {
        super(new CustomItemTouchHelperCallback(callbackListener));
    }
}
