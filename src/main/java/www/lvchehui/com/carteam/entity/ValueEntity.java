/*
 * Wraps a single string value and prints it quoted through toString.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class ValueEntity implements Serializable {

   public String value;

   @Override
   public String toString() {
      return "ValueEntity{" +
              "value='" + value + '\'' +
              '}';
   }
}
