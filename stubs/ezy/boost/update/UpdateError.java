// Stand-in for the update library (ezy.boost.update) UpdateError: why a check or download failed.
package ezy.boost.update;

public class UpdateError extends Throwable {
    public final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return "[" + code + "]" + getMessage();
    }
}
