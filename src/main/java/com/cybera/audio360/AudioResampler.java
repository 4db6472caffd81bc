package com.cybera.audio360;

/** A native sample rate converter. */
public class AudioResampler {
}
