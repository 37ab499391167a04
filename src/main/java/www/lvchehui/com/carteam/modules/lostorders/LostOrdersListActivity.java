/*
 * Shows a paged, pull-to-refresh list of lost (失约) orders, twenty per page. The base list screen
 * asks initRequest for a page and passes itself as the server callback. The response bean that
 * comes back is turned into rows by convertToBeanList. LostOrdersAdapter then binds each
 * DemandDealGetLostListEntity into a row: name, nickname and credit score from its user info, plus
 * trip type, start address, reason and two timestamps. The remaining overrides only return fixed
 * switches and sizes for the base class to read.
 */
package www.lvchehui.com.carteam.modules.lostorders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseListAct;
import www.lvchehui.com.carteam.base.BasePageAdapter;
import www.lvchehui.com.carteam.bean.DemandDealGetLostListBean;
import www.lvchehui.com.carteam.entity.DemandDealGetLostListEntity;
import www.lvchehui.com.carteam.entity.IdentificationEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.TextHelper;

/**
 * 失约
 */

public class LostOrdersListActivity extends BaseListAct<DemandDealGetLostListBean> {

    @Override
    protected BasePageAdapter initAdapter() {
        return new LostOrdersAdapter();
    }

    @Override
    protected Callback.Cancelable initRequest(int page) {
        // The page size comes from getSizeInPage, so each request asks for 20 rows.
        return ServerApi.getInstance().getDemandDealLostList(page, getSizeInPage(), this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleV(mTitleView, getString(R.string.string_my_lost));
        m_include_btn_submit.setVisibility(View.GONE);
        setEmptyHintMsg(getString(R.string.string_no_data));
    }

    @Override
    protected boolean isDataGot() {
        return false;
    }

    @Override
    protected List convertToBeanList(DemandDealGetLostListBean baseBean) {
        LogUtils.logDebug("getLostListBean:" + baseBean.toString());
        // The response's resData list becomes the rows. baseBean must be non-null, since the debug
        // log above already calls toString on it.
        return baseBean.resData;
    }

    @Override
    protected boolean isSwipeRefreshLayoutEnabled() {
        return true;
    }

    @Override
    protected boolean isNeedDivider() {
        return false;
    }

    @Override
    protected boolean isPageEnabled() {
        return true;
    }

    @Override
    protected int getSizeInPage() {
        return 20;
    }

    private class LostOrdersAdapter extends BasePageAdapter<DemandDealGetLostListEntity> {

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lost_orders_list, parent, false);
            return new LostOrderViewHolder(itemView);
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A holder not made by createItemViewHolder is left untouched.
            if (!(holder instanceof LostOrderViewHolder)) {
                return;
            }

            LostOrderViewHolder lostOrderViewHolder = (LostOrderViewHolder) holder;
            DemandDealGetLostListEntity lostListEntity = items.get(position);
            UserDetailEntity userInfo = lostListEntity.userinfo;
            int userType = lostListEntity.use_type;

            // Every text view is set on every branch, if only to an empty string. RecyclerView
            // reuses holders, and a skipped setText would leave the previous row's text visible.
            if (userInfo != null) {
                IdentificationEntity identification = userInfo.identification;
                String name = null;
                if (identification != null) {
                    name = identification.name;
                    // The raw identification name passes through TextHelper.getUserTypeShort
                    // before display. When identification is missing, the name stays null and the
                    // name view is cleared.
                    name = TextHelper.getUserTypeShort(name);
                }
                if (!TextUtils.isEmpty(name)) {
                    lostOrderViewHolder.nameText.setText(name);
                } else {
                    lostOrderViewHolder.nameText.setText("");
                }

                // The nickname falls back in order: nick_name, then number_name, then an empty
                // string.
                if (!TextUtils.isEmpty(userInfo.nick_name)) {
                    lostOrderViewHolder.nickText.setText(userInfo.nick_name);
                } else if (!TextUtils.isEmpty(userInfo.number_name)) {
                    lostOrderViewHolder.nickText.setText(userInfo.number_name);
                } else {
                    lostOrderViewHolder.nickText.setText("");
                }

                // credit_score is filled into the string_bids_credit format resource. With no user
                // info at all, the credit view is cleared instead.
                String credit = getString(R.string.string_bids_credit, userInfo.credit_score);
                lostOrderViewHolder.creditText.setText(credit);
            } else {
                lostOrderViewHolder.nameText.setText("");
                lostOrderViewHolder.nickText.setText("");
                lostOrderViewHolder.creditText.setText("");
            }

            long beginTimeL = lostListEntity.begin_time;
            String beginTimeStr;
            // begin_time holds seconds and formatDate takes milliseconds, so it is scaled by 1000
            // as a long. For example, 1,500,000,000 becomes 1,500,000,000,000, which is shown as
            // month, day and time without a year.
            beginTimeL *= 1000L;
            beginTimeStr = TextHelper.formatDate(beginTimeL, "MM月dd日  HH:mm");
            lostOrderViewHolder.timeText.setText(beginTimeStr);

            // use_type is mapped to a display label by TextHelper.getTripTypeName, and an empty
            // label clears the view.
            String userTypeTxt = TextHelper.getTripTypeName(userType);
            if (!TextUtils.isEmpty(userTypeTxt)) {
                lostOrderViewHolder.useTypeText.setText(userTypeTxt);
            } else {
                lostOrderViewHolder.useTypeText.setText("");
            }

            if (!TextUtils.isEmpty(lostListEntity.begin_address)) {
                lostOrderViewHolder.addressText.setText(lostListEntity.begin_address);
            } else {
                lostOrderViewHolder.addressText.setText("");
            }
            if (!TextUtils.isEmpty(lostListEntity.reason)) {
                lostOrderViewHolder.reasonText.setText(lostListEntity.reason);
            } else {
                lostOrderViewHolder.reasonText.setText("");
            }

            // The long literal keeps the product in long arithmetic, so a value such as
            // 1,500,000,000 times 1000 cannot overflow as it would in int. Unlike the begin time,
            // the booked time is shown with its year.
            long bookTimeL = lostListEntity.booked_time * 1000L;
            String bookTimeStr = TextHelper.formatDate(bookTimeL, "yyyy年MM月dd日  HH:mm");
            lostOrderViewHolder.bookedTimeText.setText(bookTimeStr);
        }

        class LostOrderViewHolder extends RecyclerView.ViewHolder {

            @ViewInject(R.id.order_car_type_textview)
            private TextView useTypeText;

            @ViewInject(R.id.order_fail_time_textview)
            private TextView timeText;

            @ViewInject(R.id.order_fail_info_textview)
            private TextView reasonText;

            @ViewInject(R.id.order_fail_address_textview)
            private TextView addressText;

            @ViewInject(R.id.order_yuding_time_textview)
            private TextView bookedTimeText;

            @ViewInject(R.id.order_business_phone_name_textview)
            private TextView nameText;

            @ViewInject(R.id.order_business_phone_textview)
            private TextView nickText;

            @ViewInject(R.id.order_success_fail_point_textview)
            private TextView creditText;

            LostOrderViewHolder(View itemView) {
                super(itemView);
                x.view().inject(this, itemView);
            }
        }
    }
}
