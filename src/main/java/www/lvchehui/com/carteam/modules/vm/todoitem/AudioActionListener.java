/*
 * Callbacks for playing or deleting a single to-do audio entry.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import www.lvchehui.com.carteam.entity.vm.VmTodoItemAudioEntity;

public interface AudioActionListener {
    void onAudioPlay(VmTodoItemAudioEntity audio);
    void onAudioDelete(VmTodoItemAudioEntity audio);
}
