package com.pelrivia.secondmoveliveproject.event;

/** Posted when the one-key greeting groups changed (edited or deleted), so open lists reload. */
public class RefreshOneKeyHiEvent {
}
