/* Stand-in for the maker's library GroundWarningTrackingMode. */
package com.vellevo.library.vfx.particle;

public enum GroundWarningTrackingMode { NONE, FOLLOW_ENTITY }
