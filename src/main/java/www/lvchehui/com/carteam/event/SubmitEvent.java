/*
 * Carries one boolean flag, which is false until setSubmit is called.
 */
package www.lvchehui.com.carteam.event;

public class SubmitEvent {

    private boolean isSubmit;

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }
}
