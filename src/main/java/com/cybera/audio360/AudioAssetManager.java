package com.cybera.audio360;

/** The native store of loaded audio assets. */
public class AudioAssetManager {
}
