package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;

public class QuotedVehicleFeeParams implements Serializable {
    private String gid;
    private Integer quote_car_type;
    private Integer type;
    /**
     * Double, so null means unset, and unboxing it then throws. As a binary double, an amount such
     * as 0.1 is not held exactly.
     */
    private Double motorcade_money;

    public String getGid() {
        return gid;
    }

    public Double getMotorcade_money() {
        return motorcade_money;
    }

    public Integer getQuote_car_type() {
        return quote_car_type;
    }

    public Integer getType() {
        return type;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setMotorcade_money(Double motorcade_money) {
        this.motorcade_money = motorcade_money;
    }

    public void setQuote_car_type(Integer quote_car_type) {
        this.quote_car_type = quote_car_type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "QuotedVehicleFeeParams{" +
                "gid='" + gid + '\'' +
                ", quote_car_type=" + quote_car_type +
                ", type=" + type +
                ", motorcade_money=" + motorcade_money +
                '}';
    }
}
