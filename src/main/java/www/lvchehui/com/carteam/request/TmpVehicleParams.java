/*
 * Collects a temporary vehicle's plate number, seat count and model through setters only. It then
 * turns them into a String map through IParams.toMap, skipping blank values and always adding a
 * fixed isuse entry.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

import java.util.HashMap;

public class TmpVehicleParams implements IParams{
    private String plate_number;
    private String seat_number_just;
    private String vehicle_model;

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setSeat_number_just(String seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    /**
     * Builds a new map on each call, so changing the returned map does not affect this object.
     */
    @Override
    public HashMap<String, String> toMap() {
        HashMap<String,String> map = new HashMap<>();
        // Null or empty values are left out rather than sent as empty; e.g. with only a plate set,
        // the result is plate_number plus isuse.
        if(!TextUtils.isEmpty(plate_number)){
            map.put("plate_number",plate_number);
        }
        if(!TextUtils.isEmpty(seat_number_just)){
            map.put("seat_number_just",seat_number_just);
        }
        if(!TextUtils.isEmpty(vehicle_model)){
            map.put("vehicle_model",vehicle_model);
        }
        // Added on every call whatever the other fields hold, so the map is never empty.
        map.put("isuse","N");
        return map;
    }
}
