package com.pelrivia.secondmoveliveproject.bean;

/** EventBus: open the messages tab of MainActivity. */
public class JumpTabEvent {
}
