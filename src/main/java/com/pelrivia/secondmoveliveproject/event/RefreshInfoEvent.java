package com.pelrivia.secondmoveliveproject.event;

/** EventBus: the user's profile was reloaded (UserBeanHelper holds the new one). */
public class RefreshInfoEvent {
}
