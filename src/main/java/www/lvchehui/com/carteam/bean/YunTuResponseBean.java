/*
 * Plain response model with info, infocode, numeric status and _id, carrying no parser annotation
 * and no BaseBean fields.
 */
package www.lvchehui.com.carteam.bean;

public class YunTuResponseBean {

    public String info;
    public String infocode;
    public int status;
    public String _id;

    /**
     * String fields are quoted; status prints bare.
     */
    @Override
    public String toString() {
        return "YunTuResponseBean{" +
                "info='" + info + '\'' +
                ", infocode='" + infocode + '\'' +
                ", status=" + status +
                ", _id='" + _id + '\'' +
                '}';
    }
}
