/*
 * Accepts an exception or a message and discards it without effect.
 */
package www.lvchehui.com.carteam.tools;

public class NoopLogger {

    public static void ignoreException(Exception e){
    }

    public static void ignoreMessage(String s){
    }
}
