/*
 * Start-address list entry that extends Item. It holds record metadata, the address text, the
 * related gids and several quote counters such as no_quote, all_quote and already_quote.
 */
package www.lvchehui.com.carteam.entity;

import www.lvchehui.com.carteam.entity.item.Item;

public class BeginAddressItem extends Item {
    public int add_time;
    public int create_user;
    public int update_time;
    public int update_user;
    public String status;
    public String remark;
    public String ver;
    public String gid;
    public String demand_other_gid;
    public String address;
    public String manage_gid;

    public int no_quote;
    public int all_quote;
    public int already_quote;
    public int unline_nums;
    public int quote_all;
}
