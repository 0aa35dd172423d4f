/*
 * Builds request tags and ties them to a host's lifecycle. Each bind overload appends the MD5 hash
 * of a key to one shared tag builder. For Activity or Fragment hosts it also registers a destroy
 * callback that asks RequestManager to cancel by the same raw key, which RequestManager hashes
 * again before cancelling tasks whose tag contains it.
 */
package request;

import android.app.Activity;
import android.app.Fragment;

import util.HashUtils;

import lifecycle.LifecycleCallback;
import lifecycle.LifecycleManager;

public class RequestBinder {


  /**
   * Shared across all bind calls on this binder, so binding twice concatenates two hashes into one
   * tag.
   */
  public StringBuilder tagBuilder = new StringBuilder();

  public RequestSetup bind() {
    return new RequestSetup(this);
  }

  public String obtainTag() {
    return tagBuilder.toString();
  }


  // Requests bound to a host are cancelled when the host is destroyed.
  public RequestSetup bind(final Activity activity) {
    // The host's toString is the key; it is passed raw to cancel because cancel applies the MD5
    // itself.
    final String key = activity.toString();
    tagBuilder.append(HashUtils.md5(key));
    LifecycleManager.getInstance().attach(activity, new LifecycleCallback() {
      @Override
      public void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(key);
      }
    });
    return bind();
  }

  public RequestSetup bind(final androidx.fragment.app.FragmentActivity activity) {
    final String key = activity.toString();
    tagBuilder.append(HashUtils.md5(key));
    LifecycleManager.getInstance().attach(activity, new LifecycleCallback() {
      @Override
      public void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(key);
      }
    });
    return bind();
  }

  public RequestSetup bind(final Fragment fragment) {
    final String key = fragment.toString();
    tagBuilder.append(HashUtils.md5(key));
    LifecycleManager.getInstance().attach(fragment, new LifecycleCallback() {
      @Override
      public void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(key);
      }
    });
    return bind();
  }

  public RequestSetup bind(final androidx.fragment.app.Fragment fragment) {
    final String key = fragment.toString();
    tagBuilder.append(HashUtils.md5(key));
    LifecycleManager.getInstance().attach(fragment, new LifecycleCallback() {
      @Override
      public void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(key);
      }
    });
    return bind();
  }

  /**
   * Only adds the hash; there is no lifecycle hook, so these tasks are not cancelled
   * automatically.
   */
  public RequestSetup bind(String tag) {
    tagBuilder.append(HashUtils.md5(tag));
    return bind();
  }


}
