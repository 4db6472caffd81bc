package com.cybera.audio360;

/** Native audio device settings held by EngineInitSettings. */
public class AudioSettings {
}
