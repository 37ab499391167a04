/*
 * Serializable pair of a car's plate number and its driver's name, held in the car lists of the
 * review entities, with a debug toString.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**评价中的车辆信息
 *
 */
public class AssessmentCarDriverEntity implements Serializable {

    public String plate_number;//车牌
    public String true_name;//司机姓名

    @Override
    public String toString() {
        return "AssessmentCarDriverEntity{" +
                "plate_number='" + plate_number + '\'' +
                ", true_name='" + true_name + '\'' +
                '}';
    }
}
