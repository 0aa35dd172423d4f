/*
 * Shows the 2015 fortune pages as tabs and starts payment when a page asks for it. The tab titles
 * are read from a string array in initData, and setupPager passes them to Yunshi2015PagerAdapter.
 * The activity and its pages talk over the event bus using two tags. A page posts the pay-click
 * tag, and the activity builds an order from the stored person data and passes it to payPresenter.
 * When payPresenter reports success, the activity posts the succeed tag back to the pages. The
 * activity registers on the bus in onCreate and unregisters in onDestroy, so it only receives
 * events while it is alive.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import oms.mmc.pay.PayResultListener;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.EightCharsState;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.YunshiFragment2015;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.BaziDataHelper;
import oms.mmc.dramevex.plug.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Yuncheng2015Activity extends BaseTopBarActivity implements PayResultListener {
    /**
     * Tab titles, one per pager page. setupPager reads them, so initData must have filled this
     * field first or the adapter gets null.
     */
    private String[] titles;

    @Override
    protected final void initData() {
        super.initData();
        this.titles = getResources().getStringArray(R.array.eightcharacters_2015yunshi_title);
    }

    @Override
    protected final void setupPager() {
        this.viewPager.setAdapter(new Yunshi2015PagerAdapter(this, getSupportFragmentManager(), this.titles));
        this.viewPager.setCurrentItem(0);
    }

    @Override
    protected final void onTabChanged(int i) {
        super.onTabChanged(i);
        // The page to reload is found by tab index through the static
        // YunshiFragment2015.getFragment, not through the adapter, so both must number the pages
        // in the same order.
        YunshiFragment2015.getFragment(i).reload();
    }

    /**
     * Parcelable taken from the launching intent and passed to every pay call as it is. It is null
     * when the intent has no such extra.
     */
    private PrizeTrans prizeTrans;
    public EightCharsState payPresenter;

    @Override
    protected void setupTopTitle(TextView view) {
        view.setText(BaseLingJiApplication.d().getResources().getString(R.string.eightcharacters_2015_yunshi));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Passing this as the listener is what routes onPaySuccess, onPayCancel and onPayFailed
        // back to this activity.
        payPresenter = new EightCharsState(getActivity(), this);
        prizeTrans = getIntent().getParcelableExtra("DRAMEVEX_ACTIVITY_GO_EXTRA");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Static page state is cleared when leaving by back. onDestroy clears it again, so any
        // other way of finishing also resets it.
        YunshiFragment2015.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YunshiFragment2015.clear();
        EventBus.getDefault().unregister(this);
        // A static call, so it releases shared payment state, not just this activity's
        // payPresenter.
        EightCharsState.release();
    }

    /**
     * The tag must match exactly the string the page posts, or clicks are never delivered. MAIN
     * runs the handler on the UI thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "yunshi2015_fragment_to_activity_pay_btn_click")
    public void onPayBtnClick(PayEvent event) {
        // A fresh order is built from the current person map on every click, so a person change
        // between clicks is picked up.
        payPresenter.pay(getActivity(), EightCharsState.createOrder(getActivity(), BaziDataHelper.getPersonMap(getActivity())), prizeTrans);
    }

    @Override
    public final void onPaySuccess(String str) {
        // Success is announced under its own tag, separate from the click tag, so pages do not
        // receive their own pay request back.
        EventBus.getDefault().post(new PayEvent(), "yunshi2015_activity_to_fragment_pay_succeed");
    }

    @Override
    public final void onPayCancel() {
    }

    @Override
    public final void onPayFailed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is forwarded to payPresenter after the base
        // class has seen it.
        payPresenter.handleActivityResult(requestCode, resultCode, data);
    }
}
