package app.events;

import org.greenrobot.eventbus.EventBus;

/**
 * A screen's own event bus, on which its adapter posts feed events.
 */
public class FeedBus extends EventBus {
}
