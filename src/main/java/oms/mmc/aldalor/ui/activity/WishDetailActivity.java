package oms.mmc.aldalor.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.aldalor.R;
import oms.mmc.aldalor.dataset.WishDetailDataSet;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import wishbase.BaseWishActivity;

/**
 * A wish's detail: its plate, name and content. WishNavigator opens it with the wish's data set
 * ("data_set") or only its list id ("list_id"); "key_jump_soure" says which screen it came from.
 */
public class WishDetailActivity extends BaseWishActivity {

    public int jumpSource;
    public long listId;
    public WishDetailDataSet dataSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aldalor_activity_wish_detail);
        requestTopView(true);
        jumpSource = getIntent().getIntExtra("key_jump_soure", 0);
        dataSet = (WishDetailDataSet) getIntent().getSerializableExtra("data_set");
        listId = dataSet != null ? dataSet.getListId() : getIntent().getLongExtra("list_id", -1L);
        TextView nameView = findView(R.id.wish_detail_name_tv);
        TextView contentView = findView(R.id.wish_detail_content_tv);
        ImageView plateView = findView(R.id.wish_detail_plate_iv);
        if (dataSet != null) {
            nameView.setText(dataSet.getWishName());
            contentView.setText(dataSet.getWishContent());
            if (dataSet.getWrapper() != null) {
                ImageLoader2.getInstance().loadUrlImage(getActivity(), dataSet.getWrapper().getCoverUrl(), plateView,
                        R.drawable.aldalor_default_ic);
            }
        }
    }
}
