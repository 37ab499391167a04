/*
 * Carries the interior and exterior photo URL lists of one vehicle, embedded in CarItemEntity and
 * CarsGetListEntity; toString prints both lists.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class CarPhotosUrlEntity implements Serializable {

    public List<String> in;//内部图片url
    public List<String> out;//外部图片url

    @Override
    public String toString() {
        return "CarPhotosUrlEntity{" +
                "in=" + in +
                ", out=" + out +
                '}';
    }
}
