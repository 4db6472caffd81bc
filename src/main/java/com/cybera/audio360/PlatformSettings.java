package com.cybera.audio360;

/** Native platform options held by EngineInitSettings. */
public class PlatformSettings {
}
