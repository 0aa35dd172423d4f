/*
 * Binds a list of CalculateBean items to rows through the g_2 base class. The constructor hands
 * the Activity and list to g_2, a supplies the row layout, and convertData fills one row's icon,
 * content text and two count labels from one bean. Each bean picks its own icon source: a bundled
 * drawable when calculateImgId is non-zero, otherwise a remote image loaded from calculateImgUrl.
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
 * 测算列表适配器
 */
public class EightTrayCalculateAdapter extends g_2<EightTrayCalculateAdapter.CalculateBean>
{

	public EightTrayCalculateAdapter(Activity context, List<CalculateBean> data)
	{
		super(context, data);
	}

	/**
	 * Returns the same layout for every position; the position argument is not read.
	 */
	@Override
	public int a(int position)
	{
		return R.layout.dramevex_plug_adapter_eight_tray_calculate;
	}

	@Override
	public void convertData(h_2 holder, CalculateBean calculateBean, int position)
	{
		// An id of 0 means there is no bundled drawable. For example, a bean built with id 0 and a
		// URL gets its icon from ImageLoader2, with the grey placeholder shown meanwhile. Any
		// non-zero id is set directly, and the URL is then never read.
		if (calculateBean.calculateImgId == 0)
		{
			ImageLoader2.getInstance().loadUrlImage(a_5,calculateBean.calculateImgUrl,holder.getImageView(R.id.iv_icon), R.drawable.ysf_image_placeholder_grey);
		} else
		{
			holder.getImageView(R.id.iv_icon).setImageResource(calculateBean.calculateImgId);
		}
		holder.getTextView(R.id.tv_content).setText(calculateBean.calculateContent);
		// The bean's count strings go in as format arguments to string resources, so the wording
		// around them comes from the resource.
		holder.getTextView(R.id.tv_count_wen).setText(a_5.getString(R.string.dramevex_format_count_wen, calculateBean.calculateCountWen));
		holder.getTextView(R.id.tv_count_comment).setText(a_5.getString(R.string.dramevex_format_count_comment, calculateBean.calculateCountComment));
	}

	/**
	 * convertData reads the public fields directly, so the getters and setters are only a second
	 * way in. Keep calculateImgId at 0 whenever the icon should come from calculateImgUrl.
	 */
	public static class CalculateBean implements Serializable
	{
		public String calculateImgUrl;
		public int calculateImgId;
		public String calculateContent;
		public String calculateCountWen;
		public String calculateCountComment;

		public CalculateBean(String calculateImgUrl, int calculateImgId, String calculateContent, String calculateCountWen, String calculateCountComment)
		{
			this.calculateImgUrl = calculateImgUrl;
			this.calculateImgId = calculateImgId;
			this.calculateContent = calculateContent;
			this.calculateCountWen = calculateCountWen;
			this.calculateCountComment = calculateCountComment;
		}

		public String getCalculateContent()
		{
			return calculateContent;
		}

		public String getCalculateCountComment()
		{
			return calculateCountComment;
		}

		public String getCalculateCountWen()
		{
			return calculateCountWen;
		}

		public int getCalculateImgId()
		{
			return calculateImgId;
		}

		public String getCalculateImgUrl()
		{
			return calculateImgUrl;
		}

		public void setCalculateContent(String calculateContent)
		{
			this.calculateContent = calculateContent;
		}

		public void setCalculateCountComment(String calculateCountComment)
		{
			this.calculateCountComment = calculateCountComment;
		}

		public void setCalculateCountWen(String calculateCountWen)
		{
			this.calculateCountWen = calculateCountWen;
		}

		public void setCalculateImgId(int calculateImgId)
		{
			this.calculateImgId = calculateImgId;
		}

		public void setCalculateImgUrl(String calculateImgUrl)
		{
			this.calculateImgUrl = calculateImgUrl;
		}
	}
}
