package com.cybera.audio360;

/** A native 3D vector (x right, y up, z forward), named by its address in Audio360JNI calls. */
public class TBVector {
}
