package com.cybera.audio360;

/** Native settings that an engine is created from. */
public class EngineInitSettings {
}
