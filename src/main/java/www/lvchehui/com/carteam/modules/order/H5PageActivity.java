/*
 * Hosts an H5PageFragment for a URL and a title passed in the intent, and can tint the status bar
 * and the toolbar. newIntent and newIntentWithBgColor build that intent. setupViews reads it back
 * into url and title, which createFragment and getDefaultTitle return; both are null until
 * setupViews has run.
 */
package www.lvchehui.com.carteam.modules.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.tools.StatusBarUtils;

public class H5PageActivity extends BaseFragmentActivity {

    private static final String EXTRA_URL = "extra_h5_url";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_TITLE_BG_COLOR = "extra_title_bg_color";
    private String url;
    private String title;


    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, H5PageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    /**
     * bgColor is a color resource id, not a color value: setupViews resolves it with
     * ContextCompat.getColor for the status bar.
     */
    public static Intent newIntentWithBgColor(Context context, String url, String title, int bgColor) {
        Intent intent = new Intent(context, H5PageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TITLE_BG_COLOR, bgColor);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return H5PageFragment.newInstance(url);
    }

    @Override
    protected String getDefaultTitle() {
        return title;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        // 0 is the default for a missing extra and means no tint, so 0 cannot serve as a color id
        // here.
        int bgColorId = getIntent().getIntExtra(EXTRA_TITLE_BG_COLOR, 0);
        if (bgColorId != 0){
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, bgColorId));
            getTitleView().setToolbarBackgroundColor(bgColorId);
        }
    }
}
