/*
 * Shows one comment row: a round head image, a name and the comment text. The constructor inflates
 * the row layout into this view and caches its three children. setData then fills them, handing
 * the head URL to the image loader along with a default icon resource.
 */
package oms.mmc.DaShi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.DaShi.R;
import oms.mmc.fortunetelling.baselibrary.widget.RoundImageView;

/****
 * 卜者评论view
 */
public class DaShiCommentView extends RelativeLayout{

    private RoundImageView headImage;
    private TextView nameView;
    private TextView contentView;

    /**
     * The only constructor takes attributes, so the view is meant to be created from an XML
     * layout. attachToRoot true makes the inflated children direct content of this view, which the
     * lookups below rely on.
     */
    public DaShiCommentView(Context context, AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.dashi_user_comment_item,this,true);
        headImage = findViewById(R.id.dashi_head);
        nameView = findViewById(R.id.dashi_pingji_name);
        contentView = findViewById(R.id.dashi_pingji_content);
    }

    public void setData(String headUrl,String name,String content){
        // Text fields are set directly, while the image is handed to the loader together with the
        // default icon resource.
        ImageLoader2.getInstance().displayImage(getContext(), headUrl, headImage, R.drawable.dramevex_default_icon);
        nameView.setText(name);
        contentView.setText(content);
    }
}
