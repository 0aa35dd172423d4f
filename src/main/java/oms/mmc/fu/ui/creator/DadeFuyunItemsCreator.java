/*
 * Binds one list row of up to three LingFu slots from a LingFuWrapper. bindView finds each slot's
 * box image, name, mark, qing label and xianmian image and passes them to bindItem. bindItem sets
 * visibility, tags, texts and a state-dependent box image, or hides the slot when its item is
 * null. Clicks on a box or qing label come back through onClick, which reads the LingFu from the
 * view tag and forwards it to the ItemActions listener.
 */
package oms.mmc.fu.ui.creator;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

import oms.mmc.app.adapter.BaseItemCreator;
import oms.mmc.util.ViewFinder;
import oms.mmc.fu.util.FuUtils;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.dramevex.plug.R;

public final class DadeFuyunItemsCreator extends BaseItemCreator implements View.OnClickListener {

	/**
	 * This must be non-null whenever a slot is clicked or a tip is due, because onClick and
	 * bindItem call it without a check.
	 */
	private ItemActions listener = null;

	public DadeFuyunItemsCreator(ItemActions listener) {
		this.listener = listener;
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fy_layout_dadefuyun_items, null);
	}

	@Override
	public final void bindView(View view, int row, Object data) {
		LingFuWrapper wrapper = (LingFuWrapper) data;
		super.bindView(view, row, wrapper);
		ImageView leftBoxImageView = ViewFinder.findView(view, R.id.fy_dadefuyun_item_box_left);
		ImageView centreBoxImageView = ViewFinder.findView(view, R.id.fy_dadefuyun_item_box_centre);
		ImageView rightBoxImageView = ViewFinder.findView(view, R.id.fy_dadefuyun_item_box_right);

		TextView leftTextView = ViewFinder.findView(view, R.id.fy_dadefuyun_item_box_name_left);
		TextView centreTextView = ViewFinder.findView(view, R.id.fy_dadefuyun_item_box_name_centre);
		TextView rightTextView = ViewFinder.findView(view, R.id.fy_dadefuyun_item_box_name_right);

		ImageView leftMarkImageView = ViewFinder.findView(view, R.id.fy_dadefuyun_marks_left);
		ImageView centreMarkImageView = ViewFinder.findView(view, R.id.fy_dadefuyun_marks_centre);
		ImageView rightMarkImageView = ViewFinder.findView(view, R.id.fy_dadefuyun_marks_right);

		TextView leftQingTextView = ViewFinder.findView(view, R.id.fy_dadefuyun_item_qing_left_text);
		TextView centreQingTextView = ViewFinder.findView(view, R.id.fy_dadefuyun_item_qing_centre_text);
		TextView rightQingTextView = ViewFinder.findView(view, R.id.fy_dadefuyun_item_qing_right_text);

		ImageView leftXianMianImageView = ViewFinder.findView(view, R.id.fy_dadefuyun_xianmain_left);
		ImageView centerXianMianImageView = ViewFinder.findView(view, R.id.fy_dadefuyun_xianmain_center);
		ImageView rightXianMianImageView = ViewFinder.findView(view, R.id.fy_dadefuyun_xianmain_right);

		bindItem(leftBoxImageView, leftXianMianImageView, leftTextView, leftMarkImageView, leftQingTextView, wrapper.left);
		bindItem(centreBoxImageView, centerXianMianImageView, centreTextView, centreMarkImageView, centreQingTextView, wrapper.centre);
		bindItem(rightBoxImageView, rightXianMianImageView, rightTextView, rightMarkImageView, rightQingTextView, wrapper.right);
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		// bindItem tagged these views with the slot's item, so the cast yields the LingFu shown
		// there.
		if (id == R.id.fy_dadefuyun_item_box_left || id == R.id.fy_dadefuyun_item_box_centre || id == R.id.fy_dadefuyun_item_box_right) {
			listener.onBoxClick((LingFu) v.getTag());
		} else if (id == R.id.fy_dadefuyun_item_qing_left_text || id == R.id.fy_dadefuyun_item_qing_centre_text || id == R.id.fy_dadefuyun_item_qing_right_text) {
			listener.onQingClick((LingFu) v.getTag());
		}
	}

	private void bindItem(ImageView boxImageView, ImageView xianImageView, TextView nameTextView, ImageView markImageView, TextView qingTextView, LingFu fu) {
		// Empty slots drop the listener so a recycled view cannot report a stale tag.
		boxImageView.setOnClickListener(fu == null ? null : this);
		qingTextView.setOnClickListener(fu == null ? null : this);
		if (fu != null) {
			boxImageView.setVisibility(View.VISIBLE);
			nameTextView.setVisibility(View.VISIBLE);
			qingTextView.setVisibility(View.VISIBLE);
			markImageView.setVisibility(View.VISIBLE);

			boxImageView.setTag(fu);
			qingTextView.setTag(fu);
			nameTextView.setTag(fu);
			nameTextView.setText(String.valueOf(fu.fuName));

			// The cast needs the name view's parent to be a FrameLayout. Missing params are
			// replaced with wrap-content.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) nameTextView.getLayoutParams();
			if (params == null) {
				params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			}
			// Type 7 with id 3, 4, 6 or 7 gets the name background, a dp5 bottom margin and 18 px
			// bottom padding on the box. Other items clear the background and padding and use the
			// large margin. Both branches set every value, so a recycled row does not keep the
			// other style.
			if (fu.getType() == 7 && (fu.getId() == 3 || fu.getId() == 4 || fu.getId() == 6|| fu.getId() == 7 )) {
				nameTextView.setBackgroundResource(R.drawable.fy_fu_name_bg);
				params.bottomMargin =(int) nameTextView.getContext().getResources().getDimension(R.dimen.oms_mmc_dp5);
				boxImageView.setPadding(0, 0, 0, 18);
			} else {
				nameTextView.setBackgroundResource(0);
				params.bottomMargin = (int) nameTextView.getContext().getResources().getDimension(R.dimen.oms_mmc_large);
				boxImageView.setPadding(0, 0, 0, 0);
			}
			nameTextView.setLayoutParams(params);

			if (fu.list != null && fu.list.size() != 0) {
				// The tip shows only when the item's id equals FuUtils.tipFuId and its list holds
				// exactly one entry. The id is compared without the type. Any match with a
				// non-empty list resets tipFuId to -1, so the tip is offered at most once per set
				// id.
				if (fu.getId() == FuUtils.tipFuId) {
					if (fu.list.size() == 1) {
						listener.showTip(qingTextView);
					}
					FuUtils.tipFuId = -1;
				}
				qingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				qingTextView.setText(R.string.fy_dade_qing_more);
			} else {
				qingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				qingTextView.setText(R.string.fy_dade_qing);
			}

			// Box image precedence is jiachi, then kaiguang, then qingfu, then the initial state.
			// Type 7 ids 3, 4, 6 and 7 use their own qing drawables whether or not the item is
			// qingfu. Under jiachi, ids 3, 6 and 7 reuse their kai drawables while id 4 has
			// jia_hejia.
			if (!fu.isJiachi()) {
				if (!fu.isKaiguang()) {
					if (fu.isQingfu()) {
						if (fu.getType() == 7 && fu.getId() == 4) {
							boxImageView.setImageResource(R.drawable.fy_dade_box_status_qing_hejia);
						} else if (fu.getType() == 7 && fu.getId() == 3) {
							boxImageView.setImageResource(R.drawable.fy_dade_box_status_qing_geren);
						} else if (fu.getType() == 7 && fu.getId() == 6) {
							boxImageView.setImageResource(R.drawable.fy_dade_box_status_qing_cy);
						} else if (fu.getType() == 7 && fu.getId() == 7) {
							boxImageView.setImageResource(R.drawable.fy_dade_box_status_qing_ll);
						} else {
							boxImageView.setImageResource(R.drawable.fy_dade_box_status_qing);
						}
					} else {
						if (fu.getType() == 7 && fu.getId() == 4) {
							boxImageView.setImageResource(R.drawable.fy_dade_box_status_qing_hejia);
						} else if (fu.getType() == 7 && fu.getId() == 3) {
							boxImageView.setImageResource(R.drawable.fy_dade_box_status_qing_geren);
						} else if (fu.getType() == 7 && fu.getId() == 6) {
							boxImageView.setImageResource(R.drawable.fy_dade_box_status_qing_cy);
						} else if (fu.getType() == 7 && fu.getId() == 7) {
							boxImageView.setImageResource(R.drawable.fy_dade_box_status_qing_ll);
						} else {
							boxImageView.setImageResource(R.drawable.fy_dade_box_status_init);
						}
					}
				} else {
					if (fu.getType() == 7 && fu.getId() == 4) {
						boxImageView.setImageResource(R.drawable.fy_dade_box_status_kai_hejia);
					} else if (fu.getType() == 7 && fu.getId() == 3) {
						boxImageView.setImageResource(R.drawable.fy_dade_box_status_kai_geren);
					} else if (fu.getType() == 7 && fu.getId() == 6) {
						boxImageView.setImageResource(R.drawable.fy_dade_box_status_kai_cy);
					} else if (fu.getType() == 7 && fu.getId() == 7) {
						boxImageView.setImageResource(R.drawable.fy_dade_box_status_kai_ll);
					} else {
						boxImageView.setImageResource(R.drawable.fy_dade_box_status_kai);
					}
				}
			} else {
				if (fu.getType() == 7 && fu.getId() == 4) {
					boxImageView.setImageResource(R.drawable.fy_dade_box_status_jia_hejia);
				} else if (fu.getType() == 7 && fu.getId() == 3) {
					boxImageView.setImageResource(R.drawable.fy_dade_box_status_kai_geren);
				} else if (fu.getType() == 7 && fu.getId() == 6) {
					boxImageView.setImageResource(R.drawable.fy_dade_box_status_kai_cy);
				} else if (fu.getType() == 7 && fu.getId() == 7) {
					boxImageView.setImageResource(R.drawable.fy_dade_box_status_kai_ll);
				} else {
					boxImageView.setImageResource(R.drawable.fy_dade_box_status_jia);
				}
			}

			// 处理new,mian,hot
			boolean notShowXianMain = true;
			// Later flags overwrite the mark image, so hot wins over free and free wins over new;
			// an item that is both new and free shows the free mark.
			if (fu.isNew()) {
				notShowXianMain = false;
				markImageView.setImageResource(R.drawable.fy_dade_new);
			}
			if (fu.isFree()) {
				notShowXianMain = false;
				markImageView.setImageResource(R.drawable.fy_dade_mian);
			}
			if (fu.getMaskHot()) {
				notShowXianMain = false;
				markImageView.setImageResource(R.drawable.fy_dade_hot);
			}

			// The mark was made visible above, so an item with no flag must hide it again on a
			// recycled row.
			if(notShowXianMain) {
				markImageView.setVisibility(View.INVISIBLE);
			}
		} else {
			// GONE removes the box's space, while INVISIBLE keeps the layout space of the texts
			// and mark.
			boxImageView.setVisibility(View.GONE);
			nameTextView.setVisibility(View.INVISIBLE);
			markImageView.setVisibility(View.INVISIBLE);
			qingTextView.setVisibility(View.INVISIBLE);
			xianImageView.setVisibility(View.GONE);
		}
	}

	public static interface ItemActions {
		void onQingClick(LingFu fu);

		void onBoxClick(LingFu fu);

		void showTip(View textView);
	}

	/**
	 * Holds one row's three items; any of them may be null to leave that slot empty.
	 */
	public static class LingFuWrapper implements Serializable{
		private static final long serialVersionUID = -7337211965015140861L;
		public LingFu left;
		public LingFu centre;
		public LingFu right;

		@Override
		public String toString() {
			return "LingFuWrapper [left=" + left + ", centre=" + centre + ", right=" + right + "]";
		}
	}

}
