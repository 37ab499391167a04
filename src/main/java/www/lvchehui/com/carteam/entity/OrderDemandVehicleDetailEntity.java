/*
 * Read-only model of a vehicle adjustment on a demand. demand holds the requested car models, car
 * count and headcount, while cars_info lists the vehicles actually assigned. Fields are private
 * with getters only, and nothing in these classes assigns them.
 */
package www.lvchehui.com.carteam.entity;

import java.util.List;

/**
 * 需求调整 车辆调整entity
 */
public class OrderDemandVehicleDetailEntity {

    /**
     * 车辆模型
     */
    private OrderDemandVehicleDetailDemandEntity demand;
    /**
     * 调整车辆
     */
    private List<OrderVehicleEntity> cars_info;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it edits this object.
     */
    public List<OrderVehicleEntity> getCars_info() {
        return cars_info;
    }

    public OrderDemandVehicleDetailDemandEntity getDemand() {
        return demand;
    }

    /**
     * Requested side of the adjustment. car_model is a list of model strings, and the two counts
     * read 0 when they were never set.
     */
    public static class OrderDemandVehicleDetailDemandEntity {
        /**
         * 请求车型
         */
        private List<String> car_model;
        /**
         * 请求车辆
         */
        private int car_num;
        /**
         * 人数
         */
        private int pepole_num;

        public List<String> getCar_model() {
            return car_model;
        }

        public int getCar_num() {
            return car_num;
        }

        public int getPepole_num() {
            return pepole_num;
        }
    }

    /**
     * One assigned vehicle: seat_number_just is an int seat count and the other three fields are
     * display strings.
     */
    public static class OrderVehicleEntity {
        /**
         * 车牌
         */
        private String plate_number;
        /**
         * 座位
         */
        private int seat_number_just;
        /**
         * 车颜色
         */
        private String vehicle_color;
        /**
         * 车型号
         */
        private String vehicle_model;

        public String getPlate_number() {
            return plate_number;
        }

        public int getSeat_number_just() {
            return seat_number_just;
        }

        public String getVehicle_color() {
            return vehicle_color;
        }

        public String getVehicle_model() {
            return vehicle_model;
        }
    }
}
