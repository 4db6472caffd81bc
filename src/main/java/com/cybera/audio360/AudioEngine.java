package com.cybera.audio360;

/** The native audio engine that creates and mixes every player. */
public class AudioEngine {
}
