/*
 * Declares no members, so it can only tag a type.
 */
package com.ralnotro.pocket.drinkwater.event;

public interface EventMarker {
}
