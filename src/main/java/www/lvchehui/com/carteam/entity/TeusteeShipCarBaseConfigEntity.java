/*
 * Base data of one hosted vehicle plus its configuration slots, each slot a
 * TrusteeShipCarConfigSubEntity field. The slots are separate named fields rather than a list.
 * Code that picks a slot by number therefore has to map that number to a field itself.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 某辆托管车辆配置信息
 */

public class TeusteeShipCarBaseConfigEntity implements Serializable {
	public int seat_number_just; // 座位数
	public String plate_number;
	public int car_type;
	public String vehicle_model;
	/**
	 * current_cars_config sits apart from the nine numbered cars_config fields, and any of them
	 * stays null unless the data supplies it.
	 */
	public TrusteeShipCarConfigSubEntity current_cars_config;
	public TrusteeShipCarConfigSubEntity cars_config_1;
	public TrusteeShipCarConfigSubEntity cars_config_2;
	public TrusteeShipCarConfigSubEntity cars_config_3;
	public TrusteeShipCarConfigSubEntity cars_config_4;
	public TrusteeShipCarConfigSubEntity cars_config_5;
	public TrusteeShipCarConfigSubEntity cars_config_6;
	public TrusteeShipCarConfigSubEntity cars_config_7;
	public TrusteeShipCarConfigSubEntity cars_config_8;
	public TrusteeShipCarConfigSubEntity cars_config_9;
	/**
	 * There are fifteen quote-type slots. Slots 09 to 15 repeat 01 to 07 for a designated vehicle,
	 * and 08 has no designated-vehicle twin.
	 */
	public TrusteeShipCarConfigSubEntity quotation_custody_config_01; // 省内包天单
	public TrusteeShipCarConfigSubEntity quotation_custody_config_02; // 省内半天单
	public TrusteeShipCarConfigSubEntity quotation_custody_config_03; // 省内定点单
	public TrusteeShipCarConfigSubEntity quotation_custody_config_04; // 省际单
	public TrusteeShipCarConfigSubEntity quotation_custody_config_05; // 省际半天单
	public TrusteeShipCarConfigSubEntity quotation_custody_config_06; // 接机单
	public TrusteeShipCarConfigSubEntity quotation_custody_config_07; // 送机单
	public TrusteeShipCarConfigSubEntity quotation_custody_config_08; // 接送机单
	public TrusteeShipCarConfigSubEntity quotation_custody_config_09; // 省内包天单(指定车辆)
	public TrusteeShipCarConfigSubEntity quotation_custody_config_10; // 省内半天单(指定车辆)
	public TrusteeShipCarConfigSubEntity quotation_custody_config_11; // 省内定点单(指定车辆)
	public TrusteeShipCarConfigSubEntity quotation_custody_config_12; // 省际单(指定车辆)
	public TrusteeShipCarConfigSubEntity quotation_custody_config_13; // 省际半天单(指定车辆)
	public TrusteeShipCarConfigSubEntity quotation_custody_config_14; // 接机单(指定车辆)
	public TrusteeShipCarConfigSubEntity quotation_custody_config_15; // 送机单(指定车辆)

}
