package com.cybera.audio360;

/** The native volume, focus, reverb send and effect insert controls of files and queues. */
public class SpatDecoderInterface {
}
