/*
 * View contract that sets or increments the FuDeZhi, obtain, HaiYuan and QiFu counts and guides
 * the user.
 */
package obtain;

public interface FortuneCounterView {
    void setFuDeZhi(int fuDeZhi);
    void setObtainNumber(int obtain);
    void addFuDeZhi(int addFudeZhi);
    void addObtainNumer();
    void addHaiYuanNumber(int addHaiyuanNumber);
    void addQiFuNumber(int addQiFuNumber);
    void guideUser(int guideType);
}
