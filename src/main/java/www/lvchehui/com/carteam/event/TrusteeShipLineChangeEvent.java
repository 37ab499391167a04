/*
 * Holds no state, so every instance carries the same information.
 */
package www.lvchehui.com.carteam.event;

public class TrusteeShipLineChangeEvent {
}
