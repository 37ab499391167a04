package www.lvchehui.com.carteam.entity.driverschedule;

//请求七天
public class DriverTotalEntity{
/* 　"drivers_status0": 2,	//不可排班
        "drivers_status1": 1,	//正常工作
        "drivers_status2": 2,//请求之后不工作
        "drivers_status3": 0,   //工作，不能加单*/
	
	public int drivers_status0;
	/**
	 * Each count reads 0 when never set, since int fields default to 0.
	 */
	public int drivers_status1;
	public int drivers_status2;
	public int drivers_status3;
	
}
