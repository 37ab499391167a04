/*
 * Checks Event.isRefresh for a run of event types: the add, edit, delete and submit types report a
 * refresh, while query, clear and a quote cancel do not.
 */
package www.lvchehui.com.carteam.event;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The refresh rule that list screens rest on when an event arrives. */
public class EventTest {

    @Test
    public void addEditDeleteAndSubmitRefreshButQueryAndClearDoNot() {
        assertTrue(new Event(EventType.CAR_ADD).isRefresh());
        assertTrue(new Event(EventType.QUOTED_CAR_DRIVER_EDIT).isRefresh());
        assertTrue(new Event(EventType.DRIVER_DEL).isRefresh());
        assertTrue(new Event(EventType.SUBMIT).isRefresh());
        assertFalse(new Event(EventType.QUERY).isRefresh());
        assertFalse(new Event(EventType.CLEAR).isRefresh());
        // A cancel also changes state, yet this type is expected not to ask the list to refresh.
        assertFalse(new Event(EventType.REAL_TIME_QUOTE_CANCEL).isRefresh());
    }
}
