/*
 * Rating codes 1 to 3, from poor to very good, with -1 as a fallback whose label is empty;
 * getDesByCode maps a raw code straight to its label.
 */
package www.lvchehui.com.carteam.entity.item;

public enum VehicleDriverRateType implements IType {
    VEHICLE_DRIVER_RATE_ONE(1) {
        public String getDes() {
            return "差";
        }
    },
    VEHICLE_DRIVER_RATE_TWO(2) {
        public String getDes() {
            return "一般";
        }
    },
    VEHICLE_DRIVER_RATE_THREE(3) {
        public String getDes() {
            return "很好";
        }
    },
    /**
     * Fallback for unmatched codes; its empty label means an unmatched code turns into blank text.
     */
    VEHICLE_DRIVER_RATE_UNKNOWN(-1) {
        public String getDes() {
            return "";
        }
    };

    private int mType;

    VehicleDriverRateType(int type) {
        mType = type;
    }

    /**
     * Delegates to getTypeByCode, so code 2 gives the label of VEHICLE_DRIVER_RATE_TWO and code 0
     * gives the empty string.
     */
    public static String getDesByCode(Integer code) {
        return getTypeByCode(code).getDes();
    }

    /**
     * The == comparison unboxes the Integer, so matching is by value; the first match in
     * declaration order wins, otherwise VEHICLE_DRIVER_RATE_UNKNOWN is returned.
     */
    public static VehicleDriverRateType getTypeByCode(Integer code) {
        for (VehicleDriverRateType type : VehicleDriverRateType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return VehicleDriverRateType.VEHICLE_DRIVER_RATE_UNKNOWN;
    }

    @Override
    public int getType() {
        return mType;
    }

    abstract public String getDes();
}
