/*
 * Enumerates four use kinds coded 1 to 4, each with a fixed label. It supplies a lookup by code
 * and the ordered list that TrusteeShipUseTypeItem turns into options.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.Arrays;
import java.util.List;

public enum TrusteeShipUseType implements IType {

    ONE_WAY(1) {
        @Override
        public String getDes() {
            return "单程用车";
        }
    },
    DAY_RETURN(2) {
        @Override
        public String getDes() {
            return "当天往返";
        }
    },
    NEXT_DAY_RETURN(3) {
        @Override
        public String getDes() {
            return "隔天往返";
        }
    },
    FULL_DAY(4) {
        @Override
        public String getDes() {
            return "包天用车";
        }
    };

    private int mType;
    /**
     * Linear scan; an unmatched code such as 0 falls back to ONE_WAY.
     */
    public static TrusteeShipUseType getTypeByCode(int code){
        for (TrusteeShipUseType type : values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return ONE_WAY;
    }

    /**
     * All four constants in declaration order; a new constant must be added here to appear as an
     * option.
     */
    public static List<TrusteeShipUseType> items() {
        return Arrays.asList(ONE_WAY,DAY_RETURN,NEXT_DAY_RETURN,FULL_DAY);
    }

    @Override
    public int getType() {
        return mType;
    }
    TrusteeShipUseType(int type) {
        mType = type;
    }

    @Override
    abstract public String getDes();
}
