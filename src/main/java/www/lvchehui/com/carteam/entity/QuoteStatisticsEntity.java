/*
 * Same three quotation counts as QuoteNumsEntity, as bare public fields.
 */
package www.lvchehui.com.carteam.entity;

public class QuoteStatisticsEntity {
    public int quote_all;
    public int already_quote;
    public int no_quote;
}
