/*
 * Shows the yearly (liu nian) fortune pages as tabs and handles payment for them, in the same way
 * as the 2015 screen but using 2016 resources and tags. initData loads the tab titles, and
 * setupPager hands them to LiuNianPagerAdapter. A tab change reloads the matching
 * YunshiFragment2016 page. Pages ask for payment by posting the 2016 pay-click tag. The activity
 * builds an order from the stored person map, and on success posts the 2016 succeed tag back to
 * the pages. The tags differ from the 2015 ones, so the two screens never handle each other's
 * events.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.pay.PayResultListener;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.EightCharsState;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.YunshiFragment2016;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.BaziDataHelper;
import oms.mmc.dramevex.plug.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class YunchengLiuNianActivity extends BaseTopBarActivity implements PayResultListener {
    /**
     * Titles for the pager tabs, read from the 2016 title array. This field must be set before
     * setupPager runs.
     */
    private String[] titles;

    @Override
    protected final void initData() {
        super.initData();
        this.titles = getResources().getStringArray(R.array.eightcharacters_2016yunshi_title);
    }

    @Override
    protected final void setupPager() {
        this.viewPager.setAdapter(new LiuNianPagerAdapter(this, getSupportFragmentManager(), this.titles));
        this.viewPager.setCurrentItem(0);
    }

    @Override
    protected final void onTabChanged(int i) {
        super.onTabChanged(i);
        // Looks up the page through the static YunshiFragment2016 by the same index the tab
        // reports. The pager adapter must order its pages the same way.
        YunshiFragment2016.getFragment(i).reload();
    }

    /**
     * Comes from the DRAMEVEX_ACTIVITY_GO_EXTRA intent extra and may be null. It is passed to pay
     * without checking.
     */
    private PrizeTrans prizeTrans;
    public EightCharsState payPresenter;

    @Override
    protected void setupTopTitle(TextView view) {
        view.setText(BaseLingJiApplication.d().getResources().getString(R.string.eightcharacters_liunian_yunshi));
    }

    @Override
    protected void setupTopRightBottom(Button btn) {
        super.setupTopRightBottom(btn);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onPayBtnClick receive the 2016 click tag. It must stay paired with
        // unregister in onDestroy, or the bus keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        // This activity is the pay listener, so payment outcomes return to the three callbacks
        // below.
        payPresenter = new EightCharsState(getActivity(), this);
        prizeTrans = getIntent().getParcelableExtra("DRAMEVEX_ACTIVITY_GO_EXTRA");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the static page state on back. onDestroy repeats this so that every exit path
        // resets it.
        YunshiFragment2016.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YunshiFragment2016.clear();
        EventBus.getDefault().unregister(this);
        // Static release of shared payment state, done after the activity has left the bus.
        EightCharsState.release();
    }

    /**
     * Runs on the main thread only for events posted with exactly this tag.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "yunshi2016_fragment_to_activity_pay_btn_click")
    public void onPayBtnClick(PayEvent event) {
        // The order is built from the person map at click time, and prizeTrans is passed along
        // unchanged.
        payPresenter.pay(getActivity(), EightCharsState.createOrder(getActivity(), BaziDataHelper.getPersonMap(getActivity())), prizeTrans);
    }

    @Override
    public final void onPaySuccess(String str) {
        // Tells the pages that payment succeeded, using a tag distinct from the click tag.
        EventBus.getDefault().post(new PayEvent(), "yunshi2016_activity_to_fragment_pay_succeed");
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
        // All activity results are forwarded to payPresenter once the base class has handled them.
        payPresenter.handleActivityResult(requestCode, resultCode, data);
    }

}
