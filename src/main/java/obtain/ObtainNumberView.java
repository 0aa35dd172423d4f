/*
 * View contract that sets or bumps an obtain count, shows, hides and guides the user.
 */
package obtain;

public interface ObtainNumberView {
    void setObtainNumber(int obtainNumber);
    void show();
    void hide();
    void addObtainNumer();
    void guideUser(int guideType);
}
