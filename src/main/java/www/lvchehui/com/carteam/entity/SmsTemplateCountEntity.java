/*
 * Counts of system and custom SMS templates, held as two ints.
 */
package www.lvchehui.com.carteam.entity;

public class SmsTemplateCountEntity {

    /**
     * systemtotalcount : 23
     * customtotalcount : 1
     */

    public int systemtotalcount;
    public int customtotalcount;
}
