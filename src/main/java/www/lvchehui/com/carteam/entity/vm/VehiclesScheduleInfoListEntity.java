/*
 * Counted list of daily schedule items that also records the page_num it belongs to.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VehiclesScheduleInfoListEntity extends IncludeCountListEntity<VehiclesScheduleInfoDailyItemEntity> {
    private int page_num;

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }
}
