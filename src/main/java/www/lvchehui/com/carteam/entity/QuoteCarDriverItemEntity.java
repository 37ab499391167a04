/*
 * Flat pairing of one car and its assigned driver within a quotation, including the motorcade.
 * Unlike QuotationCarsGetListEntity, sex is a String and there is no nested seat info.
 */
package www.lvchehui.com.carteam.entity;

public class QuoteCarDriverItemEntity {
    public String quotation_cars_gid;//报价排车关联表的 GID
    public String cars_gid;//车gid
    public String motorcade_gid;//车队gid
    public String plate_number;//车牌号
    public String vehicle_model;//车型
    public String motorcade_name;//车队名
    public String quotation_drivers_gid;//排车报价内司机的gid
    public String drivers_gid;//司机GID
    public String true_name;//	姓名
    public String sex;
    public String phone;//	手机号

    @Override
    public String toString() {
        // Prints every field, with sex quoted as a string.
        return "QuoteCarDriverItemEntity{" +
                "quotation_cars_gid='" + quotation_cars_gid + '\'' +
                ", cars_gid='" + cars_gid + '\'' +
                ", motorcade_gid='" + motorcade_gid + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", vehicle_model='" + vehicle_model + '\'' +
                ", motorcade_name='" + motorcade_name + '\'' +
                ", quotation_drivers_gid='" + quotation_drivers_gid + '\'' +
                ", drivers_gid='" + drivers_gid + '\'' +
                ", true_name='" + true_name + '\'' +
                ", sex='" + sex + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
