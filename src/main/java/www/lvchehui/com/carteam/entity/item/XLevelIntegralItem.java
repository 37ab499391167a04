/*
 * Holds one display row for a points change. The constructor asks OrderDisplayHelper once for the
 * icon resource and the name of the XLevelIntegralType and keeps them together with the operator
 * and the amount.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class XLevelIntegralItem {

    private int mIconResId;
    private String mDes;
    private PointOperator mOperator;
    private int mPoint;

    public XLevelIntegralItem(XLevelIntegralType type,PointOperator operator,int point){
        mOperator = operator;
        mPoint = point;
        mIconResId = OrderDisplayHelper.integralTypeIconRes(type);
        mDes = OrderDisplayHelper.integralTypeName(type);
    }

    public String getDes() {
        return mDes;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public PointOperator getOperator() {
        return mOperator;
    }

    /**
     * The sign comes only from the operator: INCREASE shows "+", and anything else, including
     * null, shows "-". For example, INCREASE with 5 yields "+5分".
     */
    public String getPointDisplay() {
        return (mOperator == PointOperator.INCREASE?"+":"-")+mPoint+"分";
    }
}
