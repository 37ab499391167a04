/*
 * Holds five counts for one contact: related demands, SMS messages, companies, contacts and
 * visits.
 */
package www.lvchehui.com.carteam.entity;

public class ContactRelatedOrderEntity {
    public int related_demand_nums;
    public int sms_nums;
    public int related_company_nums;
    public int related_contact_nums;
    public int visit_nums;
}
