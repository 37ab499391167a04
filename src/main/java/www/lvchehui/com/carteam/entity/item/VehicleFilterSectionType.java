/*
 * Seat-count filter sections: all vehicles with code 0, then 5-9, 10-17, 18-29 and 30-57 seats
 * with codes 1 to 4, each labelled by getDes; there is no lookup from a code back to a constant.
 */
package www.lvchehui.com.carteam.entity.item;

public enum VehicleFilterSectionType implements IType {
    FILTER_ALL(0) {
        public String getDes() {
            return "全部";
        }
    },
    FILTER_SMALL_BUSINESS_CAR (1) {
        public String getDes() {
            return "5-9座";
        }
    },
    FILTER_LARGE_BUSINESS_CAR (2) {
        public String getDes() {
            return "10-17座";
        }
    },
    FILTER_MEDIUM_BUS (3) {
        public String getDes() {
            return "18-29座";
        }
    },
    FILTER_LARGE_BUS (4) {
        public String getDes() {
            return "30-57座";
        }
    };

    /**
     * Section code that VehicleFilterSectionTypeItem compares to decide which entry is checked.
     */
    private int mType;

    VehicleFilterSectionType(int type) {
        this.mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    abstract public String getDes();
}
