/*
 * Lets the user say why a clue is invalid and submit an appeal. onViewCreated fills the type list,
 * and each tap goes to setAppealType, which records the choice and shows the text box only for
 * OTHER_TYPE. The submit button runs isValidInput and then submitAppeal, which maps the choice to
 * a numeric type plus content and sends them with the cid and pid taken from the arguments. On
 * success it posts a list refresh event and closes the hosting activity.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.item.VmAppealType;
import www.lvchehui.com.carteam.entity.item.VmAppealTypeItem;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class CluesAppealFragment extends BaseFragment {

    @BindView(R.id.rv_appeal_types)
    RecyclerView mRvAppealTypes;

    @BindView(R.id.et_content)
    EditText mEtContent;




    /**
     * Null until the user taps a type; isValidInput refuses to submit while it is null, which also
     * keeps the switch in submitAppeal from receiving null.
     */
    private VmAppealType appealType;

    private String cid, pid;

    public static CluesAppealFragment newInstance(String cid, String pid) {
        Bundle args = new Bundle();
        args.putString("arg_cid", cid);
        args.putString("arg_pid", pid);
        CluesAppealFragment fragment = new CluesAppealFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void submitAppeal() {
        // Codes sent to the server are CALL_TYPE 1, LEAVE_TYPE 2 and OTHER_TYPE 3. The first two
        // send the type's fixed description as content, and OTHER_TYPE sends the typed text. Any
        // other value keeps type 0 and empty content.
        int type = 0;
        String content = "";
        switch (appealType) {
            case CALL_TYPE:
                type = 1;
                content = appealType.getDes();
                break;
            case LEAVE_TYPE:
                type = 2;
                content = appealType.getDes();
                break;
            case OTHER_TYPE:
                type = 3;
                content = EditTextUtils.getText(mEtContent);
                break;
        }
        // Paired with dismissLoading in the observer's onFinished.
        showLoading();
        XbcClient.cluesSubmitAppeal(cid, pid, type,
                content,
                new EntityObserver<Object>() {
                    @Override
                    protected void onFailed(String message) {
                        super.onFailed(message);
                        CluesAppealFragment.this.showToast(message);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissLoading();
                    }

                    @Override
                    protected void onGot(Object entity, String message, int code) {
                        // Posts CLUES_MSG_LIST_REFRESH, the same event CluesMsgActivity posts on a
                        // new intent, then shows the server's message and closes the activity.
                        CluesAppealFragment.this.postEvent(EventType.CLUES_MSG_LIST_REFRESH);
                        CluesAppealFragment.this.showToast(message);
                        // requireNonNull throws if the fragment is no longer attached when the
                        // response arrives.
                        Objects.requireNonNull(getActivity()).finish();
                    }
                });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (isValidInput()) {
                    submitAppeal();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The items come from VmAppealTypeItem.items called with TYPE_UNKNOWN, and the click
        // callback forwards each item's type to setAppealType.
        TypeItemsListAdapter adapter = new TypeItemsListAdapter<>(
                VmAppealTypeItem.items(VmAppealType.TYPE_UNKNOWN),
                R.layout.type_item_clues_appeal,
                (position, item) -> setAppealType(item.getType()));
        mRvAppealTypes.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The keys match newInstance; without arguments both ids stay null and are sent as null.
        Bundle args = getArguments();
        if (args != null) {
            cid = args.getString("arg_cid");
            pid = args.getString("arg_pid");
        }
    }

    /**
     * Only OTHER_TYPE needs text. For example, 9 typed characters fail the length check and 10
     * pass, while the call and leave types submit with the box empty.
     */
    private boolean isValidInput() {
        if (appealType == null) {
            showToast("请选择线索申诉类型");
            return false;
        }
        if (appealType == VmAppealType.OTHER_TYPE) {
            String content = EditTextUtils.getText(mEtContent);
            if (TextUtils.isEmpty(content)) {
                showToast("请输入申诉理由");
                return false;
            }
            // length counts UTF-16 units, so ten Chinese characters count as ten.
            if (content.length() < 10) {
                showToast("申诉理由字数不能小于10个字");
                return false;
            }
        }
        return true;
    }

    private void setAppealType(VmAppealType type) {
        this.appealType = type;
        // Hiding the box does not clear it, but submitAppeal reads the typed text only for
        // OTHER_TYPE, so leftover text is ignored for the other types.
        if (type == VmAppealType.OTHER_TYPE) {
            mEtContent.setVisibility(View.VISIBLE);
        } else {
            mEtContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clues_appeal;
    }
}
