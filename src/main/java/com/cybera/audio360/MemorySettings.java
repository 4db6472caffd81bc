package com.cybera.audio360;

/** Native pool sizes and asset manager held by EngineInitSettings. */
public class MemorySettings {
}
