/*
 * Two targets; valueOf maps 1 to DOWNSTAIRS and every other int to UPSTAIRS.
 */
package www.lvchehui.com.carteam.view;

public enum  DragScrollDetailsLayout$CurrentTargetIndex {

    UPSTAIRS, DOWNSTAIRS;

    public static DragScrollDetailsLayout$CurrentTargetIndex valueOf(int value) {
        return 1 == value ? DOWNSTAIRS : UPSTAIRS;
    }
}
