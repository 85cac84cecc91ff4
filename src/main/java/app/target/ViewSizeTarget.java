/*
 * Supplies Glide's list preloader with one fixed size. A CustomViewTarget bound to a view asks
 * Glide for that view's size. The reported width and height are stored and handed out for every
 * item.
 */
package app.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;

/**
 * Records the size reported for a view and returns a copy of that size for any item.
 */
public class ViewSizeTarget<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {

  // Both may be null.
  public ViewBoundTarget viewBoundTarget;
  @Nullable
  public int[] sizes;

  public ViewSizeTarget(@NonNull View view) {
    this.viewBoundTarget = new ViewBoundTarget(view);
    this.viewBoundTarget.getSize(this);
  }

  /**
   * Without a view, no size is requested until createRequest is called.
   */
  public ViewSizeTarget() {
  }

  @Override
  public void onSizeReady(int width, int height) {
    // After the size arrives the helper target is dropped, so the view is no longer referenced and
    // createRequest will not ask again.
    sizes = new int[] { width, height };
    viewBoundTarget = null;
  }

  @Override
  @Nullable
  public int[] getPreloadSize(@NonNull T resource, int width, int height) {
    // Until a size is reported, the preloader gets null for each item.
    if (sizes == null) {
      return null;
    }

    // A copy is returned so callers cannot change the stored pair.
    return Arrays.copyOf(sizes, sizes.length);
  }

  public void createRequest(@NonNull View view) {
    // Asks only when no size is known and no request is pending, so repeated calls start at most
    // one lookup.
    if (sizes == null && viewBoundTarget == null) {
      viewBoundTarget = new ViewBoundTarget(view);
      viewBoundTarget.getSize(this);
    }
  }

  /**
   * Used only for its size lookup: loaded resources, clears and failures are all ignored.
   */
  public static final class ViewBoundTarget extends CustomViewTarget<View, Object> {
    public ViewBoundTarget(@NonNull View view) {
      super(view);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
      // Do nothing.
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> glideAnimation) {
      // Do nothing.
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
      // Do nothing.
    }
  }
}
