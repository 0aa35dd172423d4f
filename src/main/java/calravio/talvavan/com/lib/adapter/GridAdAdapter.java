/*
 * Binds each material of a block to an AdLayout cell for the two- and three-column ad grids and
 * the padded two-column grid in CalraVioAdapter. Tapping a cell sends the activity and that
 * material to the shared click listener.
 */
package calravio.talvavan.com.lib.adapter;

import android.app.Activity;
import android.view.View;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.talvavan.com.lib.weight.AdLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import framework.app.base.common.listener.ItemClickListener;

import java.util.List;

public class GridAdAdapter extends BaseQuickAdapter<CalraVioEntity.MaterialBean, BaseViewHolder> {

    public Activity activity;
    public ItemClickListener clickListener;

    public GridAdAdapter(Activity activity, int layoutResId, List<CalraVioEntity.MaterialBean> data, ItemClickListener clickListener) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, CalraVioEntity.MaterialBean item) {
        AdLayout adLayout = helper.getView(R.id.adLayout);
        // The listener is set again on each bind, so a recycled cell always reports the material
        // it currently shows rather than an earlier one.
        adLayout.setData(activity, item);

        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                clickListener.click(activity, item);
            }
        });
    }
}
