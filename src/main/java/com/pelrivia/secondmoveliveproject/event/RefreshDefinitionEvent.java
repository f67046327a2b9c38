package com.pelrivia.secondmoveliveproject.event;

/** EventBus: BaseAppLication.definitionList was reloaded. */
public class RefreshDefinitionEvent {
}
