/*
 * Contract for loading a Post with a completion callback, exposing the current post and passing
 * LockProperties to a registered listener.
 */
package o;

import com.prirero.android.lock.data.LockProperties;

public interface PostLoader {
  void setListener(Listener listener);

  void loadPost(Post post, Callback callback);

  Post currentPost();

  public interface Listener {
    void onLockProperties(LockProperties lockProperties);
  }

  public interface Callback {
    void onComplete();
  }
}
