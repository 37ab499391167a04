/*
 * Holder for an SMS code exchange: smscode and to have getters and setters, code is reachable only
 * as a public field, and toString leaves code out.
 */
package www.lvchehui.com.carteam.entity;

public class CaptchaEntity {

    /**
     * smscode : 9891
     */

    public String smscode;
    public String to;
    public String code;

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @Override
    public String toString() {
        return "CaptchaEntity{" +
                "smscode='" + smscode + '\'' +
                ", to='" + to + '\'' +
                '}';
    }
}
