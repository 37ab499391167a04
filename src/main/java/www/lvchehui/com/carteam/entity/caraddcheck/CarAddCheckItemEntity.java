/*
 * One vehicle in the add-to-fleet check list, with its own status codes and the full inspection
 * record nested in check_info.
 */
package www.lvchehui.com.carteam.entity.caraddcheck;

import java.io.Serializable;

/**
 * 【不合格 5】【待检查 1】【合格 2】
 * */
public class CarAddCheckItemEntity implements Serializable {
	public String gid  ;
	public String plate_number  ;
	public String motorcade_gid  ;
	public String  identity_users_gid ;
	public int  check_status ;//车辆的检测状态
	public int  add_status ;//车辆的是否合加入车队的状态
	public long  add_time ;  //车辆的添加时间
	public long  update_time ;
	public String note ;
	/**
	 * The nested record has its own check_status field, separate from this item's check_status.
	 */
	public CarAddCheckInfoEntity check_info;

}
