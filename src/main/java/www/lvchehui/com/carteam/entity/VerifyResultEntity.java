/*
 * Holds the three geetest_ strings, challenge, seccode and validate, as one set. The fields are
 * public and are also wrapped by plain getters and setters, so either route reads and writes the
 * same data.
 */
package www.lvchehui.com.carteam.entity;

public class VerifyResultEntity {

    public String geetest_challenge;
    public String geetest_seccode;
    public String geetest_validate;


    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public void setGeetest_challenge(String geetest_challenge) {
        this.geetest_challenge = geetest_challenge;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }

    public void setGeetest_seccode(String geetest_seccode) {
        this.geetest_seccode = geetest_seccode;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }
}
