package com.cybera.audio360;

/** A native audio decoder reading from a path or an IOStream. */
public class AudioFormatDecoder {
}
