package com.lm.yuanlingyu.component_base.event;

/**
 * Events posted on RxBus.
 */
public class Event {

    /** With exit = true every open screen closes. */
    public static class ExitEvent {
        public boolean exit;
    }
}
