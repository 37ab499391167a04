/*
 * Adds a payload of any type to an Event; the payload is fixed at construction.
 */
package www.lvchehui.com.carteam.event;

public class EntityEvent<T> extends Event {

    private T entity;

    public EntityEvent(EventType type, T entity) {
        super(type);
        this.entity = entity;
    }

    public T getEntity() {
        return entity;
    }
}
