/*
 * Java half of an engine callback; the default onNewEvent ignores every event, so subclasses
 * override it.
 */
package com.cybera.audio360;

/**
 * Receives engine events. Subclass it, connect it with Audio360JNI.EventListener_director_connect
 * and register it with a setEventListenerInternal call; the engine delivers on update().
 */
public class EventListener {
  public void onNewEvent(Event event) {
  }
}
