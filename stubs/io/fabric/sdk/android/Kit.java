// Plain stand-in for the crash-report SDK: a component that Fabric is started with.
package io.fabric.sdk.android;

/**
 * A plain concrete class here; the SDK's Kit is abstract and generic.
 */
public class Kit {
}
