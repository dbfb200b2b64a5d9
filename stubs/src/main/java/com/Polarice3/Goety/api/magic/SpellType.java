/* Stand-in for the base mod's SpellType. */
package com.Polarice3.Goety.api.magic;

public enum SpellType { NONE, NECROMANCY, ILL, NETHER, FROST, STORM, WIND, GEOMANCY, WILD, ABYSS, VOID }
