/*
 * Wraps an EventType, set once in the constructor, and sorts it into groups: isAdd, isEdit and the
 * private isDelete each compare it against a fixed set of constants. A type outside every set,
 * such as QUERY, or a null type gives false from every check.
 */
package www.lvchehui.com.carteam.event;

import java.io.Serializable;

public class Event implements Serializable {

    private EventType mType;

    public Event(EventType type) {
        mType = type;
    }

    private boolean isDelete() {
        return mType == EventType.DEL || mType == EventType.CAR_DEL || mType == EventType.DRIVER_DEL;
    }

    public EventType getType() {
        return mType;
    }

    public boolean isAdd() {
        return mType == EventType.ADD || mType == EventType.CAR_ADD || mType == EventType.REAL_TIME_QUOTE_ADD
                || mType == EventType.ROUTE_QUOTE_ADD || mType == EventType.FEE_CHANGE_ADD
                || mType == EventType.UNIVERSAL_QUOTE_ADD;
    }

    public boolean isEdit() {
        return mType == EventType.EDIT || mType == EventType.CAR_EDIT || mType == EventType.LEADER_EDIT
                || mType == EventType.MOTORCADE_EDIT || mType == EventType.PHONE_EDIT
                || mType == EventType.ROUTE_QUOTE_EDIT || mType == EventType.UNIVERSAL_QUOTE_EDIT
                || mType == EventType.QUOTED_CAR_DRIVER_EDIT;
    }

    /**
     * True for SUBMIT or any add, delete or edit type. For example, REAL_TIME_QUOTE_EDIT is in
     * none of the groups and gives false, while ROUTE_QUOTE_EDIT gives true.
     */
    public boolean isRefresh() {
        return mType == EventType.SUBMIT || isAdd() || isDelete() || isEdit();
    }

    @Override
    public String toString() {
        return "Event{" +
                "mType=" + mType +
                '}';
    }
}
