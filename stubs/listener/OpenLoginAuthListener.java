// Stand-in for the carrier one-click login SDK (not served): no carrier is reached, so no number is ever fetched and no one is signed in.
package listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
