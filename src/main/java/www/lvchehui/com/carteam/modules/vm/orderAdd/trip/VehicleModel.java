/*
 * Maps seat counts to vehicle categories and derives default seat counts from a passenger count.
 * Each constant covers an inclusive seat range and supplies a description. getVehicleModelBySeat
 * picks the constant whose range holds a count, and getCarModelDisplay joins the count with that
 * description. getCarModelSeats splits passengers into cars of at most NumberUtils.BASE_SIZE each,
 * using getCarAmount. It then snaps the average need per car onto the fixed seat list, which
 * getCarModelsStringArray also exposes as text.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

public enum VehicleModel {

    SMALL_CAR(1, 4) {
        @Override
        public String getDes() {
            return "小车";
        }
    },

    SMALL_BUSINESS_CAR(5, 9) {
        @Override
        public String getDes() {
            return "小商务车";
        }
    },

    LARGE_BUSINESS_CAR(10, 17) {
        @Override
        public String getDes() {
            return "大商务车";
        }
    },

    MEDIUM_BUS(18, 29) {
        @Override
        public String getDes() {
            return "中巴";
        }
    },

    LARGE_BUS(30, 55) {
        @Override
        public String getDes() {
            return "大巴";
        }
    },

    UNKNOWN(56, 100) {
        @Override
        public String getDes() {
            return "未知类型大巴";
        }
    };

    /**
     * 座位数的范围起点
     */
    private int mSeatRangeStart;
    /**
     * 座位数的范围终点
     */
    private int mSeatRangeEnd;

    /**
     * 计算需要的最少车辆数
     */
    public static int getCarAmount(int passengerAmount) {
        // Ceiling division by BASE_SIZE done by repeated subtraction. With BASE_SIZE b, b
        // passengers need 1 car and b+1 need 2. Zero or negative counts give 0.
        int carAmount = 0;
        while (passengerAmount > 0) {
            passengerAmount = passengerAmount - NumberUtils.BASE_SIZE;
            carAmount++;
        }

        return carAmount;
    }

    public static String getCarModelDisplay(int carModel) {
        return carModel + "座" + getVehicleModelBySeat(carModel).getDes();
    }

    /**
     * 根据乘客数量自动计算用车的型号
     *
     * @return 计算得到的车辆座位数
     */
    public static List<Integer> getCarModelSeats(int psgerAmount) {
        List<Integer> carSeats = new ArrayList<>();
        // A negative count also returns an empty list, because getCarAmount gives 0 and the next
        // check catches it.
        if (psgerAmount == 0) {
            LogUtils.logDebug("getCarModelSeats: psgerAmount == 0");
            return carSeats;
        }

        int vehicleAmount = getCarAmount(psgerAmount);
        if (vehicleAmount == 0) {
            LogUtils.logDebug("getCarModelSeats: vehicleAmount == 0");
            return carSeats;
        }

        // The average is rounded up, so the cars seat every passenger.
        int averageCarNeededSeat = (psgerAmount + vehicleAmount - 1) / vehicleAmount;
        // Takes the first listed seat count not below the average. An average of 20 within
        // BASE_SIZE gives 21.
        int neededSeat = getMatchCarModelSeat(averageCarNeededSeat);

        if (vehicleAmount == 1) {
            carSeats.add(neededSeat);
        } else if (vehicleAmount == 2) {
            // The second car gets a model sized only for the passengers left after the first car's
            // seats, so it can be smaller than the first.
            carSeats.add(neededSeat);
            carSeats.add(getMatchCarModelSeat(psgerAmount - neededSeat));
        } else {

            // Three or more cars all get the same model.
            for (int i = 0; i < vehicleAmount; i++) {
                carSeats.add(neededSeat);
            }

        }

        return carSeats;
    }

    private static Integer[] getCarModelsArray() {
        // Must stay ascending: matching returns the first entry at least as large as the need, and
        // treats the last entry as the largest.
        return new Integer[]{4, 6, 9, 12, 15, 18, 21, 24, 28, 34, 38, 46, 50, 54};
    }

    public static String[] getCarModelsStringArray() {
        Integer[] carModelsArray = getCarModelsArray();
        String[] items = new String[carModelsArray.length];
        for (int i = 0; i < carModelsArray.length; i++) {
            items[i] = String.valueOf(carModelsArray[i]);
        }

        return items;
    }

    private static int getMatchCarModelSeat(int singleCarNeededSeat) {
        Integer[] carModelsArray = getCarModelsArray();
        int minSeat = 0;
        // A need of zero or less yields 0, which the adapter shows as no model.
        if (singleCarNeededSeat <= 0) {
            return minSeat;
        }

        // Any need above BASE_SIZE jumps straight to the largest model, 54.
        if (singleCarNeededSeat > NumberUtils.BASE_SIZE) {
            return carModelsArray[carModelsArray.length - 1];
        }


        for (Integer carSeat : carModelsArray) {
            if (singleCarNeededSeat <= carSeat) {
                return carSeat;
            }
        }

        // Reached when no entry is large enough, and returns 0.
        return minSeat;
    }

    public static VehicleModel getVehicleModelBySeat(int carModel) {
        VehicleModel[] vehicleModels = VehicleModel.values();
        for (VehicleModel vehicleModel : vehicleModels) {
            // Ranges are inclusive, contiguous from 1 to 100, and checked in declaration order.
            // For example, 28 returns MEDIUM_BUS, while counts below 1 or above 100 fall through
            // to UNKNOWN.
            if (carModel >= vehicleModel.getSeatRangeStart() && carModel <= vehicleModel.getSeatRangeEnd()) {
                return vehicleModel;
            }
        }

        return UNKNOWN;
    }

    /**
     * Description
     *
     * @return the des
     */
    public abstract String getDes();

    public int getSeatRangeEnd() {
        return mSeatRangeEnd;
    }

    public int getSeatRangeStart() {
        return mSeatRangeStart;
    }

    VehicleModel(int seatRangeStart, int seatRangeEnd) {
        this.mSeatRangeStart = seatRangeStart;
        this.mSeatRangeEnd = seatRangeEnd;
    }
}
