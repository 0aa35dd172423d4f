/*
 * Draws a wishing tree of 11 sign views filled from a JSON string passed in the arguments, plus 8
 * avatar animations laid over the lower signs. onCreate reads the JSON and the effect-name array.
 * onCreateView then collects the views, binds the data, starts the tree's swing and adds a layout
 * listener. bindTreeData fills three tiers: slots 0 to 2 from "high", 3 to 5 from "low_nolive" and
 * 6 to 10 from "low_still". It pads each tier with default bars from WishingBarFactory and stores
 * every bar as its view's tag. startActiveAnimations reads those tags later to decide which
 * avatars to play.
 */
package oms.mmc.WishingTree.UI.Fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.WishingTree.Model.WishingBar;
import oms.mmc.WishingTree.parser.WishingBarConverter;
import oms.mmc.util.AppConfig;
import oms.mmc.dramevex.plug.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 许愿树 Item Fragment
 */
public class WishingtreeTreeFragment extends Fragment
{
    public String dataJson;              // 要显示的数据

    /**
     * Slot layout: indices 0 to 2 high tier, 3 to 5 "low_nolive", 6 to 10 "low_still". Each view
     * is cast to TextView when its text is set.
     */
    View[] itemViews = new View[11];

    ImageView[] txImages = new ImageView[8];

    /**
     * Each avatar's drawable must be an AnimationDrawable, or the cast in onCreateView throws.
     */
    AnimationDrawable[] txAnims = new AnimationDrawable[8];

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        dataJson = bundle.getString("data");

        // The names are indexed by wishingBarID. Loading them here, before onCreateView, lets
        // bindTreeData use them on first bind.
        effectNames = getActivity().getResources().getStringArray(R.array.wt_gongxiao);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.wishingtree_item_tree, null, false);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.wt_detail_bai);    // 树的摇摆

        // 初始化8个图片动画
        for (int i = 0; i < txImages.length; i++)
        {
            // This relies on the eight avatar ids being consecutive integers starting at
            // wishingtree_img_tx_1.
            ImageView txImage = (ImageView) view.findViewById(R.id.wishingtree_img_tx_1 + i);// 八个头像
            txImages[i] = txImage;
            txAnims[i] = (AnimationDrawable) txImage.getDrawable();
        }

        // 初始化11个 item
        for (int i = 0; i < itemViews.length; i++)
        {
            // This likewise requires the eleven item ids to follow wishingtree_img_1
            // consecutively.
            int id = R.id.wishingtree_img_1 + i;
            View itemView = view.findViewById(id);
            itemViews[i] = itemView;
        }


        // Both view arrays must be filled before this call, because binding hides the avatars and
        // writes into the item views.
        bindTreeData(dataJson);              // 绑定数据

        View imgTree = view.findViewById(R.id.wishingtree_img_12);
        imgTree.startAnimation(animation);
        imgTree.setOnClickListener(new TreeClickListener(this));

        // 计算、调整头像位置
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new TreeLayoutListener(this, view));

        return view;
    }

    String [] effectNames;


    /**
     * 绑定数据
     *
     * @param dataJson
     */
    public final void bindTreeData(String dataJson)
    {
        // 清空数据
        for (int i = 0; i < txImages.length; i++)
        {
            // Every avatar is hidden and stopped on each bind; only startActiveAnimations shows
            // them again.
            txImages[i].setVisibility(View.INVISIBLE);
            txAnims[i].stop();
        }

        JSONArray arr;

        try
        {
            JSONObject json = new JSONObject(dataJson);

            /**--------------高层次许愿牌---------------------------*/
            JSONObject highObj = new JSONObject(json.getString("high"));
            // The "high" value and its "list" are each JSON text inside a string, so both are
            // parsed a second time.
            arr = new JSONArray(highObj.getString("list"));
            int count = arr.length();
            // Entry i goes to slot i. More than three entries spill into the next tier's slots,
            // and a twelfth throws, which lands in the catch and hides every item.
            for (int i = 0; i < count; i++)
            {
                WishingBar bar = WishingBarConverter.parseServer(arr.getString(i));

                if (bar != null)
                {
                    itemViews[i].setTag(bar);

                    ((TextView) itemViews[i]).setText(effectNames[bar.wishingBarID]);
                }
                else
                {
                    itemViews[i].setVisibility(View.INVISIBLE);
                }
            }

            // 我自己的 我没有高层次许愿牌生成默认许愿牌
            for (int i = 0; i < 3 - count; i++)
            {
                WishingBar bar = new WishingBar();

                WishingBar newbar = oms.mmc.WishingTree.helper.WishingBarFactory.createDefault(getActivity(), bar);
                newbar.wishingBarType = 1;
                itemViews[count + i].setTag(newbar);

                ((TextView) itemViews[count + i]).setText(effectNames[newbar.wishingBarID]);
            }

            /**-------------------------分隔线-----------------------------------*/
            // 低层次的 未消失 的许愿牌
            JSONObject lowObj_noLive = new JSONObject(json.getString("low_nolive"));
            arr = new JSONArray(lowObj_noLive.getString("list"));
            int len = arr.length();
            // Entries are shifted by three, so with len 2 they fill slots 3 and 4.
            for (int i = 3; i < len + 3; i++)
            {
                WishingBar bar = WishingBarConverter.parseServer(arr.getString(i - 3));                 // 需转化下

                if (bar != null)
                {
                    itemViews[i].setTag(bar);

                    ((TextView) itemViews[i]).setText(effectNames[bar.wishingBarID]);
                }
                else
                {
                    itemViews[i].setVisibility(View.INVISIBLE);
                }
            }

            // 我自己的 我没有低层次 未消失 许愿牌给我自己的默认许愿牌
            for (int i = 0; i < 6 - (len + 3); i++)
            {
                WishingBar bar = new WishingBar();

                WishingBar newbar = oms.mmc.WishingTree.helper.WishingBarFactory.createDefault(getActivity(), bar);
                newbar.is_buy_return = true;
                itemViews[len + 3 + i].setTag(newbar);

                ((TextView) itemViews[len + 3 + i]).setText(effectNames[newbar.wishingBarID]);
            }

            /**------------分隔线 低层次 已消失 的许愿牌------------------*/
            JSONObject lowObj_Std = new JSONObject(json.getString("low_still"));
            arr = new JSONArray(lowObj_Std.getString("list"));
            int len2 = arr.length();
            // Entries start at slot 6. The padding loop below runs 5 minus len2 times; with len2 2
            // it puts type-0 defaults at slots 8, 9 and 10.
            for (int i = 6; i < len2 + 6; i++)
            {
                WishingBar bar = WishingBarConverter.parseServer(arr.getString(i - 6));// 需转化下
                if (bar != null)
                {
                    itemViews[i].setTag(bar);

                    ((TextView) itemViews[i]).setText(effectNames[bar.wishingBarID]);
                }
                else
                {
                    itemViews[i].setVisibility(View.INVISIBLE);
                }
            }

            // 我自己的 我没有 低层次 已消失 许愿牌给我自己的默认许愿牌
            for (int i = 0; i < 11 - (len2 + 6); i++)
            {
                WishingBar bar = new WishingBar();

                WishingBar newbar = oms.mmc.WishingTree.helper.WishingBarFactory.createDefault(getActivity(), bar);
                newbar.wishingBarType = 0;
                itemViews[len2 + 6 + i].setTag(newbar);

                ((TextView) itemViews[len2 + 6 + i]).setText(effectNames[newbar.wishingBarID]);
            }
        }
        catch (Exception e)
        {
            AppConfig.logError("数据有误，转换数据失败");
            for (int i = 0; i < itemViews.length; i++)
            {
                itemViews[i].setVisibility(View.INVISIBLE);
            }
            e.printStackTrace();
        }
    }

    /**
     * 开启动画
     */
    public final void startActiveAnimations()
    {
        for (int i = 0; i < txImages.length; i++)
        {
            // Avatar i sits over item i + 3, so avatars cover slots 3 to 10. Only avatars 0, 3 and
            // 7 (over slots 3, 6 and 10) are ever started, and only once a bind has tagged their
            // slot.
            WishingBar bar = (WishingBar) itemViews[i + 3].getTag();
            if (bar != null)
            {
                if (i == 0 || i == 3 || i == 7)
                {
                    txImages[i].setVisibility(View.VISIBLE);

                    txAnims[i].start();
                }
            }
        }
    }
}
