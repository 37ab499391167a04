package www.lvchehui.com.carteam.view.dialog;

/**
 * Stub whose only method always throws.
 */
public class PlaceholderStub {
	/**
	 * Throwing null raises a NullPointerException, so every call fails with that type.
	 */
	public void handle(String message) {
		throw null;
	}
}
