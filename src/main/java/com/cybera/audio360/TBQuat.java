package com.cybera.audio360;

/** A native rotation quaternion, named by its address in Audio360JNI calls. */
public class TBQuat {
}
