/*
 * Lets a caller look up at runtime which class serves as the payment screen.
 */
package oms.mmc.web;

/**
 * 支付界面提供者
 */
public interface PayActClassProvider {

	Class<?> getPayActClass();
}
