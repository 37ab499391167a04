/*
 * Serializable demand reference that can only be built through two static factories. Each factory
 * copies a demand id and a request order out of one of two entity types, and the private
 * constructor blocks direct creation.
 */
package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;

import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;

public class GenericDemandParams implements Serializable {
    private String request_order;
    private String vehicle_demand_gid;

    private GenericDemandParams() {
    }

    /**
     * Copies the entity's gid field into vehicle_demand_gid; passing a null entity throws
     * NullPointerException.
     */
    public static GenericDemandParams newInstance(RelatedOrderItemEntity entity) {
        GenericDemandParams params = new GenericDemandParams();
        params.vehicle_demand_gid = entity.gid;
        params.request_order = entity.request_order;
        return params;
    }

    /**
     * Works like the other factory, but reads vehicle_demand_gid directly from the entity and gets
     * the request order through its getter.
     */
    public static GenericDemandParams newInstance(VmOrderItemDemandEntity entity) {
        GenericDemandParams params = new GenericDemandParams();
        params.vehicle_demand_gid = entity.vehicle_demand_gid;
        params.request_order = entity.getRequest_order();
        return params;
    }

    public String getRequest_order() {
        return request_order;
    }

    public String getVehicle_demand_gid() {
        return vehicle_demand_gid;
    }

    public void setRequest_order(String request_order) {
        this.request_order = request_order;
    }

    public void setVehicle_demand_gid(String vehicle_demand_gid) {
        this.vehicle_demand_gid = vehicle_demand_gid;
    }
}
