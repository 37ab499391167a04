/*
 * Carries a car id and one int value. When isStatus is true the value goes into status, and when
 * it is false it goes into online_status; the other field stays 0 either way.
 */
package www.lvchehui.com.carteam.request;

public class CarOnlineParam {
    private String cars_gid;
    private int status;
    private int online_status;

    public CarOnlineParam(String cars_gid, int status,boolean isStatus) {
        this.cars_gid = cars_gid;
        if(isStatus){
            this.status = status;
        }else{
            online_status = status;
        }
    }

    public String getCars_gid() {
        return this.cars_gid;
    }

    public int getOnline_status() {
        return this.online_status;
    }

    public int getStatus() {
        return this.status;
    }
}
