/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.lanrilor.volumecontrol.musicequalizer;

public final class EmptyHolder {}
