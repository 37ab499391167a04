/*
 * Edits the trustee-ship keyword list, which holds up to 50 entries and is kept on the server as a
 * JSON array in the profile's keywords field. loadProfile fetches the profile, keeps it for its
 * gid, copies the parsed keywords into the list the adapter shows, and updates the "n / 50"
 * counter. Adding and removing both send the whole new list through modifyKeywords against that
 * gid. On code 1 they call loadProfile again, so the server's copy is what ends up on screen. Both
 * refuse to run until a profile has loaded.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.JsonUtils2;

public class TrusteeShipKeyWordFragment extends BaseFragment {

    @BindView(R.id.rv_keyword)
    RecyclerView mRvKeyword;

    @BindView(R.id.et_key_words)
    EditText mEtKeyWords;

    @BindView(R.id.tv_key_num)
    TextView mTvKeyNum;

    /**
     * Holds the last profile received; it stays null until the first load returns an entity, and
     * its gid addresses every keyword update.
     */
    private TrusteeShipProfileEntity profile;
    /**
     * This is the same list object the adapter was built on, so changing it and calling
     * notifyDataSetChanged updates the rows.
     */
    private List<String> keywords = new ArrayList<>();
    private KeysWordListAdapter keysWordAdapter;

    public static TrusteeShipKeyWordFragment newInstance() {
        final Bundle bundle = new Bundle();
        TrusteeShipKeyWordFragment fragment = new TrusteeShipKeyWordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trustee_ship_keyword_list;
    }

    /**
     * Shows each keyword string with a delete control.
     */
    public class KeysWordListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public KeysWordListAdapter(List<String> data) {
            super(R.layout.item_key_word, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_key, item);
            ((LinearLayout) helper.getView(R.id.ll_delete_keyword)).setOnClickListener(view -> {
                removeKeyword(item);
            });
        }
    }

    private void removeKeyword(String item) {
        if (profile == null) {
            showToast("请重新获取数据");
            return;
        }
        // The entry leaves the local list only after a code-1 reply, which also reloads the list,
        // the adapter and the counter from the server.
        List<String> remaining = new ArrayList<>(keywords);
        // List.remove(Object) drops only the first equal entry, so only one of two duplicate
        // keywords is removed.
        remaining.remove(item);
        showLoading();
        // An empty remaining list is sent as the literal "[]"; otherwise JsonUtils2 serialises the
        // list.
        XbcClient.modifyKeywords(remaining.size() == 0 ? "[]" : JsonUtils2.toJson(remaining), profile.gid, new EntityObserver<Object>() {
            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                if (code == 1) {
                    keywords.remove(item);
                    keysWordAdapter.notifyDataSetChanged();
                    loadProfile();
                } else {
                    showToast(message);
                }
            }
        });
    }

    @OnClick({R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                addKeyword();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and layout manager are attached before loadProfile, whose reply fills the
        // list.
        keysWordAdapter = new KeysWordListAdapter(keywords);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        manager.setJustifyContent(0);
        manager.setAlignItems(4);
        mRvKeyword.setLayoutManager(manager);
        mRvKeyword.setAdapter(keysWordAdapter);
        // This is the first fetch; until it returns a profile, add and remove show a toast and
        // stop.
        loadProfile();
    }

    private void addKeyword() {
        if (profile == null) {
            showToast("请重新获取数据");
            return;
        }
        // The input is trimmed, so whitespace-only text is rejected, and the same trimmed value is
        // added below. A keyword already in the list is not rejected.
        if (TextUtils.isEmpty(mEtKeyWords.getText().toString().trim())) {
            showToast("请输入关键词");
            return;
        }
        // At 50 or more keywords, adding is refused; this is the same limit the counter shows.
        if (keywords.size() >= 50) {
            showToast("关键词已达到最大限制，请先移除其他关键词");
            return;
        }
        // The new entry goes into a copy, and the shown list changes only when loadProfile reloads
        // after success.
        List<String> updated = new ArrayList<>(keywords);
        updated.add(mEtKeyWords.getText().toString().trim());
        showLoading();
        final String json = JsonUtils2.toJson(updated);
        // The text box is cleared as soon as the request is sent, before any reply.
        mEtKeyWords.setText(null);
        XbcClient.modifyKeywords(json, profile.gid, new EntityObserver<Object>() {
            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                if (code == 1) {
                    loadProfile();
                } else {
                    showToast(message);
                }
            }
        });

    }

    private void loadProfile() {
        showLoading();
        XbcClient.queryTrusteeShipProfile(new EntityObserver<TrusteeShipProfileEntity>() {
            @Override
            protected void onGot(TrusteeShipProfileEntity entity, String message, int code) {
                // A null entity changes nothing, including the stored profile.
                if (entity != null) {
                    profile = entity;
                    // An empty keywords field clears the local list and resets the counter.
                    if (!TextUtils.isEmpty(entity.keywords)) {
                        // The keywords field is parsed as a JSON array of strings.
                        List<String> list = JsonUtils2.parseArray(entity.keywords, String.class);
                        if (list != null && list.size() > 0) {
                            keywords.clear();
                            keywords.addAll(list);
                            keysWordAdapter.notifyDataSetChanged();
                            mTvKeyNum.setText(keywords.size() + " / 50");
                        } else {
                            // If parsing gives null or an empty list, the counter reads 0 and the
                            // adapter is refreshed, while the local list is left as it was.
                            keysWordAdapter.notifyDataSetChanged();
                            mTvKeyNum.setText("0 / 50");
                        }
                    } else {
                        keywords.clear();
                        keysWordAdapter.notifyDataSetChanged();
                        mTvKeyNum.setText("0 / 50");
                    }
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }
}
