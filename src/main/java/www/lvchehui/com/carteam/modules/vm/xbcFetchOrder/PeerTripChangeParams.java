/*
 * Holds a passenger id and a demand id, passed as one Serializable value and read back through the
 * two getters.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import java.io.Serializable;

/**
 * 说明： 修改行程的传递参数类
 */
public class PeerTripChangeParams implements Serializable {

    private String mPsgerGid;
    private String mDemandGid;

    public PeerTripChangeParams(String psgerGid, String demandGid) {
        mPsgerGid = psgerGid;
        mDemandGid = demandGid;
    }

    public String getDemandGid() {
        return mDemandGid;
    }

    public String getPsgerGid() {
        return mPsgerGid;
    }
}
