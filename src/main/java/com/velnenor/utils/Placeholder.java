/*
 * An empty final class with no members, state or behavior.
 */
package com.velnenor.utils;

public final class Placeholder {
}
