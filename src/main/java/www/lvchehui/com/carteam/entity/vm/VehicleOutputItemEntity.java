package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

/**
 * One output amount of an extra fund: its name and the amount in yuan.
 */
public class VehicleOutputItemEntity implements Serializable {
    private String name;
    private String values;

    public String getName() {
        return name;
    }

    public String getValues() {
        return values;
    }
}
