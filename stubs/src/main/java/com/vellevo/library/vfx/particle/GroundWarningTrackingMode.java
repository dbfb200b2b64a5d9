/* Stand-in for the maker's library GroundWarningTrackingMode: whether a warning circle stays put or follows an entity. */
package com.vellevo.library.vfx.particle;

public enum GroundWarningTrackingMode { NONE, FOLLOW_ENTITY }
