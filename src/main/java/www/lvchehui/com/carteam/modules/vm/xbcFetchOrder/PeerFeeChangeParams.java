/*
 * Serializable carrier for the book type and the leader, order, quote and quote-adjustment gids
 * that PeerFeeChangeFragment needs. newInstance stores it in the fragment's arguments, and
 * initEventAndData copies each value out. The values are set once in the constructor and only read
 * afterwards.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import java.io.Serializable;

public class PeerFeeChangeParams implements Serializable {

    private int mBookType;
    private String mLeaderGid;
    private String mOrderGid;
    private String mQuoteGid;
    private String mQuoteAdjustGid;

    /**
     * Argument order is bookType, leaderGid, orderGid, quoteGid, quoteAdjustGid, with the order
     * gid before the quote gid.
     */
    public PeerFeeChangeParams(int bookType, String leaderGid, String orderGid, String quoteGid, String quoteAdjustGid) {
        mBookType = bookType;
        mLeaderGid = leaderGid;
        mOrderGid = orderGid;
        mQuoteGid = quoteGid;
        mQuoteAdjustGid = quoteAdjustGid;
    }

    public int getBookType() {
        return mBookType;
    }

    public String getLeaderGid() {
        return mLeaderGid;
    }

    public String getOrderGid() {
        return mOrderGid;
    }

    public String getQuoteAdjustGid() {
        return mQuoteAdjustGid;
    }

    public String getQuoteGid() {
        return mQuoteGid;
    }
}
