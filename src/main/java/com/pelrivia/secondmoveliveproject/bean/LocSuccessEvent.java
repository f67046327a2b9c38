package com.pelrivia.secondmoveliveproject.bean;

/** EventBus: the device location was obtained. */
public class LocSuccessEvent {
}
