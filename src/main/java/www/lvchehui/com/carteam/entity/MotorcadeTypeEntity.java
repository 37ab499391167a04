/*
 * One fleet registration option: an int type code plus a display name and description, all set by
 * the constructor.
 */
package www.lvchehui.com.carteam.entity;

/**
 * 车队注册类型
 */
public class MotorcadeTypeEntity {
    private int type;
    private String MotorcadeTypeName;
    private String MotorcadeTypeDes;

    public MotorcadeTypeEntity(int type, String motorcadeTypeName, String motorcadeTypeDes) {
        this.type = type;
        MotorcadeTypeName = motorcadeTypeName;
        MotorcadeTypeDes = motorcadeTypeDes;
    }

    public String getMotorcadeTypeDes() {
        return MotorcadeTypeDes;
    }

    public String getMotorcadeTypeName() {
        return MotorcadeTypeName;
    }

    public int getType() {
        return type;
    }

    /**
     * Only the code can change after construction; name and description stay as given.
     */
    public void setType(int type) {
        this.type = type;
    }
}
