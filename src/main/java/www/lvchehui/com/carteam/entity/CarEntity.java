/*
 * Short car summary: image link, seat count, model and first registration as a long.
 */
package www.lvchehui.com.carteam.entity;

public class CarEntity {
    /**
     * seat_number_just : 4
     * vehicle_model : 本田雅阁
     * registration_first : 1582124823
     */

    public String car_xingxiang_img;
    public int seat_number_just;
    public String vehicle_model;
    public long registration_first;
}
