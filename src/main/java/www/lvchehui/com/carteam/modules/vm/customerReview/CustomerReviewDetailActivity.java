/*
 * Shows one customer visit in detail. The contact gid, visit gid and user type come from the
 * launching Intent, which createIntent builds. onCreate stores them, wires the back and
 * related-orders buttons, builds a two-tab pager from the contact gid, and then fetches the visit
 * detail by visit gid to fill the header views. The fields must be assigned before setupViewPager
 * runs, because the tab fragments are created with their current values.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 客户回访详情
 */
@ContentView(R.layout.activity_customer_review_detail)
public class CustomerReviewDetailActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    ImageView ivBack;

    @ViewInject(R.id.tv_title)
    TextView tvTitle;

    @ViewInject(R.id.tv_name_and_phone)
    TextView tvNameAndPhone;

    @ViewInject(R.id.tv_customer_type)
    TextView tvCustomerType;

    @ViewInject(R.id.tv_add_time)
    TextView tvAddTime;

    /**
     * 所属企业，可空
     */
    @ViewInject(R.id.tv_company_name)
    TextView tvCompanyName;

    /**
     * 客户印象
     */
    @ViewInject(R.id.tv_impression)
    TextView tvImpression;

    /**
     * 备注
     */
    @ViewInject(R.id.tv_remarks)
    TextView tvRemarks;

    /**
     * 需求汇总
     */
    @ViewInject(R.id.tv_demand_summary)
    TextView tvDemandSummary;

    @ViewInject(R.id.btn_related_orders)
    Button btnRelatedOrders;

    @ViewInject(R.id.view_pager)
    ViewPager viewPager;

    @ViewInject(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * 客户联系人唯一标识
     */
    private String contactGid;

    /**
     * 回访gid
     */
    private String visitGid;

    /**
     * 用户类型
     */
    private int userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These keys must match the ones written in createIntent; if no user type was passed, it
        // defaults to 1.
        this.contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
        this.visitGid = getIntent().getStringExtra("EXTRA_VISIT_GID");
        this.userType = getIntent().getIntExtra("EXTRA_USER_TYPE", 1);

        tvTitle.setText(R.string.customer_review_details);
        ivBack.setOnClickListener(view -> finish());
        // The lambda reads contactGid and userType when the button is clicked, so it always sees
        // the values stored above.
        btnRelatedOrders.setOnClickListener(view -> openRelatedOrders(contactGid, userType));

        // This order is needed: the pager fragments take contactGid and userType at creation, so
        // building them before the extras are read would give them null and 0.
        setupViewPager();
        loadDetail();
    }

    /**
     * Builds the launch Intent with the same three extra keys that onCreate reads back.
     */
    public static Intent createIntent(final Context context, final String contactGid, final String visitGid, final int userType) {
        final Intent intent = new Intent(context, CustomerReviewDetailActivity.class);
        intent.putExtra("EXTRA_CONTACT_GID", contactGid);
        intent.putExtra("EXTRA_VISIT_GID", visitGid);
        intent.putExtra("EXTRA_USER_TYPE", userType);
        return intent;
    }

    private void loadDetail() {
        // The dialog opened here is closed in the observer's onFinished.
        showLoadingDialog();

        // The detail is looked up by the visit gid; the contact gid is used only for the tabs and
        // related orders.
        XbcClient.customerReviewDetail(visitGid, new EntityObserver<CustomerReviewDetailEntity>() {
            @Override
            protected void onGot(CustomerReviewDetailEntity entity, String message, int statusCode) {
                // A success callback with a null entity shows the server message, and the header
                // views keep their layout text.
                if (entity != null) {
                    showDetail(entity);
                } else {
                    CustomerReviewDetailActivity.this.showToastMessage(message);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                CustomerReviewDetailActivity.this.showToastMessage(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                CustomerReviewDetailActivity.this.dismissLoadingDialog();
            }
        });
    }

    private void setupViewPager() {
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(CustomerLogsListFragment.newInstance(contactGid, userType));
        fragments.add(CustomerReviewRecordsListFragment.newInstance(contactGid));
        final FragmentManager manager = getSupportFragmentManager();
        // Labels are matched to fragments by index: 0 is the customer log list and 1 is the visit
        // record list, so both arrays must keep the same order.
        final String labels[] = {"客户日志", "回访记录"};
        final SimpleFragmentsPagerAdapter adapter = new SimpleFragmentsPagerAdapter(manager, labels, fragments);

        viewPager.setAdapter(adapter);
        // The tab titles come from the adapter's labels.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void openRelatedOrders(final String contactGid, final int userType) {
        startActivity(CustomerRelatedOrdersActivity.newIntent(this, contactGid, userType));
    }

    private void showDetail(final CustomerReviewDetailEntity entity) {
        tvNameAndPhone.setText(OrderDisplayHelper.joinWithSpace(entity.name, entity.phone));

        // If no CustomerType matches entity.type, the finder result is null and the type view
        // keeps its layout text.
        final CustomerType customerType = ItemTypeFinder.findByType(CustomerType.values(), entity.type);
        if (customerType != null) {
            tvCustomerType.setText(customerType.getDes());
        }

        tvAddTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(entity.add_time));

        // The company is optional; a missing company_info or an empty name leaves the view
        // unchanged.
        if (entity.company_info != null && !TextUtils.isEmpty(entity.company_info.company_name)) {
            tvCompanyName.setText(entity.company_info.company_name);
        }

        if (!TextUtils.isEmpty(entity.impression)) {
            tvImpression.setText(entity.impression);
        }

        if (!TextUtils.isEmpty(entity.remarks)) {
            tvRemarks.setText(entity.remarks);
        }

        // Builds an HTML sentence from the order count and the revenue, each passed through
        // highlight. For example, demand_count 3 becomes "3条" under Locale.CHINESE. Html.fromHtml
        // then turns the markup into styled text.
        final String demandSummary = String.format("此客户发生%s订单，产生%s营收",
                EditTextUtils.highlight(String.format(Locale.CHINESE, "%d条", entity.demand_count)),
                EditTextUtils.highlight(NumberUtils.formatYuanString(entity.demand_turnover_money))
        );
        tvDemandSummary.setText(Html.fromHtml(demandSummary));
    }
}
