/*
 * Holds one vehicle inspection record as plain public fields, with times as long values and the
 * check status as an int code.
 */
package www.lvchehui.com.carteam.entity.caraddcheck;

import java.io.Serializable;

public class CarAddCheckInfoEntity implements Serializable {
	public String gid;
	public String  motorcade_gid ;
	public String  identity_users_gid ;
	public String  cars_advert_gid ;
	public int  check_status ;
	public String  note ;
	public long  add_time ;
	public long  update_time ;
	public int  check_date ;
	public String  video_url ;
	public int  video_id ;
}
