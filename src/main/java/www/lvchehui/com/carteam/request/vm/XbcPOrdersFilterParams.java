/*
 * Keeps a filter of quote type, use type and a begin and end time for the order list, and exposes
 * it through IParams.toMap. The enums default to UNKNOWN and the times default to 0 until they are
 * set.
 */
package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;
import java.util.HashMap;

import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.request.IParams;

public class XbcPOrdersFilterParams implements Serializable, IParams {

    private QuoteType mQuoteType = QuoteType.UNKNOWN;
    private UseType mUseType = UseType.UNKNOWN;
    private long beginTime;
    private long endTime;

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public QuoteType getQuoteType() {
        return mQuoteType;
    }

    public UseType getUseType() {
        return mUseType;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setQuoteType(QuoteType quoteType) {
        mQuoteType = quoteType;
    }

    public void setUseType(UseType useType) {
        mUseType = useType;
    }

    /**
     * Builds a new, empty map on every call, and none of the fields above are written into it.
     */
    @Override
    public HashMap<String, String> toMap() {

        return new HashMap<>();
    }
}
