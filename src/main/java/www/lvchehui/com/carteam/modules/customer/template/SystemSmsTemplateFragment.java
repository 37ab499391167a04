/*
 * Lists the system SMS templates and lets the user mark one row through its selector. Arguments
 * from newInstance decide the mode. In select mode, tapping a row hands that template back to the
 * host activity and closes it. Otherwise the send bar is visible, and the send button passes the
 * marked template, the user type and the gids to checkSmsCountAndSend. After each load, handleData
 * reports the list total to the listener as tab 0, and onRefresh fetches the list through the base
 * class's count observer.
 */
package www.lvchehui.com.carteam.modules.customer.template;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.entity.vm.MessageTemplateItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.adapter.SmsTemplateAdapter;

public class SystemSmsTemplateFragment extends BaseTemplateListFragment<MessageTemplateItemEntity>
        implements BaseQuickAdapter.OnItemChildClickListener {

    private final static String ARG_USER_TYPE = "ARG_USER_TYPE";
    private final static String ARG_GIDS = "ARG_GIDS";
    private final static String ARG_SELECT = "ARG_SELECT";

    private int userType = CustomerUserType.UNKNOW.getType();
    private List<String> gids;
    private boolean selectMode;
    private SmsTemplateAdapter smsTemplateAdapter;

    @Override
    protected BaseQuickAdapter<MessageTemplateItemEntity, BaseViewHolder> createAdapter() {
        // The adapter is also kept in a field, because the click handlers read and change its
        // selected position.
        smsTemplateAdapter = new SmsTemplateAdapter(0);
        smsTemplateAdapter.setOnItemChildClickListener(this);
        return smsTemplateAdapter;
    }

    @Override
    protected void handleData(List<MessageTemplateItemEntity> data, int total, String message, int code) {
        super.handleData(data, total, message, code);
        // Reports the total as type 0, which is the system tab's index in
        // SelectSmsTemplateActivity.
        if (listener != null) {
            listener.onSizeChanged(0, total);
        }
    }

    /**
     * 是否显示“新增”按钮
     */
    @Override
    public boolean isAddTemplateVisible() {
        return false;
    }

    @Override
    protected void onEventGot(EventType eventType) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the selected row clears the selection to -1, and tapping any other row moves it
        // there. For example, with row 2 selected, tapping row 5 redraws row 5 and then row 2.
        // Tapping row 5 again sets -1 and redraws row 5 through lastSelectedPos.
        if (view.getId() == R.id.ctv_selector) {
            int lastSelectedPos = smsTemplateAdapter.getSelectedPosition();
            if (smsTemplateAdapter.getSelectedPosition() != position) {
                smsTemplateAdapter.setSelectedPosition(position);
                smsTemplateAdapter.notifyItemChanged(smsTemplateAdapter.getSelectedPosition());
            } else {
                smsTemplateAdapter.setSelectedPosition(-1);
            }

            if (lastSelectedPos != -1) {
                smsTemplateAdapter.notifyItemChanged(lastSelectedPos);
            }

            // A selection returns the item at once; a deselection, which leaves -1, returns
            // nothing and keeps the screen open.
            if (selectMode && getActivity() != null && smsTemplateAdapter.getSelectedPosition() != -1) {
                MessageTemplateItemEntity item = smsTemplateAdapter.getData()
                        .get(smsTemplateAdapter.getSelectedPosition());
                // Type 1 is written on the item before it is returned to the caller.
                item.setType(1);
                getActivity().setResult(Activity.RESULT_OK,
                        SelectSmsTemplateActivity.newResultIntent(item));
                getActivity().finish();
            }

        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The base refresh runs first, then the system list is requested with the base class's
        // count observer.
        XbcClient.sysSmsTemplateList(getCountObserver());
    }

    public static SystemSmsTemplateFragment newInstance(int userType, ArrayList<String> gids, boolean select) {
        SystemSmsTemplateFragment fragment = new SystemSmsTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_USER_TYPE, userType);
        // A null gids list is stored as is; initData reads it back unchanged.
        bundle.putStringArrayList(ARG_GIDS, gids);
        bundle.putBoolean(ARG_SELECT, select);
        fragment.setArguments(bundle);
        return fragment;
    }


    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_send) {
            int index = smsTemplateAdapter.getSelectedPosition();
            // With nothing selected, the user is asked to pick a template and nothing is sent.
            if (index == -1) {
                showToast(R.string.str_please_select_template);
                return;
            }
            // A userType of -1 stops here silently, without a toast.
            if (userType == -1) {
                return;
            }
            MessageTemplateItemEntity entity = smsTemplateAdapter.getData().get(index);
            // Passes 1 as the first argument, then the chosen template, the user type and the gids
            // read in initData.
            checkSmsCountAndSend(1, entity, userType, gids);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The send bar is hidden in select mode, because a tap on the selector already returns the
        // template.
        mLlSend.setVisibility(selectMode ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments the defaults remain: UNKNOW type, null gids and selectMode off.
        if (bundle != null) {
            userType = bundle.getInt(ARG_USER_TYPE, CustomerUserType.UNKNOW.getType());
            gids = bundle.getStringArrayList(ARG_GIDS);
            selectMode = bundle.getBoolean(ARG_SELECT, false);
        }
    }
}
