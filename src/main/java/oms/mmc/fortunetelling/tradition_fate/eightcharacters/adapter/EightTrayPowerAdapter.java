/*
 * Binds a list of PowerBean items to rows through g_2, in the same way as the calculate list. a
 * returns the row layout, and convertData sets each row's icon and name from one bean. The icon
 * comes from a bundled drawable when powerImgId is non-zero, or otherwise from powerImgUrl via
 * ImageLoader2.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter;

import android.app.Activity;

import java.io.Serializable;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.dramevex.plug.R;

import p.a.h.a.e.g_2;
import p.a.h.a.e.h_2;

/**
 * 权威机构、名人适配器
 */
public class EightTrayPowerAdapter extends g_2<EightTrayPowerAdapter.PowerBean>
{

	public EightTrayPowerAdapter(Activity context, List<PowerBean> data)
	{
		super(context, data);
	}

	@Override
	public int a(int position)
	{
		return R.layout.dramevex_plug_adapter_eight_tray_power;
	}

	@Override
	public void convertData(h_2 holder, PowerBean powerBean, int position)
	{
		// A bean with powerImgId 0 loads powerImgUrl, showing the grey placeholder until it
		// arrives. A non-zero id is applied directly and the URL is ignored.
		if (powerBean.powerImgId == 0)
		{
			ImageLoader2.getInstance().loadUrlImage(a_5, powerBean.powerImgUrl, holder.getImageView(R.id.iv_power_icon), R.drawable.ysf_image_placeholder_grey);
		} else
		{
			holder.getImageView(R.id.iv_power_icon).setImageResource(powerBean.powerImgId);
		}
		holder.getTextView(R.id.tv_power_name).setText(powerBean.powerName);
	}

	/**
	 * Plain Serializable holder whose public fields are what convertData reads.
	 */
	public static class PowerBean implements Serializable
	{
		public String powerImgUrl;
		public int powerImgId;
		public String powerName;

		public PowerBean(String powerImgUrl, int powerImgId, String powerName)
		{
			this.powerImgUrl = powerImgUrl;
			this.powerImgId = powerImgId;
			this.powerName = powerName;
		}

		public int getPowerImgId()
		{
			return powerImgId;
		}

		public String getPowerImgUrl()
		{
			return powerImgUrl;
		}

		public String getPowerName()
		{
			return powerName;
		}

		public void setPowerImgId(int powerImgId)
		{
			this.powerImgId = powerImgId;
		}

		public void setPowerImgUrl(String powerImgUrl)
		{
			this.powerImgUrl = powerImgUrl;
		}

		public void setPowerName(String powerName)
		{
			this.powerName = powerName;
		}
	}
}
