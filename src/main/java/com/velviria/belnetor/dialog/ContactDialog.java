/*
 * Shows a translucent dialog whose contact text has a bold, red, underlined clickable run. Tapping
 * that run tries to open an external app through a custom-scheme URI carrying a group key. After
 * the content is set, init sizes the window to a fraction of the screen.
 */
package com.velviria.belnetor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velviria.belnetor.R;

public class ContactDialog extends Dialog {

	public Context context;
	public ContactDialog(Context context) {
		
		super(context, R.style.OMSMMCTRANSLUCENTDialog);
		this.context  = context;
		setContentView(R.layout.alc_yiji_diff_dialog_layout);
        TextView dialogAnalysisContact = findViewById(R.id.dialog_analysis_contact);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the span draws
        // but never fires.
        dialogAnalysisContact.setMovementMethod(LinkMovementMethod.getInstance());
        dialogAnalysisContact.setText(createContactSpan(context.getString(R.string.alc_yiji_declare_contact), new View.OnClickListener() {
			
			@Override
            public void onClick(View arg0) {
				openQqLink("YOUR_QQ_GROUP_KEY");
			}
		}));
        
        init();
        
	}

	public final boolean openQqLink(String key) {
        Intent intent = new Intent();  
        // The key is appended unencoded after the last parameter of the URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    public final SpannableString createContactSpan(String text, View.OnClickListener listener) {
    	int length = text.length();
        SpannableString span = new SpannableString(text);
        // Styles the nine characters that end three before the end of the text. For a 20-character
        // string that is indices 8 to 16 (end 17 exclusive). Text shorter than 12 characters gives
        // a negative start, and setSpan throws.
        span.setSpan(new StyleSpan(Typeface.BOLD), length - 12, length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ContactClickSpan(listener), length - 12, length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
	
    /**
     * Forwards clicks to the wrapped listener and draws its text red and underlined instead of in
     * the theme's link color.
     */
    public static class ContactClickSpan extends ClickableSpan implements View.OnClickListener {
        public final View.OnClickListener listener;

        public ContactClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.RED);
            ds.setUnderlineText(true);
        }
    }
    
    public void init() {
		
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		int diavity = dm.heightPixels;
		int diavitiy2 = dm.widthPixels;

		WindowManager.LayoutParams p = getWindow()
				.getAttributes();
		
		// On a 1920 by 1080 screen this gives a window 1152 pixels high and 864 wide.
		p.height = (int) (diavity * 0.6);
		p.width = (int) (diavitiy2 * 0.8);

		getWindow().setAttributes(p);
	}
}
