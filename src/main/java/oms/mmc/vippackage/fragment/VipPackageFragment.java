/*
 * Shows three entries for one contact. Each tap starts the matching activity with the contact's
 * id. The id comes from the "personId" argument, read in onViewCreated, and is sent on under the
 * lowercase "personid" key.
 */
package oms.mmc.vippackage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;
import oms.mmc.vippackage.activity.BaZiActivity;
import oms.mmc.vippackage.activity.XingMingActivity;
import oms.mmc.vippackage.activity.ZiWeiActivity;

public class VipPackageFragment extends BaseDrameVexMMCFragment implements View.OnClickListener {
    private String personId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTopView();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout is not attached here and its root parameters are not
        // resolved against a parent.
        View v = inflater.inflate(R.layout.dramevex_vip_main_fragment_layout, null);
        return v;
    }

    private LinearLayout nameLayout;
    private LinearLayout baziLayout;
    private LinearLayout elrevanLayout;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        nameLayout = (LinearLayout) v.findViewById(R.id.dramevex_vip_xingming_layout);
        baziLayout = (LinearLayout) v.findViewById(R.id.dramevex_vip_bazi_layout);
        elrevanLayout = (LinearLayout) v.findViewById(R.id.dramevex_vip_elrevan_layout);

        nameLayout.setOnClickListener(this);
        baziLayout.setOnClickListener(this);
        elrevanLayout.setOnClickListener(this);
        // getArguments() must be non-null, so the fragment has to be created with setArguments, as
        // openVipPackage does. A missing key sends a null id to the activities.
        personId = getArguments().getString("personId");
    }

    @Override
    public String getFragmentName() {
        return "VipPackageFragment";
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the three stored layouts; clicks from any other
        // view are ignored.
        if (v == nameLayout) {
            Intent intent = new Intent(getActivity(), XingMingActivity.class);
            intent.putExtra("personid", personId);
            startActivity(intent);
        } else if (v == baziLayout) {
            Intent intent = new Intent(getActivity(), BaZiActivity.class);
            intent.putExtra("personid", personId);
            startActivity(intent);
        } else if (v == elrevanLayout) {
            Intent intent = new Intent(getActivity(), ZiWeiActivity.class);
            intent.putExtra("personid", personId);
            startActivity(intent);
        }
    }
}
