package app.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e.f.a.q.j.o;

import java.util.Arrays;

/**
 * Records the size reported for a view and returns a copy of that size for any item.
 */
public class ViewSizeTarget<T> implements e.f.a.e_2.b_2<T>, o {

  // Both may be null.
  public ViewBoundTarget viewBoundTarget;
  @Nullable
  public int[] sizes;

  public ViewSizeTarget(@NonNull View view) {
    this.viewBoundTarget = new ViewBoundTarget(view);
    this.viewBoundTarget.p(this);
  }

  public ViewSizeTarget() {
  }

  @Override
  public void d(int width, int height) {
    sizes = new int[] { width, height };
    viewBoundTarget = null;
  }

  @Override
  @Nullable
  public int[] a(@NonNull T resource, int width, int height) {
    if (sizes == null) {
      return null;
    }

    return Arrays.copyOf(sizes, sizes.length);
  }

  public void createRequest(@NonNull View view) {
    if (sizes == null && viewBoundTarget == null) {
      viewBoundTarget = new ViewBoundTarget(view);
      viewBoundTarget.p(this);
    }
  }

  public static final class ViewBoundTarget extends e.f.a.q.j.f_2<View, Object> {
    public ViewBoundTarget(@NonNull View view) {
      super(view);
    }

    @Override
    public void g(@Nullable Drawable placeholder) {
      // Do nothing.
    }

    @Override
    public void l(@NonNull Object resource, @Nullable e.f.a.q.k.f_2<? super Object> glideAnimation) {
      // Do nothing.
    }

    @Override
    public void n(@Nullable Drawable errorDrawable) {
      // Do nothing.
    }
  }
}
