/*
 * Shows one bag: its image and message come from the arguments bundle in onCreate and are bound to
 * the views in onCreateView, where the wishing-sign image is also given a swinging animation and a
 * click listener. The fragment must be created with an arguments bundle; with none, getArguments
 * returns null and onCreate fails.
 */
package oms.mmc.WishingTree.UI.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.dramevex.plug.R;

/**
 * 包包详情Fragment
 */
public class WishingBarDetailFragment extends Fragment
{
    int imageId;
    String messages;                 // 要显示的内容

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing keys fall back to image id 0 and an empty message rather than failing.
        imageId = bundle.getInt("bagImageImageId", 0);
        messages = bundle.getString("bagMessages", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflating with a null parent means the layout parameters on the XML root are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.wishingtree_item_bar_detail, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.bag_detail_image);         // 包包图片
        imageView.setImageResource(imageId);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.wt_detail_bai);        // 许愿牌的抖动
        ImageView xuyuanpai = (ImageView) view.findViewById(R.id.img_xuyuanpai);
        xuyuanpai.startAnimation(animation);
        xuyuanpai.setOnClickListener(new ImageClickListener(this));

        TextView textView = (TextView) view.findViewById(R.id.textview_bag_message);        // 对应的信息
        textView.setText(messages);
        return view;
    }
}
