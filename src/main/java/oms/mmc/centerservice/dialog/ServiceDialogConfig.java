/*
 * Final class with no fields, constructors or methods, so it holds no state and runs nothing.
 */
package oms.mmc.centerservice.dialog;

public final class ServiceDialogConfig {
}
