/*
 * Renders the user profile header of the chart screen. render reads a MingPan from the first bean
 * and fills the name, solar and lunar birthdays, the favourable element with its icon and
 * description, and six coloured feature labels. The name and sex icon fall back to the locally
 * logged-in user from the application's user service. The mingPan field is set at the start of
 * render and is read later by switchPropertyDrawable, so that method works only after render has
 * assigned it. The switch-user button only shows a toast.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.MingPanUserInfoProfileModel;
import oms.mmc.mingpanyunshi.util.Const;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class MingPanUserProfileAdapterDelegate extends BaseAdapterDelegate implements View.OnClickListener {

    /**
     * The layout has exactly six label views, so the feature list is always cut or padded to this
     * size.
     */
    private final int labelMaxCount = 6;
    /**
     * This list is refilled on every render from the current MingPan.
     */
    private final ArrayList<String> featureList = new ArrayList<>();
    /**
     * Set by render and read by switchPropertyDrawable; it holds the most recently rendered chart.
     */
    private MingPan mingPan;

    public MingPanUserProfileAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return MingPanUserInfoProfileModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_ming_pan_item_user_info_profile;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder viewHolder) {

        ViewHolder holder = (ViewHolder) viewHolder;

        // getBeans()[0] must be a MingPan; the self and ming_zhu parts are dereferenced below
        // without null checks.
        mingPan = (MingPan) getBeans()[0];

        MingPan.SelfBean self = mingPan.getSelf();

        MingPan.MingZhuBean ming_zhu = mingPan.getMing_zhu();

        //userName 用户姓名
        //birthday 阳历
        //lunar 阴历
        //property 用神
        //desc 用神说明
        switchUserSex(holder); //用户性别 男女
        setUserName(self, holder.userName);
        setText(self.getSolar(), holder.birthday);

        setText(self.getLunar(), holder.lunar);

        // Shown as "name:value", for example "喜用神:金" if the name is 喜用神 and the value is 金.
        setText(ming_zhu.getXi_yong_shen().getName() + ":" + ming_zhu.getXi_yong_shen()
                .getXi_yong_shen(), holder.property);

        // Picks the icon from mingPan.getSelf(), so it relies on mingPan having been set a few
        // lines above.
        switchPropertyDrawable(holder);

        setText(ming_zhu.getXi_yong_shen().getDec(), holder.desc);

        holder.switchUser.setOnClickListener(this);

        // The list is cleared, so it is rebuilt from this chart on every render. Four tags give
        // the four tags plus two empty strings; eight tags give only the first six.
        featureList.clear();
        if (featureList.isEmpty()) {

            if (ming_zhu.getTe_dian().getDec().size() > labelMaxCount) {

                for (int i = 0; i < labelMaxCount; i++) {
                    featureList.add(ming_zhu.getTe_dian().getDec().get(i));
                }

            } else {

                for (int i = 0; i < ming_zhu.getTe_dian().getDec().size(); i++) featureList.add
                        (ming_zhu.getTe_dian().getDec().get(i));

                if (featureList.size() < labelMaxCount) {

                    int residue = labelMaxCount - featureList.size();

                    for (int i = 0; i < residue; i++) {
                        featureList.add("");
                    }
                }
            }

        }

        // Indexes 0 to 5 are always present because the list holds exactly six entries. The empty
        // padding entries are hidden by setTable.
        setTable(holder.featureOne, featureList.get(0), Color.parseColor("#FBE3B0"), Color
                .parseColor("#DB9B0F"));
        setTable(holder.featureTwo, featureList.get(1), Color.parseColor("#D0CDF5"), Color
                .parseColor("#837ADA"));
        setTable(holder.featureThree, featureList.get(2), Color.parseColor("#C5E5F7"), Color
                .parseColor("#3CAAE9"));
        setTable(holder.featureFour, featureList.get(3), Color.parseColor("#E0E9BA"), Color
                .parseColor("#82A109"));
        setTable(holder.featureFive, featureList.get(4), Color.parseColor("#FDCAD8"), Color
                .parseColor("#FF6A91"));
        setTable(holder.featureSix, featureList.get(5), Color.parseColor("#C5E5F7"), Color
                .parseColor("#3CAAE9"));

    }

    /**
     * Hides the label when the text is empty but still applies the tint and text, so a reused view
     * is fully reset. SRC_ATOP paints the color only over the background's non-transparent pixels.
     * The background must be non-null.
     */
    private void setTable(TextView view, String text, int color, int textColor) {
        if (view != null) {

            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

            view.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            view.setTextColor(textColor);
            view.setText(text);
        }
    }

    /**
     * Uses the first available of: the chart's own name; the local user's name; the account prefix
     * string followed by the last four characters of the account, for example "…" + "5678" for an
     * account ending in 5678; or an empty string when no user is logged in.
     */
    private void setUserName(MingPan.SelfBean self, TextView view) {

        UserInfo localUserInfo = BaseLingJiApplication.getApp().getUserInfoService().getLocalUserInfo();

        if (self == null || StringUtils.isEmpty(self.getName())) {

            if (localUserInfo == null) {

                view.setText("");

            } else {

                if (!StringUtils.isEmpty(localUserInfo.getName())) {

                    view.setText(localUserInfo.getName());

                } else {
                    String userAccount = localUserInfo.getUserName();

                    //显示用户账号后四位数字
                    String last4UserAccount = userAccount.substring(userAccount.length() - 4, userAccount.length());

                    view.setText(
                            view.getResources().getString(R.string.dramevex_user_info_empty_user_account_prefix) + last4UserAccount
                    );
                }
            }

        } else {

            view.setText(self.getName());

        }
    }

    /**
     * 根据性别动态切换图标
     *
     * @param holder
     */
    private void switchUserSex(ViewHolder holder) {

        Drawable userSexDrawable;

        // Without a logged-in local user the female icon is shown.
        UserInfo localUserInfo = BaseLingJiApplication.getApp().getUserInfoService().getLocalUserInfo();
        // The raw sex value is mapped through Const.UserGender first; anything other than male,
        // including a missing user, gets the female icon.
        if (localUserInfo != null && Const.UserGender.isMale(Const.UserGender.mapping(localUserInfo.getSex()))) { //男

            userSexDrawable = getContext().getResources().getDrawable(R.drawable
                    .dramevex_ic_destiny_analyze_sex_male);

        } else {
            userSexDrawable = getContext().getResources().getDrawable(R.drawable
                    .dramevex_ic_destiny_analyze_sex_female);
        }

        // setCompoundDrawables uses the drawable's existing bounds, so the bounds are set to the
        // intrinsic minimum size first, or the icon would not show.
        userSexDrawable.setBounds(0, 0, userSexDrawable.getMinimumWidth(), userSexDrawable
                .getMinimumHeight());

        holder.userName.setCompoundDrawables(userSexDrawable, null, null, null);
    }

    /**
     * 根据用神动态切换Icon图标
     *
     * @param holder view holder
     */
    private void switchPropertyDrawable(ViewHolder holder) {
        Drawable drawable;

        //支持属性：jin，mu，shui，huo，tu
        int resId = -1;

        // Maps jin, mu, shui, huo and tu to the gold, wood, water, fire and soil icons; any other
        // value leaves resId at -1.
        if ("jin".equals(mingPan.getSelf().getXi_yong_shen_type())) {
            resId = R.drawable.dramevex_ic_destiny_analyze_property_gold;
        } else if ("mu".equals(mingPan.getSelf().getXi_yong_shen_type())) {
            resId = R.drawable.dramevex_ic_destiny_analyze_property_wood;
        } else if ("shui".equals(mingPan.getSelf().getXi_yong_shen_type())) {
            resId = R.drawable.dramevex_ic_destiny_analyze_property_water;
        } else if ("huo".equals(mingPan.getSelf().getXi_yong_shen_type())) {
            resId = R.drawable.dramevex_ic_destiny_analyze_property_fire;
        } else if ("tu".equals(mingPan.getSelf().getXi_yong_shen_type())) {
            resId = R.drawable.dramevex_ic_destiny_analyze_property_soil;
        }

        // An unknown type clears any icon that was there before, which matters when holders are
        // reused.
        if (resId != -1) {
            drawable = getContext().getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.property.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.property.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Only shows a short toast; no user is switched.
     */
    @Override
    public void onClick(View v) {
        //TODO 用户切换

        Toast.makeText(v.getContext(), "switch user", Toast.LENGTH_SHORT).show();

    }

    /**
     * userName is the only field that is not final; all views are looked up once when the holder
     * is created.
     */
    private static class ViewHolder extends BaseRvViewHolder {

        private final TextView switchUser;
        private final TextView birthday;
        private final TextView property;
        private final TextView lunar;
        private final TextView desc;

        private final TextView featureOne;
        private final TextView featureTwo;
        private final TextView featureThree;
        private final TextView featureFour;
        private final TextView featureFive;
        private final TextView featureSix;
        private TextView userName;

        public ViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.userName);
            switchUser = view.findViewById(R.id.switchUser);
            birthday = view.findViewById(R.id.birthday);
            lunar = view.findViewById(R.id.lunar);
            property = view.findViewById(R.id.property);
            desc = view.findViewById(R.id.desc);
            featureOne = view.findViewById(R.id.featureOne);
            featureTwo = view.findViewById(R.id.featureTwo);
            featureThree = view.findViewById(R.id.featureThree);
            featureFour = view.findViewById(R.id.featureFour);
            featureFive = view.findViewById(R.id.featureFive);
            featureSix = view.findViewById(R.id.featureSix);
        }
    }
}
