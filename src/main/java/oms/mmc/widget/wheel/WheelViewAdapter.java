package oms.mmc.widget.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel Viewadapter interface
 * 滚轮的view的接口
 * 
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * 项目的个数
     * @return the count of wheel items
     */
    public int getItemsCount();
    
    /**
     * 得到项目
     * @param index 角标
     * @param convertView 重复利用的滚轮View
     * @param parent the parent wheel container
     * @return wheel item View
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 项目为空的时候使用的View
     * @param convertView 重复利用的滚轮View
     * @param parent the parent wheel container
     * @return empty item View
     */
    public View getEmptyItem(View convertView, ViewGroup parent);
    
    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * @param observer the object that gets notified when the data set changes.
     */
    public void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     * @param observer the object to unregister.
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
