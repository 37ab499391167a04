/*
 * Renders a home dashboard: a header with avatar, fleet name, grade and credit, counters for fetch
 * orders, trusteeship and clue messages, and a four-column grid of tool shortcuts. Each onResume
 * and each pull-to-refresh calls refreshAll, which fires six independent XbcClient requests; their
 * EntityObserver callbacks write results into the bound views and into ToolsMenuAdapter. The
 * trusteeship and group-deal tiles pass two chained async checks, leaderQuery on the identity then
 * userQuery on the credit score, before they open a screen. UserSession is the shared state:
 * loadLeaderHome stores the identity gid there, and leaderQuery on each gated click reads it back.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.IdentityDetailEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.item.ToolsMenuType;
import www.lvchehui.com.carteam.entity.item.ToolsMenuTypeItem;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapOpenEntity;
import www.lvchehui.com.carteam.entity.vm.HomeStatisticsEntity;
import www.lvchehui.com.carteam.entity.vm.UnReadActivityEntity;
import www.lvchehui.com.carteam.entity.vm.UnReadMsg;
import www.lvchehui.com.carteam.entity.vm.XbcFOrdersCountEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.HelpCenterActivity;
import www.lvchehui.com.carteam.modules.RechargeZBJWarmDialogFragment;
import www.lvchehui.com.carteam.modules.SuggestionFeedbackActivity;
import www.lvchehui.com.carteam.modules.activity.ActivityNoticeListActivity;
import www.lvchehui.com.carteam.modules.clues.CluesMsgActivity;
import www.lvchehui.com.carteam.modules.creditvalue.CreditValueActivity;
import www.lvchehui.com.carteam.modules.fleet.FleetManageActivity;
import www.lvchehui.com.carteam.modules.fleet.motorcade.MotorcadeEditActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.MyWalletNewActivity;
import www.lvchehui.com.carteam.modules.setting.SettingActivity;
import www.lvchehui.com.carteam.modules.supercheap.SuperCheapHomeTabActivity;
import www.lvchehui.com.carteam.modules.trusteeship.XbcTrusteeShipManagerActivity;
import www.lvchehui.com.carteam.modules.vm.msg.VmMsgCenterTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrdersAfterBookedManageActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrdersBeforeBookedManageActivity;
import www.lvchehui.com.carteam.modules.xlevel.XLevelActivity;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.ui.MessageDialogBuilder;
import www.lvchehui.com.carteam.view.cardview.CardView;

public class HomeUnOpenVmFragment extends BaseFragment {

    /**
     * Views injected by Butter Knife from fragment_home_un_open_vm; they are meant for use only
     * while the view exists, which is why most async callbacks below return early when
     * getActivity() is null.
     */
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_fleet_name)
    TextView mTvFleetName;
    @BindView(R.id.tv_credit_value)
    TextView mTvCreditValue;
    @BindView(R.id.cv_price)
    CardView mCvPrice;
    @BindView(R.id.tv_xbc_leave_message)
    TextView mTvXBCLeaveMessage;
    @BindView(R.id.tv_xbc_unlocked)
    TextView mTvXBCUnlocked;
    /**
     * Each trusteeship count has two views, one plain and one suffixed with 1.
     * bindTrusteeShipProfile writes the same value into both, and clicks on either member of a
     * pair take the same path in onViewClicked.
     */
    @BindView(R.id.tv_xbc_trusteeship_ineffective)
    TextView mTvXBCTrusteeshipIneffective;
    @BindView(R.id.tv_xbc_trusteeship_effective)
    TextView mTvXBCTrusteeshipEffective;
    @BindView(R.id.tv_xbc_trusteeship_ineffective1)
    TextView mTvXBCTrusteeshipIneffective1;
    @BindView(R.id.tv_xbc_trusteeship_effective1)
    TextView mTvXBCTrusteeshipEffective1;
    @BindView(R.id.tv_name_phone)
    TextView mTvNamePhone;
    @BindView(R.id.tv_xbc_grade)
    TextView mTvXbcGrade;
    @BindView(R.id.scv_root)
    NestedScrollView mScvRoot;
    /**
     * mCvTrustee and mCvPrice are toggled as a pair by loadSuperCheapOpen: one turns visible and
     * the other gone, based on driver_app_status.
     */
    @BindView(R.id.cv_trustee)
    CardView mCvTrustee;
    @BindView(R.id.rv_tools_menu)
    RecyclerView mRvToolsMenu;
    @BindView(R.id.tv_xbc_fetch_order_un_quote)
    TextView mTvXbcFetchOrderUnQuote;
    @BindView(R.id.tv_xbc_fetch_order_unbooked)
    TextView mTvXbcFetchOrderUnbooked;
    @BindView(R.id.tv_xbc_fetch_order_booked)
    TextView mTvXbcFetchOrderBooked;
    @BindView(R.id.tv_xbc_fetch_order_driving)
    TextView mTvXbcFetchOrderDriving;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shown only when the leader-home response has club_status equal to 1; otherwise it is gone.
     */
    @BindView(R.id.cv_clues)
    CardView mCvClues;

    /**
     * Created in initRecyclerView during onViewCreated; the unread-count callbacks started by
     * refreshAll call into it, so it must exist before onResume runs.
     */
    private ToolsMenuAdapter toolsMenuAdapter;

    /**
     * Kept in a field so onDestroyView can unregister the exact same instance from the view tree
     * observer.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_un_open_vm;
    }

    public static HomeUnOpenVmFragment newInstance() {
        return new HomeUnOpenVmFragment();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means counts and badges update again whenever the user returns
        // from any screen this fragment opened.
        refreshAll();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built here, before the first onResume, so the refresh callbacks never
        // find toolsMenuAdapter unset.
        initRecyclerView();
        initPullToRefresh();
    }

    private void initPullToRefresh() {
        mSwipeRefreshLayout.setEnabled(true);
        // The listener starts the reloads, jumps back to the top and hides the spinner at once.
        // The spinner does not wait for any response; data fills in as each callback arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshAll();
            mScvRoot.scrollTo(0, 0);
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // mScvRoot comes from Butter Knife; if the scroll view is absent, pull-to-refresh stays
        // enabled at every scroll position.
        if (mScvRoot != null) {
            // pull-to-refresh only while the content is scrolled to the top
            mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {

                    if (mSwipeRefreshLayout != null) {
                        // Example: after scrolling the content down 120 px, getScrollY() is 120,
                        // so the swipe gesture is disabled; scrolling back to 0 enables it again.
                        mSwipeRefreshLayout.setEnabled(mScvRoot.getScrollY() == 0);
                    }
                }
            };
            mScvRoot.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        }

    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in initPullToRefresh so it no longer fires for a layout being
        // torn down; clearing the field makes a repeated call do nothing.
        if (mScvRoot != null && mScrollChangedListener != null) {
            mScvRoot.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
            mScrollChangedListener = null;
        }
        super.onDestroyView();
    }

    private void initRecyclerView() {
        toolsMenuAdapter = new ToolsMenuAdapter();
        // Four grid columns. requireNonNull throws NullPointerException if the fragment has no
        // context at this point.
        mRvToolsMenu.setLayoutManager(new GridLayoutManager(Objects.requireNonNull(getContext()), 4));
        mRvToolsMenu.setAdapter(toolsMenuAdapter);
        // The menu contents depend on the super-admin flag read once here; refreshAll does not
        // rebuild the list, it only updates badges on the existing items.
        toolsMenuAdapter.setNewData(ToolsMenuTypeItem.items(UserSession.isSuperAdmin()));
    }

    @OnClick({R.id.layout_xbc_grade, R.id.layout_credit_value, R.id.tv_online_service, R.id.layout_xbc_fetch_order_unquote,
            R.id.layout_xbc_fetch_order_unbooked, R.id.layout_xbc_fetch_order_booked, R.id.layout_xbc_fetch_order_driving,
            R.id.layout_super_cheap, R.id.layout_xbc_trusteeship_ineffective, R.id.layout_xbc_trusteeship_ineffective1,
            R.id.layout_xbc_trusteeship_effective, R.id.layout_xbc_trusteeship_effective1,
            R.id.layout_xbc_leave_message, R.id.layout_xbc_unlocked})
    public void onViewClicked(View view) {
        // Ungated tiles open their screen at once. The group-deal and the two trusteeship groups
        // each query the identity first and then the credit score.
        switch (view.getId()) {
            case R.id.layout_super_cheap:
                // Gate on the identity record: a null entity or identity_account_motor_status
                // equal to 1 shows the recharge dialog; any other status moves on to the credit
                // check. A request failure shows a toast and then the same recharge dialog.
                XbcClient.leaderQuery(UserSession.getIdentityGid(), new EntityObserver<IdentityDetailEntity>() {
                    @Override
                    protected void onGot(IdentityDetailEntity entity, String msg, int code) {
                        if (entity == null || entity.identity_account_motor_status == 1) {
                            RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与聚优惠").showDialog(getFragmentManager(), "RechargeZBJWarmDialogFragment");
                        } else {
                            checkCreditThenOpenSuperCheap();
                        }
                    }

                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        showToast(msg);
                        RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与聚优惠").showDialog(getFragmentManager(), "RechargeZBJWarmDialogFragment");
                    }
                });

                break;
            case R.id.layout_credit_value://信用值
                openCreditValue();
                break;
            // The four fetch-order tiles map to two activities and a tab index: booked gives
            // after-booked tab 0, driving gives after-booked 1, unbooked gives before-booked 1,
            // and unquoted gives before-booked 0.
            case R.id.layout_xbc_fetch_order_booked:
                openAfterBookedManageFirst();
                break;
            case R.id.layout_xbc_fetch_order_driving:
                openAfterBookedManageSecond();
                break;
            case R.id.layout_xbc_fetch_order_unbooked:
                openBeforeBookedManageSecond();
                break;
            case R.id.layout_xbc_fetch_order_unquote:
                openBeforeBookedManageFirst();
                break;
            case R.id.layout_xbc_grade:
                openXLevel();
                break;
            case R.id.layout_xbc_leave_message:
                // The leave-message tile opens the clue messages with flag 0; the unlocked tile
                // further down uses flag 1.
                openCluesMsg(0);
                break;
            case R.id.layout_xbc_trusteeship_effective:
            case R.id.layout_xbc_trusteeship_effective1:
                // Same identity gate as the group-deal tile, with a trusteeship message; on
                // success the effective tiles end in the trusteeship manager with flag 1.
                XbcClient.leaderQuery(UserSession.getIdentityGid(), new EntityObserver<IdentityDetailEntity>() {
                    @Override
                    protected void onGot(IdentityDetailEntity entity, String msg, int code) {
                        if (entity == null || entity.identity_account_motor_status == 1) {
                            RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与报价托管").showDialog(getFragmentManager(), "RechargeZBJWarmDialogFragment");
                        } else {
                            checkCreditThenOpenTrusteeShipOne();
                        }
                    }

                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        showToast(msg);
                        RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与报价托管").showDialog(getFragmentManager(), "RechargeZBJWarmDialogFragment");
                    }
                });
                break;
            case R.id.layout_xbc_trusteeship_ineffective:
            case R.id.layout_xbc_trusteeship_ineffective1:

                // Same gate again; the ineffective tiles end in the trusteeship manager with flag
                // 0.
                XbcClient.leaderQuery(UserSession.getIdentityGid(), new EntityObserver<IdentityDetailEntity>() {
                    @Override
                    protected void onGot(IdentityDetailEntity entity, String msg, int code) {
                        if (entity == null || entity.identity_account_motor_status == 1) {
                            RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与报价托管").showDialog(getFragmentManager(), "RechargeZBJWarmDialogFragment");
                        } else {
                            checkCreditThenOpenTrusteeShipZero();
                        }
                    }

                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        showToast(msg);
                        RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与报价托管").showDialog(getFragmentManager(), "RechargeZBJWarmDialogFragment");

                    }
                });
                break;
            case R.id.layout_xbc_unlocked:
                openCluesMsg(1);
                break;
            case R.id.tv_online_service:
                openConsultServers();
                break;
            default:
                break;
        }

    }

    private void openXLevel() {
        startActivity(XLevelActivity.newIntent(Objects.requireNonNull(this.getContext())));
    }

    private void openVmFleetManage() {
        startActivity(FleetManageActivity.newIntent(Objects.requireNonNull(this.getContext())));
    }

    private void openAfterBookedManageFirst() {
        startActivity(XbcFOrdersAfterBookedManageActivity.newIntent(this.getContext(), 0));
    }

    private void openAfterBookedManageSecond() {
        startActivity(XbcFOrdersAfterBookedManageActivity.newIntent(this.getContext(), 1));
    }

    private void openBeforeBookedManageFirst() {
        startActivity(XbcFOrdersBeforeBookedManageActivity.newIntent(this.getContext(), 0));
    }

    private void openBeforeBookedManageSecond() {
        startActivity(XbcFOrdersBeforeBookedManageActivity.newIntent(this.getContext(), 1));
    }

    /**
     * Second gate, run only after the identity check passes. A credit_score_owner of exactly 0
     * shows a cancelable dialog whose positive button opens the consult-service list and whose
     * negative button only dismisses it. A null entity or any nonzero score opens the trusteeship
     * manager with flag 0. No onFailed override exists here, so a failed request is left to
     * EntityObserver's default handling.
     */
    private void checkCreditThenOpenTrusteeShipZero() {
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity entity, String msg, int code) {
                if (entity != null && entity.credit_score_owner == 0) {
                    MessageDialogBuilder builder = new MessageDialogBuilder(getContext());
                    builder.build();
                    builder.setTitle("温馨提示");
                    builder.setMessage("很抱歉！您当前信用值为0，无法参与报价托管，请联系客服了解情况。");
                    builder.setPositiveButton("联系客服", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(ConsultServersListActivity.createIntent(getContext()));
                        }
                    });
                    builder.setNegativeButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                } else {
                    openTrusteeShipManager(0);
                }
            }
        });
    }

    /**
     * Identical to checkCreditThenOpenTrusteeShipZero except that a passing check opens the
     * manager with flag 1.
     */
    private void checkCreditThenOpenTrusteeShipOne() {
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity entity, String msg, int code) {
                if (entity != null && entity.credit_score_owner == 0) {
                    MessageDialogBuilder builder = new MessageDialogBuilder(getContext());
                    builder.build();
                    builder.setTitle("温馨提示");
                    builder.setMessage("很抱歉！您当前信用值为0，无法参与报价托管，请联系客服了解情况。");
                    builder.setPositiveButton("联系客服", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(ConsultServersListActivity.createIntent(getContext()));
                        }
                    });
                    builder.setNegativeButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                } else {
                    openTrusteeShipManager(1);
                }
            }
        });
    }

    /**
     * Same credit gate with the group-deal message; a null entity or nonzero score opens the
     * group-deal home screen.
     */
    private void checkCreditThenOpenSuperCheap() {
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity entity, String msg, int code) {
                if (entity != null && entity.credit_score_owner == 0) {
                    MessageDialogBuilder builder = new MessageDialogBuilder(getContext());
                    builder.build();
                    builder.setTitle("温馨提示");
                    builder.setMessage("很抱歉！您当前信用值为0，无法参与聚优惠，请联系客服了解情况。");
                    builder.setPositiveButton("联系客服", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(ConsultServersListActivity.createIntent(getContext()));
                        }
                    });
                    builder.setNegativeButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                } else {
                    openSuperCheapHome();
                }
            }
        });
    }

    /**
     * The six loads are independent, and their responses may arrive in any order. Each callback
     * touches only its own views or adapter item, so their relative timing does not change the
     * final screen.
     */
    private void refreshAll() {
        loadLeaderHome();
        loadHomeStatistics();
        loadTrusteeShipProfile();
        loadSuperCheapOpen();
        loadMsgsUnreadCount();
        loadActivityUnreadCount();
    }

    private void loadActivityUnreadCount() {
        XbcClient.activityUnreadCount(new EntityObserver<UnReadActivityEntity>() {
            @Override
            protected void onGot(UnReadActivityEntity entity, String msg, int code) {
                if (entity != null) {
                    // Any positive total, such as 1 or 5, turns the notice red dot on; 0 turns it
                    // off. The count itself is not shown.
                    toolsMenuAdapter.setNoticeNew(entity.un_read_total > 0);
                }
            }
        });
    }

    private void loadMsgsUnreadCount() {
        XbcClient.msgsUnreadCount(new EntityObserver<UnReadMsg>() {
            @Override
            protected void onGot(UnReadMsg entity, String msg, int code) {
                if (entity != null) {
                    // The raw unread count goes to the MY_MSG item; convert shows it only when it
                    // is above 0.
                    toolsMenuAdapter.setMyMsgCount(entity.no_ready_count);
                }
            }
        });
    }

    /**
     * Two separate requests update separate counters: clue lock and unlock totals, and the four
     * fetch-order counts.
     */
    private void loadHomeStatistics() {
        XbcClient.homeStatistics(new EntityObserver<HomeStatisticsEntity>() {
            @Override
            protected void onGot(HomeStatisticsEntity entity, String msg, int code) {
                if (entity != null) {
                    bindHomeStatistics(entity);
                }
            }
        });
        XbcClient.xbcFOrdersCount(new EntityObserver<XbcFOrdersCountEntity>() {
            @Override
            protected void onGot(XbcFOrdersCountEntity entity, String msg, int code) {
                if (entity != null) {
                    bindFetchOrdersCount(entity);
                }
            }
        });
    }

    private void loadLeaderHome() {
        XbcClient.leaderHome(new EntityObserver<DriverGroupDataEntity>() {
            @Override
            protected void onGot(DriverGroupDataEntity entity, String msg, int code) {
                if (entity != null) {
                    // The whole entity is cached in UserSession before binding. The identity gid
                    // is overwritten only with a non-empty value, so an empty identity_gid keeps
                    // the earlier one used by the leaderQuery gates.
                    UserSession.saveDriverGroup(entity);
                    bindDriverGroupData(entity);
                    if (!TextUtils.isEmpty(entity.identity_gid)) {
                        UserSession.setIdentityGid(entity.identity_gid);
                    }
                    mCvClues.setVisibility(entity.club_status == 1 ? View.VISIBLE : View.GONE);
                } else {
                    // A null entity with a success callback is only logged; the header keeps
                    // whatever it showed before.
                    LogUtils.logDebug(TAG, "queryHomeVm: " + msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                LogUtils.logDebug(TAG, "queryHomeVm: " + msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

        });
    }

    private void loadTrusteeShipProfile() {
        XbcClient.queryTrusteeShipProfile(new EntityObserver<TrusteeShipProfileEntity>() {

            @Override
            protected void onGot(TrusteeShipProfileEntity entity, String msg, int code) {
                if (entity != null) {
                    bindTrusteeShipProfile(entity);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                LogUtils.logDebug(TAG, "queryTrusteeShipProfile: " + msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

        });
    }

    /**
     * Log tag for the debug lines written from the load callbacks.
     */
    private final static String TAG = HomeUnOpenVmFragment.class.getSimpleName();

    private void loadSuperCheapOpen() {
        XbcClient.getSuperCheapOpen(new EntityObserver<SuperCheapOpenEntity>() {

            @Override
            protected void onGot(SuperCheapOpenEntity entity, String msg, int code) {
                // The response can arrive after the fragment has detached; returning here avoids
                // touching the cards then.
                if (getActivity() == null) {
                    return;
                }
                if (entity != null) {
                    // Example: driver_app_status 1 shows the price card and hides the trustee
                    // card; 0 or any other value does the reverse. A null entity leaves both as
                    // they were.
                    if (entity.driver_app_status == 1) {
                        mCvPrice.setVisibility(View.VISIBLE);
                        mCvTrustee.setVisibility(View.GONE);
                    } else {
                        mCvPrice.setVisibility(View.GONE);
                        mCvTrustee.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                LogUtils.logDebug(TAG, "querySuperCheap: " + msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

        });
    }

    private void openSuggestionFeedback() {
        startActivity(SuggestionFeedbackActivity.newIntent(Objects.requireNonNull(this.getContext())));
    }

    private void openHelpCenter() {
        startActivity(new Intent(Objects.requireNonNull(this.getContext()), HelpCenterActivity.class));
    }

    private void openActivityNoticeList() {
        startActivity(ActivityNoticeListActivity.createIntent(Objects.requireNonNull(this.getContext())));
    }

    private void openConsultServers() {
        startActivity(ConsultServersListActivity.createIntent(Objects.requireNonNull(this.getContext())));
    }

    private void openCreditValue() {
        startActivity(CreditValueActivity.createIntent(Objects.requireNonNull(this.getContext())));
    }

    private void openSuperCheapHome() {
        startActivity(SuperCheapHomeTabActivity.newIntent(getContext()));
    }

    private void openMotorcadeEdit() {
        // Passes the motorcade gid stored in UserSession, so the editor opens the fleet shown in
        // the header.
        startActivity(MotorcadeEditActivity.createIntent(Objects.requireNonNull(this.getContext()), UserSession.getMotorcadeGid()));
    }

    private void openVmMsgCenter() {
        startActivity(VmMsgCenterTabFragmentActivity.newIntent(Objects.requireNonNull(this.getContext())));
    }

    private void openMyWallet() {
        startActivity(MyWalletNewActivity.createIntent(Objects.requireNonNull(this.getContext())));
    }

    private void openSetting() {
        // Opens settings with the source flag set to true.
        startActivity(SettingActivity.createIntentFromSource(Objects.requireNonNull(this.getContext()), true));
    }

    private void openCluesMsg(int flag) {
        startActivity(CluesMsgActivity.newIntent(getContext(), flag));
    }

    /**
     * Inner (non-static) adapter so item clicks can call the fragment's private open methods
     * directly. It registers itself as its own child-click listener, and only the view registered
     * in convert triggers it.
     */
    public class ToolsMenuAdapter extends BaseAdapter<ToolsMenuTypeItem, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
        ToolsMenuAdapter() {
            super(R.layout.item_tools_menu_second);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, ToolsMenuTypeItem item) {
            super.convert(helper, item);
            TextView title = helper.getView(R.id.tv_tools_menu_item);
            title.setText(item.getType().getDes());
            title.setCompoundDrawablesWithIntrinsicBounds(0, item.getType().getIcon(), 0, 0);

            TextView msgCount = helper.getView(R.id.tv_msg_badge);

            if (item.getType() == ToolsMenuType.MY_MSG) {
                if (item.getMsgCount() > 0) {
                    msgCount.setVisibility(View.VISIBLE);
                    msgCount.setText(String.valueOf(item.getMsgCount()));
                } else {
                    msgCount.setVisibility(View.GONE);
                }
            } else {
                msgCount.setVisibility(View.GONE);
            }

            TextView notice = helper.getView(R.id.tv_new_notice_red_dot);
            if (item.getType() == ToolsMenuType.NOTICE) {
                if (item.isHasNewNotice()) {
                    notice.setVisibility(View.VISIBLE);
                } else {
                    notice.setVisibility(View.GONE);
                }
            } else {
                notice.setVisibility(View.GONE);
            }


            // Registers the cell's click area so taps reach onItemChildClick below.
            helper.addOnClickListener(R.id.id_tools_menu_click);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's current data list, the one set in initRecyclerView.
            ToolsMenuTypeItem item = getData().get(position);
            switch (view.getId()) {
                case R.id.id_tools_menu_click:
                    handleMenuItemClick(item);
                    break;
                default:
                    break;
            }
        }

        private void handleMenuItemClick(ToolsMenuTypeItem item) {
            // Types with no case here do nothing when tapped.
            switch (item.getType()) {
                case MY_MSG:
                    openVmMsgCenter();
                    break;
                case MY_WALLET:
                    openMyWallet();
                    break;
                case SETTING:
                    openSetting();
                    break;
                case FEED_BACK:
                    openSuggestionFeedback();
                    break;
                case HELP_CENTER:
                    openHelpCenter();
                    break;
                case NOTICE:
                    openActivityNoticeList();
                    break;
                case SERVICE_CONTRACT:
                    openConsultServers();
                    break;
                case INFO_REVIEW:
                    openVmFleetManage();
                    break;
                default:
                    break;
            }
        }


        /**
         * Updates only the first MY_MSG item. If the list has no such item, nothing changes, yet
         * the whole grid is still redrawn by notifyDataSetChanged.
         */
        public void setMyMsgCount(int count) {
            for (ToolsMenuTypeItem item : getData()) {
                if (item.getType() == ToolsMenuType.MY_MSG) {
                    item.setMsgCount(count);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Same pattern as setMyMsgCount, for the first NOTICE item's red-dot flag.
         */
        public void setNoticeNew(boolean isNew) {

            for (ToolsMenuTypeItem item : getData()) {
                if (item.getType() == ToolsMenuType.NOTICE) {
                    item.setHasNewNotice(isNew);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Binds the cached leader data into the header. Returns early on a null entity or a detached
     * fragment, because the views and Glide-style loading need a live host.
     */
    private void bindDriverGroupData(DriverGroupDataEntity gd) {
        if (gd == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (gd.vehicleUser != null && !TextUtils.isEmpty(gd.vehicleUser.avatar)) {
            ImageLoaderHelper.loadForFragment(this, gd.vehicleUser.avatar, mCivAvatar);
        }
        // name_remark takes priority over motorcade_name. If both are empty the fleet name keeps
        // its previous text.
        if (TextUtils.isEmpty(gd.name_remark)) {
            if (!TextUtils.isEmpty(gd.motorcade_name)) {
                mTvFleetName.setText(gd.motorcade_name);
            }
        } else {
            mTvFleetName.setText(gd.name_remark);
        }
        // Any motorcade_type other than 1 shows the edit icon and makes the name tappable to open
        // the motorcade editor; type 1 clears the icon.
        boolean toEdit = gd.motorcade_type != 1;

        mTvFleetName.setCompoundDrawablesWithIntrinsicBounds(0, 0, toEdit ? R.drawable.ic_edit_money : 0, 0);

        if (toEdit) {
            mTvFleetName.setOnClickListener((v) -> openMotorcadeEdit());
        }
        if (gd.vehicleUser != null) {
            if (TextUtils.isEmpty(gd.vehicleUser.nickname)) {
                // Without a nickname only the formatted phone is shown. With one, both are joined
                // by OrderDisplayHelper.joinWithSpace.
                mTvNamePhone.setText(EditTextUtils.formatPhone(gd.userInfo.phone));
            } else {
                mTvNamePhone.setText(OrderDisplayHelper.joinWithSpace(gd.vehicleUser.nickname, EditTextUtils.formatPhone(gd.userInfo.phone)));
            }
        }

        // Grade and credit are numeric fields turned into text with String.valueOf.
        mTvXbcGrade.setText(String.valueOf(gd.xdj_score));
        mTvCreditValue.setText(String.valueOf(gd.belong_user_credit));
    }

    private void openTrusteeShipManager(int flag) {
        startActivity(XbcTrusteeShipManagerActivity.newIntent(getContext(), flag));
    }

    /**
     * Maps the four counters one to one: un_baojia_num to unquoted, un_booking_num to unbooked,
     * booking_num to booked, go_num to driving.
     */
    private void bindFetchOrdersCount(XbcFOrdersCountEntity entity) {
        if (getActivity() == null) {
            return;
        }
        mTvXbcFetchOrderUnQuote.setText(String.valueOf(entity.un_baojia_num));
        mTvXbcFetchOrderUnbooked.setText(String.valueOf(entity.un_booking_num));
        mTvXbcFetchOrderBooked.setText(String.valueOf(entity.booking_num));
        mTvXbcFetchOrderDriving.setText(String.valueOf(entity.go_num));
    }

    private void bindHomeStatistics(HomeStatisticsEntity entity) {
        // lock fills the leave-message counter and unlock fills the unlocked counter; both are
        // passed straight to setText.
        mTvXBCLeaveMessage.setText(entity.lock);
        mTvXBCUnlocked.setText(entity.unlock);
    }

    /**
     * Writes the same online and not-online counts into both views of each pair, so whichever card
     * is visible shows current numbers.
     */
    private void bindTrusteeShipProfile(TrusteeShipProfileEntity entity) {
        if (getActivity() == null) {
            return;
        }
        mTvXBCTrusteeshipIneffective.setText(String.valueOf(entity.un_online_num));
        mTvXBCTrusteeshipEffective.setText(String.valueOf(entity.online_num));
        mTvXBCTrusteeshipIneffective1.setText(String.valueOf(entity.un_online_num));
        mTvXBCTrusteeshipEffective1.setText(String.valueOf(entity.online_num));
    }
}
