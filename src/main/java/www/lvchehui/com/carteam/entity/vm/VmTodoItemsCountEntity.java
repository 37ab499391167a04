/*
 * Holds three to-do counters: deleted, read and unread.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VmTodoItemsCountEntity {
    public int del_count;
    public int read_count;
    public int unread_count;
}
