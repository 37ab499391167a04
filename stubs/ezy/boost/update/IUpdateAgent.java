// Stand-in for the update library (ezy.boost.update) IUpdateAgent: the found update, and the way to install it.
package ezy.boost.update;

public interface IUpdateAgent {
    UpdateInfo getInfo();

    /** Downloads the package and opens the installer. */
    void update();
}
