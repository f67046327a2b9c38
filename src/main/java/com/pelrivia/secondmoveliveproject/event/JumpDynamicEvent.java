package com.pelrivia.secondmoveliveproject.event;

/** EventBus: open the dynamics tab of MainActivity. */
public class JumpDynamicEvent {
}
