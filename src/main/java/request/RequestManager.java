/*
 * Process-wide registry of running request tasks keyed by tag, used to cancel them all at once or
 * by tag. Tags are matched by substring, so a tag built from several hashes is cancelled by any
 * one of them.
 */
package request;

import util.HashUtils;

import task.RequestTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestManager {


  public Map<String, RequestTask> tasks = new ConcurrentHashMap<>();

  public static RequestManager getInstance() {
    return InstanceHolder.getInstance();
  }


  public void addTask(String tag, RequestTask task) {
    // Tasks with a null or empty tag are never stored and so cannot be cancelled here.
    if (tag != null && !tag.isEmpty()) {
      tasks.put(tag, task);
    }
  }

  // A null tag cancels every task; otherwise only tasks whose tag contains the hash of the given tag.
  public void cancel(Object tag) {
    if (tag == null) {
      for (Map.Entry<String, RequestTask> entry : tasks.entrySet()) {
        entry.getValue().cancel();
      }
      clearTask();
    } else {
      String strTag = HashUtils.md5(tag.toString());
      for (Map.Entry<String, RequestTask> entry : tasks.entrySet()) {
        if (entry.getKey().contains(strTag)) {
          entry.getValue().cancel();
          // Removing while iterating is allowed because ConcurrentHashMap iterators are weakly
          // consistent.
          removeTask(entry.getKey());
        }
      }
    }
  }

  public void clearTask() {
    tasks.clear();
  }

  public void removeTask(String tag) {
    // Removes every key containing the given text, not only an exact match.
    for (Map.Entry<String, RequestTask> entry : tasks.entrySet()) {
      if (entry.getKey().contains(tag)) {
        tasks.remove(entry.getKey());
      }
    }
  }

  public static class InstanceHolder {
    public static RequestManager instance = new RequestManager();

    public static RequestManager getInstance() {
      return instance;
    }
  }

}
