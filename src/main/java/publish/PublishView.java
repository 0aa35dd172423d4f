/*
 * Callbacks the publish presenter invokes with a publish result, an uploaded photo string, or
 * error text.
 */
package publish;

import mvp.BaseView;

public interface PublishView extends BaseView<PublishPresenter> {
  void addSuccess(Object obj);

  void showPhoto(String photo);

  void netWorkError(String error);
}
