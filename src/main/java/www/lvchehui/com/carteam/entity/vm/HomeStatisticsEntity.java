/*
 * Public-field snapshot of home-screen figures. It nests contact and demand statistics and an
 * invoice count list. Some counters are Strings and others ints, so they need different handling
 * when shown or compared.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

import www.lvchehui.com.carteam.entity.invoice.InvoiceCountItemEntity;

public class HomeStatisticsEntity {
    public CustomerStatisticEntity contact_info;
    public VmOrderStatisticEntity demand_info;
    public String dispatch_book_nums;
    public String dispatch_un_select_nums;
    public List<InvoiceCountItemEntity> invoice_count;
    public String lock;
    public int no_notice_nums;
    public int other_nums;
    public String receipt_book_nums;
    public String receipt_un_quoto_nums;
    public int todo_nums;
    public String unlock;
}
