/*
 * Driver in a quotation, with identity, credential and licence numbers and images. It has the same
 * fields as QuotationDriversGetListEntity plus int add_time and update_time.
 */
package www.lvchehui.com.carteam.entity;

public class QuoteDriverEntity {

    public String quotation_drivers_gid;
    public String drivers_gid;
    public String quotation_gid;
    public String phone_backup;
    public String true_name;
    public int sex;
    public String phone;
    public String idcard_number;
    public String idcard_url;
    public String credential_number;
    public String credential_url;
    public String driving_licence_number;
    public String driving_licence_url;
    public int add_time;
    public int update_time;
}
