/*
 * Holds one description and value pair, both kept as plain strings.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/*
"descrition": "贵宾",
"values": "1"
 */
public class TrusteeShipCarConfigSubEntity implements Serializable {
    public String descrition;
    public String values;
}
