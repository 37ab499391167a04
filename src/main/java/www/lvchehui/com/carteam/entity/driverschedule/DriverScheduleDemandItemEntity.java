/*
 * Serializable pair of an id and a request status code for one demand.
 */
package www.lvchehui.com.carteam.entity.driverschedule;

import java.io.Serializable;

public class DriverScheduleDemandItemEntity  implements Serializable {
	public String gid;
	public int request_status ;
	
}
