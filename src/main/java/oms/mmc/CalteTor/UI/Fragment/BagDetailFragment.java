/*
 * Shows the detail of one bag. onCreate copies an image resource id and a message out of the
 * fragment arguments into fields, and onCreateView reads those fields to fill the inflated layout.
 * It then starts an animation on the panel and sends taps on that panel to the host
 * BagDetailActivity's buyBag.
 */
package oms.mmc.CalteTor.UI.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import oms.mmc.CalteTor.UI.Activity.BagDetailActivity;
import oms.mmc.liba_fudai.R;

public class BagDetailFragment extends Fragment {
    public int imageResId;
    public String message;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, because bundle is used without a
        // null check. Missing keys fall back to 0 for the image and an empty message.
        Bundle bundle = getArguments();
        imageResId = bundle.getInt("bagImageImageId", 0);
        message = bundle.getString("bagMessages", "");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is null, so the view is not attached here; the fragment framework adds the
        // returned view to the container.
        View view = inflater.inflate(R.layout.caltetor_item_bag_detail, null, false);
        ImageView imageView = view.findViewById(R.id.bag_detail_image);
        imageView.setImageResource(imageResId);

        // 创建动画对象，并传入动画 XML 资源
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fb_detail_bai);
        LinearLayout xuyuanpai = view.findViewById(R.id.img_xuyuanpai);
        // 开始动画
        xuyuanpai.startAnimation(animation);
        xuyuanpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the host is a different activity, or the fragment is detached and
                // getActivity returns null, the instanceof test fails and the tap does nothing.
                if (getActivity() instanceof BagDetailActivity) {
                    ((BagDetailActivity) getActivity()).buyBag();
                }
            }
        });
        TextView textView = view.findViewById(R.id.textview_bag_message);
        textView.setText(message);
        return view;
    }
}
