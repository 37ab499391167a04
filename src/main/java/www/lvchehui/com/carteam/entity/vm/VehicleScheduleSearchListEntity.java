/*
 * Counted search-result list that adds a time_list of strings to the list it extends.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

/**
 * VehicleSearchItemEntity is a type variable here, not a class, so whoever declares the list picks
 * its element type.
 */
public class VehicleScheduleSearchListEntity<VehicleSearchItemEntity> extends IncludeCountListEntity<VehicleSearchItemEntity> {

    private List<String> time_list;

    public List<String> getTime_list() {
        return time_list;
    }
}
