/*
 * Item for a type code. Its display name comes from OrderDisplayHelper.customerTypeName and its
 * extra description from passengerTypeName, both computed once in the constructor. toString prints
 * only the description.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class MotorcadeTypeItem extends Item {
    private String mDes;

    public MotorcadeTypeItem(int type) {
        super(OrderDisplayHelper.customerTypeName(type), type);
        mDes = OrderDisplayHelper.passengerTypeName(type);
    }

    public String getDes() {
        return mDes;
    }

    @Override
    public String toString() {
        return "MotorcadeTypeItem{" +
                "mDes='" + mDes + '\'' +
                '}';
    }
}
