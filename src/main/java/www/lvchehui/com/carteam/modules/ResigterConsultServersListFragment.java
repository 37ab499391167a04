/*
 * Shows a refreshable list of consultation staff and lets the user phone one of them. Loading and
 * paging both fetch the list through XbcClient.getKefu into the base class's refreshObserver. The
 * inner adapter binds each ConsultServerEntity into one of two card layouts, chosen by its type. A
 * tap on a card or on the status icon passes the entity's phone to callPhone, which stores the
 * number in pendingPhone and asks PermissionGen for CALL_PHONE. The callbacks annotated with
 * request code 17 then either dial the stored number or show a toast.
 */
package www.lvchehui.com.carteam.modules;

import android.Manifest;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.ConsultServerEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.SystemUtils;

public class ResigterConsultServersListFragment extends BaseListFragment<ConsultServerEntity>  {

    /**
     * Number waiting for the CALL_PHONE permission result. callPhone sets it before the request,
     * and the success callback reads it and then clears it, so only the most recent tap is dialed.
     */
    private String pendingPhone;


    /**
     * Attaches an empty Bundle as the arguments; this class reads nothing back from it.
     */
    public static ResigterConsultServersListFragment newInstance() {
        Bundle bundle = new Bundle();
        ResigterConsultServersListFragment fragment = new ResigterConsultServersListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs when CALL_PHONE is refused for request code 17; it only shows a toast asking the user
     * to allow phone calls.
     */
    @PermissionFail(requestCode = 17)
    public void getCallPhonePermissionFailed() {
        ToastUtil.showShortToast(getContext(), "请允许电话拨打权限");
    }

    /**
     * PermissionGen reaches this method through its annotation once request 17 is granted. It
     * dials pendingPhone and then nulls it, so a later grant cannot redial the same number.
     */
    @PermissionSuccess(requestCode = 17)
    public void getCallPhonePermissionSucceed() {
        LogUtils.logDebug("权限回调拨打手机号：" + pendingPhone);
        SystemUtils.callPhone(getActivity(), pendingPhone);
        pendingPhone = null;
    }

    /**
     * The number has to be stored before needPermission, because the success callback reads it
     * from the field and not from a parameter. Request code 17 here must match both annotated
     * callbacks.
     */
    private void callPhone(String phone) {
        pendingPhone = phone;
        PermissionGen.needPermission(this, 17, new String[]{Manifest.permission.CALL_PHONE});
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * Runs the base paging step, then requests the same staff list again with the same observer
     * that loadData uses; no page number is passed to getKefu.
     */
    @Override
    protected void nextPage() {
        super.nextPage();
        XbcClient.getKefu(refreshObserver);
    }

    @Override
    protected void loadData() {
        XbcClient.getKefu(refreshObserver);
    }

    @Override
    protected BaseAdapter<ConsultServerEntity, BaseViewHolder> createAdapter() {
        return new ConsultServerAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_all_server_list;
    }

    @Override
    protected void onEventGot(EventType event) {

    }


    /**
     * Binds item_consult_server rows and handles taps on their child views. The adapter is its own
     * child-click listener and registers itself in the constructor.
     */
    private class ConsultServerAdapter extends BaseAdapter<ConsultServerEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        ConsultServerAdapter() {
            super(R.layout.item_consult_server);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConsultServerEntity item) {
            // A null item only logs, and the row's views are left as they were.
            super.convert(helper, item);
            if (item == null) {
                LogUtils.logDebug(TAG, "咨询客服：entity == null");
                return;
            }

            // Type 2 shows the full-width card (llt_all_active_view) with the name, the phone and
            // the two-colour hint, and hides the compact card. Every other type shows only the
            // compact card.
            LinearLayout llt_active_view = ((LinearLayout) helper.getView(R.id.llt_active_view));
            LinearLayout llt_all_active_view = ((LinearLayout) helper.getView(R.id
                    .llt_all_active_view));
            TextView active_name = ((TextView) helper.getView(R.id.txt_active_name));
            TextView txtActive = ((TextView) helper.getView(R.id.txt_active));
            TextView txt_active_phone = ((TextView) helper.getView(R.id.txt_active_phone));
            if (item.type == 2) {
                llt_all_active_view.setVisibility(View.VISIBLE);
                llt_active_view.setVisibility(View.GONE);
                active_name.setText(item.true_name);
                txt_active_phone.setText(item.phone);

                // The offsets below are fixed to this 20-character text. 0–18 gets title_orange
                // and 18–20 (the trailing "TA") gets main. Every character is colored.
                // Recount the offsets if the text changes.
                SpannableString spannableString = new SpannableString("服务顾问无法满意答复或联系不上再联系TA");
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R
                        .color.title_orange)), 0, 18, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);//设置不同字体颜色
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R
                        .color.main)), 18, 20, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);//设置不同字体颜色
                txtActive.setText(spannableString);
            } else {
                llt_all_active_view.setVisibility(View.GONE);
                llt_active_view.setVisibility(View.VISIBLE);
            }


            // Both avatar views load the same URL, and an empty URL skips loading for both.
            CircleImageView civAvatar = ((CircleImageView) helper.getView(R.id.iv_consult_server_avatar));//头像
            if (!TextUtils.isEmpty(item.avatar)) {
                ImageLoaderHelper.loadWithPlaceholder(getContext(), item.avatar, civAvatar);
            }

            CircleImageView civAvatar1 = ((CircleImageView) helper.getView(R.id
                    .iv_consult_server_avatar1));//头像
            if (!TextUtils.isEmpty(item.avatar)) {
                ImageLoaderHelper.loadWithPlaceholder(getContext(), item.avatar, civAvatar1);
            }

            TextView tvTitle = ((TextView) helper.getView(R.id.tv_consult_server_title));//标题:名称，电话
            TextView tvContact = ((TextView) helper.getView(R.id.tv_consult_server_contact));//联系：手机号
            TextView tvMsg = ((TextView) helper.getView(R.id.tv_consult_server_msg));//消息提示：请优先联系TA
            ImageView ivStatus = ((ImageView) helper.getView(R.id.iv_consult_server_status));

            // Styles the compact card. Types 1, 2 and 3 join name and phone into the title, hide
            // the contact line, show the priority message and use the active status icon. Type 9
            // puts the name in the title and the phone on its own line, hides the message and uses
            // the business-manager icon. There is no default branch, so any other type changes
            // none of these views.
            switch (item.type) {
                case 1:
                    llt_active_view.setBackgroundResource(R.drawable.bg_white_box);
                    tvContact.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                    ivStatus.setBackgroundResource(R.drawable.ic_consult_status_active);

                    tvTitle.setText(OrderDisplayHelper.joinWithSpace(item.true_name, item.phone));
                    break;
                case 2:
                    llt_active_view.setBackgroundResource(R.drawable.bg_white_box);
                    tvContact.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                    ivStatus.setBackgroundResource(R.drawable.ic_consult_status_active);

                    tvTitle.setText(OrderDisplayHelper.joinWithSpace(item.true_name, item.phone));
                    break;
                case 3:
                    llt_active_view.setBackgroundResource(R.drawable.bg_white_box);
                    tvContact.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                    ivStatus.setBackgroundResource(R.drawable.ic_consult_status_active);

                    tvTitle.setText(OrderDisplayHelper.joinWithSpace(item.true_name, item.phone));
                    break;
                case 9:
                    llt_active_view.setBackgroundResource(R.drawable.bg_white_box);
                    tvContact.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);
                    ivStatus.setBackgroundResource(R.drawable.business_manager);

                    tvTitle.setText(item.true_name);
                    tvContact.setText(item.phone);
                    break;


            }

            // This text is set on every bound row, but it shows only where the switch above made
            // the view visible.
            tvMsg.setText("请优先联系TA");

            //===============================点击事件===============================
            helper.addOnClickListener(R.id.iv_consult_server_status);
            // Together with the status icon, these ids are routed to onItemChildClick. The status
            // icon and the compact card share one branch there.
            helper.addOnClickListener(R.id.llt_active_view);
            helper.addOnClickListener(R.id.llt_all_active_view);
        }


        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            ConsultServerEntity entity = getData().get(position);
            if (entity == null) {
                LogUtils.logDebug(TAG, "咨询客服：entity == null");
                return;
            }
            switch (view.getId()) {
                case R.id.iv_consult_server_status: //联系客服
                case R.id.llt_active_view: //联系客服
                    if (!TextUtils.isEmpty(entity.phone)) {
                        callPhone(entity.phone);
                    } else {
                        showToast("客服手机号为空");
                    }
                    break;
                case R.id.llt_all_active_view: //联系巡查管理员
                    if (!TextUtils.isEmpty(entity.phone)) {
                        callPhone(entity.phone);
                    } else {
                        showToast("巡查管理员手机号为空");
                    }
                    break;

            }
        }
    }


}
