package com.cybera.audio360;

/** A native player fed with samples by the application. */
public class SpatDecoderQueue {
}
