/*
 * Shows a grid of reading topics for one stored person and opens the matching analysis screen when
 * an entry is tapped. Entries are built once from resource arrays and marked as paid when their
 * key appears in PayData.PAY_KEY_ITEMS. They are stored in an insertion-ordered map in the order
 * given by a position resource array, and the adapter reads that same array to map grid slots to
 * entries. Tapping a paid entry the person has not bought opens the PayController dialog. When the
 * controller later reports a payment change, the person is reloaded and the first changed key
 * found in this menu is opened. The host activity must forward onActivityResult and onDestroy.
 */
package oms.mmc.fortunetelling.independent.elrevan.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.AnalysisDaShiActivity;
import oms.mmc.fortunetelling.independent.elrevan.LiuNianActivity;
import oms.mmc.fortunetelling.independent.elrevan.MingPanAnalysisActivity;
import oms.mmc.fortunetelling.independent.elrevan.provider.PayController;
import oms.mmc.fortunetelling.independent.elrevan.provider.PayData;
import oms.mmc.fortunetelling.independent.elrevan.provider.Person;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonProvider;

/**
 * 界面的View端 Menu
 */
public class AnalysisMenuView extends LinearLayout implements AdapterView.OnItemClickListener {
    /**
     * Order matters: index i pairs with the i-th title and drawable and becomes that entry's
     * gongPosition, so indices 12 and 13 are the two entries routed to their own screens.
     */
    public static final String[] MENU_ITEMS = new String[]{
            "zishen_zhuangkuang",// 子身家庭状况
            "xiongdi_guanxi",// 兄弟关系
            "hunyin_ganqing",// 婚姻感情
            "zinu_zhuangkuang",// 子女宫状况
            "caiyun_zhuangkuang",// 财运状况
            "jiankang_zhuyi",// 健康注意
            "qianyi_fazhan",// 迁移发展
            "renji_guanxi",// 人际关系
            "shiye_fazhan",// 事业发展
            "tianzhai_jiajing",// 田宅家境
            "jingshen_pinwei",// 精神品味
            "fumu_guanxi",// 父母关系
            "dashi_zengyan",// 大事增验
            "liunian_yunshi"// 流年运势
    };

    private GridView gridView;
    /**
     * Shows payment dialogs and handles their results; it is created in the constructor and
     * receives the host's onActivityResult and onDestroy calls.
     */
    PayController mController;

    private Person mPerson;
    private MingPanMenuAdapter mAdapter;
    /**
     * Maps grid slots to MENU_ITEMS indices loaded from resources; slot n shows the entry for
     * MENU_ITEMS[mPositions[n]].
     */
    private int[] mPositions;

    /**
     * 支付菜单
     */
    private LinkedHashMap<String, MenuData> mMenuDatas;

    private Context mContext;

    public AnalysisMenuView(Context context, int person_id) {
        super(context);
        mContext = context;


        mController = new PayController(mContext);//支付controller

        // The adapter is created inside this call, so it must run before setPersonId, which
        // notifies that adapter.
        initMingPanMenu(mContext);

        // -1 means no person yet; mPerson then stays null until setPersonId is called, and clicks
        // before that are ignored.
        if (person_id != -1) {
            setPersonId(person_id);
        }

        // Registered after the menu map is filled, because the listener looks keys up in that map.
        mController.setOnPayDataChangeListener(mPayDataChangeListener);
    }

    /**
     * Reloads the person first, because goAnalysisView reads mPerson's id and the lock icons
     * depend on that person's purchases. It then opens only the first changed key that is present
     * in the menu, skipping null or unknown keys; if no key matches, nothing opens.
     */
    private PayController.OnPayDataChangeListener mPayDataChangeListener = new PayController.OnPayDataChangeListener() {
        @Override
        public void onPayChange(int person_id, List<String> changeItem) {
            setPersonId(person_id);
            for (int i = 0; i < changeItem.size(); i++) {
                String key = changeItem.get(i);
                if (key == null || !mMenuDatas.containsKey(key)) {
                    continue;
                }
                MenuData data = mMenuDatas.get(key);
                goAnalysisView(data);
                break;
            }
        }
    };

    /**
     * 初始化命盘菜单
     */
    private void initMingPanMenu(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout directly to this view.
        View rootView = inflater.inflate(R.layout.elrevan_plug_mingpan_menu, this);

        mMenuDatas = new LinkedHashMap<String, AnalysisMenuView.MenuData>();
        List<MenuData> temp = new ArrayList<MenuData>();

        // The loop runs over the title array, so it needs at least as many MENU_ITEMS keys and
        // drawables; a longer title array throws ArrayIndexOutOfBoundsException.
        String[] menu_title = getResources().getStringArray(R.array.elrevan_plug_mingpan_menu);
        int[] menu_resouces = new int[]{
                R.drawable.elrevan_plug_menu_00,
                R.drawable.elrevan_plug_menu_01,
                R.drawable.elrevan_plug_menu_02,
                R.drawable.elrevan_plug_menu_03,
                R.drawable.elrevan_plug_menu_04,
                R.drawable.elrevan_plug_menu_05,
                R.drawable.elrevan_plug_menu_06,
                R.drawable.elrevan_plug_menu_07,
                R.drawable.elrevan_plug_menu_08,
                R.drawable.elrevan_plug_menu_09,
                R.drawable.elrevan_plug_menu_10,
                R.drawable.elrevan_plug_menu_11,
                R.drawable.elrevan_plug_menu_12,
                R.drawable.elrevan_plug_menu_13,
        };
        for (int i = 0; i < menu_title.length; i++) {
            temp.add(new MenuData(menu_title[i], MENU_ITEMS[i], i, menu_resouces[i], false));
        }
        //参照支付的id核对一下
        for (MenuData data : temp) {
            // An entry is marked paid on its first key match; entries whose key is not in the pay
            // list stay free.
            for (int i = 0; i < PayData.PAY_KEY_ITEMS.length; i++) {
                if (data.key.equals(PayData.PAY_KEY_ITEMS[i])) {
                    data.isPay = true;
                    break;
                }
            }
        }

        // Each value indexes into temp, and entries go into the map in this order; a repeated
        // value replaces the same key, leaving fewer map entries than positions.
        mPositions = getResources().getIntArray(R.array.elrevan_plug_mingpan_menu_gong_position);
        for (int i = 0; i < mPositions.length; i++) {
            MenuData data = temp.get(mPositions[i]);
            mMenuDatas.put(data.key, data);
        }

        mAdapter = new MingPanMenuAdapter(context);

        gridView = (GridView) rootView.findViewById(R.id.mingpan_grid);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(mAdapter);
    }

    /**
     * Looks the person up by id and redraws the grid so the lock icons match that person's
     * purchases. Both the click handler and getView handle a null person.
     */
    public void setPersonId(int person_id) {
        mPerson = PersonProvider.getPerson(mContext, person_id);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 支付回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host must forward this so the controller can handle the result of the payment
        // screen.
        mController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 支付跳转

        if (mPerson == null) {
            return;
        }
        // position is a grid slot; getItem translates it through mPositions to the entry.
        MenuData data = mAdapter.getItem(position);//此处获取点击item属于gongPosition

        boolean isPay = mPerson.isPayItem(data.key);
        // Only entries marked paid and not yet bought by this person open the payment dialog. The
        // context must be an Activity, or the cast throws ClassCastException.
        if (data.isPay && !isPay) {
            mController.showMultipayDialog((Activity) mContext, mPerson);
        } else {
            goAnalysisView(data);
        }
    }

    /**
     * Routes by gongPosition, which is the entry's MENU_ITEMS index. 12 opens
     * AnalysisDaShiActivity with the title, 13 opens LiuNianActivity without a title, and any
     * other index opens MingPanAnalysisActivity with the index as menu_position. Every route
     * passes the person id and the host's full flag, so mPerson must be non-null.
     */
    private void goAnalysisView(MenuData data) {
        // 大运 流年 特殊跳转
        if (data.gongPosition == 12) {
            // 大运信息
            Intent i = new Intent(mContext, AnalysisDaShiActivity.class);
            i.putExtra("person_id", mPerson.getId());// 用户ID
            i.putExtra("menu_title", data.title);
            i.putExtra("full", getIsScreanFull());
            mContext.startActivity(i);


        } else if (data.gongPosition == 13) {
            // 流年
            Intent i = new Intent(mContext, LiuNianActivity.class);
            i.putExtra("person_id", mPerson.getId());
            i.putExtra("full", getIsScreanFull());
            mContext.startActivity(i);
        } else {
            // 其它都分析第一页
            Intent i = new Intent(mContext, MingPanAnalysisActivity.class);
            i.putExtra("person_id", mPerson.getId());
            i.putExtra("menu_position", data.gongPosition);//点击进行分析只带着宫位去
            i.putExtra("menu_title", data.title);
            i.putExtra("full", getIsScreanFull());
            mContext.startActivity(i);
        }
    }

    public void onDestroy() {
        // Passes the host's destroy call on to the controller.
        mController.onDestroy();
    }

    /**
     * Caches a grid cell's child views in the cell's tag, so recycled cells skip findViewById.
     */
    private class ViewHolder {
        ImageView img;

        TextView text;

        View pay;
    }

    /**
     * One menu entry. isPay marks a topic that has to be bought, while ownership is checked per
     * person through isPayItem.
     */
    private class MenuData {
        String key;//菜单id，用于支付参考

        String title;//菜单标题

        int gongPosition;//当前菜单处于宫位的哪个位置

        int resource;//资源

        boolean isPay;//是否支付 true:支持支付

        public MenuData(String title, String key, int gong_pos, int res, boolean isPay) {
            this.key = key;
            this.title = title;
            this.gongPosition = gong_pos;
            this.resource = res;
            this.isPay = isPay;
        }
    }

    private class MingPanMenuAdapter extends BaseAdapter {

        LayoutInflater inflater;

        MingPanMenuAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The count comes from the map while getItem indexes mPositions, so the two stay in
            // step only when the position array holds distinct indices.
            return mMenuDatas.size();
        }

        @Override
        public MenuData getItem(int position) {
            // Slot to MENU_ITEMS index to key to entry: if mPositions[0] were 4, slot 0 would show
            // the caiyun_zhuangkuang entry.
            String key = MENU_ITEMS[mPositions[position]];
            return mMenuDatas.get(key);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            MenuData data = getItem(position);
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.elrevan_plug_mingpan_menu_item, null);

                vh.img = (ImageView) convertView.findViewById(R.id.menu_item_img);
                vh.text = (TextView) convertView.findViewById(R.id.menu_item_txt);
                vh.pay = (ImageView) convertView.findViewById(R.id.menu_item_pay_img);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            vh.text.setText(data.title);
            vh.img.setImageResource(data.resource);

            // With no person loaded, every paid entry shows the lock image. INVISIBLE hides the
            // image but keeps its layout space.
            boolean isPay = (mPerson == null ? false : mPerson.isPayItem(data.key));
            if (data.isPay && !isPay) {
                vh.pay.setVisibility(View.VISIBLE);
            } else {
                vh.pay.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Reads the host activity's own launch intent, defaulting to false, so its full flag passes
     * through to each opened screen; the context must be an Activity.
     */
    private boolean getIsScreanFull() {
        boolean isFull = ((Activity) mContext).getIntent().getBooleanExtra("full", false);
        return isFull;
    }
}
