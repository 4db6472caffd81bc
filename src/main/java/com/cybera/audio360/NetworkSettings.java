package com.cybera.audio360;

/** Native streaming settings. */
public class NetworkSettings {
}
