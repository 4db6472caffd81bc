package com.cybera.audio360;

/** A native positional player of a mono or stereo asset. */
public class AudioObject {
}
