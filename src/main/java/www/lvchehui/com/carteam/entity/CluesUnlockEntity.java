/*
 * Carries one phone number string and nothing else.
 */
package www.lvchehui.com.carteam.entity;

public class CluesUnlockEntity {

    public String phone;
}
