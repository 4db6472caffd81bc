package com.cybera.audio360;

/** Native thread options held by EngineInitSettings. */
public class ThreadSettings {
}
