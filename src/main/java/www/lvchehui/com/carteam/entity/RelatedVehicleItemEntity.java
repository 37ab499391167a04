/*
 * Describes a vehicle linked to an order: gid, plate, seat count and model. The fields are public
 * and also have bean getters and setters. Both routes read and write the same field, so the two
 * cannot get out of step.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class RelatedVehicleItemEntity implements Serializable {
	
	public String gid;
	public String plate_number;
	public int seat_number_just;
	public String vehicle_model;
	
	public String getGid() {
		return gid;
	}
	public String getPlate_number() {
		return plate_number;
	}
	public int getSeat_number_just() {
		return seat_number_just;
	}
	public String getVehicle_model() {
		return vehicle_model;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	public void setPlate_number(String plate_number) {
		this.plate_number = plate_number;
	}
	public void setSeat_number_just(int seat_number_just) {
		this.seat_number_just = seat_number_just;
	}
	public void setVehicle_model(String vehicle_model) {
		this.vehicle_model = vehicle_model;
	}
}
