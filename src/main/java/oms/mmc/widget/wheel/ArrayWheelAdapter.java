package oms.mmc.widget.wheel;

import android.content.Context;

/**
 * The simple Array wheel adapter
 * 数组排列的适配器
 * 
 *
 * @param <T> the element type 范型参数
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    
    // items
    /** 参数 */
    private T items[];
    
    /**
     * Constructor
     * @param context the current context
     * @param items T数组
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);
        
        this.items = items;
    }

    /* (non-Javadoc)
     * @see oms.mmc.widget.wheel.AbstractWheelTextAdapter#getItemText(int)
     */
    @Override
    public CharSequence getItemText(int index) {
        // An out-of-range index or an unset array yields null rather than an exception.
        if (items != null && index >= 0 && index < items.length) {
            T item = items[index];
            // CharSequence items are returned as they are so that any styling is kept; other types
            // fall back to toString().
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // A null array counts as an empty wheel.
        return items == null ? 0 : items.length;
    }

    /**
     * 参数设定
     * @param items T数组
     */
	public void setArrayData(T[] items) {
		this.items = items;
		// Listeners are notified after the swap so that they read the new items.
		notifyDataChangedEvent();
	}

}
