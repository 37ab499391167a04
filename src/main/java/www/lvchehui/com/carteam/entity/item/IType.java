/*
 * Common contract for the coded enums here: getType gives an integer code and getDes gives a
 * display label.
 */
package www.lvchehui.com.carteam.entity.item;

public interface IType {
    int getType();
    String getDes();
}
