package com.cybera.audio360;

/** Native experimental options held by EngineInitSettings. */
public class Experimental {
}
