package com.pelrivia.secondmoveliveproject.event;

/** EventBus: ask MainActivity to load the recommended users for one-key hi. */
public class ShowRecommendEvent {
}
