package com.velrimex.app.core.model;

/**
 * An event nobody posts; it gives EventBus one subscriber method on every registered base class.
 */
public class NothingEvent {
}
