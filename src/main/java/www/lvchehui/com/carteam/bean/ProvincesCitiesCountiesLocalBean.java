/*
 * Plain three-level model of provinces, cities and counties, with no parser annotation or base
 * class, carrying its own errCode, resMsg and resData fields.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

public class ProvincesCitiesCountiesLocalBean {

    public int errCode;
    public String resMsg;
    public List<LocalProvinceEntity> resData;

    public static class LocalProvinceEntity {
        public String id;
        public String pid;
        public String citys;
        public String postcode;
        public List<LocalCityEntity> cities;

        public static class LocalCityEntity {
            public String citys;
            public String id;
            public String pid;
            public String postcode;
            public List<LocalCountyEntity> counties;

            /**
             * Leaf level: counties repeat the same id, pid, citys and postcode fields but hold no
             * child list.
             */
            public static class LocalCountyEntity {
                public String citys;
                public String id;
                public String pid;
                public String postcode;
            }
        }
    }
}
