package www.lvchehui.com.carteam.view.dialog;

/**
 * Runnable that does nothing.
 */
class EmptyTask  implements Runnable {
	/**
	 * Fits where a non-null Runnable is required but nothing should run.
	 */
	@Override
	public void run() {
	}
}
