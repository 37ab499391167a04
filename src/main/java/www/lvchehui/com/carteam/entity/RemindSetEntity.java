/*
 * Reminder setting for one gid; update_time and update_user are ints here.
 */
package www.lvchehui.com.carteam.entity;

public class RemindSetEntity {
	public String gid;
	public int  	remind;
	public String remind_remark;
	public int  	update_time;
	public int  	update_user;

}
