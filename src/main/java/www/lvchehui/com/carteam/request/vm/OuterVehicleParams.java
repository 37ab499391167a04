package www.lvchehui.com.carteam.request.vm;

public class OuterVehicleParams {
    private Long buy_time;
    /**
     * Integer, not int, so an unset rating stays null. No range is enforced here.
     */
    private Integer condition_star;
    private String plate_number;
    /**
     * Kept as a string, so the seat value is neither parsed nor checked.
     */
    private String seat_number_just;
    private String vehicle_model;

    public Long getBuy_time() {
        return buy_time;
    }

    public Integer getCondition_star() {
        return condition_star;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getSeat_number_just() {
        return seat_number_just;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public void setBuy_time(Long buy_time) {
        this.buy_time = buy_time;
    }

    public void setCondition_star(Integer condition_star) {
        this.condition_star = condition_star;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setSeat_number_just(String seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }
}
