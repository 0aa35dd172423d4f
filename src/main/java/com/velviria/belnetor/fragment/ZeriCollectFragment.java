/*
 * Shows the saved collection as a pull-to-refresh list. LoadCollectionTask reads every stored
 * entry from ZeriCollectDataManager on a background thread, wraps each one in a ZeriCollectItem
 * and hands the reversed list to the adapter on the UI thread. In edit mode each row shows a
 * checkbox whose state lives in the item's isSelect flag. Calling updateMode(false) deletes every
 * flagged entry from the store and reloads. A per-row delete callback from ZeriResultItemBinder
 * removes one entry from the store and from the adapter at once, with no reload.
 */
package com.velviria.belnetor.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velviria.belnetor.R;
import com.velviria.belnetor.base.fragment.AlcBasePTRListFragment;
import com.velviria.belnetor.bean.ResultData;
import com.velviria.belnetor.bean.ZeriCollectItem;
import com.velviria.belnetor.bean.ZeriType;
import com.velviria.belnetor.database.ZeriCollectDataManager;
import com.velviria.belnetor.util.ZeriResultItemBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 收藏页面.
 */

public class ZeriCollectFragment extends AlcBasePTRListFragment<ZeriCollectItem> {

    /**
     * Read by onUpdateView on every bind, so a change only reaches visible rows after
     * notifyDataSetChanged, which updateMode triggers.
     */
    public boolean editMode = false;//是否是编辑模式


    /**
     * A task instance can run only once, so every load or refresh creates a new one, and each
     * result replaces the adapter's whole data set.
     */
    public class LoadCollectionTask extends AsyncTask<Void, Integer, List<ZeriCollectItem>> {

        @Override
        public List<ZeriCollectItem> doInBackground(Void... voids) {
            ZeriCollectDataManager zdm = ZeriCollectDataManager.getInstance(getActivity());
            List<ResultData.Item> infos = zdm.getInfos();
            List<ZeriCollectItem> result = new ArrayList<>();
            for (ResultData.Item info : infos) {
                ZeriCollectItem item = new ZeriCollectItem();
                item.data = info;
                result.add(item);
            }
            // The list is flipped relative to the order getInfos returns, so [A, B, C] is shown as
            // C, B, A.
            Collections.reverse(result);
            return result;
        }

        @Override
        public void onPostExecute(List<ZeriCollectItem> zeriCollectItems) {
            mAdapter.updateData(zeriCollectItems);
            mAdapter.notifyDataSetChanged();
            // The whole collection arrives in this one pass and loadMore does nothing, so the load
            // is reported complete with page and total both 1.
            onLoadComplete(1, 1);
            if (mAdapter.getCount() == 0) {
                // The empty view is only switched on here; a non-empty result does not switch it
                // off in this method.
                showEmptyView(true);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new LoadCollectionTask().execute();
    }

    @Override
    public void onRefresh() {
        new LoadCollectionTask().execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int position, ZeriCollectItem itemData) {
        View contentView = inflater.inflate(R.layout.alc_zeri_collect_item_layout, null);
        // The inflated row is wrapped in a LinearLayout so the horizontal margins can be applied
        // through LayoutParams, since the row is inflated without a parent.
        ViewGroup reuslt = new LinearLayout(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 17dp is converted to pixels for the current screen; at density 2.0 this gives 34 px on
        // each side.
        params.leftMargin = params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, getResources().getDisplayMetrics());
        reuslt.addView(contentView, params);
        return reuslt;
    }

    @Override
    public void onUpdateView(View convertView, int position, final ZeriCollectItem dataItem) {
        final CheckBox cb = convertView.findViewById(R.id.alc_zeri_collect_item_select_cb);
        if (editMode) {//编辑模式显示cb
            cb.setVisibility(View.VISIBLE);
            // The checkbox state is restored from the item on every bind, so a recycled view does
            // not keep the previous row's tick.
            cb.setChecked(dataItem.isSelect);
        } else {
            cb.setVisibility(View.GONE);
        }
        bindItemView(convertView, position, dataItem, dataItem.data.zeriType);
        // The listener is set again on each bind so it flips the flag of the item now bound, then
        // refreshList redraws the rows.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataItem.isSelect = !dataItem.isSelect;
                refreshList();
            }
        });
    }

    public final void bindItemView(View convertView, int position, final ZeriCollectItem item, ZeriType zeriType) {
        ZeriResultItemBinder bindHelper = new ZeriResultItemBinder(getActivity(), zeriType, true);
        bindHelper.updateItemView(convertView, position, item.data, new ZeriResultItemBinder.CollectionDeleteListener() {
            @Override
            public void delCollection(int postion) {
                ZeriCollectDataManager zdm = ZeriCollectDataManager.getInstance(getActivity());
                // The position reported by the binder is used to look up the adapter item, so the
                // store delete must come before removeData shifts the positions.
                zdm.delete(mAdapter.getItem(postion).data);
                mAdapter.removeData(postion);
                mAdapter.notifyDataSetChanged();
            }
        }, false);
    }


    @Override
    public void loadMore(AbsListView view, int page) {

    }

    @Override
    public void onReleaseView(View convertView, ZeriCollectItem itemData) {

    }


    /**
     * Entering edit mode only redraws with checkboxes. Leaving it deletes every selected entry
     * from the store and reloads if at least one was deleted; otherwise it just redraws with the
     * checkboxes hidden.
     */
    public void updateMode(boolean b) {
        editMode = b;
        if (!editMode) {
            boolean delCollect = false;
            for (ZeriCollectItem zeriCollectItem : mAdapter.getDataSet()) {
                if (zeriCollectItem.isSelect) {
                    ZeriCollectDataManager zdm = ZeriCollectDataManager.getInstance(getActivity());
                    zdm.delete(zeriCollectItem.data);
                    delCollect = true;
                }
            }
            if (delCollect) {
                // The reload rebuilds the list from the store, which drops the deleted rows, and
                // onPostExecute notifies the adapter, so the return skips the notify below.
                new LoadCollectionTask().execute();
                return;
            }
        }

        mAdapter.notifyDataSetChanged();
    }
}
