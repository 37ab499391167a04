/*
 * Screen listing WeChat Moments poster images, with a horizontal row of selectable labels above
 * the list fragment. Labels come from XbcClient.queryLabel into a list shared with
 * PosterLabelAdapter. Toggling labels, or the "all" tab, rebuilds a comma-joined id string and
 * passes it to CircleFriendsPosterListFragment.setSelectedLabel, which reloads the posters. The
 * title-bar end action opens the order secret screen. A dialog about it appears on load until
 * UserSession reports it as read.
 */
package www.lvchehui.com.carteam.modules.poster;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.PosterLabelItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.http.rx.ListEntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class CircleFriendsPosterActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_all) TextView mTvAll;
    @BindView(R.id.rv_label) RecyclerView mRvLabel;

    private PosterLabelAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initLabels. The query callback must clear
     * and refill it in place, then notify, instead of replacing it.
     */
    private List<PosterLabelItemEntity> labels = new ArrayList<>();
    /**
     * Scratch list rebuilt by updateSelection on every toggle, holding the ids of labels whose
     * isSelecte flag is set.
     */
    private List<String> selectedIds = new ArrayList<>();


    @Override
    protected Fragment createFragment() {
        return CircleFriendsPosterListFragment.newInstance();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_circle_friends_poster;
    }

    @Override
    protected String getEndTitle() {
        return "秘密";
    }

    @Override
    protected int getEndTitleColor() {
        return R.drawable.ic_secret;
    }

    @Override
    protected String getDefaultTitle() {
        return "微信朋友圈海报";
    }

    /**
     * Clicking "all" while it is already selected does nothing. Otherwise every label is
     * deselected and the fragment gets an empty filter, but only when labels have loaded. With no
     * labels, the tab is marked selected without a reload.
     */
    @OnClick(R.id.tv_all)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_all) {
            if (!mTvAll.isSelected()) {
                mTvAll.setSelected(true);
                if (labels.size() > 0) {
                    for (PosterLabelItemEntity entity : labels) {
                        entity.isSelecte = false;
                    }
                    adapter.notifyDataSetChanged();
                    if (getCurrentFragment() instanceof CircleFriendsPosterListFragment) {
                        ((CircleFriendsPosterListFragment)getCurrentFragment()).setSelectedLabel("");
                    }
                }
            }
        }
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        startActivity(OrderSecretActivity.createIntent(this));
    }

    @Override
    protected void initPage() {
        super.initPage();
        // "All" starts selected, matching the fragment's initial null filter.
        mTvAll.setSelected(true);
        // The adapter must exist before the label request, because onGot calls
        // adapter.notifyDataSetChanged.
        initLabels();
        displayLoading();
        XbcClient.queryLabel(new ListEntityObserver<PosterLabelItemEntity,
                IncludeCountListEntity<PosterLabelItemEntity>>() {
            @Override
            protected void onGot(IncludeCountListEntity<PosterLabelItemEntity> entity, String msg, int code) {
                // A missing response or list leaves the current labels untouched. onFinished still
                // hides the loading view.
                if (entity == null || entity.getList() == null) {
                    return;
                }
                labels.clear();
                labels.addAll(entity.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
        // The secret dialog is shown on every page load until the session records it as read.
        if (!UserSession.isReadOrderSecret()) {
            OrderSecretDialogFragment.newInstance().showDialog(getSupportFragmentManager(), "OrderSecretDialogFragment");
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CircleFriendsPosterActivity.class);
    }

    private void initLabels() {
        adapter = new PosterLabelAdapter(labels);
        mRvLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvLabel.setAdapter(adapter);
    }

    /**
     * Rebuilds the selected ids in label order and syncs the "all" tab. "All" is selected exactly
     * when no label is selected. For labels with ids "3" and "7" selected, the fragment receives
     * "3,7". With none selected, it receives "", the same value the "all" click sends.
     */
    private void updateSelection() {
        selectedIds.clear();
        for (PosterLabelItemEntity entity : labels) {
            if (entity.isSelecte) {
                selectedIds.add(entity.id);
            }
        }
        if (selectedIds.size() > 0) {
            mTvAll.setSelected(false);
        } else {
            mTvAll.setSelected(true);
        }
        if (getCurrentFragment() instanceof CircleFriendsPosterListFragment) {
            String selectedLabelIds = "";
            if (selectedIds.size() != 0) {
                for (int i = 0;i < selectedIds.size();i++) {
                    if (i == 0) {
                        selectedLabelIds = selectedIds.get(0);
                    } else {
                        selectedLabelIds += ("," + selectedIds.get(i));
                    }
                }
            }
            ((CircleFriendsPosterListFragment)getCurrentFragment()).setSelectedLabel(selectedLabelIds);
        }
    }

    /**
     * Inner, non-static class, so clicks can call the activity's updateSelection. It binds
     * directly to the shared labels list.
     */
    public class PosterLabelAdapter extends BaseQuickAdapter<PosterLabelItemEntity, BaseViewHolder> {

        public PosterLabelAdapter(List<PosterLabelItemEntity> data) {
            super(R.layout.item_circle_friends_label, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PosterLabelItemEntity item) {
            TextView labelView = helper.getView(R.id.tv);
            labelView.setText(item.name);
            labelView.setSelected(item.isSelecte);
            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view state is flipped first from the old flag, then the flag itself.
                    // Both end up on the same new value before updateSelection reads the flags.
                    labelView.setSelected(!item.isSelecte);
                    item.isSelecte = !item.isSelecte;
                    updateSelection();
                }
            });
        }
    }
}
