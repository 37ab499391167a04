/*
 * Pairs a vehicle's plate and seat count with its driver's name and phone fields.
 */
package www.lvchehui.com.carteam.entity;

public class VehicleDriverItemEntity {

    public String plate_number;
    public int seat_number_just;
    public String true_name;
    public String phone;
    public String phone_x;
}
