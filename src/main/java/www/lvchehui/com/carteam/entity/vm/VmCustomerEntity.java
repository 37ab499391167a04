/*
 * Plain holder of a customer's quote and back amounts, request status name and contact details,
 * all as public String fields.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VmCustomerEntity {

    public String quote_money;
    public String request_status_name;
    public String contact_phone;
    public String company_name;
    public String contact_name;
    public String back_money;

    public VmCustomerEntity() {
    }

}
