/*
 * Staggered, paged list of poster images filtered by a comma-separated label id string that the
 * host activity sets. Refresh and next-page loads both call XbcClient.queryPosterPics with the
 * current filter and the base class's page index and size. Tapping a poster's button first checks
 * whether the account has the WeChat mini-program. A code of 1 opens the poster maker. Any other
 * code, or a failed request, shows a dialog pointing to service consultants.
 */
package www.lvchehui.com.carteam.modules.poster;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountStaggeredListFragment;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.entity.PosterPicsItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

public class CircleFriendsPosterListFragment extends BaseIncludeCountStaggeredListFragment<PosterPicsItemEntity, IncludeCountListEntity<PosterPicsItemEntity>> {

    public static CircleFriendsPosterListFragment newInstance() {
        Bundle args = new Bundle();
        CircleFriendsPosterListFragment fragment = new CircleFriendsPosterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openConsultServers() {
        startActivity(ConsultServersListActivity.createIntent(getContext()));
    }

    @Override
    protected BaseQuickAdapter<PosterPicsItemEntity, BaseViewHolder> createAdapter() {
        return new PosterPicsAdapter();
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        // The filter is null until the activity first calls setSelectedLabel, so early loads send
        // a null label string.
        XbcClient.queryPosterPics(selectedLabelIds, getPageIndex(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void onEventGot(EventType type) {

    }

    private String selectedLabelIds;

    /**
     * Any filter change restarts from a refresh, so pages already loaded under the old filter are
     * replaced, not appended to.
     */
    public void setSelectedLabel(String selectedIds) {
        this.selectedLabelIds = selectedIds;
        onRefresh();
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        XbcClient.queryPosterPics(selectedLabelIds, getPageIndex(), getPageSize(), getRefreshObserver());
    }

    /**
     * The cancel-side button opens the consultant list. The confirm button's handler adds nothing
     * to what InputDialog does on its own. requireNonNull throws if the fragment is detached when
     * the check completes.
     */
    protected void showNotOpenedDialog() {
        InputDialog dialog = new InputDialog(Objects.requireNonNull(getActivity()));
        dialog.create();
        dialog.setTitle("温馨提示");
        dialog.setHasTitle(true);
        dialog.setMessage("您当前账户未开通获客小程序,请联系服务顾问开通");
        dialog.setCancelTextColor(R.color.text_blue_color);
        dialog.setCancelTypeface(Typeface.DEFAULT_BOLD);
        dialog.setCancelButton("服务顾问", view -> {
            openConsultServers();
        });
        dialog.setConfirmTextColor(R.color.text_black_color);
        dialog.setConfirmTypeface(Typeface.DEFAULT);
        dialog.setConfirmButton(getString(R.string.i_know), view -> {

        });
        dialog.show();
    }

    /**
     * Loading is shown before the request and dismissed in onFinished. onFinished is reached on
     * both success and failure, while only code 1 from onGot leads to the maker.
     */
    private void checkWeChatOpen(PosterPicsItemEntity entity) {
        showLoading();
        XbcClient.queryWeChatOpen(new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showNotOpenedDialog();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object object, String message, int code) {
                if (code == 1) {
                    openMaker(entity);
                } else {
                    showNotOpenedDialog();
                }
            }
        });
    }

    private void openMaker(PosterPicsItemEntity entity) {
        startActivity(CircleFriendsPosterMakerActivity.createIntent(getContext(), entity));
    }

    public class PosterPicsAdapter extends BaseAdapter<PosterPicsItemEntity, BaseViewHolder> {

        PosterPicsAdapter() {
            super(R.layout.item_circle_friends_poster_pics);
        }

        @Override
        protected void convert(BaseViewHolder helper, PosterPicsItemEntity item) {
            ImageView backgroundImage = helper.getView(R.id.iv);
            // The image and click handler are rebound on every convert, so a recycled view always
            // acts on its current item.
            ImageLoaderHelper.loadWithPlaceholder(CircleFriendsPosterListFragment.this.getContext(), item.pic_url, backgroundImage);
            helper.setText(R.id.tv_update_time, "更新于 ： " + TimeUtils.formatTimeAgo(item.update_time));
            LinearLayout llButton = helper.getView(R.id.ll_button);
            // The lambda captures this row's item, so the wechat check and the maker receive the
            // poster that was tapped.
            llButton.setOnClickListener(v -> {
                checkWeChatOpen(item);
            });
        }
    }
}
