/*
 * Bottom-sheet form for creating an SMS template from a name and a body, with a live character and
 * message-count label and a list of quick-insert snippets. onViewCreated sets up the list, the
 * counter and the text watcher, then asks the server for the snippets, which fill quickAdapter
 * when they arrive. Tapping a snippet inserts its text into the body at the cursor. Submitting
 * validates both fields, posts them, and on a success code notifies the caller through
 * SuccessCallback before closing.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseBottomSheetDialogFragment;
import www.lvchehui.com.carteam.entity.ImplantationSmsEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class AddSmsTemplateDialog extends BaseBottomSheetDialogFragment {
    public static final String TAG = AddSmsTemplateDialog.class.getSimpleName();
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_quick)
    RecyclerView mRvQuick;
    @BindView(R.id.tv_input_count)
    TextView mTvInputCount;

    /**
     * Optional listener; null is allowed and is checked before use.
     */
    private SuccessCallback successCallback;

    public AddSmsTemplateDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_sms_template;
    }

    public static AddSmsTemplateDialog newInstance(SuccessCallback callback) {

        final AddSmsTemplateDialog dialog = new AddSmsTemplateDialog();
        Bundle args = new Bundle();
        // The callback is stored as a field, not in the arguments bundle, because a callback
        // object cannot be put in a Bundle.
        dialog.setSuccessCallback(callback);
        dialog.setArguments(args);
        return dialog;
    }


    /**
     * Name is checked before content, so when both are empty only the name toast is shown and
     * nothing is sent.
     */
    @OnClick({R.id.iv_close, R.id.btn_submit_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_check:
                final String name = mEtName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast(R.string.toast_sms_template_name_empty);
                    return;
                }
                final String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast(R.string.toast_sms_template_content_empty);
                    return;
                }
                // The spinner shown here is hidden in onFinished, which this observer relies on to
                // close it after both success and failure.
                showLoading();

                XbcClient.addSmsTemplate(name, content, new EntityObserver<Object>() {
                    @Override
                    protected void onGot(Object entity, String msg, int code) {
                        // A response code of 1 is treated as success; any other code keeps the
                        // dialog open and shows the server message.
                        if (code == 1) {
                            if (successCallback != null) {
                                successCallback.onSuccess();
                            }
                            dismissDialog();
                        } else {
                            showToast(msg);
                        }
                    }

                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        showToast(msg);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissLoading();
                    }
                });
                break;
            case R.id.iv_close:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a layout manager a RecyclerView lays out no items, so it is set before the
        // adapter.
        mRvQuick.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter must be assigned before loadQuickInsertItems() at the end of this method,
        // because that request's response writes into quickAdapter.
        quickAdapter = new QuickInsertAdapter();
        mRvQuick.setAdapter(quickAdapter);
        // The label starts at 0 characters and 0 messages until the first edit triggers the
        // watcher.
        mTvInputCount.setText(String.format(Locale.getDefault(), getString(R.string.format_sms_input_count), 0, 0));
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // up to 70 characters count as one message, longer text is counted in 67-character parts
                int quickLines=1;
                // Worked counts: 70 chars gives 1, 71 gives 1+1=2, 134 divides evenly and gives 2,
                // 135 gives 2+1=3; the branch is a ceiling of length/67.
                if (length>70){
                    if (length%67==0){
                        quickLines=(int) (length/67.0f);
                    }else{
                        quickLines=(int) (length/67.0f)+1;
                    }
                }
                mTvInputCount.setText(String.format(Locale.getDefault(), getString(R.string.format_sms_input_count), length, quickLines));
            }
        });
        // Runs last, after the adapter has been created, so the asynchronous response always has a
        // target.
        loadQuickInsertItems();
    }

    /**
     * Builds at most three snippets in fixed order: corporate, wechat, then name and phone joined
     * by a space. Empty pieces are skipped, so a blank name with phone 123 yields " 123" with a
     * leading space, and if both name and phone are empty no third entry is added.
     */
    private void loadQuickInsertItems() {
        XbcClient.implantationSms(new EntityObserver<ImplantationSmsEntity>() {
            @Override
            protected void onGot(ImplantationSmsEntity entity, String msg, int code) {
                if (code == 1) {
                    List<String> data = new ArrayList<>();
                    if (!TextUtils.isEmpty(entity.corporate)) {
                        data.add(entity.corporate);
                    }
                    if (!TextUtils.isEmpty(entity.wechat)) {
                        data.add(entity.wechat);
                    }
                    String end = "";
                    if(!TextUtils.isEmpty(entity.name)){
                        end+=entity.name;
                    }
                    if(!TextUtils.isEmpty(entity.phone)){
                        end+=" "+entity.phone;
                    }
                    if(!TextUtils.isEmpty(end)){
                        data.add(end);
                    }
                    // setNewData replaces the whole list, so a repeated load does not duplicate
                    // entries.
                    quickAdapter.setNewData(data);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }
        });
    }

    /**
     * Assigned in onViewCreated and read by the response callback and by nothing earlier.
     */
    private QuickInsertAdapter quickAdapter;

    public void setSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * Shows each snippet with a '#' prefix but inserts the bare text; the adapter registers itself
     * as its own child-click listener.
     */
    private class QuickInsertAdapter extends BaseAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        QuickInsertAdapter() {
            super(R.layout.item_vm_sms_quick_insert);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            super.convert(holder, item);
            holder.setText(R.id.tv_quick_tag, String.format(Locale.getDefault(), "#%s", item));
            // Registering the child view for clicks is what routes taps on the tag to
            // onItemChildClick.
            holder.addOnClickListener(R.id.tv_quick_tag);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            List<String> data=getData();
            final String item = data.get(position);

            if (TextUtils.isEmpty(item)) {
                return;
            }
            if (view.getId() == R.id.tv_quick_tag) {
                // Insertion happens at the selection start; selected text is not replaced, the
                // snippet goes in front of it.
                int cursorPosition = mEtContent.getSelectionStart();
                mEtContent.getText().insert(cursorPosition, item);
            }
        }
    }
}
