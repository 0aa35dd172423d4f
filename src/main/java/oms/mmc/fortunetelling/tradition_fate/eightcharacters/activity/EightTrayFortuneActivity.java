/*
 * Shows the stored person's name and formatted birth date in a header and lets a tap on that
 * header open ChoiceActivity to pick a person. The header is read again on every resume. The class
 * hands its base MVP activity a BaziPaipanPresenterImpl and itself as the view. initView must run
 * before initListener and refreshPerson, because both use the fields it fills. The presenter
 * callbacks do nothing on this screen.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import oms.mmc.fortunetelling.baselibrary.bean.MasterListBean;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.dramevex.plug.R;

import p.a.h.a.d.BaseMvpActivity;
import p.a.h.h.a.d.BaziPaipanPresenter;
import p.a.h.h.a.d.BaziPaipanView;
import p.a.h.h.a.i.BaZiOrderManager;
import p.a.h.h.a.i.BaZiPerson;
import p.a.h.h.a.j.BaziPaipanPresenterImpl;
import p.a.h.h.a.k.BaziTextUtil;
import p.a.i0.OnCouponClickListener;

public class EightTrayFortuneActivity extends BaseMvpActivity<BaziPaipanView, BaziPaipanPresenter> implements BaziPaipanView {

    public ConstraintLayout userLayout;
    public ImageView noUserImage;
    public TextView nameText;
    public TextView timeText;
    public BaZiPerson person;

    /**
     * Dispatches on view id, but initListener registers only cl_user with it on this screen.
     */
    public OnCouponClickListener clickListener = new OnCouponClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.cl_user) {
                Intent intent = new Intent(EightTrayFortuneActivity.this, ChoiceActivity.class);
                intent.putExtra("isGoMain", false);
                // ChoiceActivity starts on top without finishing this screen, so onResume runs
                // again on return and refreshPerson shows the new choice.
                startActivity(intent);
            } else if (v.getId() == R.id.iv_mzfx) {

            } else if (v.getId() == R.id.iv_ycys) {

            }
        }
    };

    @Override
    public BaziPaipanPresenter createPresenter() {
        return new BaziPaipanPresenterImpl();
    }

    @Override
    public BaziPaipanView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dramevex_plug_activity_eight_tray_fortune;
    }

    /**
     * Fills the view fields; initListener and refreshPerson dereference them, so this must run
     * first.
     */
    @Override
    public void initView() {
        userLayout = findViewById(R.id.cl_user);
        noUserImage = findViewById(R.id.iv_no_user);
        nameText = findViewById(R.id.tv_name);
        timeText = findViewById(R.id.tv_time);
    }

    @Override
    public void initListener() {
        userLayout.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading here rather than once in initData keeps the header in step with a person
        // chosen in ChoiceActivity.
        refreshPerson();
    }

    public final void refreshPerson() {
        // A null result means no person is stored; the placeholder image is shown and name and
        // time are cleared.
        person = BaZiOrderManager.getPerson(this, true);
        if (person == null) {
            noUserImage.setVisibility(View.VISIBLE);
            nameText.setText("");
            timeText.setText("");
        } else {
            noUserImage.setVisibility(View.GONE);

            nameText.setText(person.getContact().getName());

            // Birth time counts as unknown only when getDefaultHour is exactly "yes"; any other
            // value, null included, gives false, and calling equals on the literal keeps a null
            // from throwing.
            boolean unknownBirthTime = "yes".equals(person.getContact().getDefaultHour());
            timeText.setText(BaziTextUtil.getGongliStr(getActivity(), person.getContact().getBirthday(), unknownBirthTime));
        }
    }

    @Override
    public void loadDataFail() {

    }

    @Override
    public void requestShanCeDataSuccess(MasterListBean.DataBean bean) {

    }
}
