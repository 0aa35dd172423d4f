/*
 * Presenter that forwards publish and photo-upload requests to the data manager and reports each
 * asynchronous result back to the view. The constructor reads the logged-in user id first and then
 * registers itself with the view. publishQingsu sends that user id along with the miss id given
 * through setMissId, so setMissId should run before publishing.
 */
package publish;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.io.File;

import app.login.MsgHandler;
import zalroren.ZalroRenDataManager;
import zalroren.util.ZalrorenViewUtils;

public class PublishPresenterImpl implements PublishPresenter {

  public ZalroRenDataManager model;
  public PublishView view;

  public String userId;
  /**
   * Stays 0 until setMissId is called, and 0 is what publishQingsu sends in that case.
   */
  public long missId;

  public PublishPresenterImpl(ZalroRenDataManager model, PublishView view) {
    this.model = ZalrorenViewUtils.checkNotNull(model);
    this.view = ZalrorenViewUtils.checkNotNull(view);
    loadUserId();
    this.view.setPresenter(this);
  }

  @Override
  public void start() {

  }

  @Override
  public void result(int requestCode, int resultCode) {

  }

  @Override
  public void publishQingsu(String title, String content) {
    model.addQingsuContent(userId, missId, title, content, new ZalroRenDataManager.ResultCallback() {
      @Override
      public void onSuccess(Object obj) {
        view.addSuccess(obj);
      }

      @Override
      public void onFaile(Object msg) {
        view.netWorkError(msg.toString());
      }
    });
  }

  @Override
  public void uploadPhoto(File mFile) {
    model.uploadPhoto(mFile, new ZalroRenDataManager.ResultCallback() {
      @Override
      public void onSuccess(Object obj) {
        view.showPhoto((String) obj);
      }

      @Override
      public void onFaile(Object msg) {
        view.netWorkError(msg.toString());
      }
    });
  }


  @Override
  public void setMissId(long missId) {
    this.missId = missId;
  }


  private void loadUserId() {
    TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
    // With no user info stored, userId stays null and later publishes send null.
    if (userInFo != null) {
      userId = userInFo.getUserId();
    }
  }
}
