/*
 * A dialog-sized screen lets the user write a post of at most 140 characters and send it through
 * ShareService. onCreate sizes the layout, limits the text box and wires the cancel and send
 * buttons. On send, empty text and a repeat of the last sent text are rejected. Otherwise the send
 * button is locked and the share call runs on a worker thread, with its result handled back on the
 * UI thread. A "y" result records the text, reports success and closes the screen; any other
 * result reports a network error. In both cases the button is restored.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import oms.mmc.service.ShareService;

public class SnsWritingMyFeelings extends Activity {
    /**
     * Static, so it outlives this screen: a later instance still rejects the last text that was
     * sent successfully. It is written only after a "y" result.
     */
    private static String tempString = "";
    /**
     * Sent as the "packageName" entry of the share bundle.
     */
    public static final String PACKAGE_NAME = "oms.mmc.fortunetelling.sns.writingFeeling";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.sns_write_feeling, null);
        ViewGroup.LayoutParams lp = view.getChildAt(0).getLayoutParams();
        // Integer arithmetic truncates the size, e.g. an 800 by 480 display gives the first child
        // 666 high and 400 wide.
        lp.height = d.getHeight() * 5 / 6;
        lp.width = d.getWidth() * 5 / 6;
        // Applies the changed params to the child before the view becomes the content.
        view.updateViewLayout(view.getChildAt(0), lp);
        setContentView(view);
        final EditText weiboText = findViewById(R.id.et_content);
        weiboText.setHint(getString(R.string.WeiBo_text_say) + "（<140字）");
        weiboText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText calls this watcher again, but the text is now exactly 140 long, so the
                // second pass stops. Pasting 150 characters keeps the first 140.
                if (s.length() > 140) {
                    weiboText.setText(s.subSequence(0, 140));
                    // setText moves the cursor, so it is put back at the end of the trimmed text.
                    weiboText.setSelection(140);
                }
            }
        });
        final Button cancalBt = findViewById(R.id.bt_cancel);
        cancalBt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SnsWritingMyFeelings.this.finish();
            }
        });
        final Button loginSubmit = findViewById(R.id.bt_announce);
        loginSubmit.setOnClickListener(new View.OnClickListener() {// 登陆微博事件

                    public void onClick(View v) {
                        final String weiboTextString = weiboText.getText().toString();
                        // The repeat check runs before the empty check but skips an empty box,
                        // so an empty box always shows the input prompt.
                        if (weiboTextString.length() > 0 && (weiboTextString == tempString || weiboTextString.equals(tempString))) {
                            Toast.makeText(getBaseContext(), R.string.messageRepeat, Toast.LENGTH_SHORT).show();
                        } else if (weiboTextString == null || weiboTextString.equals("")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(getBaseContext(), R.string.sns_need_input, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            final Bundle shareBundle = new Bundle();
                            shareBundle.putString("packageName", PACKAGE_NAME);
                            shareBundle.putString("pluginName", getString(R.string.sns_write_feel));
                            shareBundle.putString("content", weiboText.getText().toString());
                            // Marks the button as busy and disables it, so a second tap cannot
                            // start another send while the worker thread runs.
                            loginSubmit.setBackgroundColor(0);
                            loginSubmit.setTextColor(Color.BLACK);
                            loginSubmit.setText(loginSubmit.getText() + "中..");
                            loginSubmit.setEnabled(false);
                            // The network call runs off the UI thread, and every view change goes
                            // back through runOnUiThread.
                            new Thread() {//通信线程，
                                String result = "";

                                public void run() {
                                    result = ShareService.sendTrends(getBaseContext(), shareBundle);
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            if ("y".equals(result)) {
                                                // Recorded only on success, so after a failed send
                                                // the same text can be retried.
                                                tempString = weiboTextString;
                                                Toast.makeText(getBaseContext(), R.string.WeiBo_send_success, Toast.LENGTH_SHORT).show();
                                                SnsWritingMyFeelings.this.finish();
                                            } else Toast.makeText(getBaseContext(), R.string.text_data_network_error, Toast.LENGTH_SHORT).show();
                                            // Runs for both outcomes and copies the cancel
                                            // button's background and text colours to undo the
                                            // busy look.
                                            loginSubmit.setBackgroundDrawable(cancalBt.getBackground());
                                            loginSubmit.setTextColor(cancalBt.getTextColors());
                                            // Cuts the label to its first two characters so the
                                            // "中.." suffix goes, e.g. "AB中.." becomes "AB" again.
                                            loginSubmit.setText(loginSubmit.getText().toString().subSequence(0, 2));
                                            loginSubmit.setEnabled(true);
                                        }

                                    });

                                }
                            }.start();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
