package www.lvchehui.com.carteam.helper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.entity.LocalMedia;
import www.lvchehui.com.carteam.R;

/**
 * Glide loads with the app's placeholder and error images (the same ids as tools.ImageUtils).
 */
public class ImageLoaderHelper {

    private static final int PLACEHOLDER = R.mipmap.img_loading_placeholder;
    private static final int ERROR = R.mipmap.img_load_error;

    private static void load(RequestManager manager, Object source, ImageView view) {
        manager.load(source)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(PLACEHOLDER)
                .error(ERROR)
                .into(view);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView view) {
        load(Glide.with(context), url, view);
    }

    /**
     * A null url shows the default (error) image.
     */
    public static void loadWithDefault(Context context, String url, ImageView view) {
        load(Glide.with(context), url, view);
    }

    /**
     * Tied to the fragment's lifecycle, so the load stops when the fragment goes away.
     */
    public static void loadForFragment(Fragment fragment, String url, ImageView view) {
        load(Glide.with(fragment), url, view);
    }

    public static void loadEntity(Context context, LocalMedia media, ImageView view) {
        load(Glide.with(context), media.getPath(), view);
    }
}
