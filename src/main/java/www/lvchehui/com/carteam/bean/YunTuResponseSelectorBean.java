/*
 * Plain model for a query reply: info, infocode, status, a numeric count and datas, a list of
 * DatasBean records, with no parser annotation or BaseBean parent.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

public class YunTuResponseSelectorBean {

    public String info;
    public String infocode;
    public int status;
    public int count;
    public List<DatasBean> datas;

    /**
     * Each record adds user and contact names and phones to the driver selector's record fields;
     * _locstatus is its only int.
     */
    public static class DatasBean {

        public String user_nickname;
        public String user_phone;
        public String contacts_name;
        public String contacts_phone;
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
