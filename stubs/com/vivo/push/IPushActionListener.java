// Stand-in for vivo push (not served): result of turning push on or off (0 = success).
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
