/*
 * Holds only true_name; it is reached from a route demand through gendan_info.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class RouteUniversalItemTracerEntity implements Serializable {
    public String true_name;
}
