/*
 * Count-carrying list result that also exposes in and out totals. Its type parameter is a type
 * variable, not a class.
 */
package www.lvchehui.com.carteam.entity.vm;

public class ExtraFundsListEntity<ExtraFundItemEntity> extends IncludeCountListEntity<ExtraFundItemEntity> {
    public TotalMoneyEntity total_money;

    public TotalMoneyEntity getTotal_money() {
        return total_money;
    }
}
