/*
 * Declares an empty public class in this package with no fields or methods.
 */
package oms.mmc.thirdLogin;

public class TententShuoShou {
}
