package com.pelrivia.secondmoveliveproject.event;

/** EventBus: an intimate friend came online (MainActivity.onlineNotifyNum counts them). */
public class OnlineNotifyEvent {
}
