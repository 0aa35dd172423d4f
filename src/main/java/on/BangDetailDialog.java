/*
 * Screen-sized dialog that shows one ranking entry's name and content. The close button logs a
 * stat event and then dismisses. The text setters only work once initView has run, which the
 * constructor does.
 */
package on;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.wishtree.R;

public class BangDetailDialog extends ScreenSizeDialog {

    public TextView contentView;
    public TextView nameView;

    public BangDetailDialog(Context context) {
        super(context);



        // Must run after super so the window created by ScreenSizeDialog exists before content is
        // set and views are looked up.
        initView();
    }


    public final void initView() {

        setContentView(R.layout.aldalor_dialog_bang_detail);

        contentView = findViewById(R.id.wt_content_dialog);
        nameView = findViewById(R.id.wt_name_dialog);


        findViewById(R.id.aldalor_bang_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTagUtils.onEvent("心愿树_心愿排行榜_关闭愿望：v1024_xys_xyphb_closeyuanwang");
                dismiss();
            }
        });
    }


    /**
     * The null check only matters if the layout lacks the id. Otherwise initView has already
     * assigned the view.
     */
    public void setConten(String content){
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    public void setName(String bangName){

        if (nameView != null) {
            nameView.setText(bangName);
        }
    }
}
