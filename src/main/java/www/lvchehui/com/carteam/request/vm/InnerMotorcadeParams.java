/*
 * Serializable wrapper around a list of vehicle quotation car entries for the in-house fleet list.
 */
package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;
import java.util.ArrayList;

import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;

/**
 * 车调：内调，车队列表
 */
public class InnerMotorcadeParams implements Serializable {
    private ArrayList<VehicleQuotationCarParams> mEntities;

    /**
     * Starts with an empty list, so getEntities returns a list rather than null until setEntities
     * replaces it; the getter hands back that same list object.
     */
    public InnerMotorcadeParams() {
        mEntities = new ArrayList<>();
    }

    public ArrayList<VehicleQuotationCarParams> getEntities() {
        return mEntities;
    }

    public void setEntities(ArrayList<VehicleQuotationCarParams> entities) {
        mEntities = entities;
    }
}
