/*
 * Contact details of one person: real name, job number, phone, avatar images and messaging ids,
 * each a String.
 */
package www.lvchehui.com.carteam.entity;

public class TracerItemEntity {
	public String service_proclaim;
	public String weixin_img;
	public String avatar;
	public String phone;
	public String qq;
	public String true_name;
	public String job_number;
	public String weixin_id;
	public String avatar_circul;
}
