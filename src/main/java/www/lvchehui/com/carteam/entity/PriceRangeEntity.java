/*
 * Minimum and maximum price, both held as strings and not parsed here.
 */
package www.lvchehui.com.carteam.entity;

public class PriceRangeEntity {

    public String min_price;
    public String max_price;
}
