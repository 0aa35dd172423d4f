/*
 * Holds one shared platform bridge instance and compares the running Kotlin version against a
 * minimum.
 */
package app.util3

import platform.DefaultPlatformBridge

@JvmField
public val IMPLEMENTATIONS: PlatformBridge = DefaultPlatformBridge()

public fun apiVersionIsAtLeast(
    major: Int,
    minor: Int,
    patch: Int,
): Boolean {
    return KotlinVersion.CURRENT.isAtLeast(major, minor, patch)
}
