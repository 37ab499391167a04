package www.lvchehui.com.carteam.request.vm;

import android.text.TextUtils;

import java.util.HashMap;

import www.lvchehui.com.carteam.request.IParams;

public class OuterVehiclesFilterParams implements IParams{

    private String cars_type;

    private String demand_sort;

    private long begin_time;
    private long end_time;
    private String keywords;
    private String motorcade_gid;

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setCars_type(String cars_type) {
        this.cars_type = cars_type;
    }

    public void setDemand_sort(String demand_sort) {
        this.demand_sort = demand_sort;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
    }

    public void setMotorcade_money_sort(String motorcade_money_sort) {
        this.motorcade_money_sort = motorcade_money_sort;
    }

    /**
     * Declared after the setters but still read by toMap.
     */
    private String motorcade_money_sort;

    @Override
    public HashMap<String, String> toMap() {
        // Only non-empty strings and non-zero times become keys, so an untouched instance yields
        // an empty map.
        HashMap<String,String> params = new HashMap<>();
        // Zero is the unset mark for the times here, compared literally rather than against
        // NumberUtils.DEFAULT_LONG as the other search params do. A time of exactly 0 is never
        // sent.
        if (begin_time != 0){
            params.put("begin_time",begin_time + "");
        }

        if (end_time != 0){
            params.put("end_time",end_time + "");
        }

        if (!TextUtils.isEmpty(keywords)){
            params.put("keywords",keywords);
        }

        if (!TextUtils.isEmpty(motorcade_gid)){
            params.put("motorcade_gid",motorcade_gid);
        }

        if (!TextUtils.isEmpty(cars_type)){
            params.put("cars_type",cars_type);
        }

        if (!TextUtils.isEmpty(demand_sort)){
            params.put("demand_sort",demand_sort);
        }

        if (!TextUtils.isEmpty(motorcade_money_sort)){
            params.put("motorcade_money_sort",motorcade_money_sort);
        }

        return params;
    }
}
