/*
 * Wraps the single open_status code that tells whether the fleet has vehicles opened, and where.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 是否开通车的情况（有车，无车等）
 */

public class CarOpenEntity implements Serializable {

    public int open_status;//开通车辆状态 开通车辆状态，0没车，1北京，2全国，3无车
}
