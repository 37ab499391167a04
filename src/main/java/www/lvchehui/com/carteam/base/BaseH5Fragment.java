package www.lvchehui.com.carteam.base;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import www.lvchehui.com.carteam.R;

/**
 * Fragment showing one H5 page: the address from getPageUrl() loads once the view is up,
 * with the loading dialog showing until the page has finished.
 */
public abstract class BaseH5Fragment extends BaseFragment {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_h5;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (webView != null) {
            return;
        }
        webView = view.findViewById(R.id.webView);
        configureWebView(webView);
        String url = getPageUrl();
        if (!TextUtils.isEmpty(url)) {
            showLoading();
            webView.loadUrl(url);
        }
    }

    /**
     * Pages stay inside the view; links open in it too.
     */
    protected void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * The address of the page to show.
     */
    protected abstract String getPageUrl();
}
