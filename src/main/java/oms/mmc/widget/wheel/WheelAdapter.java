package oms.mmc.widget.wheel;

/**
 * Wheel adapter interface
 * 适配类的接口
 * 
 */
public interface WheelAdapter {
    
    /**
     * Gets items count
     * 得到项目的个数
     * @return the count of wheel items
     */
    public int getItemsCount();
    
    /**
     * 得到项目
     * @param index 项目的角标
     * @return the wheel item text
     */
    public String getItem(int index);
    
    /**
     * 最大的长度
     * Gets maximum item length. It is used to determine the wheel width. 
     * If -1 is returned there will be used the default wheel width.
     * 
     * @return the maximum item length or -1
     */
    public int getMaximumLength();
    
}
