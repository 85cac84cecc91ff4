/*
 * Loads an image from a URL into a view through Glide, and shows the same drawable while it loads
 * and when it fails.
 */
package app.core.common.stats;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    public static void load(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(view);
    }
}
