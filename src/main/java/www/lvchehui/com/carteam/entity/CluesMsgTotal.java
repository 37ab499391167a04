/*
 * Holds the counts of locked and unlocked clues as two plain ints.
 */
package www.lvchehui.com.carteam.entity;

public class CluesMsgTotal {
    public int lock;//已锁定
    public int unlock;//未锁定
}
