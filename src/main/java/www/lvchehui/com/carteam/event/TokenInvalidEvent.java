/*
 * Has no fields or methods, so only its type carries meaning.
 */
package www.lvchehui.com.carteam.event;

public class TokenInvalidEvent {
}
