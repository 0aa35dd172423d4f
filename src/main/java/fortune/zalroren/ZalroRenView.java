package fortune.zalroren;

import java.util.List;

import mvp.BaseView;
import oms.mmc.fortunetelling.jibai.dao.ZalroRenGongPing;

/**
 * Screen side of ZalroRen; refrestData with isOpen false and a null list means the person has no
 * package.
 */
public interface ZalroRenView extends BaseView {

	void setScoreTv(int score);
	void refrestData(boolean isOpen,List<ZalroRenGongPing> list);
	public void refrestShowAnim(List<ZalroRenGongPing> list);

	@Override
	void setPresenter(Object presenter);

	public void closeLoadDialog();
	public void startLoadDialog();
	
}
