/*
 * Holds the fields of a customer add-or-edit request, each with a getter and a setter and no other
 * logic. Setters store whatever they are given, including null or empty strings, and nothing
 * checks or trims them. Unlike AccountParams, the class builds no map of its own, so any filtering
 * of unset fields is left to the code that reads it. The three numeric fields are boxed Integers,
 * so each one stays null until it is set.
 */
package www.lvchehui.com.carteam.request;

public class AddEditCustomerParams {
    private String account_info;
    /**
     * Boxed Integer, so it is null until setAccount_status is called, not 0.
     */
    private Integer account_status;
    private String address_info;
    private String bank_name;
    private String company_gid;
    private String company_name;
    private String contact_gid;
    private String express_tax_no;
    private String impression;
    private String invoice_address;
    private String invoice_name;
    /**
     * Also a boxed Integer that starts as null; being unset is different from holding 0.
     */
    private Integer invoice_status;
    private String media_channels;
    private String name;
    private String number;
    private String number_name;
    private String number_type;
    private String phone;
    /**
     * Boxed like the other numeric fields, so it reads null until set.
     */
    private Integer type;


    public String getAccount_info() {
        return this.account_info;
    }

    /**
     * Returns null when the value was never set. Assigning the result to an int unboxes it and
     * throws a NullPointerException in that case.
     */
    public Integer getAccount_status() {
        return this.account_status;
    }

    public String getAddress_info() {
        return this.address_info;
    }

    public String getBank_name() {
        return this.bank_name;
    }

    public String getCompany_gid() {
        return this.company_gid;
    }

    public String getCompany_name() {
        return this.company_name;
    }

    public String getContact_gid() {
        return this.contact_gid;
    }

    public String getExpress_tax_no() {
        return this.express_tax_no;
    }

    public String getImpression() {
        return this.impression;
    }

    public String getInvoice_address() {
        return this.invoice_address;
    }

    public String getInvoice_name() {
        return this.invoice_name;
    }

    /**
     * Can return null. Check for null before unboxing to an int.
     */
    public Integer getInvoice_status() {
        return this.invoice_status;
    }

    public String getMedia_channels() {
        return this.media_channels;
    }

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public String getNumber_name() {
        return this.number_name;
    }

    public String getNumber_type() {
        return this.number_type;
    }

    public String getPhone() {
        return this.phone;
    }

    /**
     * Returns null if setType was never called, so unbox it only after a null check.
     */
    public Integer getType() {
        return this.type;
    }

    /**
     * Stores the string as given. A null or empty value is kept, not rejected.
     */
    public void setAccount_info(String account_info) {
        this.account_info = account_info;
    }

    public void setAccount_status(Integer account_status) {
        this.account_status = account_status;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCompany_gid(String company_gid) {
        this.company_gid = company_gid;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setContact_gid(String contact_gid) {
        this.contact_gid = contact_gid;
    }

    public void setExpress_tax_no(String express_tax_no) {
        this.express_tax_no = express_tax_no;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setInvoice_address(String invoice_address) {
        this.invoice_address = invoice_address;
    }

    public void setInvoice_name(String invoice_name) {
        this.invoice_name = invoice_name;
    }

    public void setInvoice_status(Integer invoice_status) {
        this.invoice_status = invoice_status;
    }

    public void setMedia_channels(String media_channels) {
        this.media_channels = media_channels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumber_name(String number_name) {
        this.number_name = number_name;
    }

    public void setNumber_type(String number_type) {
        this.number_type = number_type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
