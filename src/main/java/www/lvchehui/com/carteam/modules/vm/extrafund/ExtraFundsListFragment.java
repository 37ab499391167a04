/*
 * Base for the tabbed extra-fund lists, where each subclass names a filter type. This class loads
 * pages of that filter from XbcClient and writes an income and expense summary into the header
 * text view. loadData fetches with the refresh observer and nextPage with the load-more observer,
 * and both use the same filter, page and page size. When a response carries total money, the two
 * amounts are parsed, formatted and shown as HTML text after the filter's label.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundsListEntity;
import www.lvchehui.com.carteam.entity.vm.TotalMoneyEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

public abstract class ExtraFundsListFragment extends BaseIncludeCountListFragment<ExtraFundItemEntity, ExtraFundsListEntity<ExtraFundItemEntity>> {


    @BindView(R.id.tvExtraFundInputOutputHint)
    TextView mTvExtraFundInputOutputHint;


    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // The base step runs before the request, so the call uses the page value as it stands
        // after super.nextPage().
        super.nextPage();
        XbcClient.extraFundsList(getFilterType(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.extraFundsList(getFilterType(), getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected void onEntityLoaded(ExtraFundsListEntity<ExtraFundItemEntity> entity) {
        super.onEntityLoaded(entity);
        // The base handler sees the entity first, even when it is null. The summary changes only
        // when the entity and its total money are both present, and otherwise the previous text
        // stays.
        if (entity == null) return;
        if (entity.getTotal_money() != null) {
            showTotalMoney(entity.getTotal_money());
        }
    }

    private void showTotalMoney(TotalMoneyEntity totalMoney) {
        double inMoney = NumberUtils.parseDoubleOrDefault(totalMoney.getIn_money());
        double outMoney = NumberUtils.parseDoubleOrDefault(totalMoney.getOut_money());
        // Both amounts are formatted the same way and labelled according to the current tab's
        // filter.
        mTvExtraFundInputOutputHint.setText(buildHintText(getFilterType(), formatMoney(inMoney), formatMoney(outMoney)));
    }

    private String formatMoney(double money) {
        // Whole amounts lose their decimal part and other amounts keep plain digits. For example,
        // 12.0 gives "12", 12.5 gives "12.5", and 0.00001 gives "0.00001" instead of
        // Double.toString's "1.0E-5".
        return money == (long) money ? String.valueOf((long) money) : BigDecimal.valueOf(money).toPlainString();
    }

    private Spanned buildHintText(ExtraFundFilterType filter, String reveive, String pay) {
        StringBuilder builder = new StringBuilder();
        // The reject filter gets the fixed label meaning "rejected", and every other filter shows
        // its getDes() text.
        if (filter == ExtraFundFilterType.EXTRA_FUND_FILTER_REJECT) {
            builder.append("已驳回");
        } else {
            builder.append(filter.getDes());
        }
        builder.append("：").append("额外收入").append(EditTextUtils.highlight(reveive + "元")).append("/额外支出").append(EditTextUtils.highlight(pay + "元"));
        // The text with the extra-income and extra-expense labels and the highlighted amounts is
        // parsed by Html.fromHtml, so any markup in it is rendered instead of shown literally.
        return Html.fromHtml(builder.toString());
    }

    /**
     * Relays an event through the host activity, which posts it and schedules a tab-count refresh.
     * Under any other host the event is dropped.
     */
    protected void forwardEvent(String tag, EventType eventType) {
        if (getActivity() instanceof ExtraFundsManageActivity) {
            ((ExtraFundsManageActivity) getActivity()).postEvent(tag, eventType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extra_funds_list;
    }

    protected abstract ExtraFundFilterType getFilterType();
}
