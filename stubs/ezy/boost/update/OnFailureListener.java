// Stand-in for the update library (ezy.boost.update) OnFailureListener: hears about a failed check or download.
package ezy.boost.update;

public interface OnFailureListener {
    void onFailure(UpdateError error);
}
