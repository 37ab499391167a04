/*
 * Serializable wrapper for the in-house quote form, holding the list of vehicle quotation car
 * entries passed to the constructor.
 */
package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;
import java.util.ArrayList;

import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;

/**
 * 内调：报价表单
 */
public class InnerVehicleQuotationCarsParams implements Serializable {
    private ArrayList<VehicleQuotationCarParams> mList;

    /**
     * Keeps the given list reference itself rather than a copy, so later changes to that list show
     * up through getList.
     */
    public InnerVehicleQuotationCarsParams(ArrayList<VehicleQuotationCarParams> list) {
        this.mList = list;
    }

    public ArrayList<VehicleQuotationCarParams> getList() {
        return mList;
    }

    public void setList(ArrayList<VehicleQuotationCarParams> list) {
        mList = list;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, so the output depends on each entry's
        // toString; a null list prints as mList=null.
        return "InnerVehicleQuotationCarsParams{" +
                "mList=" + mList +
                '}';
    }
}
