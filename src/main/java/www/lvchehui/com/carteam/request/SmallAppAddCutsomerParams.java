/*
 * Private-field bean for adding a customer. It holds company and contact details, a bank name,
 * certificate values, invoice and mailing values, a media channel and three Integer codes. Each
 * value has a plain getter and setter with no checks or conversion.
 */
package www.lvchehui.com.carteam.request;

public class SmallAppAddCutsomerParams {
    /**
     * 公司名称
     */
    private String company_name;

    /**
     * 联系人姓名
     */
    private String name;

    /**
     * 联系电话
     */
    private String phone;
    /**
     * 开户行
     */
    private String bank_name;

    /**
     * 证件编号
     */
    private String number;

    /**
     * 开通额度
     */
    private String impression;

    /**
     * 邮寄地址
     */
    private String invoice_address;

    /**
     * 开票名称
     */
    private String invoice_name;

    /**
     * 邮寄单号
     */
    private String express_tax_no;

    /**
     * 媒体渠道
     */
    private String media_channels;

    /**
     * 证件类型
     */
    private Integer type;

    /**
     * 证件名称
     */
    private String number_name;

    /**
     * number_type is a String with no documentation of its own, separate from the Integer type
     * field; the two are read and written independently.
     */
    private String number_type;

    /**
     * 账户状态
     * 0:停用,1:启用
     */
    private Integer account_status;

    /**
     * 申请状态
     * 0:未申请,1:申请中,2:已通过,3:未通过
     */
    private Integer invoice_status;

    /**
     * None of the setters trims or validates its input, so whatever the caller passes, null or
     * blank, is stored as is.
     */
    public String getExpress_tax_no() {
        return express_tax_no;
    }

    public void setExpress_tax_no(String express_tax_no) {
        this.express_tax_no = express_tax_no;
    }

    public String getMedia_channels() {
        return media_channels;
    }

    public void setMedia_channels(String media_channels) {
        this.media_channels = media_channels;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The phone is kept as free text, with no format or length check.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * The amount is held as a String, so any number formatting or parsing happens outside this
     * class.
     */
    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public String getInvoice_address() {
        return invoice_address;
    }

    public void setInvoice_address(String invoice_address) {
        this.invoice_address = invoice_address;
    }

    public String getInvoice_name() {
        return invoice_name;
    }

    public void setInvoice_name(String invoice_name) {
        this.invoice_name = invoice_name;
    }

    /**
     * Returns a boxed Integer, so null means never set; assigning it to an int unboxes it and
     * throws NullPointerException when it is null.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getNumber_name() {
        return number_name;
    }

    public void setNumber_name(String number_name) {
        this.number_name = number_name;
    }

    public String getNumber_type() {
        return number_type;
    }

    public void setNumber_type(String number_type) {
        this.number_type = number_type;
    }

    public Integer getAccount_status() {
        return account_status;
    }

    /**
     * Any Integer is accepted, including null and values beyond the 0 and 1 listed in the field's
     * documentation.
     */
    public void setAccount_status(Integer account_status) {
        this.account_status = account_status;
    }

    public Integer getInvoice_status() {
        return invoice_status;
    }

    /**
     * No range check is made, so values outside 0 to 3 are stored unchanged.
     */
    public void setInvoice_status(Integer invoice_status) {
        this.invoice_status = invoice_status;
    }
}
