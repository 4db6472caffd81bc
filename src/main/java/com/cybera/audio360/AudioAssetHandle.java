package com.cybera.audio360;

/** A native handle to an asset loaded by an AudioAssetManager. */
public class AudioAssetHandle {
}
