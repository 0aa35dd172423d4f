/*
 * Presenter contract for the publish screen: publish a title and content, upload a photo, set the
 * miss id.
 */
package publish;

import java.io.File;

import mvp.BasePresenter;

public interface PublishPresenter extends BasePresenter {
  @Override
  void start();

  void result(int requestCode, int resultCode);

  void publishQingsu(String title, String content);

  void uploadPhoto(File file);

  void setMissId(long missId);
}
