/*
 * Company reference nested as company_info in the customer review entities of this package. Fields
 * are public and also reachable through getters and setters that read and write the same fields,
 * so both access paths always agree.
 */
package www.lvchehui.com.carteam.entity.vm;

public class CompanyInfoEntity {
    public String gid;
    public String company_name; //公司名字
    public int source; //是否为系统内客户 1： 系统内 2： 系统外

    public String getCompany_name() {
        return company_name;
    }

    public String getGid() {
        return gid;
    }

    public int getSource() {
        return source;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
