/*
 * Application class that inherits all of its behaviour from MMCApplication and adds nothing.
 */
package oms.mmc.WishingTree.App;

import oms.mmc.app.MMCApplication;

public class WishingTreeApplication extends MMCApplication {
}
