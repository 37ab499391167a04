/*
 * Plain query reply model with info, infocode, status, count and a list of DatasBean records, with
 * no parser annotation or BaseBean parent.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

public class YunTuResponseSelectorDriverBean {

    public String info;
    public String infocode;
    public int status;
    public int count;
    public List<DatasBean> datas;

    /**
     * Holds location, address, timestamps, plate, driver and order fields per record; _image is a
     * wildcard list.
     */
    public static class DatasBean {

        public String _address;
        public String _name;
        public String _city;
        public String _createtime;
        public int _locstatus;
        public String _location;
        public String _updatetime;
        public String _id;
        public String _province;
        public String plate_number;
        public String driver_gid;
        public String driver_name;
        public String driver_phone;
        public String _district;
        public String order_gid;
        public List<?> _image;
    }
}
