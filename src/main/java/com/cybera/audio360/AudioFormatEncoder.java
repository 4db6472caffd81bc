package com.cybera.audio360;

/** A native audio encoder writing to an IOStream. */
public class AudioFormatEncoder {
}
