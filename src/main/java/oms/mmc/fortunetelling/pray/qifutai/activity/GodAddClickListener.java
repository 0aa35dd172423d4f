/*
 * Handles the intro dialog's add button: it shows the GodListActivity loading dialog and sends
 * RequestAddGod for the chosen position, with AddGodCallback handling the reply.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dialog.GodIntroduceDialog;

public class GodAddClickListener implements GodIntroduceDialog.OnGodAddListener {

  protected final GodListActivity activity;
  protected final God god;

  public GodAddClickListener(final GodListActivity activity, final God god) {
    this.activity = activity;
    this.god = god;
  }

  @Override
  public void onClick(final int position) {
    GodListActivity.getLoadingDialog(activity).show();
    // The position is sent as a string and also given to the callback, which later stores it as
    // the god id.
    GodListActivity.getHttpClient(activity).RequestAddGod(GodListActivity.getUserId(activity), position + "", "", "0", new AddGodCallback(this, position));
  }
}
