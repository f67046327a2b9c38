package com.by.im.event;


/** The user left the group. */
public class QuitGroupEvent {
}
