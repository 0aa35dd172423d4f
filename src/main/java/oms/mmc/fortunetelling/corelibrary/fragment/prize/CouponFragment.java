package oms.mmc.fortunetelling.corelibrary.fragment.prize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.talvavan.pay.model.CouponModel;

import java.text.DecimalFormat;
import java.util.List;

import adapters.CouponAdapter;
import functions.TwoArgCallback;
import kotlin.Unit;
import oms.mmc.centerservice.manage.CouponAllManage;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * The prize screen's coupon page: the logged-in user's coupons, shown from the cache at once and
 * then refreshed from the server; an empty text when there are none.
 */
public class CouponFragment extends Fragment {

    private CouponAdapter adapter;
    private ListView listView;
    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dramevex_coupon_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.dramevex_coupon_list);
        emptyView = view.findViewById(R.id.dramevex_coupon_empty);
        adapter = new CouponAdapter(new DecimalFormat("0.##"), "¥");
        listView.setAdapter(adapter);
        showCoupons(CouponAllManage.INSTANCE.getCouponModeData());
        CouponAllManage.INSTANCE.refreshCouponData(requireContext(), new TwoArgCallback<Boolean, List<CouponModel>, Unit>() {
            @Override
            public Unit invoke(Boolean success, List<CouponModel> coupons) {
                if (isAdded()) {
                    showCoupons(coupons);
                }
                return Unit.INSTANCE;
            }
        });
    }

    private void showCoupons(List<CouponModel> coupons) {
        adapter.setData(coupons);
        boolean empty = coupons == null || coupons.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
