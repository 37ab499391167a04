/*
 * Shows an activity notice as a cover image in a dialog. The entry passed to newInstance travels
 * in the arguments Bundle, initEventAndData reads it back, and onViewCreated uses its image. When
 * the cover is tapped, the entry's id and url are used. Tapping the cover reports the entry as
 * read, opens its url in H5PageActivity and closes the dialog, while the close icon only closes
 * it.
 */
package www.lvchehui.com.carteam.modules;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.ActivityItemEntity;
import www.lvchehui.com.carteam.entity.ActivityReadResultEntity;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;

public class ActivityNoticeDetailDialogFragment extends BaseDialogFragment implements View.OnClickListener{
    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_notice_detail;
    }
    /**
     * The entry goes in with putSerializable, and initEventAndData reads it back under this key
     * string exactly as it is spelled here. The two must stay identical.
     */
    public static ActivityNoticeDetailDialogFragment newInstance(ActivityItemEntity activityItem) {
        Bundle args = new Bundle();
        args.putSerializable("key_activity_notioce", activityItem);
        ActivityNoticeDetailDialogFragment fragment = new ActivityNoticeDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.iv_activity_cover)
    ImageView mIvCover;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @Override
    protected double getWidthRatio() {
        return 0.9;
    }
    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }
    private ActivityItemEntity activityItem;


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Restores the entry from the arguments. A fragment created without newInstance has null
        // arguments, and this line would throw.
        activityItem = (ActivityItemEntity) getArguments().get("key_activity_notioce");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on activityItem already being set by initEventAndData. If it is not set, reading
        // img throws.
        ImageLoaderHelper.loadWithPlaceholder(this.getContext(), activityItem.img, mIvCover);
        mIvCover.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_cover: {
                markReadAndOpen();
            }
            break;
            case R.id.iv_close:
                dismissDialog();
                break;
            default:
                break;

        }
    }
    /**
     * The read request is only sent, and the page opens right away without waiting for a reply.
     * The page therefore opens even if that request fails.
     */
    private void markReadAndOpen() {
        // Mark the activity as read; the result is ignored
        XbcClient.setActivityRead(activityItem.id + "", new EntityObserver<ActivityReadResultEntity>() {
            @Override
            protected void onGot(ActivityReadResultEntity entity, String msg, int status) {

            }
        });
        openH5Page(activityItem.url);
    }

    /**
     * Starts the page from the fragment's context, then dismisses this dialog.
     */
    private void openH5Page(String url) {
        getContext().startActivity(H5PageActivity.newIntent(getContext(), url, "活动详情"));
        dismissDialog();
    }


}
