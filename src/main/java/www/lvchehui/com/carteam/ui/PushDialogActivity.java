/*
 * Shows a push message as a dialog-styled activity and, on the user's choice, opens the screen the
 * push points to. readExtra pulls the message entity from the intent and picks one of two button
 * layouts from its type and push_other_type; fillContent then shows its title and message. onClick
 * routes through routeByOrderType when type is 1 and through routeByOtherType otherwise, and
 * closes the activity after every button. onCreate and onNewIntent run the same bind, read,
 * listen, fill sequence; readExtra must come before fillContent and the routing methods because it
 * sets the entities they read.
 */
package www.lvchehui.com.carteam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.AliyunMessgeEntity;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.GetuiEntity;
import www.lvchehui.com.carteam.entity.item.PushOtherType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.entity.push.BaseAliYunMsgEntity;
import www.lvchehui.com.carteam.entity.push.PushOrderDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.clues.CluesMsgActivity;
import www.lvchehui.com.carteam.modules.fleet.CarInfoManageActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.FundsDetailActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car.WillfulCharteredCarActivity;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.modules.poster.CircleFriendsPosterActivity;
import www.lvchehui.com.carteam.modules.trusteeship.XbcTrusteeShipManagerActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundDetailActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.OrdersManageVmActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.todoitem.VmTodoItemDetailActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrdersAfterBookedManageActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrdersBeforeBookedManageActivity;
import www.lvchehui.com.carteam.modules.vm.xbcPublishOrder.XbcPOrderDetailActivity;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class PushDialogActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Key for the serialized message extra; createIntent writes it and readExtra reads it back.
     */
    private static final String EXTRA_GETUI_ENTIY = "EXTRA_GETUI_ENTIY";

    private GetuiEntity getuiEntity;

    /**
     * NEW_TASK is added so the intent can be started from a context that is not an activity.
     */
    public static Intent createIntent(Context context, AliyunMessgeEntity getuiEntity) {
        Intent intent = new Intent(context, PushDialogActivity.class);
        intent.putExtra(EXTRA_GETUI_ENTIY, getuiEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private TextView titleText;
    private TextView messageText;
    private Button confirmButton;
    private Button cancelButton;
    private Button detailButton;

    private LinearLayout normalLayout;
    private LinearLayout specialLayout;

    /**
     * The full message is kept beside its ext part so openOrderDetail can parse its raw json field
     * again.
     */
    private AliyunMessgeEntity aliyunMessage;

    /**
     * Maps push_other_type to a destination screen; values without a case, such as 0 or 3, open
     * nothing. Cases 10 and 22 go through helpers: one parses the stored json, the other fetches
     * data before opening a page.
     */
    private void routeByOtherType(GetuiEntity entity) {
        switch (entity.push_other_type) {
            case 1:
                startActivity(VmOrderDetailActivity.createIntent(this, entity.order_gid));
                break;
            //VM额外款
            case 2:
                startActivity(ExtraFundDetailActivity.newIntent(this, entity.flow_gid));
                break;
            case 20:
                startActivity(XbcTrusteeShipManagerActivity.newIntent(this, 0));
                break;
            //车辆TODO
            case 4:
                startActivity(VmTodoItemDetailActivity.newIntent(this, ItemTypeFinder.findByType(VmTodoItemFilterType.values(), 1), entity.vehicle_todo_gid));
                break;
            //账单
            case 5:
                startActivity(FundsDetailActivity.newIntent(this, 0));
                break;
            case 9:
                startActivity(OrdersManageVmActivity.newIntent(this, 0));
                break;
            //订单详情
            case 10:
                openOrderDetail();
                break;
            case 11:
                startActivity(XbcPOrderDetailActivity.createIntent(this, RequestCategoryType.COMPLETED, entity.demand_gid, entity.quotation_gid));
                break;
            //圈子
            case 12:
                startActivity(CircleFriendsPosterActivity.createIntent(this));
                break;
            //车辆资料
            case 23:
                startActivity(CarInfoManageActivity.createIntent(PushDialogActivity.this));
                break;
            //领导首页
            case 22:
                openLeaderHome();
                break;
            //我的线索
            case 24:
                startActivity(CluesMsgActivity.newIntent(PushDialogActivity.this, 0));
                break;
            default:
                break;
        }
    }

    /**
     * Looked up again on every call because setContentView replaces the view tree.
     */
    private void bindViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        messageText = (TextView) findViewById(R.id.tv_message);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        detailButton = (Button) findViewById(R.id.btn_detail);
        specialLayout = (LinearLayout) findViewById(R.id.ll_special);
        normalLayout = (LinearLayout) findViewById(R.id.ll_normal);
    }

    private void readExtra() {

        // If the extra is missing, getuiEntity keeps its previous value and both layouts keep
        // their XML visibility.
        aliyunMessage = (AliyunMessgeEntity) getIntent().getSerializableExtra(EXTRA_GETUI_ENTIY);

        if (aliyunMessage != null) {
            getuiEntity = aliyunMessage.ext;
            // type 1 always uses the normal layout; for other types push_other_type decides, e.g.
            // 17 shows the special layout while 10 shows the normal one.
            if (getuiEntity.type == 1) {
                normalLayout.setVisibility(View.VISIBLE);
                specialLayout.setVisibility(View.GONE);
            } else {
                // The TYPE_1000 value and the listed numbers share the special layout; every other
                // value falls through to the normal layout.
                if (PushOtherType.TYPE_1000.getType() == getuiEntity.push_other_type) {
                    specialLayout.setVisibility(View.VISIBLE);
                    normalLayout.setVisibility(View.GONE);
                } else if (5 == getuiEntity.push_other_type
                        || 3 == getuiEntity.push_other_type
                        || 0 == getuiEntity.push_other_type
                        || 6 == getuiEntity.push_other_type
                        || 16 == getuiEntity.push_other_type
                        || 17 == getuiEntity.push_other_type
                        || 18 == getuiEntity.push_other_type
                        || 19 == getuiEntity.push_other_type
                ) {
                    specialLayout.setVisibility(View.VISIBLE);
                    normalLayout.setVisibility(View.GONE);
                } else {
                    normalLayout.setVisibility(View.VISIBLE);
                    specialLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * All three buttons share this activity's onClick, which branches on the view id.
     */
    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
    }

    private void fillContent() {
        // Reads getuiEntity, so it must run after readExtra.
        titleText.setText(getuiEntity.title);
        messageText.setText(getuiEntity.message);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push);

        bindViews();
        readExtra();
        bindListeners();
        fillContent();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so readExtra's getIntent() sees the new message
        // rather than the one that created the activity.
        setIntent(intent);
        // The layout is inflated again and every view rebound, so the new message starts from the
        // XML defaults instead of the previous message's layout choice.
        setContentView(R.layout.dialog_push);
        bindViews();
        readExtra();
        bindListeners();
        fillContent();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Routing is skipped when no message was read, but finish() still runs.
                if (getuiEntity != null) {
                    if (getuiEntity.type == 1) {
                        routeByOrderType(getuiEntity);
                    } else {
                        routeByOtherType(getuiEntity);
                    }
                }
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_detail:
                // The detail button routes only for a super admin; other users just close the
                // dialog.
                if (UserSession.isSuperAdmin()) {
                    if (getuiEntity != null) {
                        routeByOtherType(getuiEntity);
                    }
                }
                finish();
                break;
        }
    }


    /**
     * Both codes are shifted down by one before matching. order_type 3, 4 and 5 open the
     * after-booked list on tabs 0, 1 and 2; order_type 1 or 2 then checks chartered_type, where 1
     * or 2 opens the before-booked list on tab 0 and 3 opens WillfulCharteredCarActivity. Example:
     * order_type 2 with chartered_type 3 gives cases 1 and 2, so WillfulCharteredCarActivity
     * starts. Any other value opens nothing.
     */
    public void routeByOrderType(GetuiEntity getuiEntity) {
        int order_type = getuiEntity.order_type;
        int chartered_type = getuiEntity.chartered_type;

        LogUtils.logDebug("GTTransmitMessage:" + (order_type - 1) + ",chartered_type:" + (chartered_type - 1));

        switch (order_type - 1) {
            case 2:
                startActivity(XbcFOrdersAfterBookedManageActivity.newIntent(this, 0));
                break;
            case 3:
                startActivity(XbcFOrdersAfterBookedManageActivity.newIntent(this, 1));
                break;
            case 4:
                startActivity(XbcFOrdersAfterBookedManageActivity.newIntent(this, 2));
                break;
            case 1:
                switch (chartered_type - 1) {
                    case 0:
                        startActivity(XbcFOrdersBeforeBookedManageActivity.newIntent(this, 0));
                        break;
                    case 1:
                        startActivity(XbcFOrdersBeforeBookedManageActivity.newIntent(this, 0));
                        break;
                    //任性包车
                    case 2:
                        startActivity(WillfulCharteredCarActivity.createIntent(this));
                        break;
                    default:
                        break;
                }
                break;
            case 0:
                switch (chartered_type - 1) {
                    case 0:
                        startActivity(XbcFOrdersBeforeBookedManageActivity.newIntent(this, 0));
                        break;
                    case 1:
                        startActivity(XbcFOrdersBeforeBookedManageActivity.newIntent(this, 0));
                        break;
                    //任性包车
                    case 2:
                        startActivity(WillfulCharteredCarActivity.createIntent(this));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void openOrderDetail() {
        // The anonymous subclass keeps the generic type, so the json is parsed as
        // BaseAliYunMsgEntity with a PushOrderDetailEntity ext.
        TypeToken<BaseAliYunMsgEntity<PushOrderDetailEntity>> typeToken = new TypeToken<BaseAliYunMsgEntity<PushOrderDetailEntity>>() {
        };
        // Reads aliyunMessage.json, which readExtra stored.
        BaseAliYunMsgEntity<PushOrderDetailEntity> aliYunMsgEntity = JsonUtils2.fromJson(aliyunMessage.json, typeToken.getType());
        PushOrderDetailEntity data = aliYunMsgEntity.ext;
        // chartered_type 5 opens the offline order detail with a booked-quote bill URL; any other
        // value opens the driver bill built from the demand id, a fixed 3, the quotation id and
        // the chartered type.
        if (data.chartered_type == 5) {
            startActivity(OrderDetailActivity.newOfflineIntent(
                    PushDialogActivity.this,
                    UrlBuilder.quoteOrderBillUrl(
                            QuoteStatusType.QUOTE_BOOKED,
                            data.demand_gid
                    ), true)
            );
        } else {
            startActivity(XbcFOrderDetailActivity.createIntent(
                    PushDialogActivity.this,
                    UrlBuilder.driverBillUrl(
                            data.demand_gid,
                            3,
                            data.quotation_gid,
                            data.chartered_type
                    )
            ));
        }
    }

    private void openLeaderHome() {
        // The data comes from an asynchronous request: the page opens only in onGot and only when
        // an entity arrives, while failure adds nothing to the base observer's handling.
        XbcClient.leaderHome(new EntityObserver<DriverGroupDataEntity>() {

            @Override
            protected void onGot(DriverGroupDataEntity entity, String message, int status) {
                if (entity != null) {
                    int icon_resource;
                    // assess_level 1 and 2 each pick their own background colour; any other level,
                    // including 0, gets the third.
                    switch (entity.assess_level) {
                        case 1:
                            icon_resource = R.color.eval_web_title1_color;
                            break;
                        case 2:
                            icon_resource = R.color.eval_web_title2_color;
                            break;
                        default:
                            icon_resource = R.color.eval_web_title3_color;
                            break;
                    }
                    startActivity(H5PageActivity.newIntentWithBgColor(
                            PushDialogActivity.this,
                            entity.assess_url,
                            getString(R.string.title_assess_page),
                            icon_resource)
                    );
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);

            }

            @Override
            protected void onFinished() {
                super.onFinished();

            }
        });
    }
}
