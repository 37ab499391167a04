/*
 * Holds the fields of a request that adds or edits a customer unit, with a plain getter and setter
 * for each field. It shares most field names with AddEditCustomerParams. In place of contact_gid,
 * name, phone, impression and type, it has contact_arr and remark. Nothing is validated, and unset
 * fields simply stay null.
 */
package www.lvchehui.com.carteam.request;

public class AddEditCustomerUnitParams {
    private String account_info;
    /**
     * Boxed Integer that starts as null, so being unset is different from 0.
     */
    private Integer account_status;
    private String address_info;
    private String bank_name;
    private String company_gid;
    private String company_name;
    /**
     * A single String, held and returned as given, with no parsing here.
     */
    private String contact_arr;
    private String express_tax_no;

    private String invoice_address;
    private String invoice_name;
    /**
     * Boxed Integer, null until setInvoice_status is called.
     */
    private Integer invoice_status;
    private String media_channels;
    private String number;
    private String number_name;
    private String number_type;
    private String remark;


    public String getAccount_info() {
        return this.account_info;
    }

    /**
     * Returns null if the status was never set. Unboxing that null into an int throws a
     * NullPointerException.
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

    public String getContact_arr() {
        return this.contact_arr;
    }

    public String getExpress_tax_no() {
        return this.express_tax_no;
    }

    public String getInvoice_address() {
        return this.invoice_address;
    }

    public String getInvoice_name() {
        return this.invoice_name;
    }

    /**
     * Can return null. Check for null before using it as an int.
     */
    public Integer getInvoice_status() {
        return this.invoice_status;
    }

    public String getMedia_channels() {
        return this.media_channels;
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

    public String getRemark() {
        return this.remark;
    }

    /**
     * Stores the value as given, including null or an empty string.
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

    public void setContact_arr(String contact_arr) {
        this.contact_arr = contact_arr;
    }

    public void setExpress_tax_no(String express_tax_no) {
        this.express_tax_no = express_tax_no;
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


    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumber_name(String number_name) {
        this.number_name = number_name;
    }

    public void setNumber_type(String number_type) {
        this.number_type = number_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
