/*
 * Reacts to the result of a template-list request on behalf of a BaseTemplateListFragment, routing
 * each outcome back to that fragment's UI. A failure shows its message as a toast, and completion
 * always dismisses the loading indicator. A successful response either opens the send-tip dialog
 * or shows the server message, depending on the result code.
 */
package www.lvchehui.com.carteam.modules.customer.template;

import www.lvchehui.com.carteam.http.rx.EntityObserver;

class ListFragmentObserver extends EntityObserver<Object> {

    /**
     * The fragment that receives every UI callback; it is fixed at construction and the observer
     * never checks it for null.
     */
    final BaseTemplateListFragment fragment;

    ListFragmentObserver(BaseTemplateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onFailed(String message) {
        super.onFailed(message);
        fragment.showToast(message);
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        fragment.dismissLoading();
    }

    @Override
    protected void onGot(Object obj, String message, int code) {
        // Only code 1 opens the send-tip dialog; any other code shows the returned message as a
        // toast instead.
        if (code == 1) {
            fragment.showSendTipDialog();
        } else {
            fragment.showToast(message);
        }
    }
}
