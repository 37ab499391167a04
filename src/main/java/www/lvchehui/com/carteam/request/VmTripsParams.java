/*
 * Carries a dispatch request made of a use type and a group of trip demands. toMap flattens it
 * into string key/value pairs, skipping any key whose value is null or empty, encoding the whole
 * trip group as one JSON array string.
 */
package www.lvchehui.com.carteam.request;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * 派车需求参数
 */
public class VmTripsParams implements IParams, Serializable {
    private static final String TAG = VmTripsParams.class.getSimpleName();

    private Integer use_type;
    private ArrayList<VmTripParams> demand_group;


    public ArrayList<VmTripParams> getDemand_group() {
        return demand_group;
    }

    public Integer getUse_type() {
        return use_type;
    }

    public void setDemand_group(ArrayList<VmTripParams> demand_group) {
        this.demand_group = demand_group;
    }

    public void setUse_type(Integer use_type) {
        this.use_type = use_type;
    }

    @Override
    public HashMap<String, String> toMap() {
        // Example: use_type 2 with two trips gives {"use_type": "2", "demand_group": "[{…},{…}]"}.
        // A null use_type and an empty group give an empty map.
        HashMap<String, String> map = new HashMap<>(10);
        if (use_type != null) map.put("use_type", String.valueOf(use_type));
        if (null != demand_group && demand_group.size() != 0) {
            VmTripParams[] params = new VmTripParams[demand_group.size()];
            // Gson serialises the array's objects field by field and by default omits null fields
            // from the JSON.
            params = demand_group.toArray(params);
            map.put("demand_group", new Gson().toJson(params));
        }

        // Logs the full map, including the trip JSON, at debug level.
        LogUtils.logDebug(TAG, "toMap: " + map);
        return map;
    }
}
