package com.cybera.audio360;

/** Native engine counters returned by the engine's getStats call. */
public class EngineStatistics {
}
