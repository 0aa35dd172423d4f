/*
 * Screen-sized explanation dialog whose single button logs a stat event and closes it. The
 * isShowing check skips dismiss when the dialog is already hidden.
 */
package on;

import android.content.Context;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.wishtree.R;

public class SmallBangDialog extends ScreenSizeDialog {


    public SmallBangDialog(Context context) {
        super(context);
        this.setContentView(R.layout.aldalor_dialog_smbang);
        this.findViewById(R.id.aldalor_bang_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTagUtils.onEvent("心愿树_心愿排行榜_关闭说明：v1024_xys_xyphb_closeshuoming");
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }
}
