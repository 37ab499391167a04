// Stand-in for AndroidPicker (cn.qqtheme.framework) entity.County: the lowest area level.
package cn.qqtheme.framework.entity;

public class County extends Area {
    public County() {
    }

    public County(String areaId, String areaName) {
        super(areaId, areaName);
    }
}
