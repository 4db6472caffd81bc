package com.cybera.audio360;

/** The native position and rotation of every player. */
public class Object3D {
}
