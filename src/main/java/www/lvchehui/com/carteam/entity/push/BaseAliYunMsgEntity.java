package www.lvchehui.com.carteam.entity.push;

/**
 * A push message whose ext payload is typed by the caller (parse with a TypeToken).
 */
public class BaseAliYunMsgEntity<T> {
    public String body;
    public T ext;
}
