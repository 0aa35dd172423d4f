/*
 * Two-button dialog with an optional title and content. The text is applied in onCreate, and empty
 * values keep the layout's own text. The left button dismisses the dialog and then calls the
 * caller's listener; the right button only dismisses.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.DebouncedClickListener;

public class TitleContentDialog extends BaseDialog {
    private Activity activity;
    private String title;
    private String content;
    /**
     * Read when the left button is tapped, so it can be set before or after show().
     */
    private DebouncedClickListener clickKnowListener;

    public TitleContentDialog(Activity context, String title, String content) {
        super(context);
        this.title = title;
        this.activity = context;
        this.content=content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_plug_dialog_change_deng);


        TextView tv_title = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        TextView tv_content = findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }

        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickKnowListener != null) {
                    clickKnowListener.onClick(v);
                }
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling clickKnowListener, so only the left button reports back
                // to the caller.
                dismiss();


            }
        });


    }


    public void setmClickKnowListener(DebouncedClickListener clickKnowListener) {
        this.clickKnowListener = clickKnowListener;
    }
}
