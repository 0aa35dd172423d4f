package pay;

import java.util.HashMap;


/**
 * The init, billing, query and unsubscribe methods receive the raw SDK return codes; the success
 * and failure results come from the parent interface.
 */
public interface PayCallback extends PayCallback2 {
    /**
     * 可以获取初始化执行后的返回值
     *
     * @param code 返回码
     */
    public void onInitFinish(String code);

    /**
     * 可以获取订购执行后的返回值
     *
     * @param code 返回码
     * @param info 具体描述的封装结果
     */
    public void onBillingFinish(String code, HashMap<String, Object> info);

    /**
     * @param code 返回码
     */
    public void onQueryFinish(String code, HashMap<String, Object> info);

    /**
     * @param code 返回码
     */
    public void onUnsubscribeFinish(String code);

    /**
     * 在运营商认可的界面加载前调用
     */
    public void onBeforeApply();

    /**
     * 在运营商认可的界面回收后调用
     */
    public void onAfterApply();

    /**
     * 在内容下载前调用
     */
    public void onBeforeDownload();

    /**
     * 在内容下载完毕后调用
     */
    public void onAfterDownload();
}
