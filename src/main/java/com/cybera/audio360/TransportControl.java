package com.cybera.audio360;

/** The native play, pause and stop controls of every player. */
public class TransportControl {
}
