/*
 * Builds the list of payment periods for an order from order and quotation data. Both public
 * entity-based getList methods pull amounts, the use type and the daily flag from their entities
 * and pass them to one private builder. The builder makes either a paid/remaining pair, or a first
 * paid entry followed by one entry per daily-plan row, then marks the period to pay next. A
 * further static getList filters such a list by paid or unpaid status.
 */
package www.lvchehui.com.carteam.request;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.entity.DemandItemOrderEntity;
import www.lvchehui.com.carteam.entity.DemandItemQuoteEntity;
import www.lvchehui.com.carteam.entity.OrderDetailDemandEntity;
import www.lvchehui.com.carteam.entity.OrderDetailEntity;
import www.lvchehui.com.carteam.entity.OrderDetailQuoteEntity;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class PayPeriodParams {
    /**
     * mIndex is 0 for the first entry and i + 1 for the i-th daily-plan row. mStatus is 1 when
     * paid. mCurrentToPay is set only by the builder.
     */
    private int mIndex;
    private double mMoney;
    private int mStatus;
    private boolean mCurrentToPay;

    private PayPeriodParams(int index, double money, int status) {
        mIndex = index;
        mMoney = money;
        mStatus = status;
    }

    /**
     * Treats is_daily equal to 1 as daily; neither argument is checked for null.
     */
    public static List<PayPeriodParams> getList(DemandItemOrderEntity orderEntity, DemandItemQuoteEntity quoteEntity) {
        UseType type = UseType.getTypeByCode(quoteEntity.use_type);
        boolean isDaily = quoteEntity.is_daily == 1;
        return getList(orderEntity.order_amount, orderEntity.order_paid_money,
                quoteEntity.deposit, quoteEntity.invoice_money,
                quoteEntity.day_detail, type, isDaily);
    }

    private void setCurrentToPay(boolean currentToPay) {
        this.mCurrentToPay = currentToPay;
    }

    public int getIndex() {
        return mIndex;
    }

    public double getMoney() {
        return mMoney;
    }

    public int getStatus() {
        return mStatus;
    }

    public boolean isCurrentToPay() {
        return mCurrentToPay;
    }

    public boolean isPaid() {
        return mStatus == 1;
    }

    public static List<PayPeriodParams> getList(OrderDetailEntity entity) {
        OrderDetailDemandEntity demandEntity = entity.Demand;
        // A missing Demand gives UNKNOWN. A missing Quotation passes null deposit, invoice money
        // and plan with isDaily false, which always lands in the two-entry branch.
        UseType type = demandEntity == null ? UseType.UNKNOWN : UseType.getTypeByCode(demandEntity.use_type);
        boolean isDaily = entity.Quotation != null && entity.Quotation.is_daily == 1;
        OrderDetailQuoteEntity quoteEntity = entity.Quotation;
        List<PayPeriodParams> list;
        if (quoteEntity != null) {
            list = getList(entity.order_amount, entity.order_paid_money,
                    quoteEntity.deposit, quoteEntity.invoice_money,
                    quoteEntity.day_detail, type, isDaily);
        } else {
            list = getList(entity.order_amount, entity.order_paid_money,
                    null, null,
                    null, type, false);
        }
        return list;
    }

    private static List<PayPeriodParams> getList(String orderAmount, String orderPaidMoney,
                                                 String deposit, String invoiceMoney,
                                                 List<List<String>> dailyPlan,
                                                 UseType type, boolean isDaily) {
        List<PayPeriodParams> list = new ArrayList<>();
        // Daily entries are built only for multi-day or round trips that are daily and have a
        // non-empty plan. Otherwise there are exactly two entries: the paid money with status 1,
        // then the remainder from subtractDecimal(orderAmount, orderPaidMoney) with status 0.
        if ((type != UseType.MULTI_DAY_TRIP && type != UseType.ROUND_TRIP) || !isDaily || dailyPlan == null || dailyPlan.size() == 0) {
            double money = NumberUtils.parseDoubleOrDefault(orderPaidMoney);
            PayPeriodParams params = new PayPeriodParams(0, money, 1);
            list.add(params);
            double remaining = NumberUtils.subtractDecimal(orderAmount, orderPaidMoney);
            params = new PayPeriodParams(1, remaining, 0);
            list.add(params);
        } else {
            // The first entry is deposit plus invoice money and is always marked paid.
            double money = NumberUtils.addDecimal(deposit, invoiceMoney);
            PayPeriodParams params = new PayPeriodParams(0, money, 1);
            list.add(params);
            int size = dailyPlan.size();
            for (int i = 0; i < size; i++) {
                List<String> dayPlan = dailyPlan.get(i);
                // Rows with fewer than two values are skipped, but indexes still use i + 1, so a
                // skipped row leaves a gap in the numbering.
                if (dayPlan == null || dayPlan.size() < 2) {
                    continue;
                }
                String amount = dayPlan.get(0);
                money = NumberUtils.parseDoubleOrDefault(amount);
                String is_paid = dayPlan.get(1);
                int status = NumberUtils.parseIntOrDefault(is_paid);
                params = new PayPeriodParams(i + 1, money, status);
                list.add(params);
            }
        }
        // Marks at most one entry as current. With two entries, the second is marked whatever its
        // status. With more, the first unpaid entry right after a paid one is marked: statuses
        // 1,1,0,0 mark index 2, and if all are paid none is marked.
        int size = list.size();
        if (size == 1) {
            return list;
        } else if (size == 2) {
            PayPeriodParams params = list.get(1);
            params.setCurrentToPay(true);
            return list;
        } else if (size > 2) {
            PayPeriodParams preParams;
            PayPeriodParams curParams;
            for (int i = 1; i < size; i++) {
                preParams = list.get(i - 1);
                curParams = list.get(i);
                if (preParams.isPaid() && !curParams.isPaid()) {
                    PayPeriodParams params = list.get(i);
                    params.setCurrentToPay(true);
                    return list;
                }
            }
            return list;
        }
        return list;
    }

    /**
     * Keeps entries with status 1 when payStatus is true and 0 when false, in order; an entry with
     * any other parsed status falls in neither result.
     */
    public static List<PayPeriodParams> getList(List<PayPeriodParams> list, boolean payStatus) {
        List<PayPeriodParams> currentList = new ArrayList<>();
        for (PayPeriodParams params : list) {
            if (params.getStatus() == (payStatus ? 1 : 0)) {
                currentList.add(params);
            }
        }
        return currentList;
    }

}
