/*
 * Carries one string, set through the constructor and replaceable later through setPostString.
 */
package www.lvchehui.com.carteam.event;

public class TestEvent {

    private String postString;

    public TestEvent(String postString){
        this.postString = postString;
    }

    public String getPostString() {
        return postString;
    }

    public void setPostString(String postString) {
        this.postString = postString;
    }
}
