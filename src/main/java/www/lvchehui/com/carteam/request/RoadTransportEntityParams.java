/*
 * Follows the same IEntityParams pattern as RoadManageLicenseEntityParams with three values: a
 * transport number, an int manage scope and a URL. All three are set through the constructor and
 * read through getters.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

public class RoadTransportEntityParams implements IEntityParams{
    private String road_transport_number;
    private int manage_scope;

    public int getManage_scope() {
        return manage_scope;
    }

    public String getRoad_transport_number() {
        return road_transport_number;
    }

    public String getRoad_transport_url() {
        return road_transport_url;
    }

    /**
     * The field is declared after its getter; that order does not matter to Java, and the
     * three-argument constructor still sets it.
     */
    private String road_transport_url;

    @Override
    public boolean isNoEmpty() {
        // manage_scope is not part of this check, so a scope of 0 with both strings filled still
        // counts as not empty.
        return !TextUtils.isEmpty(road_transport_number)&&!TextUtils.isEmpty(road_transport_url);
    }

    @Override
    public boolean noEquals(Object other) {
        if(this==other){
            return false;
        }
        if(other==null){
            return true;
        }
        if(RoadTransportEntityParams.class!=other.getClass()){
            return true;
        }

        RoadTransportEntityParams temp = (RoadTransportEntityParams)other;


        // Returns false only when all three values match: the strings by TextUtils.equals, where
        // null matches null, and the scope by ==.
        if(TextUtils.equals(road_transport_number,temp.getRoad_transport_number())&&manage_scope==temp.getManage_scope()&&TextUtils.equals(road_transport_url,temp.getRoad_transport_url())){
            return false;
        }else{
            return true;
        }
    }

    public RoadTransportEntityParams(String road_transport_number, int manage_scope, String road_transport_url) {
        this.road_transport_number = road_transport_number;
        this.manage_scope = manage_scope;
        this.road_transport_url = road_transport_url;
    }

    /**
     * Leaves the strings null and manage_scope 0, so isNoEmpty is false.
     */
    public RoadTransportEntityParams() {
    }
}
