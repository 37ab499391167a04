/*
 * Three quotation counts with plain getters and setters. The total is stored, not computed from
 * the other two, so all three must be set separately.
 */
package www.lvchehui.com.carteam.entity;

public class QuoteNumsEntity {
    public int quote_all;
    public int already_quote;
    public int no_quote;

    public int getAlready_quote() {
        return already_quote;
    }

    public int getNo_quote() {
        return no_quote;
    }

    public int getQuote_all() {
        return quote_all;
    }

    public void setAlready_quote(int already_quote) {
        this.already_quote = already_quote;
    }

    public void setNo_quote(int no_quote) {
        this.no_quote = no_quote;
    }

    public void setQuote_all(int quote_all) {
        this.quote_all = quote_all;
    }
}
