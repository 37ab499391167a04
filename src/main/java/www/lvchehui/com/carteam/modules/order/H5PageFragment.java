/*
 * Displays a web page in a WebView and exposes a JavaScript bridge named android. The page uses
 * the bridge to close the screen, open price detail pages and handle a quotation timeout. The
 * factories store the URL and, depending on which one is called, the demand gid and the quotation
 * gid in the arguments, which onCreate reads back. The bridge methods use those gids to build
 * further H5PageActivity URLs or to release the quotation lock, and they finish the activity the
 * bridge was created with.
 */
package www.lvchehui.com.carteam.modules.order;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Objects;

import www.lvchehui.com.carteam.base.BaseH5Fragment;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.QuotationDialogFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class H5PageFragment extends BaseH5Fragment {

    private static final String TAG = H5PageFragment.class.getSimpleName();

    private String mH5Url;
    private String demandGid;
    private String quotationOtherGid;

    public static H5PageFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("arg_h5_url", url);
        H5PageFragment fragment = new H5PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static H5PageFragment newInstanceWithDemand(String url, String demandGid) {
        Bundle args = new Bundle();
        args.putString("arg_h5_url", url);
        args.putString("demand_gid", demandGid);
        H5PageFragment fragment = new H5PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static H5PageFragment newInstanceWithQuotation(String url, String demandGid,String quotationOtherGid) {
        Bundle args = new Bundle();
        args.putString("arg_h5_url", url);
        args.putString("demand_gid", demandGid);
        args.putString("quotation_other_gid", quotationOtherGid);
        H5PageFragment fragment = new H5PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each value is null when there are no arguments or the factory did not set that key. For
        // example, newInstance leaves demandGid and quotationOtherGid null.
        mH5Url = getArguments() == null ? null : getArguments().getString("arg_h5_url");
        demandGid = getArguments() == null ? null : getArguments().getString("demand_gid");
        quotationOtherGid = getArguments() == null ? null : getArguments().getString("quotation_other_gid");
        LogUtils.logDebug(TAG, "onCreate(): mH5Url = " + mH5Url);
    }

    @Override
    protected String getPageUrl() {
        return mH5Url;
    }

    @Override
    protected void configureWebView(WebView webView) {
        super.configureWebView(webView);
        // JavaScript must be enabled for the page to reach the bridge. The bridge keeps the
        // activity that was current when the WebView was configured.
        webView.getSettings().setJavaScriptEnabled(true);
        //注册JS交互服务类
        webView.addJavascriptInterface(new WebJsBridge(getActivity()), "android");

    }

    public class WebJsBridge implements QuotationDialogFragment.AffirmListener {

        public Activity hostActivity;

        WebJsBridge(Activity activity) {
            this.hostActivity = activity;
        }

        /**
         * Posts FEE_CHANGE_ADD before finishing, so listeners learn of the change when the page
         * closes itself.
         */
        @JavascriptInterface
        public void closePage() {
            LogUtils.logDebug(TAG, "closePage()");
            postEvent(EventType.FEE_CHANGE_ADD);
            if (hostActivity != null) {
                hostActivity.finish();
            }
        }

        @JavascriptInterface
        public void priceInfo() {
            // Opens a new H5PageActivity instead of navigating inside this WebView. With a
            // fragment built by newInstance, both gids passed to the URL builder are null.
            startActivity(H5PageActivity.newIntent(getContext(), UrlBuilder.custodyPriceIntroUrl(demandGid,quotationOtherGid), "报价明细"));
        }

        @JavascriptInterface
        public void promotionInfo() {
            startActivity(H5PageActivity.newIntent(getContext(), UrlBuilder.promotionPriceIntroUrl(demandGid) , "报价明细"));
        }

        @JavascriptInterface
        public void routeCostChangeCommitSuccessed() {
        }

        @JavascriptInterface
        public void priceTimeout() {
            LogUtils.logDebug(TAG, "closePage()");
            if (hostActivity != null) {
                // Request code 100 is given to both the dialog and setTargetFragment. The bridge
                // itself is the affirm listener, so confirming the dialog runs onAffirm below.
                QuotationDialogFragment dialog = QuotationDialogFragment.newInstance(100,"报价已超时,请重新进入",null);
                dialog.setTargetFragment(getParentFragment(), 100);
                dialog.setAffirmListener(this);
                DialogHelper.showDialogFragment(dialog, Objects.requireNonNull(getFragmentManager()), QuotationDialogFragment.TAG);
            }
        }

        /**
         * Sends the unlock request for demandGid and ignores its response. The host activity is
         * finished right away, without waiting for the request to complete.
         */
        @Override
        public void onAffirm(int requestCode, Bundle data) {
            //报价超时后释放报价锁
            XbcClient.quotationUnLock(demandGid, new EntityObserver<Object>() {
                @Override
                protected void onGot(Object data, String msg, int errorCode) {

                }
            });
            hostActivity.finish();
        }
    }
}
