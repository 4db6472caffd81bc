package com.cybera.audio360;

/** A native player of a spatial audio file or stream. */
public class SpatDecoderFile {
}
