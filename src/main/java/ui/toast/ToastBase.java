/*
 * An empty subclass of BaseFragmentActivity; it adds no behaviour of its own.
 */
package ui.toast;

import ui.base.BaseFragmentActivity;

public class ToastBase extends BaseFragmentActivity {

}
