package com.cybera.audio360;

/** A native byte stream over a file or memory. */
public class IOStream {
}
