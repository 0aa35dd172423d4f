/*
 * Declares an empty public utility class with no fields or methods.
 */
package oms.mmc.util;

public class AdManager{
	
}
